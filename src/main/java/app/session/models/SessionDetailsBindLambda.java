/*
 * Looks up the session this screen shows each time a new view state arrives, then refreshes the
 * screen. The lambda keeps the SessionView it was built with and reads its view model's sessions
 * for the view's sessionYear. It searches that list in order for sessionId and writes a hit back
 * into sessionView.session. It then rebuilds the list models and sets the title; without a hit it
 * only rebuilds the models.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Iterator;
import java.util.List;

import app.mediasession.ui.SessionViewState;
import app.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.ui.schedule.session.SessionView;

public final class SessionDetailsBindLambda extends Lambda<Unit> implements Function1<Object, Unit> {

    public final SessionView sessionView;

    public SessionDetailsBindLambda(SessionView sessionView) {
        super(1);
        this.sessionView = sessionView;
    }

    @Override
    public Unit invoke(Object p1) {
        // The cast throws ClassCastException for any other type. After the null check the state is
        // not read again; all data comes from the view model.
        SessionViewState it = (SessionViewState) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookup by the view's year; a missing entry gives null, which the check below handles.
        List list = this.sessionView.sessionViewModel.value.sessions.get(this.sessionView.sessionYear);
        Session session = null;
        // No list for that year leaves session null, so only the list is rebuilt.
        if (list != null) {
            Object match;
            Iterator iterator = list.iterator();

            // first session whose id matches the shown one
            do {
                // No match also leaves the session and title unchanged.
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                Object element = iterator.next();
                Session candidate = (Session) element;
                // Intrinsics.areEqual tolerates null, so a null id matches only a null sessionId.
                // The first match ends the loop, and later sessions with the same id are never
                // seen.
                if (Intrinsics.areEqual(candidate.id, this.sessionView.sessionId)) {
                    match = element;
                    break;
                }
            } while (true);

            Session found = (Session) match;
            session = found;
        }

        if (session != null) {
            // Set first, because the title line below reads this field back.
            this.sessionView.session = session;
            EpoxyRecyclerView recyclerView = this.sessionView.getBinding().list;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.list");
            AppUtilsKt.rebuildModels(recyclerView);
            // A null title shows as empty text and is never passed to toDisplayText.
            this.sessionView.getBinding().title.setText(this.sessionView.session != null && this.sessionView.session.title != null ? AppUtilsKt.toDisplayText(this.sessionView.session.title) : "");
        } else {
            // Still rebuilt, so the loading and retry rows show while the session is missing.
            AppUtilsKt.rebuildModels(this.sessionView.getBinding().list);
        }

        return Unit.INSTANCE;
    }
}
