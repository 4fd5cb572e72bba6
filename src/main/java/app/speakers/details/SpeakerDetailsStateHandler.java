/*
 * Called with a SpeakersViewState, it shows or hides the progress bar from the state's loading
 * flag and looks for the speaker the view displays. The speakers map is flattened into one list,
 * and the first speaker whose id equals the view's speakerId is stored on the view. Then avatar,
 * name and company are written and the session list models are rebuilt. When no speaker matches,
 * only the loading indicator changes and the view keeps the speaker it had before.
 */
package app.speakers.details;

import android.view.View;

import app.speakers.SpeakersViewState;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import de.obrotec.android.R;
import de.obrotec.android.data.models.Image;
import de.obrotec.android.data.models.Speaker;
import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;

import app.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a SpeakersViewState to the details view, toggling loading and filling in the speaker
 * fields.
 */
public final class SpeakerDetailsStateHandler extends Lambda implements Function1
{
	public final SpeakerDetailsView view;

	@Override public Object invoke(Object o)
	{
		SpeakersViewState it = (SpeakersViewState) o;
		Intrinsics.checkNotNullParameter(it, "it");
		View loadingView = this.view.getBinding().loading;
		Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loading");
		boolean hidden = !it.loading;
		Intrinsics.checkNotNullParameter(loadingView, "<this>");
		// INVISIBLE rather than GONE keeps the progress bar's space in the layout when loading
		// ends.
		loadingView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
		SpeakerDetailsView detailsView = this.view;
		Map<Integer, List<Speaker>> speakers = it.speakers;
		// Speakers from all groups are joined in the map's iteration order, so if one id appears
		// in several groups, the first one reached wins.
		List allSpeakers = new ArrayList();
		for (Map.Entry<Integer, List<Speaker>> entry : speakers.entrySet())
		{
			CollectionsKt.addAll(allSpeakers, entry.getValue());
		}
		Speaker speaker = null;
		SpeakerDetailsView speakerDetailsView = this.view;
		for (Object next : allSpeakers)
		{
			// Intrinsics.areEqual uses equals and accepts null on either side, so a null id
			// matches only a null speakerId.
			if (Intrinsics.areEqual(((Speaker) next).id, speakerDetailsView.speakerId))
			{
				speaker = (Speaker) next;
				break;
			}
		}

		if (speaker != null)
		{
			detailsView.speaker = speaker;
			CircleImageView circleImageView = this.view.getBinding().avatar;
			Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.avatar");
			Speaker imageSpeaker = this.view.speaker;
			String imageUrl = null;
			if (imageSpeaker != null)
			{
				Image image = imageSpeaker.img;
				if (image != null)
				{
					imageUrl = image.url;
				}
			}
			// A speaker without an image passes a null url to toImageUrl;
			// R.drawable.avatar_placeholder goes to loadImage along with the url.
			AppUtilsKt.loadImage(circleImageView, AppUtilsKt.toImageUrl(imageUrl, this.view.getContext()), R.drawable.avatar_placeholder);

			Speaker nameSpeaker = this.view.speaker;
			String fullName = nameSpeaker != null ? nameSpeaker.fullName : null;
			// A null name or company falls back to an empty string.
			this.view.getBinding().fullName.setText(fullName != null ? fullName : "");
			Speaker companySpeaker = this.view.speaker;
			String company = companySpeaker != null ? companySpeaker.company : null;
			this.view.getBinding().company.setText(company != null ? company : "");
			EpoxyRecyclerView list = this.view.getBinding().list;
			Intrinsics.checkNotNullExpressionValue(list, "binding.list");
			// Runs only when a speaker was found, after the view's speaker field holds it.
			AppUtilsKt.rebuildModels(list);
		}
		return Unit.INSTANCE;
	}

	public SpeakerDetailsStateHandler(SpeakerDetailsView view)
	{
		// Arity 1 for the Kotlin Lambda base, matching the single state argument of invoke.
		super(1);
		this.view = view;
	}
}
