/*
 * Turns the speaker details layout into a SpeakerDetailsBinding and hands the fragment's
 * SpeakerDetailsView to the base class. createBinding inflates the layout without attaching it,
 * then looks up each required child by id in a fixed order. It builds the binding only when every
 * lookup succeeds. If any lookup returns null, it stops at that view and throws with that id's
 * resource name. getBaseView needs speakerDetailsView to be assigned before it is called.
 */
package app.speakers.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SpeakerDetailsBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import de.obrotec.android.R;
import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakerDetailsFragment extends BindingFragment<SpeakerDetailsBinding>
{
	/**
	 * Has no initializer, so it is null until something assigns it, and getBaseView throws while
	 * it is null.
	 */
	public SpeakerDetailsView speakerDetailsView;

	@Override public BaseView getBaseView()
	{
		SpeakerDetailsView speakerDetailsView = this.speakerDetailsView;
		if (speakerDetailsView == null)
		{
			// Kotlin's intrinsic throws UninitializedPropertyAccessException naming "view"; the
			// throw null after it is never reached and only tells the compiler the branch ends.
			Intrinsics.throwUninitializedPropertyAccessException("view");
			throw null;
		}
		return speakerDetailsView;
	}

	@Override public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Passing false keeps the inflated view detached; container only supplies layout
		// parameters.
		View view = inflater.inflate(R.layout.fragment_speaker_details, container, false);
		// Id of the child view that is looked up next, reported if it is missing
		int missingId = R.id.appbar;
		AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
		if (appBar != null)
		{
			missingId = R.id.avatar;
			CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar);
			if (avatar != null)
			{
				missingId = R.id.company;
				TextView company = (TextView) ViewBindings.findChildViewById(view, R.id.company);
				if (company != null)
				{
					// The root view is cast rather than looked up, so a layout whose root is not a
					// CoordinatorLayout fails here with a ClassCastException instead of the
					// missing-view message.
					CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
					missingId = R.id.list;
					EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.list);
					if (list != null)
					{
						missingId = R.id.loading;
						ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
						if (loading != null)
						{
							missingId = R.id.pill;
							FrameLayout pill = (FrameLayout) ViewBindings.findChildViewById(view, R.id.pill);
							if (pill != null)
							{
								missingId = R.id.shadow_hider;
								FrameLayout shadowHider = (FrameLayout) ViewBindings.findChildViewById(view, R.id.shadow_hider);
								if (shadowHider != null)
								{
									missingId = R.id.full_name;
									TextView fullName = (TextView) ViewBindings.findChildViewById(view, R.id.full_name);
									if (fullName != null)
									{
										missingId = R.id.speaker_back_button;
										ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.speaker_back_button);
										if (backButton != null)
										{
											// The root is passed twice, once as the binding root
											// and once as the coordinator layout field.
											return new SpeakerDetailsBinding(coordinatorLayout, appBar, avatar, company,
													coordinatorLayout, list, loading, pill, shadowHider, fullName,
													backButton);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId is set before each lookup, so it names the first view not found; with the pill
		// frame absent it is R.id.pill even though the earlier views exist.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
