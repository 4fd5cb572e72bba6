package travel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.TravelBinding;

import de.obrotec.android.R;
import de.obrotec.android.ui.info.travel.TravelView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

/**
 * The info tab's travel page: cards with directions and a button that opens the venue on a map.
 */
public final class TravelFragment extends BindingFragment<TravelBinding> {
    public TravelView travelView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return new TravelBinding(inflater.inflate(R.layout.fragment_travel, container, false));
    }

    @Override
    public BaseView<TravelBinding> getBaseView() {
        return travelView;
    }
}
