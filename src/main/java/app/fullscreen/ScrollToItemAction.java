package app.fullscreen;

import app.ui.binding.CarouselBinding;
import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;

/**
 * Click action for one carousel item. It jumps the pager to index with no smooth scroll.
 */
public final class ScrollToItemAction extends t8.i_2 implements s8.a_2 {
    public final FullscreenImageDialogView view;
    public final int index;

    public ScrollToItemAction(FullscreenImageDialogView view, int index) {
        super(0);
        this.view = view;
        this.index = index;
    }

    @Override
    public Object b() {
        ((CarouselBinding) this.view.getBinding()).pager.setCurrentItem(this.index, false);
        return j8.i_2.a;
    }
}
