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
import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog fragment that inflates the speaker details layout and binds all of its views in one
 * pass.
 */
public final class SpeakerDetailsFragment extends BindingFragment<SpeakerDetailsBinding>
{
	public SpeakerDetailsView speakerDetailsView;

	@Override public BaseView getBaseView()
	{
		SpeakerDetailsView speakerDetailsView = this.speakerDetailsView;
		if (speakerDetailsView == null)
		{
			// This is reached only before speakerDetailsView is assigned. The method never returns
			// null.
			Intrinsics.throwUninitializedPropertyAccessException("view");
			throw null;
		}
		return speakerDetailsView;
	}

	@Override public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// false leaves attaching the view to the caller. container is used only for layout params.
		View view = inflater.inflate(2131558481, container, false);
		// Id of the child view that is looked up next, reported if it is missing
		int missingId = 2131361893;
		AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361893);
		if (appBar != null)
		{
			missingId = 2131361904;
			CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, 2131361904);
			if (avatar != null)
			{
				missingId = 2131361972;
				TextView company = (TextView) ViewBindings.findChildViewById(view, 2131361972);
				if (company != null)
				{
					// The root view itself is the CoordinatorLayout, so it is passed twice to the
					// binding.
					CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
					missingId = 2131362188;
					EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, 2131362188);
					if (list != null)
					{
						missingId = 2131362194;
						ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, 2131362194);
						if (loading != null)
						{
							missingId = 2131362318;
							FrameLayout pill = (FrameLayout) ViewBindings.findChildViewById(view, 2131362318);
							if (pill != null)
							{
								missingId = 2131362378;
								FrameLayout shadowHider = (FrameLayout) ViewBindings.findChildViewById(view, 2131362378);
								if (shadowHider != null)
								{
									missingId = 2131362395;
									TextView fullName = (TextView) ViewBindings.findChildViewById(view, 2131362395);
									if (fullName != null)
									{
										missingId = 2131362489;
										ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362489);
										if (backButton != null)
										{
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
		// missingId is set before each lookup, so it holds the id of the first view found absent.
		// Keep that order when adding views.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
