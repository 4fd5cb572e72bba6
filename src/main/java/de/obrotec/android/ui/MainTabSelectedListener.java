package de.obrotec.android.ui;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Shows the selected tab's stack; selecting the shown tab again pops its stack to the root.
 */
public final class MainTabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {
    public final MainView view;

    public MainTabSelectedListener(MainView view) {
        this.view = view;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        if (wasSelected) {
            view.fragNavController.clearStack();
        } else {
            view.fragNavController.switchTab(position);
        }
        return true;
    }
}
