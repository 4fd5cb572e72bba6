package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import a1.a_2;

/**
 * Holds the player layout's views; a() returns root, with playerView kept.
 */
public final class PlayerBinding implements a_2 {

    public final ConstraintLayout root;

    public final PlayerView playerView;

    public PlayerBinding(ConstraintLayout root, PlayerView playerView, ConstraintLayout rootBottomNav) {
        this.root = root;
        this.playerView = playerView;
    }

    @Override
    public View a() {
        return root;
    }
}
