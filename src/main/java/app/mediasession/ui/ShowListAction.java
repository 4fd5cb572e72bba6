/*
 * Connects main screen state updates to a media tab's list: the untyped invoke casts its argument
 * to MainViewState, so other types throw ClassCastException. The typed invoke null-checks the
 * state and then rebuilds the list's Epoxy models through AppUtilsKt.
 */
package app.mediasession.ui;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.media.MediaTabView;

import app.ui.MainViewState;
import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function (super(1)) that ignores the MainViewState content and only rebuilds the
 * list's models. invoke() always returns Unit.INSTANCE.
 */
public final class ShowListAction extends Lambda implements Function1 {
    public final MediaTabView view;

    public ShowListAction(MediaTabView view) {
        super(1);
        this.view = view;

    }

    @Override
    public Object invoke(Object state) {
        this.invoke((MainViewState) state);
        return Unit.INSTANCE;
    }

    public final void invoke(MainViewState it) {
        // A null state throws here, before the list is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        EpoxyRecyclerView list = this.view.getBinding().list;
        Intrinsics.checkNotNullExpressionValue(list, "binding.list");
        AppUtilsKt.rebuildModels(list);
    }
}
