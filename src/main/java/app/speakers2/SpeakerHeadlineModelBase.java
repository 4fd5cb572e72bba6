package app.speakers2;

import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.u_2;

import epoxy.BindingHolder;

/**
 * A headline row with no data. Both e overloads only cast and check the holder, and nothing on it
 * is set.
 */
public abstract class SpeakerHeadlineModelBase extends u_2
{
	public static final class SpeakerHeadlineHolder extends BindingHolder
	{
	}

	@Override
	public void e(Object tHolder)
	{
		SpeakerHeadlineHolder holder = (SpeakerHeadlineHolder) tHolder;
		z0.a_2.h(holder, "holder");
	}

	@Override
	public void e(r_2 holder)
	{
		SpeakerHeadlineHolder headlineHolder = (SpeakerHeadlineHolder) holder;
		z0.a_2.h(headlineHolder, "holder");
	}
}
