/*
 * Supplies the schedule's pager with a favorites page followed by one page per entry of days, in
 * the list's order. Page 0 always shows FavoritesFragment, and page n shows days[n-1] as a
 * ScheduleDayFragment.
 */
package app.schedule;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.obrotec.android.R;

import app.favorites.FavoritesFragment;

import java.util.List;
import java.util.Locale;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class DayPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public final List<OffsetDateTime> days;

    /**
     * Creates a new instance.
     * @param context the context for resources.
     * @param days    the available days.
     * @param fm      the fragment manager.
     */
    public DayPagerAdapter(final Context context, final List<OffsetDateTime> days, final FragmentManager fm) {
        super(fm);
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        // An empty day list yields no pages, not even favorites; otherwise, for example, three
        // days give four pages.
        return days.isEmpty() ? 0 : days.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        if (position == 0) {
            return context.getString(R.string.favorites_favorites_tab_title);
        }
        // Positions are shifted by one for the favorites page, so position 1 maps to days[0].
        final OffsetDateTime date = days.get(position - 1);
        return date.format(DateTimeFormatter.ofPattern(context.getString(R.string.date_format_short), Locale.GERMAN));
    }


    @Override
    public Fragment getItem(final int position) {
        final Fragment fragment;
        if (position == 0) {
            fragment = new FavoritesFragment();
        } else {
            fragment = new ScheduleDayFragment();
            final Bundle arguments = new Bundle();
            // Only the day of month reaches the fragment; a day starting on the 14th passes 14
            // under "arg_day".
            arguments.putInt("arg_day", days.get(position - 1).getDayOfMonth());
            fragment.setArguments(arguments);
        }
        return fragment;
    }
}
