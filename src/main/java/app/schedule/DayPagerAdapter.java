package app.schedule;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.n_2;

import butterknife.R;

import app.favorites.FavoritesFragment;

import java.util.List;
import java.util.Locale;

public final class DayPagerAdapter extends j0_2 {
    public final Context context;

    public final List<y9.l_2> days;

    /**
     * Creates a new instance.
     * @param context the context for resources.
     * @param days    the available days.
     * @param fm      the fragment manager.
     */
    public DayPagerAdapter(final Context context, final List<y9.l_2> days, final c0_2 fm) {
        super(fm);
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        // Page 0 is the favorites tab and day pages follow, so three days give four pages; no days
        // gives no pages at all, favorites included.
        return days.isEmpty() ? 0 : days.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        if (position == 0) {
            return context.getString(R.string.favorites_favorites_tab_title);
        }
        // Positions are shifted by one for the favorites page: position 1 shows days.get(0).
        final y9.l_2 date = days.get(position - 1);
        // Titles use the German locale whatever the device language.
        return date.s(aa.b_2.c(context.getString(R.string.date_format_short), Locale.GERMAN));
    }


    @Override
    public n_2 getItem(final int position) {
        final n_2 fragment;
        if (position == 0) {
            fragment = new FavoritesFragment();
        } else {
            fragment = new ScheduleDayFragment();
            final Bundle arguments = new Bundle();
            // Each call builds a new fragment; the day is passed under "arg_day".
            arguments.putInt("arg_day", days.get(position - 1).u());
            fragment.i0(arguments);
        }
        return fragment;
    }
}
