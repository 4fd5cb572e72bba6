/*
 * Keeps the thumbnail carousel in step with the full-screen pager. On each page selection it
 * smoothly scrolls the carousel to the same position and rebuilds the carousel's models. It also
 * records the selected page's URL, both on the view and in the fragment's arguments. Scroll
 * progress and state callbacks are ignored. Pager positions are used directly as indexes into
 * urls, so both must hold the same items in the same order.
 */
package app.fullscreen;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.Carousel;

import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;
import app.util.AppUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullscreenImageDialogView view;
    public final List<String> urls;

    public CarouselPageChangeListener(FullscreenImageDialogView view, List<String> urls) {
        this.view = view;
        this.urls = urls;
    }

    /**
     * Intentionally empty; only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // Scroll the carousel to the item of the selected page
        view.getBinding().carousel.smoothScrollToPosition(position);
        // Rebuild the carousel models so the items show the current selection
        Carousel carousel = this.view.getBinding().carousel;
        Intrinsics.checkNotNullExpressionValue(carousel, "binding.carousel");
        AppUtilsKt.rebuildModels(carousel);

        // Remember the image of the selected page
        this.view.clickedImageUrl = urls.get(position);

        // Storing the URL under arg_clicked_image_url keeps it with the fragment's arguments; when
        // the fragment has no arguments, this step is skipped.
        Bundle arguments = this.view.fragment.getArguments();
        if (arguments != null) {
            arguments.putString("arg_clicked_image_url", urls.get(position));
        }
    }
}
