package app.speakers.details;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * A headline row with no data. bind only casts and checks the holder, and nothing on it
 * is set.
 */
public abstract class SpeakerHeadlineModelBase extends EpoxyModelWithHolder<SpeakerHeadlineModelBase.SpeakerHeadlineHolder>
{
	public static final class SpeakerHeadlineHolder extends BindingHolder
	{
	}

	@Override
	public void bind(SpeakerHeadlineHolder holder)
	{
		SpeakerHeadlineHolder headlineHolder = (SpeakerHeadlineHolder) holder;
		Intrinsics.checkNotNullParameter(headlineHolder, "holder");
	}
}
