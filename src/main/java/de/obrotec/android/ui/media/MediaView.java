/*
 * Sets up a tabbed pager for the media screen. On view binding, it creates the pager adapter over
 * the fragment's child fragment manager, attaches it, and links the tab layout to the pager.
 */
package de.obrotec.android.ui.media;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.TabPagerBinding;

import de.obrotec.android.utils.architecture.BaseView;

import app.mediasession.ui.MediaFragment;

import info.TabPagerAdapter;

public final class MediaView extends BaseView<TabPagerBinding> {

    public final MediaFragment fragment;

    /**
     * Null until onViewBound() runs.
     */
    public TabPagerAdapter pagerAdapter;

    @Override public void onViewBound() {
        Context context = getContext();
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        this.pagerAdapter = new TabPagerAdapter(context, fragmentManager, 1);
        getBinding().pager.setAdapter(this.pagerAdapter);
        getBinding().pager.setOffscreenPageLimit(1);
        // Called after setAdapter because the tab layout builds its tabs from the pager's current
        // adapter.
        getBinding().tabLayout.setupWithViewPager(getBinding().pager);
    }

    public MediaView(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
