package info;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.beacon.LocationFragment;
import app.info.ui.AboutFragment;
import app.info.ui.WebViewFragment;

import de.obrotec.android.R;

import partner.info.epoxy.PartnerFragment;

import travel.TravelFragment;

/**
 * The pages of a tab pager. Mode 0, the info tab: travel, location, partners, the FAQ, status and
 * podcast web pages, and about.
 */
public final class InfoPagerAdapter extends FragmentStatePagerAdapter {
    private static final int[] TITLES = {R.string.info_travel, R.string.info_location,
            R.string.info_partners, R.string.info_faq, R.string.info_status, R.string.info_podcast,
            R.string.info_about};
    // WebViewView's content codes of the FAQ, status and podcast pages
    private static final int[] WEB_CONTENT = {6, 5, 3};

    public final Context context;

    public InfoPagerAdapter(Context context, FragmentManager fm, int mode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    @Override
    public Fragment getItem(int position) {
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
