/*
 * Epoxy model for one session row, using the item_speaker_session layout and the fields declared
 * in SpeakerSessionModelBase. Its setters return the builder for chaining and report each change
 * through onMutation before storing the value. equals and hashCode cover title, locationAndTime
 * and favorite. They treat the two click callbacks only as set or unset, so swapping one non-null
 * callback for another does not make two models differ. The pre-bind and post-bind hooks check
 * that the model was not altered after it was added.
 */
package app.speakers.details;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class SpeakerSessionModel extends SpeakerSessionModelBase implements GeneratedModel, SpeakerSessionModelBuilder
{

	@Override
	public void handlePostBind(Object tHolder, int position)
	{
		SpeakerSessionHolder holder = (SpeakerSessionHolder) tHolder;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, Object tHolder, int position)
	{
		SpeakerSessionHolder holder = (SpeakerSessionHolder) tHolder;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void addTo(EpoxyController controller)
	{
		super.addTo(controller);
		// super.addTo runs first, so the model is already in the controller when
		// addWithDebugValidation is called.
		addWithDebugValidation(controller);
	}

	@Override
	public EpoxyModel id(long id)
	{
		super.id(id);
		return this;
	}

	@Override
	public int getDefaultLayout()
	{
		return R.layout.item_speaker_session;
	}

	@Override
	public SpeakerSessionHolder createNewHolder()
	{
		return new SpeakerSessionHolder();
	}

	@Override
	public void unbind(SpeakerSessionHolder holder)
	{
		SpeakerSessionHolder sessionHolder = (SpeakerSessionHolder) holder;
	}

	public SpeakerSessionModelBuilder withIds(Number... ids)
	{
		id(ids);
		return this;
	}

	public SpeakerSessionModelBuilder setOnFavoriteClick(Function0 onFavoriteClick)
	{
		// Every setter calls onMutation() before writing its field. New setters should do the same.
		onMutation();
		this.onFavoriteClick = onFavoriteClick;
		return this;
	}
	
	public SpeakerSessionModelBuilder setOnItemClick(Function0 onItemClick)
	{
		onMutation();
		this.onItemClick = onItemClick;
		return this;
	}

	public SpeakerSessionModelBuilder setTitle(String title)
	{
		onMutation();
		this.title = title;
		return this;
	}

	public SpeakerSessionModelBuilder setLocationAndTime(String locationAndTime)
	{
		onMutation();
		this.locationAndTime = locationAndTime;
		return this;
	}

	public SpeakerSessionModelBuilder setFavorite(boolean favorite)
	{
		onMutation();
		this.favorite = favorite;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (!(o instanceof SpeakerSessionModel))
		{
			return false;
		}
		
		if (!super.equals(o))
		{
			return false;
		}
		SpeakerSessionModel that = (SpeakerSessionModel) o;
		// String fields compare with equals, and two nulls count as equal.
		if (title != null ? !title.equals(that.title) : that.title != null)
		{
			return false;
		}
		if (locationAndTime != null ? !locationAndTime.equals(that.locationAndTime) : that.locationAndTime != null)
		{
			return false;
		}
		if (favorite != that.favorite)
		{
			return false;
		}
		// Callbacks are compared by presence only, so two rows whose lambdas differ but are both
		// non-null count as equal.
		if ((onFavoriteClick == null) != (that.onFavoriteClick == null))
		{
			return false;
		}
		if ((onItemClick == null) != (that.onItemClick == null))
		{
			return false;
		}
		
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (0 );
		result = 31 * result + (0);
		result = 31 * result + 0;
		result = 31 * result + 0;
		// Mirrors equals: a null string adds 0, favorite adds 1 or 0, and each callback adds 1
		// only when set.
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (locationAndTime != null ? locationAndTime.hashCode() : 0);
		result = 31 * result + (favorite ? 1 : 0);
		result = 31 * result + (onFavoriteClick != null ? 1 : 0);
		result = 31 * result + (onItemClick != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString()
	{
		// The callbacks are left out of the text.
		return "SpeakerSessionItemModel_{"
				+ "title=" + title
				+ ", locationAndTime=" + locationAndTime
				+ ", favorite=" + favorite
				+ "}"
				+ super.toString();
	}
}
