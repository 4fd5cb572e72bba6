/*
 * Click listener shared by both clickable parts of a session row: index 0 calls the owner's
 * onFavoriteClick, and any other index calls onItemClick.
 */
package app.speakers.details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakerSessionClickListener implements View.OnClickListener
{
	public final SpeakerSessionModelBase owner;
	/**
	 * SpeakerSessionModelBase passes 0 for the favorite icon and 1 for the wrapper area.
	 */
	public final int buttonIndex;

	public SpeakerSessionClickListener(SpeakerSessionModelBase owner, int buttonIndex)
	{
		this.buttonIndex = buttonIndex;
		this.owner = owner;
	}

	@Override public final void onClick(View view)
	{
		switch (this.buttonIndex)
		{
			case 0:
			{
				Intrinsics.checkNotNullParameter(this.owner, "this$0");
				owner.onFavoriteClick.invoke();
				break;
			}
			default:
			{
				Intrinsics.checkNotNullParameter(this.owner, "this$0");
				owner.onItemClick.invoke();
			}
		}
	}
}
