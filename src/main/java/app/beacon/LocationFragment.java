package app.beacon;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.FabTabsBinding;

import butterknife.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.obrotec.android.ui.location.LocationView;
import de.obrotec.android.utils.architecture.BindingDialogFragment;

public final class LocationFragment extends BindingDialogFragment<FabTabsBinding>
{
	public LocationView locationView;

	/**
	 * Reading the view before locationView is assigned ends in an exception.
	 */
	@Override
	public LocationView getBaseView()
	{
		LocationView view = locationView;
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
		// id is updated before each lookup, so the exception names the first missing view.
		View view = inflater.inflate(2131558472, container, false);
		int id = R.id.appbar;
		AppBarLayout appBar = (AppBarLayout) androidx.appcompat.widget.o_2.j(view, R.id.appbar);
		if (appBar != null)
		{
			id = R.id.fab_label;
			TextView header = (TextView) androidx.appcompat.widget.o_2.j(view, R.id.fab_label);
			if (header != null)
			{
				CoordinatorLayout root = (CoordinatorLayout) view;
				id = R.id.fab_rotate;
				FloatingActionButton fab = (FloatingActionButton) androidx.appcompat.widget.o_2.j(view, R.id.fab_rotate);
				if (fab != null)
				{
					id = R.id.tab_layout_appbar;
					TabLayout tabLayout = (TabLayout) androidx.appcompat.widget.o_2.j(view, R.id.tab_layout_appbar);
					if (tabLayout != null)
					{
						id = R.id.title;
						TextView title = (TextView) androidx.appcompat.widget.o_2.j(view, R.id.title);
						if (title != null)
						{
							id = R.id.viewpager;
							ViewPager pager = (ViewPager) androidx.appcompat.widget.o_2.j(view, R.id.viewpager);
							if (pager != null)
							{
								// The root CoordinatorLayout is passed twice, as the root and as
								// the coordinator.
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
	public void S(int requestCode, String[] permissions, int[] grantResults)
	{
		z0.a_2.h(permissions, "permissions");
		// Grant results can be empty when the request is interrupted, and that counts as denial. 0
		// is PERMISSION_GRANTED.
		if (requestCode == 2000)
		{
			if (grantResults.length > 0 && grantResults[0] == 0)
				getBaseView().startTracking(false);
			else
				getBaseView().stopTracking();
		}
	}

	@Override
	public void J(int requestCode, int resultCode, Intent data)
	{
		// Both request codes share one rule: only RESULT_OK starts tracking. Any other result,
		// cancel included, stops it.
		if (requestCode == 2001 || requestCode == 2002)
		{
			boolean resultOk = resultCode == Activity.RESULT_OK;

			if (resultOk)
				getBaseView().startTracking(false);
			else
				getBaseView().stopTracking();
		}

		// super receives every result, including the two handled above.
		super.J(requestCode, resultCode, data);
	}
}
