package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.Carousel;

import a1.a_2;

/**
 * Holds a carousel layout's views; a() returns root, with carousel and pager kept for direct
 * access.
 */
public final class CarouselBinding implements a_2 {

    public final ConstraintLayout root;

    public final Carousel carousel;
    public final ViewPager pager;

    public CarouselBinding(ConstraintLayout root, Carousel carousel, ViewPager pager, ConstraintLayout rootLogo) {
        this.root = root;
        this.carousel = carousel;
        this.pager = pager;
    }

    @Override
    public View a() {
        return root;
    }
}
