/*
 * One click listener type serving many screens: each constructor records which kind of target it
 * got as a number from 0 to 18, and onClick switches on that number, casts the stored target back
 * and runs that screen's action. Java picks the overload from the argument's static type, so the
 * constructor a caller reaches fixes the branch for good, since kind and target are final.
 * Branches invoke a function the target holds, dispatch an action to a view model, navigate back,
 * open a link or intent, show a menu, or call a method on the target.
 */
package app.earlybird;

import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.ncapdevi.fragnav.FragNavController;

import app.ui.binding.ListHeaderBinding;
import epoxy.RetryModelBase;
import app.fullscreen.CarouselItemModelBase;
import app.fullscreen.video.CaptionsToggleAction;
import app.mediasession.ui.FetchSessionsAction;
import app.mediasession.ui.MediaSessionItemBase;
import app.schedule.ScheduleLoadAction;
import app.session.models.SessionSpeakerItemModelBase;
import app.session.models.SessionThumbnailItemModelBase;
import app.session.models.ThumbnailModel;
import app.speakers.SpeakerItemBase;
import app.speakers.YearMenuListener;
import app.util.AppUtilsKt;

import de.obrotec.android.R;
import de.obrotec.android.ui.earlybird.EarlyBirdView;
import de.obrotec.android.ui.info.about.LicensesView;
import de.obrotec.android.ui.info.travel.TravelView;
import de.obrotec.android.ui.location.LocationView;
import de.obrotec.android.ui.media.MediaTabView;
import de.obrotec.android.ui.media.fullscreenvideo.FullscreenVideoDialogView;
import de.obrotec.android.ui.schedule.ScheduleView;
import de.obrotec.android.ui.schedule.session.SessionView;
import de.obrotec.android.ui.speakers.SpeakersView;
import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;
import de.obrotec.android.utils.views.CollapsibleCard;

public final class SharedClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Each constructor pairs one kind value with the parameter type that onClick casts to for that
     * value; a new target type needs both a new constructor and a new case.
     */
    public SharedClickHandler(EarlyBirdView target) {
        this.kind = 0;
        this.target = target;
    }

    public SharedClickHandler(LivestreamItemBase target) {
        this.kind = 1;
        this.target = target;
    }

    public SharedClickHandler(LicensesView target) {
        this.kind = 2;
        this.target = target;
    }

    public SharedClickHandler(TravelView target) {
        this.kind = 3;
        this.target = target;
    }

    public SharedClickHandler(LocationView target) {
        this.kind = 4;
        this.target = target;
    }

    public SharedClickHandler(MediaSessionItemBase target) {
        this.kind = 5;
        this.target = target;
    }

    public SharedClickHandler(MediaTabView target) {
        this.kind = 6;
        this.target = target;
    }

    public SharedClickHandler(CarouselItemModelBase target) {
        this.kind = 7;
        this.target = target;
    }

    public SharedClickHandler(FullscreenVideoDialogView target) {
        this.kind = 8;
        this.target = target;
    }

    public SharedClickHandler(ScheduleView target) {
        this.kind = 9;
        this.target = target;
    }

    public SharedClickHandler(ThumbnailModel target) {
        this.kind = 10;
        this.target = target;
    }

    public SharedClickHandler(SessionSpeakerItemModelBase target) {
        this.kind = 11;
        this.target = target;
    }

    public SharedClickHandler(SessionThumbnailItemModelBase target) {
        this.kind = 12;
        this.target = target;
    }

    public SharedClickHandler(SessionView target) {
        this.kind = 13;
        this.target = target;
    }

    public SharedClickHandler(SpeakerItemBase target) {
        this.kind = 14;
        this.target = target;
    }

    public SharedClickHandler(SpeakersView target) {
        this.kind = 15;
        this.target = target;
    }

    public SharedClickHandler(SpeakerDetailsView target) {
        this.kind = 16;
        this.target = target;
    }

    public SharedClickHandler(RetryModelBase target) {
        this.kind = 17;
        this.target = target;
    }

    public SharedClickHandler(CollapsibleCard target) {
        this.kind = 18;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every constructor sets kind to a value from 0 to 18, so the default branch is reached
        // only for 18; no branch reads the clicked view, only the stored target.
        switch (this.kind) {
            case 0:
                {
                    // Opens the fixed url below through AppUtilsKt.openCustomTab, using the
                    // early-bird view's context.
                    EarlyBirdView target = (EarlyBirdView) this.target;
                    String url = "https://media-conference.example/newsletter/";
                    AppUtilsKt.openCustomTab(target.getContext(), url);
                    return;
                }
            case 1:
                {
                    // clickAction is read at click time, so the action the item holds when clicked
                    // is the one run; the default is a no-op.
                    LivestreamItemBase target = (LivestreamItemBase) this.target;
                    target.clickAction.invoke();
                    return;
                }
            case 2:
                {
                    LicensesView target = (LicensesView) this.target;
                    // Pops through the licenses view's navController, the same call cases 13 and
                    // 16 make on fragNavController when the parent has no back stack.
                    FragNavController.popFragmentWithDefaults(target.navController, null, 1);
                    return;
                }
            case 3:
                {
                    TravelView target = (TravelView) this.target;
                    Uri cord = Uri.parse("geo:51.326774,12.318780?z=16");
                    Intent intent = new Intent(Intent.ACTION_VIEW, cord);
                    // The intent is limited to the one package named, so resolveActivity returns
                    // null when that app is not installed and the click then does nothing instead
                    // of throwing ActivityNotFoundException.
                    intent.setPackage("com.google.android.apps.maps");
                    if (intent.resolveActivity(target.getContext().getPackageManager()) != null) {
                        target.fragment.startActivity(intent);
                    }
                    return;
                }
            case 4:
                {
                    LocationView target = (LocationView) this.target;
                    // Unlike most branches, this calls a method directly on the view instead of
                    // invoking a stored function.
                    target.startTracking(false);
                    return;
                }
            case 5:
                {
                    MediaSessionItemBase target = (MediaSessionItemBase) this.target;
                    // Like cases 1, 7, 10, 11, 12, 14 and 17, this branch only invokes a function
                    // stored on the target, read at click time.
                    target.clickListener.invoke();
                    return;
                }
            case 6:
                {
                    MediaTabView target = (MediaTabView) this.target;
                    // Reuses the year the fragment holds, so the fetch repeats this tab's load.
                    target.sessionViewModel.dispatch(
                        new FetchSessionsAction(target.fragment.year, true)
                    );
                    return;
                }
            case 7:
                {
                    CarouselItemModelBase target = (CarouselItemModelBase) this.target;
                    target.clickAction.invoke();
                    return;
                }
            case 8:
                {
                    FullscreenVideoDialogView target = (FullscreenVideoDialogView) this.target;
                    // Example: with renderers video, audio and text at indices 0, 1 and 2, only
                    // index 2 matches, and the action receives whether that renderer is disabled
                    // in the selector's current parameters.
                    MappingTrackSelector.MappedTrackInfo trackInfo = target.trackSelector.getCurrentMappedTrackInfo();
                    if (trackInfo != null) {
                        int rendererCount = trackInfo.getRendererCount();
                        int i = 0;
                        if (0 < rendererCount) {
                            do {
                                int index = i;
                                i += 1;
                                // Only the first text renderer is handled;
                                // the loop stops after one dispatch. If none match, or trackInfo
                                // is null, the click does nothing.
                                if (trackInfo.getRendererType(index) == C.TRACK_TYPE_TEXT) {
                                    target.viewModel.dispatch(
                                        new CaptionsToggleAction(
                                            target.trackSelector.getParameters().getRendererDisabled(index)));
                                    break;
                                }
                            } while (i < rendererCount);
                        }
                    }
                    return;
                }
            case 9:
                {
                    ScheduleView target = (ScheduleView) this.target;
                    // A new ScheduleLoadAction is sent on each click, so repeated taps send
                    // repeated loads.
                    target.viewModel.dispatch(new ScheduleLoadAction());
                    return;
                }
            case 10:
                {
                    ThumbnailModel target = (ThumbnailModel) this.target;
                    target.onThumbnailClick.invoke();
                    return;
                }
            case 11:
                {
                    SessionSpeakerItemModelBase target = (SessionSpeakerItemModelBase) this.target;
                    target.onClick.invoke();
                    return;
                }
            case 12:
                {
                    SessionThumbnailItemModelBase target = (SessionThumbnailItemModelBase) this
                        .target;
                    target.onClick.invoke();
                    return;
                }
            case 13:
                {
                    SessionView target = (SessionView) this.target;
                    Fragment fm = target.fragment.getParentFragment();
                    boolean stackCount = false;
                    // No parent fragment counts as a count of zero. With back-stack entries in the
                    // parent's child fragment manager the click pops that back stack; otherwise it
                    // falls through to the fragNavController call. Case 16 follows the same rule.
                    if (fm != null && fm.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        stackCount = true;
                    }
                    if (stackCount) {
                        // The parent fragment and its child manager are read again and
                        // null-checked before popBackStack, which only enqueues the pop.
                        Fragment cfm = target.fragment.getParentFragment();
                        if (null != cfm) {
                            FragmentManager tm = cfm.getChildFragmentManager();
                            if (null != tm) {
                                tm.popBackStack();
                            }
                        }
                    } else {
                        // Reached when there is no parent fragment or its back stack is empty.
                        FragNavController.popFragmentWithDefaults(target.fragNavController, null, 1);
                    }
                    return;
                }
            case 14:
                {
                    SpeakerItemBase target = (SpeakerItemBase) this.target;
                    target.onClick.invoke();
                    return;
                }
            case 15:
                {
                    SpeakersView target = (SpeakersView) this.target;
                    // The popup is themed with the platform Holo light dialog style and anchored
                    // to the header binding's title view; a new menu is built on every click.
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(target.getContext(),
                        android.R.style.Theme_Holo_Light_Dialog);
                    PopupMenu menu = new PopupMenu(wrapper, ((ListHeaderBinding) target.getBinding())
                        .title);
                    menu.getMenuInflater().inflate(R.menu.speakers_menu, menu.getMenu());
                    // Selections go to YearMenuListener, which is given the speakers view.
                    menu.setOnMenuItemClickListener(new YearMenuListener(target));
                    menu.show();
                    return;
                }
            case 16:
                {
                    SpeakerDetailsView target = (SpeakerDetailsView) this.target;
                    Fragment fm = target.fragment.getParentFragment();
                    boolean stackCount = false;
                    if (fm != null && fm.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        stackCount = true;
                    }
                    if (stackCount) {
                        Fragment cfm = target.fragment.getParentFragment();
                        if (null != cfm) {
                            FragmentManager transaction = cfm.getChildFragmentManager();
                            if (null != transaction) {
                                transaction.popBackStack();
                            }
                        }
                    } else {
                        FragNavController.popFragmentWithDefaults(target.fragNavController, null, 1);
                    }
                    return;
                }
            case 17:
                {
                    RetryModelBase target = (RetryModelBase) this.target;
                    // Calls the provider function the retry model holds, read at click time.
                    target.provider.invoke();
                    return;
                }
            default:
                {
                    CollapsibleCard target = (CollapsibleCard) this.target;
                    target.toggle();
                    return;
                }
        }
    }
}
