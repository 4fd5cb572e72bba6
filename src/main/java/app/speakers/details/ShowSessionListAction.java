/*
 * Keeps a speaker details view and, when called as a one-argument function, takes the list from
 * that view's binding and asks it to rebuild its models.
 */
package app.speakers.details;

import app.ui.MainViewState;
import app.ui.binding.SpeakerDetailsBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;

import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowSessionListAction extends Lambda implements Function1
{
	public final SpeakerDetailsView view;

	/**
	 * The new state is only checked for null. Any state change rebuilds the list models.
	 */
	@Override public Object invoke(Object state)
	{
		// An argument that is not a MainViewState makes this cast throw ClassCastException before
		// any view is touched.
		MainViewState it = (MainViewState) state;
		Intrinsics.checkNotNullParameter(it, "it");
		// The view's binding must be a SpeakerDetailsBinding, or this cast throws.
		EpoxyRecyclerView list = ((SpeakerDetailsBinding) view.getBinding()).list;
		Intrinsics.checkNotNullExpressionValue(list, "binding.list");
		AppUtilsKt.rebuildModels(list);
		return Unit.INSTANCE;
	}

	public ShowSessionListAction(SpeakerDetailsView view)
	{
		// 1 is the arity given to Lambda, matching Function1.
		super(1);
		this.view = view;
	}
}
