/*
 * Click handler for a session row that calls back into its owning SessionModel: kind 0 runs
 * onItemClick, and every other kind runs onFavClick.
 */
package app.favorites;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesClickListener implements View.OnClickListener {
    public final int kind;
    public final SessionModel owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
        // The action is read from the owner when the click happens, not when the listener is made,
        // so the field's value at click time decides what runs.
        SessionModel sessionModel = this.owner;
        Intrinsics.checkNotNullParameter(sessionModel, "this$0");
        sessionModel.onItemClick.invoke();
                break;
            default:
                SessionModel sessionModel2 = this.owner;
                Intrinsics.checkNotNullParameter(sessionModel2, "this$0");
                sessionModel2.onFavClick.invoke();
        break;

        }
    }

    public FavoritesClickListener(SessionModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
