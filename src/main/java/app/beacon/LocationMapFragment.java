/*
 * Builds the per-floor map page. It inflates a ZoomLayout that holds the map image and a ripple
 * marker into a ZoomBinding, and exposes mapView as its base view.
 */
package app.beacon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;
import com.skyfishjy.library.RippleBackground;

import app.ui.binding.ZoomBinding;

import de.obrotec.android.R;

import de.obrotec.android.ui.location.LocationMapView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

public final class LocationMapFragment extends BindingFragment<ZoomBinding>
{
	public LocationMapView mapView;

	@Override
	public BaseView getBaseView()
	{
		LocationMapView view = mapView;
		if (view == null)
		{
			// Reached when mapView was never assigned; the following throw is unreachable.
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
			throw null;
		}
		return view;
	}

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container)
	{
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_location_map, container, false);
		// id tracks which child is being checked, so the failure message names it; the map image
		// is checked before the ripple.
		int id = R.id.map_image;
		ImageView mapImage = (ImageView) ViewBindings.findChildViewById(view, R.id.map_image);
		if (mapImage != null)
		{
			id = R.id.ripple;
			RippleBackground ripple = (RippleBackground) ViewBindings.findChildViewById(view, R.id.ripple);
			if (ripple != null)
			{
				// The inflated root is itself the ZoomLayout and is passed twice to the binding.
				ZoomLayout root = (ZoomLayout) view;
				return new ZoomBinding(root, mapImage, ripple, root);
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
