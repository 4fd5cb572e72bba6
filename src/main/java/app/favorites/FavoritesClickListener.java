package app.favorites;

import android.view.View;

/**
 * One listener class serves two targets. Kind 0 runs the owner's onItemClick, and any other kind
 * runs onFavClick.
 */
public final class FavoritesClickListener implements View.OnClickListener {
    public final int kind;
    public final SessionModel owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
        // The action is read from the owner at click time, so an action set after binding still
        // takes effect.
        SessionModel sessionModel = this.owner;
        z0.a_2.h(sessionModel, "this$0");
        sessionModel.onItemClick.b();
                break;
            default:
                SessionModel sessionModel2 = this.owner;
                z0.a_2.h(sessionModel2, "this$0");
                sessionModel2.onFavClick.b();
        break;

        }
    }

    public FavoritesClickListener(SessionModel sessionModel, int i) {
        this.kind = i;
        this.owner = sessionModel;
    }

}
