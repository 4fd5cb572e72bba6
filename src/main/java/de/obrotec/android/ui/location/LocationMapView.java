/*
 * Shows a zoomable floor plan for one floor with a ripple marker, and feeds beacon range updates
 * into it. The constructor fixes the floor index from the fragment arguments. On ON_CREATE, init()
 * attaches a zoom listener, picks the matching floor drawable, starts the ripple if it is not
 * running, and subscribes a range handler to the view model for the fragment's view lifecycle.
 */
package de.obrotec.android.ui.location;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.binding.ZoomBinding;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;
import com.skyfishjy.library.RippleBackground;

import app.beacon.LocationMapFragment;
import app.beacon.LocationViewModel;
import app.beacon.RangeUpdateHandler;

public final class LocationMapView extends BaseView<ZoomBinding> {

    public final LocationMapFragment fragment;

    public final LocationViewModel viewModel;

    /**
     * Only 1, 2 and 3 select a floor image; any other value, including the MAX_VALUE used when
     * there are no arguments, leaves the image view as it was.
     */
    public final int floorIndex;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void init() {
        getBinding().zoomLayout.getEngine().addListener(new EngineListener());

        // Floor plan image for the selected floor
        switch (floorIndex) {
            case 1:
                getBinding().imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.map_floor_eg));
                break;
            case 2:
                getBinding().imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.map_floor_1og));
                break;
            case 3:
                getBinding().imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.map_floor_stage));
                break;
            default:
                break;
        }

        RippleBackground rippleBackground = getBinding().rippleBackground;
        // Guard keeps a second ON_CREATE from starting the animator again.
        if (!rippleBackground.isRippleAnimationRunning()) {
            rippleBackground.startRippleAnimation();
        }
        // getViewLifecycleOwner() throws if the fragment has no view yet, so init() must run after
        // the fragment's view is created.
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        viewModel.subscribe(lifecycleOwner.getLifecycle(),
                new RangeUpdateHandler(this));
    }

    public LocationMapView(LocationMapFragment fragment, LocationViewModel viewModel) {
        this.fragment = fragment;
        int floorIndex;
        Bundle args = fragment.getArguments();
        if (args == null) {
            floorIndex = Integer.MAX_VALUE;
        } else {
            // Bundle.getInt returns 0 when the key is absent, so a missing floor index also falls
            // to the default case and shows no floor image.
            floorIndex = args.getInt("arg_floor_index");
        }
        this.floorIndex = floorIndex;
        this.viewModel = viewModel;
    }
}
