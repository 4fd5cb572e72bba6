/*
 * Adds Bundle persistence and a tab-switching fallback for back navigation on top of
 * BaseNavigator. saveState stores the list that getHistory returns. restoreState refills
 * TabHistoryNavigator's history container according to its mode. popFragments first lets the
 * controller resolve the pop; when the controller resolves nothing, it switches to the previous
 * tab from that history through switchController.
 */
package app.core;

import android.os.Bundle;

import app.callback.IndexListener;
import app.callback.IndexResolver;
import app.callback.TransitionOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Stack;

public abstract class HistoryNavigator extends BaseNavigator {

    /**
     * Receives the tab index to switch to when popFragments falls back to the history.
     */
    public final IndexListener switchController;

    public HistoryNavigator(IndexResolver controller, IndexListener switchController) {
        super(controller);
        this.switchController = switchController;
    }

    @Override
    public void saveState(Bundle bundle) {
        final ArrayList<Integer> history = getHistory();
        // An empty history writes no key, so a later restoreState finds null and leaves the
        // current history as it is.
        if (history.isEmpty()) {
            return;
        }
        bundle.putIntegerArrayList("EXTRA_STACK_HISTORY", history);
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        final ArrayList<Integer> storedHistory = bundle.getIntegerArrayList("EXTRA_STACK_HISTORY");
        // Contents are replaced in place because history is final. A LinkedHashSet drops repeated
        // indices and keeps first-occurrence order; a Stack keeps the list unchanged, with its
        // last element on top.
        if (storedHistory != null) {
            TabHistoryNavigator navigator = (TabHistoryNavigator) this;
            switch (navigator.mode) {
                case 0:
                    ((LinkedHashSet<Integer>) navigator.history).clear();
                    ((LinkedHashSet<Integer>) navigator.history).addAll(storedHistory);
                    break;
                default:
                    ((Stack<Integer>) navigator.history).clear();
                    ((Stack<Integer>) navigator.history).addAll(storedHistory);
                    break;
            }
        }
    }

    public abstract ArrayList<Integer> getHistory();

    @Override
    public boolean popFragments(int popDepth, TransitionOptions transitionOptions) {
        boolean returnVal = false;
        boolean canContinue;
        do {
            // A positive result counts the levels the controller handled and is subtracted;
            // anything else sends this step to the tab history.
            int resolvedDepth = controller.resolveIndex(popDepth, transitionOptions);
            canContinue = true;
            if (resolvedDepth > 0) {
                popDepth -= resolvedDepth;
            } else {
                TabHistoryNavigator navigator = (TabHistoryNavigator) this;
                int historySize;
                switch (navigator.mode) {
                    case 0:
                        historySize = ((LinkedHashSet<Integer>) navigator.history).size();
                        break;
                    default:
                        historySize = ((Stack<Integer>) navigator.history).size();
                        break;
                }
                if (historySize <= 1) {
                    // nothing left to switch back to; ends the loop without counting a pop
                    canContinue = false;
                    continue;
                }
                int nextTabIndex;
                switch (navigator.mode) {
                    case 0: {
                        final ArrayList<Integer> tabList = navigator.getHistory();
                        // The last entry is the current tab and the one before it is the target;
                        // e.g. history [3, 0, 2] gives current 2 and target 0, and leaves [3].
                        int currentTabIndex = tabList.get(((LinkedHashSet<Integer>) navigator.history).size() - 1);
                        nextTabIndex = tabList.get(((LinkedHashSet<Integer>) navigator.history).size() - 2);
                        ((LinkedHashSet<Integer>) navigator.history).remove(currentTabIndex);
                        ((LinkedHashSet<Integer>) navigator.history).remove(nextTabIndex);
                        break;
                    }
                    default: {
                        ((Stack<Integer>) navigator.history).pop();
                        nextTabIndex = ((Stack<Integer>) navigator.history).pop();
                        break;
                    }
                }
                switchController.accept(nextTabIndex, transitionOptions);
                popDepth--;
            }
            // Skipped only by the step that finds too little history, so stopping on the first
            // step returns false.
            returnVal = true;
        } while (popDepth > 0 && canContinue);

        return returnVal;
    }
}
