/*
 * Fragment that supplies a PartnerView as its base view and a DualListBinding inflated from the
 * partner layout. The layout's root is the recycler view itself, so the same EpoxyRecyclerView is
 * passed for both binding arguments and any list the binding exposes refers to that one view.
 */
package partner.info.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.DualListBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.R;
import de.obrotec.android.ui.info.partner.PartnerView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerFragment extends BindingFragment<DualListBinding> {
    public PartnerView partnerView;

    @Override
    public BaseView getBaseView() {
        PartnerView partnerView = this.partnerView;
        if (partnerView != null) {
            return partnerView;
        }
        // Reading the base view before partnerView is assigned throws an uninitialized-property
        // exception that names "view"; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the caller attaches the returned root.
        View root = inflater.inflate(R.layout.fragment_partner, viewGroup, false);
        Objects.requireNonNull(root, "rootView");
        // The cast requires the layout's root element to be an EpoxyRecyclerView; any other root
        // fails with ClassCastException.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) root;
        return new DualListBinding(recyclerView, recyclerView);
    }
}
