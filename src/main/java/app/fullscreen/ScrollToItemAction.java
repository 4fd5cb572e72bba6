/*
 * Click action for one carousel thumbnail: it moves the full-screen pager to the stored index. The
 * pager's page-change listener then brings the carousel into step when the page actually changes.
 */
package app.fullscreen;

import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToItemAction extends Lambda implements Function0 {
    public final FullscreenImageDialogView view;
    public final int index;

    public ScrollToItemAction(FullscreenImageDialogView view, int index) {
        super(0);
        this.view = view;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Passing false jumps straight to the page without the smooth-scroll animation.
        this.view.getBinding().pager.setCurrentItem(this.index, false);
        return Unit.INSTANCE;
    }
}
