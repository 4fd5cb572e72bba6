/*
 * Labels three tiles as imprint, privacy and licenses and gives each tile's inner layout a click
 * listener that holds this view and an index. The navigation controller is kept so the listeners
 * can reach it through this view.
 */
package de.obrotec.android.ui.info.about;

import app.info.ui.AboutClickListener;

import app.ui.binding.StatsBinding;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;

/**
 * View holder for About fragment
 */
public final class AboutView extends BaseView<StatsBinding> {
    public final FragNavController navController;

    public AboutView(FragNavController fragNavController) {
        navController = fragNavController;
    }

    @Override
    public void onViewBound() {
        getBinding().firstStat.label.setText(getContext().getString(R.string.imprint));
        getBinding().thirdStat.label.setText(getContext().getString(R.string.privacy));
        getBinding().secondStat.label.setText(getContext().getString(R.string.licenses));
        // The indices do not follow the tile order: the first tile gets 0, the third 1 and the
        // second 2, so moving a label means moving its index with it.
        getBinding().firstStat.innerLayout.setOnClickListener(new AboutClickListener(this, 0));
        getBinding().thirdStat.innerLayout.setOnClickListener(new AboutClickListener(this, 1));
        getBinding().secondStat.innerLayout.setOnClickListener(new AboutClickListener(this, 2));
    }
}
