/*
 * Routes one click to one of four handlers, chosen by kind, which each constructor fixes to match
 * the types it stores in first and second. Kinds 0 and 3 both build a browser VIEW intent that
 * carries Custom Tabs extras, a share-state value and an opaque purple toolbar colour, then open a
 * URL: kind 0 opens the partner logo link and kind 3 opens the social item url. Kind 1 dispatches
 * a FavoriteSessionAction for the session id to the favorites view's view model. Kind 2 passes the
 * first element of a Pair to the model's onSocialClick callback. Each branch casts first and
 * second back to the types its constructor took.
 */
package partner.info.epoxy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.FavoriteSessionAction;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.ui.schedule.favorites.ScheduleFavoritesView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import links.SocialLinksModel;

public final class ClickListener implements View.OnClickListener {

    // Selects which pair of captured objects is used and what the click does
    public final int kind;
    /**
     * Holds the first constructor argument, whose type depends on kind: a Context for kind 0, a
     * ScheduleFavoritesView for kind 1, a SocialLinksModel for kind 2 and a
     * SocialLinksModel.Holder for kind 3.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        // Kind values come only from the four constructors, as 0, 1, 2 or 3; anything other than
        // 0, 1 or 2 falls to default, which handles it as kind 3.
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                PartnerLogoModelBase model = (PartnerLogoModelBase) second;
                // Throws if the logo model is null, before any intent is built.
                Intrinsics.checkNotNullParameter(model, "this$0");
                try {
                    // Custom Tabs intent with the toolbar colour set
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // ORing in 0xff000000 forces the alpha byte to fully opaque, so a resource
                    // colour of 0x80123456 becomes 0xff123456 and the toolbar colour is never
                    // translucent.
                    Integer toolbarColor = 0xff000000 | ContextCompat.getColor(context, R.color.darkPurple);
                    // A freshly made intent has no extras, so this branch always runs and adds the
                    // session key with a null binder, which Custom Tabs reads as a tab opened
                    // without a session.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionExtras = new Bundle();
                        sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(sessionExtras);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Bundle extras = new Bundle();
                    if (toolbarColor != null) {
                        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    intent.putExtras(extras);
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    // Uri.parse accepts an empty or malformed link without throwing, so problems
                    // with the URL only surface when the activity is started.
                    intent.setData(Uri.parse(model.link));
                    // Any exception from the intent steps above, including
                    // ActivityNotFoundException when nothing handles the URL, is caught and
                    // dropped, so the click then has no visible effect; the kind 3 branch has no
                    // such catch, so the same failure there reaches the caller.
                    ContextCompat.startActivity(context, intent, null);
                } catch (Exception e) {}
                return;
            }
            case 1: {
                ScheduleFavoritesView favoritesView = (ScheduleFavoritesView) first;
                Session session = (Session) second;
                Intrinsics.checkNotNullParameter(favoritesView, "this$0");
                Intrinsics.checkNotNullParameter(session, "$session");
                // Only the session id and a false flag go to the view model; the session object
                // itself is not passed on.
                favoritesView.mainViewModel.dispatch(new FavoriteSessionAction(session.id, false));
                return;
            }
            case 2: {
                SocialLinksModel model = (SocialLinksModel) first;
                Pair social = (Pair) second;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullParameter(social, "$social");
                // The callback is read from the model at click time, so assigning a new
                // onSocialClick after the listener was made still takes effect.
                Function1 callback = model.onSocialClick;
                Object value = social.getFirst();
                // social.getFirst() must be non-null, or checkNotNull throws before the callback runs.
                Intrinsics.checkNotNull(value);
                callback.invoke(value);
                return;
            }
            default: {
                // Expects the Holder and SocialLinksModel pair stored by the kind 3 constructor.
                SocialLinksModel.Holder holder = (SocialLinksModel.Holder) first;
                SocialLinksModel model = (SocialLinksModel) second;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(model, "this$0");
                // Custom Tabs intent with the toolbar colour set
                Intent intent = new Intent("android.intent.action.VIEW");
                Integer toolbarColor = 0xff000000 | ContextCompat.getColor(holder.getView().getContext(), R.color.darkPurple);
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionExtras = new Bundle();
                    sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionExtras);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle extras = new Bundle();
                if (toolbarColor != null) {
                    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                intent.putExtras(extras);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // The holder's view context is used both for the toolbar colour above and to start
                // the activity here.
                Context context = holder.getView().getContext();
                // getItem() must return a non-null item, or reading its url throws before the
                // activity starts.
                intent.setData(Uri.parse(model.getItem().url));
                ContextCompat.startActivity(context, intent, null);
                return;
            }
        }
    }

    /**
     * Callers cannot pass kind directly; choosing a constructor by argument types is what selects
     * the click behaviour.
     */
    public ClickListener(Context first, PartnerLogoModelBase second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public ClickListener(SocialLinksModel.Holder first, SocialLinksModel second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public ClickListener(SocialLinksModel first, Pair second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    public ClickListener(ScheduleFavoritesView first, Session second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }
}
