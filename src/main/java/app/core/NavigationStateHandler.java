/*
 * Contract for saving and restoring navigation history through a Bundle, recording visited
 * indices, and popping back by a depth.
 */
package app.core;

import android.os.Bundle;

import app.callback.TransitionOptions;

public interface NavigationStateHandler {

    void saveState(Bundle bundle);
    void restoreState(Bundle bundle);

    void pushHistory(int index);
    boolean popFragments(int popDepth, TransitionOptions transitionOptions);
}
