/*
 * Sends a click on the session header to the model's location or favorite callback, chosen by the
 * action code given at construction. bind makes one instance per view.
 */
package app.session.models;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SessionHeaderClickListener implements View.OnClickListener {
    // 0: location clicked, anything else: favorite icon clicked.
    public final int action;
    public final SessionHeaderModel model;

    public SessionHeaderClickListener(SessionHeaderModel model, int action) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the model at click time, not when the listener was made; a
        // null model throws before anything is invoked.
        switch (this.action) {
            case 0:
                SessionHeaderModel locationModel = this.model;
                Intrinsics.checkNotNullParameter(locationModel, "this$0");
                locationModel.onLocationClick.invoke();
                return;
            default:
                SessionHeaderModel favoriteModel = this.model;
                Intrinsics.checkNotNullParameter(favoriteModel, "this$0");
                favoriteModel.onFavoriteClick.invoke();
                return;
        }
    }
}
