/*
 * Builds the Epoxy list of favourite sessions for the schedule screen. On bind, a model builder
 * flattens the sessions of every location in the schedule state, keeps those whose ids are in the
 * main view model's sessionFavorites, sorts them with SessionTimeComparator and emits a day header
 * before each new day followed by a row per session. Rows carry OpenSessionAction and
 * FavoriteSnackbarAction as click handlers. The list is then subscribed to both view models on the
 * fragment's view lifecycle. The time formatter is built lazily from a string resource on first
 * use.
 */
package de.obrotec.android.ui.schedule.favorites;

import androidx.lifecycle.Lifecycle;

import com.airbnb.epoxy.EpoxyController;

import app.ui.binding.RecyclerPairBinding;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Image;
import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.data.models.Speaker;
import de.obrotec.android.utils.architecture.BaseView;

import app.favorites.DayHeaderItemModel;
import app.favorites.FavoritesFragment;
import app.favorites.NoFavoritesItemModel;
import app.favorites.RebuildListOnFavorites;
import app.favorites.RebuildListOnSchedule;
import app.favorites.SessionItemModel;
import app.favorites.SessionTimeComparator;

import org.threeten.bp.format.DateTimeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.MainViewModel;

import app.schedule.ScheduleViewModel;
import app.schedule.ScheduleViewState;

import org.threeten.bp.OffsetDateTime;

import app.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class ScheduleFavoritesView extends BaseView<RecyclerPairBinding> {
    /**
     * Its view lifecycle scopes the subscriptions, and OpenSessionAction reads its parent
     * fragment.
     */
    public final FavoritesFragment fragment;
    public final ScheduleViewModel viewModel;
    public final MainViewModel mainViewModel;
    public final Lazy<DateTimeFormatter> timeFormat;

    @Override
    public void onViewBound() {
        // Reads the current values of both view models each time it runs, so a rebuild always
        // reflects the latest schedule and favourites.
        final class BuildModels extends Lambda implements Function1 {
            public BuildModels() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                EpoxyController controller = (EpoxyController) o;
                // Sessions are collected location by location in list order, so a session listed
                // under two locations is kept twice.
                Iterable locations = ((ScheduleViewState) ScheduleFavoritesView.this.viewModel.value).locations;
                ArrayList sessions = new ArrayList<>();
                for (Location location : (Iterable<Location>) locations) {
                    CollectionsKt.addAll(sessions, location.sessions);
                }
                ScheduleFavoritesView filterView = ScheduleFavoritesView.this;
                ArrayList favorites = new ArrayList<>();
                for (Object element : sessions) {
                    Session session = (Session) element;
                    if (filterView.mainViewModel.value.sessionFavorites.contains(session.id)) {
                        favorites.add(element);
                    }
                }
                // With no favourites a single placeholder with the fixed id -1 is added, and the
                // loop below then adds nothing since the sorted list is empty.
                if (favorites.isEmpty()) {
                    NoFavoritesItemModel noFavoritesModel = new NoFavoritesItemModel();
                    noFavoritesModel.setId(-1L);
                    noFavoritesModel.addTo(controller);
                }
                Iterable sorted = CollectionsKt.sortedWith(favorites, new SessionTimeComparator<>());
                ScheduleFavoritesView rowView = ScheduleFavoritesView.this;
                // Starts at -1, so the first dated session gets a header unless getDayOfYear returns -1.
                // Sessions without a start get no header and leave this value unchanged. A header
                // is added whenever the day differs from the previous dated session, so the same
                // day appearing in two separate runs would get two headers
                int lastSectionDay = -1;
                for (Session item : (Iterable<Session>) sorted) {
                    OffsetDateTime startTime = item.start;
                    // A day header precedes the first session of each day
                    if (startTime != null && lastSectionDay != startTime.getDayOfYear()) {
                        DayHeaderItemModel dayHeaderModel = new DayHeaderItemModel();
                        dayHeaderModel.setSpanSizes(new Number[]{startTime.getDayOfYear()});
                        // The header title uses the pattern from the date_format_day resource,
                        // always with German locale, regardless of the device locale.
                        dayHeaderModel.setTitle(startTime.format(DateTimeFormatter.ofPattern(rowView.getContext().getString(R.string.date_format_day), Locale.GERMAN)));
                        dayHeaderModel.addTo(controller);
                        lastSectionDay = startTime.getDayOfYear();
                    }
                    SessionItemModel sessionModel = new SessionItemModel();
                    // The row id comes from the session id, so a row keeps its identity across
                    // rebuilds.
                    sessionModel.setId(item.id);
                    String sessionTitle = item.title;
                    // Declared inside the loop, so each row starts with an empty third avatar and
                    // only gets one when a third speaker has an image url.
                    String avatarUrlSpeaker3 = "";
                    sessionModel.setTitle(sessionTitle == null ? "" : AppUtilsKt.toDisplayText(sessionTitle));
                    // Holds the location and time labels; null entries are dropped before joining,
                    // so a session with only a start time shows just the time with no separator,
                    // and with neither shows an empty string.
                    String[] parts = new String[2];
                    String location = item.location;
                    String locationText;
                    if (location == null) {
                        locationText = null;
                    } else {
                        String locationFormat = rowView.getContext().getString(R.string.stage_s);
                        locationText = String.format(locationFormat, Arrays.copyOf(new Object[]{location}, 1));
                    }
                    parts[0] = locationText;
                    OffsetDateTime start = item.start;
                    String timeText;
                    String timeLabel;
                    if (start != null && (timeText = start.format(rowView.timeFormat.getValue())) != null) {
                        String timeFormatPattern = rowView.getContext().getString(R.string.s_oclock);
                        timeLabel = String.format(timeFormatPattern, Arrays.copyOf(new Object[]{timeText}, 1));
                    } else {
                        timeLabel = null;
                    }
                    parts[1] = timeLabel;
                    // A limit of -1 means no truncation, so the "..." marker is never used.
                    sessionModel.setLocationAndTime(CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), ", ", "", "", -1, "...", null));
                    // Speakers without duplicates, keyed by id
                    List allSpeakers = CollectionsKt.plus(item.moderator, item.attendees);
                    HashSet seenIds = new HashSet<>();
                    ArrayList speakers = new ArrayList<>();
                    for (Object element : allSpeakers) {
                        if (seenIds.add(((Speaker) element).id)) {
                            speakers.add(element);
                        }
                    }
                    Image image1;
                    String url1;
                    String avatarUrlSpeaker1;
                    // Avatars follow the deduplicated speaker order; a missing speaker, image or
                    // url gives an empty string instead of a url.
                    if (!speakers.isEmpty() && (image1 = ((Speaker) speakers.get(0)).img) != null && (url1 = image1.url) != null) {
                        avatarUrlSpeaker1 = AppUtilsKt.toImageUrl(url1, rowView.getContext());
                    } else {
                        avatarUrlSpeaker1 = "";
                    }
                    sessionModel.setAvatarUrlSpeaker1(avatarUrlSpeaker1);
                    Image image2;
                    String url2;
                    String avatarUrlSpeaker2;
                    if (speakers.size() > 1 && (image2 = ((Speaker) speakers.get(1)).img) != null && (url2 = image2.url) != null) {
                        avatarUrlSpeaker2 = AppUtilsKt.toImageUrl(url2, rowView.getContext());
                    } else {
                        avatarUrlSpeaker2 = "";
                    }
                    sessionModel.setAvatarUrlSpeaker2(avatarUrlSpeaker2);
                    if (speakers.size() > 2) {
                        Image image3 = ((Speaker) speakers.get(2)).img;
                        if (image3 != null) {
                            String url3 = image3.url;
                            if (url3 != null) {
                                avatarUrlSpeaker3 = AppUtilsKt.toImageUrl(url3, rowView.getContext());
                            }
                        }
                    }
                    sessionModel.setAvatarUrlSpeaker3(avatarUrlSpeaker3);
                    // The number of speakers beyond the three avatars, e.g. 5 speakers give 2;
                    // with fewer than three the value is negative, e.g. 1 speaker gives -2.
                    sessionModel.setAdditionalSpeakers(speakers.size() - 3);
                    // Both handlers capture this row's session and this view, so each row acts on
                    // its own session.
                    sessionModel.setOnItemClick(new OpenSessionAction(rowView, item));
                    sessionModel.setOnFavClick(new FavoriteSnackbarAction(rowView, item));
                    sessionModel.addTo(controller);
                }
                return Unit.INSTANCE;
            }
        }
        // Installs the builder on the second list; the list is built from it whenever its models
        // are rebuilt.
        getBinding().secondList.withModels(new BuildModels());
        // Both subscriptions are tied to the fragment's view lifecycle rather than the
        // fragment's own
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        viewModel.subscribe(lifecycle, new RebuildListOnSchedule(this));
        Lifecycle lifecycle2 = this.fragment.getViewLifecycleOwner().getLifecycle();
        // The builder reads both the schedule and the favourites, so each view model gets its own
        // subscription.
        mainViewModel.subscribe(lifecycle2, new RebuildListOnFavorites(this));
    }

    public ScheduleFavoritesView(FavoritesFragment fragment, ScheduleViewModel viewModel, MainViewModel mainViewModel) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.mainViewModel = mainViewModel;
        final class TimeFormatterProvider extends Lambda implements Function0 {
            public TimeFormatterProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DateTimeFormatter.ofPattern(ScheduleFavoritesView.this.getContext().getString(R.string.locale_time_format));
            }
        }
        // The formatter is created on first getValue and then reused, so getContext is only called
        // once a row with a start time is formatted.
        this.timeFormat = LazyKt.lazy(new TimeFormatterProvider());
    }
}
