/*
 * Wraps the player layout, exposing its root ConstraintLayout and the ExoPlayer PlayerView inside
 * it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the player layout's views; getRoot() returns root, with playerView kept.
 */
public final class PlayerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final PlayerView playerView;

    /**
     * root and rootBottomNav share the ConstraintLayout type; only the first argument becomes
     * root, so passing them swapped would still compile.
     */
    public PlayerBinding(ConstraintLayout root, PlayerView playerView, ConstraintLayout rootBottomNav) {
        this.root = root;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
