/*
 * Builds the media list for one year of sessions and keeps it in step with two view models.
 * onViewBound() installs an Epoxy model-building callback. Each time it runs, the callback reads
 * the session view model's sessions for fragment.year and the main view model's favourite ids.
 * When that year's list is non-empty, it emits an optional favourites section followed by
 * day-grouped sessions that have media, and gives each row a click action that opens the session
 * screen. It then subscribes a ListStateRenderer and a ShowListAction for the fragment's view
 * lifecycle, and finally dispatches a fetch of that year's sessions.
 */
package de.obrotec.android.ui.media;

import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.LoadingListBinding;

import com.airbnb.epoxy.EpoxyController;
import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.utils.architecture.BaseView;

import app.earlybird.SharedClickHandler;

import app.favorites.DayHeaderItemModel;

import app.ui.MainViewModel;

import app.mediasession.ui.FetchSessionsAction;
import app.mediasession.ui.ListStateRenderer;
import app.mediasession.ui.MediaSessionItemModel;
import app.mediasession.ui.MediaTabFragment;
import app.mediasession.ui.SessionDateComparator;
import app.mediasession.ui.SessionViewModel;
import app.mediasession.ui.ShowListAction;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One tab of media sessions for fragment.year: favourites first, then every session that has
 * media, grouped under a header per day.
 */
public final class MediaTabView extends BaseView<LoadingListBinding> {

    /**
     * fragment supplies the year and the view lifecycle; fragNavController is read by the row
     * click actions to push the session screen.
     */
    public final MediaTabFragment fragment;
    public final FragNavController fragNavController;
    public final SessionViewModel sessionViewModel;
    public final MainViewModel mainViewModel;

    public final Lazy inflater =
            AppUtilsKt.synchronizedLazy(new Function0() {
        @Override public Object invoke() {
            return LayoutInflater.from(getContext());
        }
    });

    public final Lazy density =
            AppUtilsKt.synchronizedLazy(new Function0() {
        @Override public Object invoke() {
            return getContext().getResources().getDisplayMetrics().density;
        }
    });

    /**
     * The pattern comes from a string resource, so the time format follows the app's resources;
     * the Lazy keeps one formatter for all rows instead of parsing the pattern per row.
     */
    public final Lazy timeFormatter =
            AppUtilsKt.synchronizedLazy(new Function0() {
        @Override public Object invoke() {
            return DateTimeFormatter.ofPattern(getContext().getString(
                    R.string.locale_time_format));
        }
    });

    /**
     * The callback passed to withModels reads the view model values at build time, so each rebuild
     * reflects their current state rather than a snapshot taken here.
     */
    @Override public void onViewBound() {
        // Favourite sessions first, then every session with media grouped by day
        getBinding().list.withModels((new Function1() {
            @Override public Object invoke(Object o) {
                EpoxyController controller = (EpoxyController) o;
                MediaTabView tabView = MediaTabView.this;
                List<Session> favorites = sessionViewModel.value.sessions.get(fragment.year);
                // If this year has no session list, or an empty one, nothing is added, not
                // even the favourites header.
                if (favorites == null || favorites.isEmpty()) return Unit.INSTANCE;

                // The favourites header appears as soon as any favourite id exists, even if none
                // of this year's sessions is among them.
                if (!mainViewModel.value.sessionFavorites.isEmpty()) {
                    DayHeaderItemModel headerItemModel = new DayHeaderItemModel();
                    // Epoxy model ids must be distinct within one build; this fixed id is used
                    // once per build.
                    headerItemModel.setId("favorites");
                    headerItemModel.setTitle(getContext().getString(
                            R.string.media_favorites));
                    headerItemModel.addTo(controller);

                    List<Session> sessions = sessionViewModel.value.sessions.get(fragment.year);
                    if (sessions != null) {
                        for (Session sessionItem : sessions) {
                            // Membership is checked by session id; sessions whose id is not in the
                            // favourite set get no row in this section.
                            if (!mainViewModel.value.sessionFavorites.contains(sessionItem.id))
                                continue;

                            MediaSessionItemModel itemModel = new MediaSessionItemModel();
                            // The prefix keeps ids unique when a favourite also appears in the
                            // day-grouped section below: session id "s7" yields "favorite-s7" here
                            // and "s7" in that section.
                            itemModel.withId("favorite-" + sessionItem.id);
                            String title = sessionItem.title;
                            itemModel.setTitle(title == null ? "" : AppUtilsKt.toDisplayText(title));
                            String location = null;
                            if (sessionItem.location != null) {
                                String format = getContext().getString(
                                        R.string.stage_s);
                                Object[] args = new Object[]{sessionItem.location};
                                location = String.format(format,
                                        Arrays.copyOf(args, args.length));
                            }
                            String time = null;
                            OffsetDateTime start = sessionItem.start;
                            if (start != null) {
                                // The start time is formatted with the cached pattern, then
                                // inserted into the s_oclock format string.
                                String startTime = start.format((DateTimeFormatter) timeFormatter.getValue());
                                if (startTime != null) {
                                    String format = getContext().getString(
                                            R.string.s_oclock);
                                    Object[] args = new Object[]{startTime};
                                    time = String.format(format,
                                            Arrays.copyOf(args, args.length));
                                }
                            }
                            // The joinToString arguments are separator ", ", empty prefix and
                            // postfix, limit -1 (no truncation, so "..." is never used) and no
                            // transform; a location L and a time T give "L, T".
                            itemModel.setLocationAndTime(CollectionsKt.joinToString(AppUtilsKt.listOfNotNull(
                                    new String[]{location, time}), ", ", "", "", -1,
                                    "...", null));
                            itemModel.setVideoAmount(AppUtilsKt.countVideoItems(sessionItem.media));
                            itemModel.setPhotoAmount(AppUtilsKt.countGalleryItems(sessionItem.media));
                            itemModel.setAudioAmount(AppUtilsKt.countAudioItems(sessionItem.media));
                            // Favourite rows get FavoriteSessionAction, which opens the same
                            // session screen with the same arguments as the SessionAction used for
                            // the day-grouped rows.
                            itemModel.setClickListener(new FavoriteSessionAction(tabView,
                                    sessionItem));
                            itemModel.addTo(controller);
                        }
                    }
                }

                // getDayOfYear() is 1 to 366, so the starting -1 never matches and the first dated
                // session always gets a header.
                int lastDay = -1;
                List<Session> yearSessions = sessionViewModel.value.sessions.get(fragment.year);
                if (yearSessions != null) {
                    // Keeps only sessions with at least one video, gallery or audio item; sessions
                    // without media get no row in this section.
                    List<Session> mediaSessions = new ArrayList<>();
                    for (Session it : yearSessions)
                        if (AppUtilsKt.countVideoItems(it.media) > 0
                                || AppUtilsKt.countGalleryItems(it.media) > 0
                                || AppUtilsKt.countAudioItems(it.media) > 0)
                            mediaSessions.add(it);
                    // A header is emitted only when the day changes between consecutive rows, so
                    // grouping depends on this sort placing same-day sessions next to each other.
                    for (Session sessionItem : (List<Session>) CollectionsKt.sortedWith(mediaSessions,
                            new SessionDateComparator())) {
                        OffsetDateTime start = sessionItem.start;
                        // A session without a start gets no header and lands under the header of
                        // the previous dated session, or under none if none precedes it. Example:
                        // sessions on day 40, undated, then day 41 give header 40, two rows,
                        // header 41, one row.
                        if (start != null) {
                            if (lastDay != start.getDayOfYear()) {
                                DayHeaderItemModel headerItemModel =
                                        new DayHeaderItemModel();
                                headerItemModel.setSpanSizes(new Number[]{start.getDayOfYear()});
                                String format = getContext().getString(
                                        R.string.date_format_day);
                                // The day header uses the date_format_day pattern with the German
                                // locale, so any month or weekday names in that pattern come out
                                // in German regardless of device language.
                                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format, Locale.GERMAN);
                                headerItemModel.setTitle(start.format(formatter));
                                headerItemModel.addTo(controller);
                                lastDay = start.getDayOfYear();
                            }
                        }

                        MediaSessionItemModel itemModel = new MediaSessionItemModel();
                        itemModel.withId(sessionItem.id);
                        String title = sessionItem.title;
                        itemModel.setTitle(title == null ? "" : AppUtilsKt.toDisplayText(title));
                        String location = null;
                        if (sessionItem.location != null) {
                            String format = getContext().getString(
                                    R.string.stage_s);
                            Object[] args = new Object[]{sessionItem.location};
                            location = String.format(format,
                                    Arrays.copyOf(args, args.length));
                        }
                        String time = null;
                        OffsetDateTime itemStart = sessionItem.start;
                        if (itemStart != null) {
                            String startTime = itemStart.format((DateTimeFormatter) timeFormatter.getValue());
                            if (startTime != null) {
                                String format = getContext().getString(
                                        R.string.s_oclock);
                                Object[] args = new Object[]{startTime};
                                time = String.format(format,
                                        Arrays.copyOf(args, args.length));
                            }
                        }
                        itemModel.setLocationAndTime(CollectionsKt.joinToString(AppUtilsKt.listOfNotNull(
                                new String[]{location, time}), ", ", "", "", -1,
                                "...", null));
                        itemModel.setVideoAmount(AppUtilsKt.countVideoItems(sessionItem.media));
                        itemModel.setPhotoAmount(AppUtilsKt.countGalleryItems(sessionItem.media));
                        itemModel.setAudioAmount(AppUtilsKt.countAudioItems(sessionItem.media));
                        itemModel.setClickListener(new SessionAction(tabView,
                                sessionItem));
                        itemModel.addTo(controller);
                    }
                }
                return Unit.INSTANCE;
            }
        }));

        getBinding().emptyState.button.setOnClickListener(new SharedClickHandler(this));
        // Both subscriptions use the fragment's view lifecycle; getViewLifecycleOwner() throws if
        // the fragment has no view, so onViewBound must run while the view exists.
        Lifecycle sessionLifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        sessionViewModel.subscribe(sessionLifecycle, new ListStateRenderer(this));
        Lifecycle mainLifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        mainViewModel.subscribe(mainLifecycle, new ShowListAction(this));

        // The fetch for this tab's year is dispatched only after both subscriptions are
        // registered.
        sessionViewModel.dispatch(new FetchSessionsAction(fragment.year, true));
    }

    /**
     * Only stores collaborators; all list building and subscription setup waits for onViewBound().
     */
    public MediaTabView(MediaTabFragment fragment, FragNavController fragNavController,
            SessionViewModel sessionViewModel, MainViewModel mainViewModel) {
        this.fragment = fragment;
        this.fragNavController = fragNavController;
        this.sessionViewModel = sessionViewModel;
        this.mainViewModel = mainViewModel;
    }
}
