package app.speakers2;

import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

/**
 * A session row model with a fluent builder. The generated id, bind checks and value equality
 * follow the headline model.
 */
public class SpeakerSessionModel extends SpeakerSessionModelBase implements w_2, SpeakerSessionModelBuilder
{

	@Override
	public void a(Object tHolder, int position)
	{
		SpeakerSessionHolder holder = (SpeakerSessionHolder) tHolder;
		u("The model was changed during the bind call.", position);
	}

	@Override
	public void b(v_2 viewHolder, Object tHolder, int position)
	{
		SpeakerSessionHolder holder = (SpeakerSessionHolder) tHolder;
		u("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void c(com.airbnb.epoxy.o_2 controller)
	{
		controller.addInternal(this);
		d(controller);
	}

	@Override
	public t_2 l(long id)
	{
		super.l(id);
		return this;
	}

	@Override
	public int i()
	{
		return 2131558512;
	}

	@Override
	public r_2 w()
	{
		return new SpeakerSessionHolder();
	}

	@Override
	public void t(r_2 holder)
	{
		SpeakerSessionHolder sessionHolder = (SpeakerSessionHolder) holder;
	}

	@Override
	public void t(Object tHolder)
	{
		SpeakerSessionHolder holder = (SpeakerSessionHolder) tHolder;
	}

	public SpeakerSessionModelBuilder withIds(Number[] ids)
	{
		n(ids);
		return this;
	}

	public SpeakerSessionModelBuilder setOnFavoriteClick(s8.a_2 onFavoriteClick)
	{
		// Every setter calls q() before writing its field. New setters should do the same.
		q();
		this.onFavoriteClick = onFavoriteClick;
		return this;
	}
	
	public SpeakerSessionModelBuilder setOnItemClick(s8.a_2 onItemClick)
	{
		q();
		this.onItemClick = onItemClick;
		return this;
	}

	public SpeakerSessionModelBuilder setTitle(String title)
	{
		q();
		this.title = title;
		return this;
	}

	public SpeakerSessionModelBuilder setLocationAndTime(String locationAndTime)
	{
		q();
		this.locationAndTime = locationAndTime;
		return this;
	}

	public SpeakerSessionModelBuilder setFavorite(boolean favorite)
	{
		q();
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
		// The handlers are compared only by null or not. Replacing one handler with another leaves
		// the models equal.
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
		// The zero terms only multiply by 31 and add no fields.
		result = 31 * result + (0 );
		result = 31 * result + (0);
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (locationAndTime != null ? locationAndTime.hashCode() : 0);
		result = 31 * result + (favorite ? 1 : 0);
		// Like equals, the handlers count only as present or absent, so hashCode stays consistent
		// with equals.
		result = 31 * result + (onFavoriteClick != null ? 1 : 0);
		result = 31 * result + (onItemClick != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "SpeakerSessionItemModel_{"
				+ "title=" + title
				+ ", locationAndTime=" + locationAndTime
				+ ", favorite=" + favorite
				+ "}"
				+ super.toString();
	}
}
