/*
 * Renders one day of the schedule as a grid of filler and session cells beside a location column
 * that scrolls with it, and ties its background coroutines to the lifecycle. onViewBound reads the
 * day index, installs two Epoxy model builders, and subscribes LocationsLoadedAction and
 * RebuildScheduleAction, both of which receive this view and its public state. The session builder
 * walks the models list on every build and then launches a scroll-to-current-time coroutine. pause
 * cancels that job and the time-line job started by resume. scrollToTime animates the horizontal
 * timeline relative to firstSlotTime.
 */
package de.obrotec.android.ui.schedule;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.binding.HomeBinding;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;


import de.obrotec.android.data.models.Image;
import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.data.models.Speaker;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import modules.AppModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.log.Logger;

import app.ui.MainViewModel;

import app.schedule.CurrentTimeLineJob;
import app.schedule.FillerItem;
import app.schedule.FillerItemModel;
import app.schedule.LocationItemModel;
import app.schedule.LocationsLoadedAction;
import app.schedule.ScheduleDayFragment;
import app.schedule.ScheduleDayNavigator;
import app.schedule.ScheduleViewModel;
import app.schedule.RebuildScheduleAction;
import app.schedule.ScrollToCurrentTimeCoroutine;
import app.schedule.SessionItem;
import app.schedule.SessionItemModel;
import app.schedule.SpanLookup;

import spans.FillerSpanSize;

import org.threeten.bp.OffsetDateTime;

import app.util.AppUtilsKt;

public final class ScheduleDayView extends BaseView<HomeBinding> {

    /**
     * Start of the earliest slot; scrollToTime does nothing while this is null. Neither slot time
     * is assigned in this class.
     */
    public OffsetDateTime firstSlotTime;
    public OffsetDateTime lastSlotTime;
    /**
     * Holds the coroutine started after the latest schedule build, so that pause can cancel it.
     */
    public Job loadJob;
    /**
     * Holds the time-line coroutine started in resume, which pause cancels.
     */
    public Job resumeJob;
    public final ScheduleDayFragment fragment;
    public final ScheduleViewModel scheduleViewModel;
    public final MainViewModel mainViewModel;
    public final AppModule appModule;
    public final ScheduleDayNavigator dayRange;
    public final Lazy<LayoutInflater> layoutInflater;
    public final Lazy<Float> density;
    /**
     * Items for the current day. The builder draws FillerItem and SessionItem entries and skips
     * any other type. The list starts empty, so a build before data arrives adds no cells.
     */
    public List<?> models;
    public int dayIndex;

    /**
     * Works on minute-of-day values. The difference between time and firstSlotTime is divided by 5
     * with integer truncation, reduced by 1, then multiplied by 24 and the screen density. For
     * 09:00 to 10:00 at density 2.0: (600 - 540) / 5 - 1 = 11, and 11 * 24 * 2.0 = 528 px. Dates
     * are ignored, and a time before the first slot gives a negative target.
     */
    public static final void scrollToTime(ScheduleDayView view, OffsetDateTime time) {
        OffsetDateTime first = view.firstSlotTime;
        if (first != null) {
            int delta = (AppUtilsKt.toMinutesOfDay(time) - AppUtilsKt.toMinutesOfDay(first)) / 5 - 1;
            // The float product is truncated to int, and the scroll is animated with ease-in-out
            // over 500 ms instead of jumping.
            ObjectAnimator animator = ObjectAnimator.ofInt(view.getBinding().timelineScroll, "scrollX",
                    new int[]{(int) (delta * 24 * view.getContext().getResources().getDisplayMetrics().density)});
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500L);
            animator.start();
        }
    }

    @Override
    public void onViewBound() {
        Bundle bundle = this.fragment.getArguments();
        // Without arguments the index stays -1. If a bundle exists but lacks the key, getInt
        // returns 0.
        this.dayIndex = bundle == null ? -1 : bundle.getInt("arg_day");
        // Removing the item animator makes rebuilt cells change in place without animation.
        getBinding().schedule.setItemAnimator(null);

        // Keeps the location column in sync with the schedule grid
        final class ScrollSyncListener extends Lambda implements Function2 {
            @Override
            public Object invoke(Object dx, Object dy) {
                int dxValue = ((Number) dx).intValue();
                int dyValue = ((Number) dy).intValue();
                // Every scroll delta of the grid, horizontal and vertical, is applied to the
                // location list, so the two lists move together.
                ScheduleDayView.this.getBinding().locationList.scrollBy(dxValue, dyValue);
                return Unit.INSTANCE;
            }

            ScrollSyncListener() {
                super(2);
            }
        }
        getBinding().schedule.setOnScrollChangedListener(new ScrollSyncListener());

        final class SessionModelsBuilder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object receiver) {
                EpoxyController controller = (EpoxyController) receiver;
                ScheduleDayView view = ScheduleDayView.this;
                // Counts filler ids only. Session cells use their session id, so index rises only
                // on filler cells and numbers them 1, 2, 3 in build order.
                int index = 0;

                for (Object item : view.models) {
                    if (item instanceof FillerItem) {
                        EpoxyModel model;
                        // index is still 0 for the first filler item even after sessions, because
                        // sessions never raise it. A first filler spanning more than one column is
                        // split into two cells: one sized by FillerSpanSize, then one by
                        // SpanLookup mode 0. Every other filler uses mode 1. For example, a first
                        // filler with spans 3 yields ids 1 and 2, and the next filler gets id 3.
                        if (index == 0 && ((FillerItem) item).spans > 1) {
                            EpoxyModel firstModel = new FillerItemModel();
                            firstModel.id(new Number[]{++index});
                            firstModel.spanSizeOverride(FillerSpanSize.INSTANCE);
                            firstModel.addTo(controller);
                            model = new FillerItemModel();
                            model.id(new Number[]{++index});
                            model.spanSizeOverride(new SpanLookup(item, 0));
                        } else {
                            model = new FillerItemModel();
                            model.id(new Number[]{++index});
                            model.spanSizeOverride(new SpanLookup(item, 1));
                        }

                        model.addTo(controller);
                    } else if (item instanceof SessionItem) {
                        SessionItemModel sessionModel = new SessionItemModel();
                        SessionItem sessionItem = (SessionItem) item;
                        sessionModel.id(sessionItem.session.id);
                        String rawTitle = sessionItem.session.title;
                        String thirdAvatarUrl = "";
                        // A null title becomes an empty string; any other title goes through
                        // toDisplayText.
                        String formattedTitle = rawTitle == null ? "" : AppUtilsKt.toDisplayText(rawTitle);
                        sessionModel.title = formattedTitle;
                        // Stores the attribute id colorSurface, not a resolved color value.
                        sessionModel.color = R.attr.colorSurface;
                        int spans = sessionItem.spans;
                        sessionModel.spans = spans;
                        boolean showLocationHeader = sessionItem.firstLocation;
                        sessionModel.firstRow = showLocationHeader;
                        // Favorite state is read from the main view model's current value at build
                        // time, so a card's bookmark only changes when the models are built again.
                        boolean isFavorite = view.mainViewModel.value.sessionFavorites.contains(sessionItem.session.id);
                        sessionModel.favorite = isFavorite;

                        // Moderators and attendees, without speakers listed twice
                        Session session = sessionItem.session;
                        List<?> speakers = CollectionsKt.plus(session.moderator, session.attendees);
                        HashSet<Object> seenIds = new HashSet<>();
                        ArrayList<Object> uniqueSpeakers = new ArrayList<>();
                        for (Object speaker : speakers) {
                            // HashSet.add returns false for an id already seen, so the first
                            // occurrence wins and order is kept. A moderator A with attendees B,
                            // A, C gives A, B, C.
                            if (seenIds.add(((Speaker) speaker).id)) {
                                uniqueSpeakers.add(speaker);
                            }
                        }

                        Image firstImage;
                        String firstUrl;
                        String firstAvatarUrl;
                        // Each of the first three unique speakers fills its avatar slot only if it
                        // exists and has an image with a non-null URL. Any gap leaves that slot as
                        // an empty string, and the other slots are still filled on their own.
                        if (!uniqueSpeakers.isEmpty() && (firstImage = ((Speaker) uniqueSpeakers.get(0)).img) != null && (firstUrl = firstImage.url) != null) {
                            firstAvatarUrl = AppUtilsKt.toImageUrl(firstUrl, view.getContext());
                        } else {
                            firstAvatarUrl = "";
                        }
                        sessionModel.avatarUrlSpeaker1 = firstAvatarUrl;

                        Image secondImage;
                        String secondUrl;
                        String secondAvatarUrl;
                        if (uniqueSpeakers.size() > 1 && (secondImage = ((Speaker) uniqueSpeakers.get(1)).img) != null && (secondUrl = secondImage.url) != null) {
                            secondAvatarUrl = AppUtilsKt.toImageUrl(secondUrl, view.getContext());
                        } else {
                            secondAvatarUrl = "";
                        }
                        sessionModel.avatarUrlSpeaker2 = secondAvatarUrl;

                        if (uniqueSpeakers.size() > 2) {
                            Image thirdImage = ((Speaker) uniqueSpeakers.get(2)).img;
                            if (thirdImage != null) {
                                String thirdUrl = thirdImage.url;
                                if (thirdUrl != null) {
                                    thirdAvatarUrl = AppUtilsKt.toImageUrl(thirdUrl, view.getContext());
                                }
                            }
                        }
                        sessionModel.avatarUrlSpeaker3 = thirdAvatarUrl;

                        // Counts speakers beyond the three avatar slots. With fewer than three
                        // this is negative: one speaker gives -2, and five give 2.
                        int remainingSpeakers = uniqueSpeakers.size() - 3;
                        sessionModel.additionalSpeakers = remainingSpeakers;
                        // Each card gets new click actions bound to this view and the item as
                        // captured at build time.
                        SessionDetailsAction detailsAction = new SessionDetailsAction(view, item);
                        sessionModel.onCardClick = detailsAction;
                        BookmarkToggleAction bookmarkAction = new BookmarkToggleAction(view, item);
                        sessionModel.onFavoriteClick = bookmarkAction;
                        // Session cells use SpanLookup mode 2, while filler cells use mode 0 or 1.
                        sessionModel.spanSizeOverride(new SpanLookup(item, 2));
                        sessionModel.addTo(controller);
                    }
                }

                // Runs once per build, after every model is added. It starts a main-thread
                // coroutine in GlobalScope and stores its job in loadJob so pause can cancel it.
                view.loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ScrollToCurrentTimeCoroutine(controller, view, null));
                new Logger("ScheduleDayView").debug("Finished building schedule models");
                return Unit.INSTANCE;
            }

            SessionModelsBuilder() {
                super(1);
            }
        }
        getBinding().schedule.withModels(new SessionModelsBuilder());

        final class LocationModelsBuilder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object receiver) {
                EpoxyController controller = (EpoxyController) receiver;
                // Adds one cell per location in the schedule view model's current value, keyed by
                // location id and in list order.
                for (Location location : ScheduleDayView.this.scheduleViewModel.value.locations) {
                    LocationItemModel locationModel = new LocationItemModel();
                    locationModel.id(location.id);
                    locationModel.setTitle(location.title);
                    locationModel.addTo(controller);
                }
                return Unit.INSTANCE;
            }

            LocationModelsBuilder() {
                super(1);
            }
        }
        getBinding().locationList.withModels(new LocationModelsBuilder());
        // A null outline provider gives the two headers no outline, and therefore no elevation
        // shadow.
        getBinding().timeHeader.setOutlineProvider(null);
        getBinding().locationHeader.setOutlineProvider(null);

        ObservableViewModel scheduleObservable = this.scheduleViewModel;
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        // Both subscriptions are bound to the fragment's view lifecycle, not to the fragment's own
        // lifecycle.
        scheduleObservable.subscribe(lifecycle, new LocationsLoadedAction(this));
        ObservableViewModel mainObservable = this.mainViewModel;
        Lifecycle mainLifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        mainObservable.subscribe(mainLifecycle, new RebuildScheduleAction(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void pause() {
        Job currentLoadJob = this.loadJob;
        // A job that is missing or already finished is left alone; an active one is cancelled with
        // no cause. The resume job is handled the same way below.
        if (currentLoadJob != null && currentLoadJob.isActive()) {
            Job job = this.loadJob;
            if (job != null) {
                job.cancel(null);
            }
        }

        Job currentResumeJob = this.resumeJob;
        if (currentResumeJob != null && currentResumeJob.isActive()) {
            Job job = this.resumeJob;
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        // Every resume starts a new main-thread time-line coroutine and replaces the reference
        // that pause will cancel.
        this.resumeJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CurrentTimeLineJob(this, null));
    }

    public ScheduleDayView(ScheduleDayFragment fragment, ScheduleViewModel scheduleViewModel, MainViewModel mainViewModel, AppModule appModule, ScheduleDayNavigator dayRange) {
        super();
        this.fragment = fragment;
        this.scheduleViewModel = scheduleViewModel;
        this.mainViewModel = mainViewModel;
        this.appModule = appModule;
        this.dayRange = dayRange;

        final class LayoutInflaterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return LayoutInflater.from(ScheduleDayView.this.getContext());
            }

            LayoutInflaterProvider() {
                super(0);
            }
        }
        // The inflater and the density come from the context on first access and are then cached,
        // rather than being read at construction.
        this.layoutInflater = LazyKt.lazy(new LayoutInflaterProvider());

        final class DensityProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ScheduleDayView.this.getContext().getResources().getDisplayMetrics().density;
            }

            DensityProvider() {
                super(0);
            }
        }
        this.density = LazyKt.lazy(new DensityProvider());
        // Defaults that hold until onViewBound and the subscriptions supply real values.
        this.models = CollectionsKt.emptyList();
        this.dayIndex = -1;
    }
}
