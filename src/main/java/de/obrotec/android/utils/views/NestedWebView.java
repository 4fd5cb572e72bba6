package de.obrotec.android.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that takes part in nested scrolling, so that scrolling the page also moves the app bar
 * of the CoordinatorLayout around it.
 */
public class NestedWebView extends WebView {
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;
    // How far the parent has moved this view during the current gesture
    private int nestedOffsetY;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int y = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean handled;
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
            startNestedScroll(SCROLL_AXIS_VERTICAL);
            handled = super.onTouchEvent(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            int dy = lastY - y;
            offset[1] = 0;
            // The parent (the app bar) takes its share first
            if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                dy -= consumed[1];
                nestedOffsetY += offset[1];
            }
            lastY = y - offset[1];
            int oldScrollY = getScrollY();
            handled = super.onTouchEvent(event);
            int scrolled = getScrollY() - oldScrollY;
            // What the page could not scroll goes back to the parent
            if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                lastY -= offset[1];
                nestedOffsetY += offset[1];
            }
        } else {
            handled = super.onTouchEvent(event);
            stopNestedScroll();
        }
        event.recycle();
        return handled;
    }
}
