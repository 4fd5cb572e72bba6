/*
 * Keeps no history: save, restore and pushHistory do nothing, and popping relies only on the
 * controller.
 */
package app.core;

import android.os.Bundle;

import app.callback.IndexResolver;
import app.callback.TransitionOptions;

public final class NoHistoryNavigator extends BaseNavigator {

    public NoHistoryNavigator(IndexResolver controller) {
        super(controller);
    }

    @Override
    public void saveState(Bundle bundle) {
        // NOOP
    }

    @Override
    public void restoreState(Bundle bundle) {
        // NOOP
    }

    @Override
    public void pushHistory(int index) {
        // NOOP
    }

    @Override
    public boolean popFragments(int popDepth, TransitionOptions transitionOptions) {
        // Reports success only when the controller resolves a positive depth; there is no
        // tab-switch fallback.
        return controller.resolveIndex(popDepth, transitionOptions) > 0;
    }
}
