package app.beacon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.otaliastudios.zoom.ZoomLayout;

import app.ui.binding.ZoomBinding;

import butterknife.R;

import de.obrotec.android.ui.location.LocationMapView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingDialogFragment;
import de.obrotec.android.utils.views.RippleBackground;

public final class LocationMapFragment extends BindingDialogFragment<ZoomBinding>
{
	public LocationMapView mapView;

	/**
	 * Reading the view before mapView is assigned ends in an exception.
	 */
	@Override
	public BaseView getBaseView()
	{
		LocationMapView view = mapView;
		if (view == null)
		{
			z0.a_2.o("view");
			throw null;
		}
		return view;
	}

	@Override
	public a1.a_2 createBinding(LayoutInflater inflater, ViewGroup container)
	{
		z0.a_2.h(inflater, "inflater");
		View view = inflater.inflate(2131558473, container, false);
		// id is updated before each lookup, so the exception names the first missing view.
		int id = 2131362203;
		ImageView mapImage = (ImageView) androidx.appcompat.widget.o_2.j(view, 2131362203);
		if (mapImage != null)
		{
			id = R.id.ripple;
			RippleBackground ripple = (RippleBackground) androidx.appcompat.widget.o_2.j(view, R.id.ripple);
			if (ripple != null)
			{
				// Assumes the inflated root is a ZoomLayout; otherwise the cast throws
				// ClassCastException. The root is passed twice.
				ZoomLayout root = (ZoomLayout) view;
				return new ZoomBinding(root, mapImage, ripple, root);
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
