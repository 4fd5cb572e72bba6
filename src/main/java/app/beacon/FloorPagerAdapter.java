package app.beacon;

import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.n_2;

public final class FloorPagerAdapter extends j0_2
{
	/**
	 * Page count and titles both come from this array. Each floor needs an entry here.
	 */
	public static final String[] floorNames;

	@Override
	public int c()
	{
		return floorNames.length;
	}

	@Override
	public CharSequence d(int position)
	{
		return floorNames[position];
	}

	@Override
	public n_2 k(int position)
	{
		n_2 fragment = new LocationMapFragment();
		Bundle args = new Bundle();
		// Pages are 0-based but floor indices start at 1, so page 2 gets floor 3.
		args.putInt("arg_floor_index", position + 1);
		fragment.i0(args);
		return fragment;
	}

	public FloorPagerAdapter(c0_2 fragmentManager)
	{
		super(fragmentManager);
	}

	static
	{
		floorNames = new String[]{"Erdgeschoss", "Obergeschoss 1", "B\u00fchne D"};
	}
}
