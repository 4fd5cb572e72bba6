/*
 * Pages through the floors, one LocationMapFragment per page, taking both the page count and the
 * page titles from floorNames, so adding a floor means adding a name.
 */
package app.beacon;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

public final class FloorPagerAdapter extends FragmentStatePagerAdapter
{
	public static final String[] floorNames;

	@Override
	public int getCount()
	{
		return floorNames.length;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return floorNames[position];
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = new LocationMapFragment();
		Bundle args = new Bundle();
		// The floor index is one-based: page 0 gets 1 and page 2 gets 3.
		args.putInt("arg_floor_index", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	public FloorPagerAdapter(FragmentManager fragmentManager)
	{
		super(fragmentManager);
	}

	static
	{
		floorNames = new String[]{"Erdgeschoss", "Obergeschoss 1", "B\u00fchne D"};
	}
}
