package app.speakers2;

import app.ui.MainViewState;
import app.ui.binding.SpeakerDetailsBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;

import extensions.EpoxyRecyclerViewExtensions;

public final class ShowSessionListAction extends t8.i_2 implements s8.l_2
{
	public final SpeakerDetailsView view;

	/**
	 * The new state is only checked for null. Any state change rebuilds the list models.
	 */
	@Override public Object a(Object obj)
	{
		MainViewState it = (MainViewState) obj;
		z0.a_2.h(it, "it");
		EpoxyRecyclerView list = ((SpeakerDetailsBinding) view.getBinding()).list;
		z0.a_2.g(list, "binding.list");
		EpoxyRecyclerViewExtensions.rebuildModels(list);
		return j8.i_2.a;
	}

	public ShowSessionListAction(SpeakerDetailsView view)
	{
		super(1);
		this.view = view;
	}
}
