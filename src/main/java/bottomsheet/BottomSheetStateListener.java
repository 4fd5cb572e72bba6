package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h0.d_2;

/**
 * Command which passes the stored state to the bottom sheet behavior
 */
public class BottomSheetStateListener implements d_2 {

    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * The state is fixed at construction, whatever the arguments; the action always reports as
     * handled.
     */
    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        behavior.i(state);
        return true;
    }
}
