/*
 * Epoxy model for a headline row, drawn with the item_speaker_session_headline layout. It carries
 * no data of its own, so binding only runs the state checks and unbind does nothing. Equality
 * depends only on the class and the inherited fields.
 */
package app.speakers.details;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;

public class SpeakerSessionHeadlineModel extends SpeakerHeadlineModelBase implements GeneratedModel, SpeakerSessionHeadlineModelBuilder
{

	@Override
	public void handlePostBind(Object tHolder, int position)
	{
		SpeakerHeadlineHolder holder = (SpeakerHeadlineHolder) tHolder;
		// Both overrides only pass the position and a change message to validateStateHasNotChangedSinceAdded. The holder is cast but
		// not used.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, Object tHolder, int position)
	{
		SpeakerHeadlineHolder holder = (SpeakerHeadlineHolder) tHolder;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void addTo(EpoxyController controller)
	{
		// The model adds itself to the controller before addWithDebugValidation is called.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public EpoxyModel id(long id)
	{
		// Returns the same model so calls can be chained.
		super.id(id);
		return this;
	}

	@Override
	public int getDefaultLayout()
	{
		return R.layout.item_speaker_session_headline;
	}

	@Override
	public SpeakerHeadlineHolder createNewHolder()
	{
		// Each call creates a fresh holder, so no holder is shared between views.
		return new SpeakerHeadlineHolder();
	}

	@Override
	public void unbind(SpeakerHeadlineHolder holder)
	{
		SpeakerHeadlineHolder headlineHolder = (SpeakerHeadlineHolder) holder;
	}

	public SpeakerSessionHeadlineModelBuilder withIds(Number... ids)
	{
		// Forwards the numbers to the inherited id(Number...) overload and returns the model for
		// chaining.
		id(ids);
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		// instanceof lets a subclass instance compare equal when the superclass fields match.
		if (!(o instanceof SpeakerSessionHeadlineModel))
		{
			return false;
		}
		
		if (!super.equals(o))
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Each step multiplies by 31 and adds zero, so the result is the superclass hash times 31
		// to the fourth: a super hash of 1 gives 923521.
		result = 31 * result + (0 );
		result = 31 * result + (0);
		result = 31 * result + 0;
		result = 31 * result + 0;
		return result;
	}

	@Override
	public String toString()
	{
		return "SpeakerSessionHeadlineItemModel_{}"
				+ super.toString();
	}

}
