/*
 * Fragment that inflates the favourites layout, wraps its recycler in a RecyclerPairBinding and
 * hands favoritesView to its base class as the BaseView. favoritesView is public and is assigned
 * from outside the class.
 */
package app.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.R;
import de.obrotec.android.ui.schedule.favorites.ScheduleFavoritesView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RecyclerPairBinding;

public final class FavoritesFragment extends BindingFragment<RecyclerPairBinding> {
    public ScheduleFavoritesView favoritesView;


    @Override // de.obrotec.android.utils.architecture.BindingFragment
    public BaseView getBaseView() {
        // favoritesView must be assigned before this is called. While it is null, Intrinsics.throwUninitializedPropertyAccessException("view")
        // is called, and if that returns, "throw null" raises NullPointerException.
        ScheduleFavoritesView scheduleFavoritesView = this.favoritesView;
        if (scheduleFavoritesView != null) {
            return scheduleFavoritesView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    @Override // de.obrotec.android.utils.architecture.BindingFragment
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false returns the inflated root itself instead of the parent, which the cast
        // below relies on; the parent only supplies layout parameters.
        View root = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
        Objects.requireNonNull(root, "rootView");
        // The layout's root must be an EpoxyRecyclerView, or this cast throws ClassCastException.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) root;
        // The one recycler fills both arguments of the binding.
        return new RecyclerPairBinding(epoxyRecyclerView, epoxyRecyclerView);
    }
}
