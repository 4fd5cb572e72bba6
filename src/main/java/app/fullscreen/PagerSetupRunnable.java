package app.fullscreen;

import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;

import java.util.List;

/**
 * Posted on the pager once its adapter is set: opens the page of the tapped image, with no smooth
 * scroll, and scrolls the carousel to its thumbnail. An image not in urls leaves both at the start.
 */
public final class PagerSetupRunnable implements Runnable {
    public final FullscreenImageDialogView view;
    public final List<String> urls;

    public PagerSetupRunnable(FullscreenImageDialogView view, List<String> urls) {
        this.view = view;
        this.urls = urls;
    }

    @Override
    public void run() {
        int index = urls.indexOf(view.clickedImageUrl);
        if (index < 0) {
            return;
        }
        view.getBinding().pager.setCurrentItem(index, false);
        view.getBinding().carousel.scrollToPosition(index);
    }
}
