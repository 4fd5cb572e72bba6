/*
 * Accessibility command that, when performed, moves the bottom sheet behavior to the state fixed
 * at construction.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Command which passes the stored state to the bottom sheet behavior
 */
public class BottomSheetStateCommand implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateCommand(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // perform always returns true, so the action is reported as handled whatever the behavior
        // does with the state.
        behavior.setState(state);
        return true;
    }
}
