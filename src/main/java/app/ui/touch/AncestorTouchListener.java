/*
 * Forwards touches on a view to the nearest view with the ID targetId, the view itself included,
 * so that view shows a pressed state and a ripple hotspot while the touch lasts. The listener
 * never consumes the event.
 */
package app.ui.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class AncestorTouchListener implements View.OnTouchListener {

    public int targetId = -1;

    public AncestorTouchListener(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Walks up the parent chain recursively and returns null once a parent is not a View, such as
     * at the view hierarchy root.
     */
    public View findAncestorById(View view) {
        if (view.getId() == this.targetId) {
            return view;
        } else if (view.getParent() instanceof View) {
            return findAncestorById((View) view.getParent());
        } else {
            return null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Shifts the touch point by the view's left and top offsets within its parent; for
        // example, x 10 in a view at left 40 gives hotspot x 50.
        float x = event.getX() + view.getLeft();
        float y = event.getY() + view.getTop();
        View targetView = findAncestorById(view);
        if (targetView == null) {
            return false;
        }
        targetView.drawableHotspotChanged(x, y);
        int eventAction = event.getActionMasked();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                targetView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                targetView.setPressed(false);
                break;
        }
        // Returning false lets the touched view handle the event as usual.
        return false;
    }
}
