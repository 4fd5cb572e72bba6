package de.obrotec.android.ui.schedule.favorites;

import actions.SessionActionClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import de.obrotec.android.data.models.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import listeners.SnackbarActionListener;

import app.ui.FavoriteSessionAction;

/**
 * Favorite button handler. It dispatches a FavoriteSessionAction for the session, then shows a
 * snackbar whose action goes to a SessionActionClickListener
 */
public final class FavoriteSnackbarAction extends Lambda implements Function0 {
    public final ScheduleFavoritesView view;
    public final Session session;

    @Override
    public Object invoke() {
        view.mainViewModel.dispatch(new FavoriteSessionAction(session.id, true));
        View currentView = view.rootView;
        String text = view.getContext().getString(2131823596);
        int[] styleAttrs = Snackbar.SNACKBAR_STYLE_ATTRS;
        // Walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout as fallback
        ViewGroup snackbarParent = null;
        // A CoordinatorLayout or the content frame ends the walk at once. Otherwise the last
        // FrameLayout assigned is the outermost one above rootView. With neither, the loop stops
        // at the top and the exception below is thrown
        while (true) {
            if (currentView instanceof CoordinatorLayout
                    || (currentView instanceof FrameLayout && currentView.getId() == android.R.id.content)) {
                snackbarParent = (ViewGroup) currentView;
                break;
            }
            if (currentView instanceof FrameLayout) {
                snackbarParent = (ViewGroup) currentView;
            }
            ViewParent parent = currentView.getParent();
            currentView = parent instanceof View ? (View) parent : null;
            if (currentView == null) {
                break;
            }
        }
        if (snackbarParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = snackbarParent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Snackbar.SNACKBAR_STYLE_ATTRS);
        // -1 marks a missing attribute. The material layout is used only when both styles resolve
        int buttonStyle = array.getResourceId(0, -1);
        int textViewStyle = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1 && textViewStyle != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, snackbarParent,
                false);
        Snackbar snackbar = new Snackbar(context, snackbarParent, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
        // 0 equals Snackbar.LENGTH_LONG
        snackbar.duration = 0;
        String actionText = view.getContext().getString(2131823609);
        SessionActionClickListener actionListener = new SessionActionClickListener(view, session);
        TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // An empty action text hides the action button (8 is GONE) and drops its listener
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(actionText);
            actionView.setOnClickListener(new SnackbarActionListener(snackbar, actionListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        // Hand the snackbar over to the manager, which queues and shows it
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        int duration = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        // If this snackbar is already current, only its duration changes and its timeout restarts.
        // Otherwise it becomes the next record, replacing any other pending one, and the current
        // snackbar is cancelled with event 4 (DISMISS_EVENT_CONSECUTIVE). It is shown at once only
        // when nothing is current or the cancel fails. Otherwise it waits until the current one
        // has been dismissed
        synchronized (snackbarManager.lock) {
            if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord current = snackbarManager.currentSnackbar;
                current.duration = duration;
                // Clearing the pending messages first keeps the old timeout from firing before the
                // rescheduled one
                snackbarManager.handler.removeCallbacksAndMessages(current);
                snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
            } else {
                if (snackbarManager.isNextSnackbarLocked(managerCallback)) {
                    snackbarManager.nextSnackbar.duration = duration;
                } else {
                    snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, managerCallback);
                }
                SnackbarManager.SnackbarRecord current = snackbarManager.currentSnackbar;
                if (current == null || !snackbarManager.cancelSnackbarLocked(current, 4)) {
                    snackbarManager.currentSnackbar = null;
                    snackbarManager.showNextSnackbarLocked();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FavoriteSnackbarAction(ScheduleFavoritesView view, Session session) {
        super(0);
        this.view = view;
        this.session = session;
    }
}
