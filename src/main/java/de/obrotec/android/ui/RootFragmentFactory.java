/*
 * Supplies the navigation controller's root fragments, one per bottom tab: indices 0 to 4 map to
 * EarlyBirdFragment, ScheduleFragment, SpeakersFragment, InfoFragment and MediaFragment, and each
 * call builds a new instance. getNumberOfRootFragments reports five, which a fresh start turns
 * into five tag stacks.
 */
package de.obrotec.android.ui;

import androidx.fragment.app.Fragment;

import app.earlybird.EarlyBirdFragment;
import app.info.InfoFragment;
import app.mediasession.ui.MediaFragment;
import app.schedule.ScheduleFragment;
import app.speakers.SpeakersFragment;

import com.ncapdevi.fragnav.FragNavController;

public final class RootFragmentFactory implements FragNavController.RootFragmentListener {
    @Override
    public Fragment getRootFragment(int index) {
        Fragment fragment;
        switch (index) {
            case 0:
                fragment = new EarlyBirdFragment();
                break;
            case 1:
                fragment = new ScheduleFragment();
                break;
            case 2:
                fragment = new SpeakersFragment();
                break;
            case 3:
                fragment = new InfoFragment();
                break;
            case 4:
                fragment = new MediaFragment();
                break;
            // Any index outside 0 to 4, negative ones included, throws instead of returning null.
            default:
                throw new IllegalStateException(
                        "Invalid root fragment index"
                );

        }
        return fragment;
    }

    @Override
    public int getNumberOfRootFragments() {
        // Must match the number of cases in getRootFragment(); it also sets how many tab stacks are created.
        return 5;
    }
}
