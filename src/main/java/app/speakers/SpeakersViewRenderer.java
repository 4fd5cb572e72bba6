/*
 * Function object run with a view state: it writes the selected year as the header title and asks
 * the Epoxy list to rebuild its models.
 */
package app.speakers;

import app.util.AppUtilsKt;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.speakers.SpeakersView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeakersViewRenderer extends Lambda implements Function1 {
    public final SpeakersView view;

    @Override
    public Object invoke(Object state) {
        Intrinsics.checkNotNullParameter((SpeakersViewState)state, "it");
        // The year comes from the view model's current value, not from the state argument, which
        // is only null-checked.
        this.view.getBinding().title.setText(
                String.valueOf(this.view.speakersViewModel.value.selectedYear));
        EpoxyRecyclerView list = this.view.getBinding().list;
        Intrinsics.checkNotNullExpressionValue(list, "binding.list");
        // The list is rebuilt on every invocation, whichever field of the state changed.
        AppUtilsKt.rebuildModels(list);
        return Unit.INSTANCE;
    }

    public SpeakersViewRenderer(SpeakersView view) {
        super(1);
        this.view = view;
    }
}
