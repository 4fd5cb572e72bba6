package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.Carousel;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a carousel layout's views; getRoot() returns root, with carousel and pager kept for direct
 * access.
 */
public final class CarouselBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Carousel carousel;
    public final ViewPager pager;

    public CarouselBinding(ConstraintLayout root, Carousel carousel, ViewPager pager, ConstraintLayout rootLogo) {
        this.root = root;
        this.carousel = carousel;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
