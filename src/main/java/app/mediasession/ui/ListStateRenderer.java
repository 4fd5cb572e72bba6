/*
 * Turns a session view state into updates on a media tab: the retry view is shown only while the
 * state carries an error, the progress bar follows the loading flag, and the list's Epoxy models
 * are rebuilt last. The untyped invoke casts its argument to SessionViewState, so any other
 * argument throws ClassCastException.
 */
package app.mediasession.ui;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.media.MediaTabView;

import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Renders a SessionViewState and rebuilds the list's models on every call, whatever changed.
 * invoke() always returns Unit.INSTANCE.
 */
public final class ListStateRenderer extends Lambda implements Function1 {
    public final MediaTabView view;

    public ListStateRenderer(MediaTabView view) {
        // super(1) declares this Kotlin function object as taking one argument.
        super(1);
        this.view = view;

    }

    @Override
    public Object invoke(Object state) {
        this.invoke((SessionViewState) state);
        return Unit.INSTANCE;
    }

    public final void invoke(SessionViewState state) {
        // A null state throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(state, "it");
        RelativeLayout retry = this.view.getBinding().emptyState.root;
        Intrinsics.checkNotNullExpressionValue(retry, "binding.retryInclude.retry");
        AppUtilsKt.setVisible(retry, state.error != null);
        ProgressBar loading = this.view.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
        AppUtilsKt.setVisible(loading, state.loading);
        EpoxyRecyclerView list = this.view.getBinding().list;
        Intrinsics.checkNotNullExpressionValue(list, "binding.list");
        AppUtilsKt.rebuildModels(list);
    }
}
