/*
 * Hosts the location screen. It inflates a coordinator layout with an app bar, tabs, a view pager
 * and a floating action button into a FabTabsBinding. Permission and activity results are
 * forwarded to the LocationView as start or stop tracking calls. locationView must be assigned
 * before any result arrives, because getBaseView throws when it is unset.
 */
package app.beacon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.FabTabsBinding;

import de.obrotec.android.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.obrotec.android.ui.location.LocationView;
import de.obrotec.android.utils.architecture.BindingFragment;

public final class LocationFragment extends BindingFragment<FabTabsBinding>
{
	public LocationView locationView;

	@Override
	public LocationView getBaseView()
	{
		LocationView view = locationView;
		if (view == null)
		{
			// This call always throws; the throw null after it is unreachable and only ends the
			// branch.
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
			throw null;
		}
		return view;
	}

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container)
	{
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_location, container, false);
		// id always holds the view currently being looked up, so the exception after the chain
		// names the first missing child.
		int id = R.id.appbar;
		AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
		if (appBar != null)
		{
			id = R.id.fab_label;
			TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.fab_label);
			if (header != null)
			{
				CoordinatorLayout root = (CoordinatorLayout) view;
				id = R.id.fab_rotate;
				FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab_rotate);
				if (fab != null)
				{
					id = R.id.tab_layout_appbar;
					TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout_appbar);
					if (tabLayout != null)
					{
						id = R.id.title;
						TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
						if (title != null)
						{
							id = R.id.viewpager;
							ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager);
							if (pager != null)
							{
								// The root view is passed twice to the binding constructor.
								return new FabTabsBinding(root, appBar, header, root, fab, tabLayout, title, pager);
							}
						}
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
		// Grant results can be empty when the request is interrupted, and that counts as denial.
		if (requestCode == 2000)
		{
			// Only the first entry of grantResults decides, so any further permissions in the same
			// request do not affect the outcome.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				getBaseView().startTracking(false);
			else
				getBaseView().stopTracking();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both request codes share one outcome: RESULT_OK starts tracking, and any other result,
		// including a cancel, stops it.
		if (requestCode == 2001 || requestCode == 2002)
		{
			boolean resultOk = resultCode == Activity.RESULT_OK;

			if (resultOk)
				getBaseView().startTracking(false);
			else
				getBaseView().stopTracking();
		}

		// The superclass still receives every result, whether or not it was handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
