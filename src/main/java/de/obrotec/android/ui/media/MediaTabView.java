package de.obrotec.android.ui.media;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import app.ui.binding.LoadingListBinding;

import com.airbnb.epoxy.EpoxyController;
import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.data.models.Session;
import de.obrotec.android.utils.architecture.BaseView;

import app.earlybird.EarlyBirdClickHandler;

import app.favorites.DayHeaderItemModel;

import app.ui.MainViewModel;

import app.mediasession.ui.FetchSessionsAction;
import app.mediasession.ui.ListStateRenderer;
import app.mediasession.ui.MediaSessionItemModel;
import app.mediasession.ui.MediaTabFragment;
import app.mediasession.ui.SessionDateComparator;
import app.mediasession.ui.SessionViewModel;
import app.mediasession.ui.ShowListAction;

import text.StringFormats;
import text.TitleText;

import app.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One tab of media sessions for fragment.position: favourites first, then every session that has
 * media, grouped under a header per day.
 */
public final class MediaTabView extends BaseView<LoadingListBinding> {

    public final MediaTabFragment fragment;
    public final FragNavController fragNavController;
    public final SessionViewModel sessionViewModel;
    public final MainViewModel mainViewModel;

    public final j8.b_2 inflater =
            AppUtilsKt.lazy(new s8.a_2() {
        @Override public Object b() {
            return LayoutInflater.from(getContext());
        }
    });

    public final j8.b_2 density =
            AppUtilsKt.lazy(new s8.a_2() {
        @Override public Object b() {
            return getContext().getResources().getDisplayMetrics().density;
        }
    });

    /**
     * One formatter for all start times in the list, built once from a string resource.
     */
    public final j8.b_2 timeFormatter =
            AppUtilsKt.lazy(new s8.a_2() {
        @Override public Object b() {
            return aa.b_2.b(getContext().getString(
                    2131820939));
        }
    });

    @Override public void onViewBound() {
        // Favourite sessions first, then every session with media grouped by day
        getBinding().list.A0((new s8.l_2() {
            @Override public Object a(Object o) {
                EpoxyController controller = (EpoxyController) o;
                MediaTabView tabView = MediaTabView.this;
                List<Session> favorites = sessionViewModel.state.sessions.get(fragment.position);
                // If this position has no session list, or an empty one, nothing is added, not
                // even the favourites header.
                if (favorites == null || favorites.isEmpty()) return j8.i_2.a;

                // The favourites header appears as soon as any favourite id exists, even if none
                // of this position's sessions is among them.
                if (!mainViewModel.state.sessionFavorites.isEmpty()) {
                    DayHeaderItemModel headerItemModel = new DayHeaderItemModel();
                    // Fixed id; it must not clash with day header ids or session ids.
                    headerItemModel.setId("favorites");
                    headerItemModel.setTitle(getContext().getString(
                            2131820929));
                    controller.addInternal(headerItemModel);
                    headerItemModel.d(controller);

                    List<Session> sessions = sessionViewModel.state.sessions.get(fragment.position);
                    if (sessions != null) {
                        for (Session sessionItem : sessions) {
                            // Favourites are matched by session id.
                            if (!mainViewModel.state.sessionFavorites.contains(sessionItem.id))
                                continue;

                            MediaSessionItemModel itemModel = new MediaSessionItemModel();
                            // The "favorite-" prefix lets a session appear both here and in its
                            // day section without two models sharing an id.
                            itemModel.withId("favorite-" + sessionItem.id);
                            String title = sessionItem.title;
                            // A null title shows as an empty string.
                            itemModel.setTitle(title == null ? "" : TitleText.format(title));
                            String location = null;
                            if (sessionItem.location != null) {
                                String format = getContext().getString(
                                        2131823605);
                                Object[] args = new Object[]{sessionItem.location};
                                location = StringFormats.format(args,
                                        args.length, format,
                                        "java.lang.String.format(this, *args)");
                            }
                            String time = null;
                            y9.l_2 start = sessionItem.start;
                            if (start != null) {
                                String startTime = start.s((aa.b_2) timeFormatter.getValue());
                                if (startTime != null) {
                                    String format = getContext().getString(
                                            2131823598);
                                    Object[] args = new Object[]{startTime};
                                    time = StringFormats.format(args,
                                            args.length, format,
                                            "java.lang.String.format(this, *args)");
                                }
                            }
                            // Location and time are each null when unavailable; only the non-null
                            // ones are joined with ", ".
                            itemModel.setLocationAndTime(k8.h_2.A(AppUtilsKt.listOfNotNull(
                                    new String[]{location, time}), ", ", null, null, 0,
                                    null, null,
                                    62));
                            itemModel.setVideoAmount(AppUtilsKt.countVideoItems(sessionItem.media));
                            itemModel.setPhotoAmount(AppUtilsKt.countGalleryItems(sessionItem.media));
                            itemModel.setAudioAmount(AppUtilsKt.countAudioItems(sessionItem.media));
                            itemModel.setClickListener(new FavoriteSessionAction(tabView,
                                    sessionItem));
                            controller.addInternal(itemModel);
                            itemModel.d(controller);
                        }
                    }
                }

                // -1 stands for no header yet, so the first dated session opens a day.
                int lastDay = -1;
                List<Session> sessions1 = sessionViewModel.state.sessions.get(fragment.position);
                if (sessions1 != null) {
                    List<Session> mediaSessions = new ArrayList<>();
                    // Only sessions with at least one video, gallery or audio item are kept.
                    for (Session it : sessions1)
                        if (AppUtilsKt.countVideoItems(it.media) > 0
                                || AppUtilsKt.countGalleryItems(it.media) > 0
                                || AppUtilsKt.countAudioItems(it.media) > 0)
                            mediaSessions.add(it);
                    // Sorting by date is what lets a day header appear only when the day changes;
                    // unsorted input would repeat headers for the same day.
                    for (Session sessionItem : (List<Session>) k8.h_2.C(mediaSessions,
                            new SessionDateComparator())) {
                        y9.l_2 start = sessionItem.start;
                        // A session without a start gets no header and falls under the previous
                        // day's header, or under none if it comes first.
                        if (start != null) {
                            if (lastDay != start.u()) {
                                DayHeaderItemModel headerItemModel =
                                        new DayHeaderItemModel();
                                // The header id is the day value, so each day needs its own value.
                                headerItemModel.setNumericId(new Number[]{start.u()});
                                String format = getContext().getString(
                                        2131820604);
                                // Header titles use the German locale whatever the device locale
                                // is.
                                aa.b_2 formatter = aa.b_2.c(format, Locale.GERMAN);
                                headerItemModel.setTitle(start.s(formatter));
                                controller.addInternal(headerItemModel);
                                headerItemModel.d(controller);
                                lastDay = start.u();
                            }
                        }

                        MediaSessionItemModel itemModel = new MediaSessionItemModel();
                        // The plain session id here stays distinct from the "favorite-" ids above.
                        itemModel.withId(sessionItem.id);
                        String title = sessionItem.title;
                        itemModel.setTitle(title == null ? "" : TitleText.format(title));
                        String location = null;
                        if (sessionItem.location != null) {
                            String format = getContext().getString(
                                    2131823605);
                            Object[] args = new Object[]{sessionItem.location};
                            location = StringFormats.format(args,
                                    args.length, format,
                                    "java.lang.String.format(this, *args)");
                        }
                        String time = null;
                        y9.l_2 itemStart = sessionItem.start;
                        if (itemStart != null) {
                            String startTime = itemStart.s((aa.b_2) timeFormatter.getValue());
                            if (startTime != null) {
                                String format = getContext().getString(
                                        2131823598);
                                Object[] args = new Object[]{startTime};
                                time = StringFormats.format(args,
                                        args.length, format,
                                        "java.lang.String.format(this, *args)");
                            }
                        }
                        itemModel.setLocationAndTime(k8.h_2.A(AppUtilsKt.listOfNotNull(
                                new String[]{location, time}), ", ", null, null, 0,
                                null, null, 62));
                        itemModel.setVideoAmount(AppUtilsKt.countVideoItems(sessionItem.media));
                        itemModel.setPhotoAmount(AppUtilsKt.countGalleryItems(sessionItem.media));
                        itemModel.setAudioAmount(AppUtilsKt.countAudioItems(sessionItem.media));
                        itemModel.setClickListener(new SessionAction(tabView,
                                sessionItem));
                        controller.addInternal(itemModel);
                        itemModel.d(controller);
                    }
                }
                return j8.i_2.a;
            }
        }));

        getBinding().emptyState.actionButton.setOnClickListener(new EarlyBirdClickHandler(this));
        // Both subscriptions use the fragment's view lifecycle owner, so the renderers are tied to
        // the view.
        FragmentViewLifecycleOwner sessionLifecycleOwner = (FragmentViewLifecycleOwner) fragment.E();
        sessionLifecycleOwner.e();
        sessionViewModel.subscribe(sessionLifecycleOwner.g, new ListStateRenderer(this));
        FragmentViewLifecycleOwner mainLifecycleOwner = (FragmentViewLifecycleOwner) fragment.E();
        mainLifecycleOwner.e();
        mainViewModel.subscribe(mainLifecycleOwner.g, new ShowListAction(this));

        // The fetch is dispatched only after both subscriptions are registered.
        sessionViewModel.dispatch(new FetchSessionsAction(fragment.position, true));
    }

    public MediaTabView(MediaTabFragment fragment, FragNavController fragNavController,
            SessionViewModel sessionViewModel, MainViewModel mainViewModel) {
        this.fragment = fragment;
        this.fragNavController = fragNavController;
        this.sessionViewModel = sessionViewModel;
        this.mainViewModel = mainViewModel;
    }
}
