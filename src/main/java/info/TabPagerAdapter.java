package info;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.beacon.LocationFragment;
import app.mediasession.ui.MediaTabFragment;
import app.info.ui.AboutFragment;
import app.info.ui.WebViewFragment;

import de.obrotec.android.R;

import partner.info.epoxy.PartnerFragment;

import travel.TravelFragment;

/**
 * The pages of a tab pager. Mode 0, the info tab: travel, location, partners, the FAQ, status and
 * podcast web pages, and about. Mode 1, the media tab: one tab a conference year, newest first.
 */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    private static final int[] TITLES = {R.string.info_travel, R.string.info_location,
            R.string.info_partners, R.string.info_faq, R.string.info_status, R.string.info_podcast,
            R.string.info_about};
    // WebViewView's content codes of the FAQ, status and podcast pages
    private static final int[] WEB_CONTENT = {6, 5, 3};
    // The conference years the API holds sessions of
    private static final int[] YEARS = {2022, 2021, 2019};

    public final Context context;
    public final int mode;

    public TabPagerAdapter(Context context, FragmentManager fm, int mode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return mode == 1 ? YEARS.length : TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mode == 1 ? String.valueOf(YEARS[position]) : context.getString(TITLES[position]);
    }

    @Override
    public Fragment getItem(int position) {
        if (mode == 1) {
            return new MediaTabFragment(YEARS[position]);
        }
        switch (position) {
            case 0:
                return new TravelFragment();
            case 1:
                return new LocationFragment();
            case 2:
                return new PartnerFragment();
            case 6:
                return new AboutFragment();
            default:
                Fragment fragment = new WebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("arg_webview_content", WEB_CONTENT[position - 3]);
                fragment.setArguments(arguments);
                return fragment;
        }
    }
}
