/*
 * Routes a view click to one of two callbacks on a SessionItemModelBase, chosen by an integer
 * fixed at construction, so one listener class can serve both the card and the favorite control.
 */
package app.schedule;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 fires onCardClick, and every other value, such as 1 or -3, falls
     * into the default case and fires onFavoriteClick.
     */
    public final int branch;
    public final SessionItemModelBase owner;

    public DelegatingClickListener(SessionItemModelBase owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                SessionItemModelBase sessionItemModelBase = this.owner;
                // Fails fast with Kotlin's null-parameter error if the listener was built without
                // an owner.
                Intrinsics.checkNotNullParameter(sessionItemModelBase, "this$0");
                sessionItemModelBase.onCardClick.invoke();
                return;
            default:
                SessionItemModelBase sessionItemModelBase2 = this.owner;
                Intrinsics.checkNotNullParameter(sessionItemModelBase2, "this$0");
                sessionItemModelBase2.onFavoriteClick.invoke();
                return;
        }
    }
}
