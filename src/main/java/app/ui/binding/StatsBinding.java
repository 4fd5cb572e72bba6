package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a stats screen's views; getRoot() returns root, and each of the three stat rows is its own
 * StatItemBinding with its own root.
 */
public final class StatsBinding implements ViewBinding {

    public final NestedScrollView root;

    public final StatItemBinding firstStat;
    public final StatItemBinding secondStat;
    public final StatItemBinding thirdStat;

    public StatsBinding(NestedScrollView root, AppCompatTextView title, AppCompatTextView release, StatItemBinding statFirst, StatItemBinding statSecond, AppCompatImageView poster, StatItemBinding statThird, NestedScrollView stats) {
        this.root = root;
        this.firstStat = statFirst;
        this.secondStat = statSecond;
        this.thirdStat = statThird;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
