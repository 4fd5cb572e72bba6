/*
 * Keeps the visited tab indices for HistoryNavigator in one of two containers picked by mode, and
 * hands them out as an oldest-first list.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Stack;

import app.callback.IndexListener;
import app.callback.IndexResolver;

public final class TabHistoryNavigator extends HistoryNavigator {

    /** 0 keeps each tab once in order of last use, 1 keeps every switch on a stack. */
    public final int mode;
    public final Object history;

    public TabHistoryNavigator(
            IndexResolver controller,
            IndexListener switchController,
            int mode
    ) {
        super(controller, switchController);
        this.mode = mode;
        // The container type must match the casts in the mode switches: a LinkedHashSet for mode
        // 0, a Stack for mode 1.
        if (mode != 1) {
            this.history = new LinkedHashSet<Integer>();
        } else {
            this.history = new Stack<Integer>();
        }
    }

    @Override
    public void pushHistory(int index) {
        switch (mode) {
            // Removing first moves an existing index to the end, since adding an element already
            // present keeps its old place; e.g. [0, 2, 1] push 2 gives [0, 1, 2], while the stack
            // gives [0, 2, 1, 2].
            case 0:
                ((LinkedHashSet<Integer>) history).remove(index);
                ((LinkedHashSet<Integer>) history).add(index);
                return;
            default:
                ((Stack<Integer>) history).push(index);
                return;
        }
    }

    @Override
    public ArrayList<Integer> getHistory() {
        switch (mode) {
            case 0:
                // A fresh copy, so changes to the returned list don't touch the history.
                return new ArrayList<>(((LinkedHashSet<Integer>) history));
            default:
                return new ArrayList<>(((Stack<Integer>) history));
        }
    }
}
