package app.speakers2;

import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

public class SpeakerSessionHeadlineModel extends SpeakerHeadlineModelBase implements w_2, SpeakerSessionHeadlineModelBuilder
{

	@Override
	public void a(Object tHolder, int position)
	{
		SpeakerHeadlineHolder holder = (SpeakerHeadlineHolder) tHolder;
		// Both overrides only pass the position and a change message to u. The holder is cast but
		// not used.
		u("The model was changed during the bind call.", position);
	}

	@Override
	public void b(v_2 viewHolder, Object tHolder, int position)
	{
		SpeakerHeadlineHolder holder = (SpeakerHeadlineHolder) tHolder;
		u("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void c(com.airbnb.epoxy.o_2 controller)
	{
		// The model adds itself to the controller before d is called.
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
		return 2131558513;
	}

	@Override
	public r_2 w()
	{
		return new SpeakerHeadlineHolder();
	}

	@Override
	public void t(r_2 holder)
	{
		SpeakerHeadlineHolder headlineHolder = (SpeakerHeadlineHolder) holder;
	}

	@Override
	public void t(Object tHolder)
	{
		SpeakerHeadlineHolder holder = (SpeakerHeadlineHolder) tHolder;
	}

	/**
	 * Returns this so the calls can be chained.
	 */
	public SpeakerSessionHeadlineModelBuilder withIds(Number[] ids)
	{
		n(ids);
		return this;
	}

	/**
	 * The model has no fields of its own, so equality rests on type and super.equals.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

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
		// The zero terms only multiply by 31, so the result equals super.hashCode() times 31^4.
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
