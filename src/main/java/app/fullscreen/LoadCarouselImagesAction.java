/*
 * State observer that takes a SessionViewState and finds the session whose id matches the view's
 * sessionId, then stores that session on the view. It collects the non-null URLs of the session's
 * media group at mediaGroupIndex. With those URLs it wires up the pager (adapter, page-change
 * listener, a posted setup runnable) and the thumbnail carousel (4.5 visible items, 8dp padding,
 * models from CarouselModelsBuilder), then rebuilds the carousel. If no session matches, or the
 * group's contents are null, nothing is set up and the view's session is left unchanged.
 */
package app.fullscreen;

import com.airbnb.epoxy.Carousel;

import de.obrotec.android.data.models.Session;
import de.obrotec.android.data.models.SessionMediaItem;
import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.binding.CarouselBinding;
import app.mediasession.ui.SessionViewState;
import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadCarouselImagesAction extends Lambda implements Function1 {
    public final FullscreenImageDialogView view;

    @Override
    public Object invoke(Object value) {
        SessionViewState state = (SessionViewState) value;
        Intrinsics.checkNotNullParameter(state, "state");
        FullscreenImageDialogView view = this.view;
        Map<Integer, List<Session>> sessions = state.sessions;
        // Flattens every session list in the map into one list, in the map's iteration order; if
        // ids repeat, the first match in that order wins.
        ArrayList allSessions = new ArrayList<>();
        for (Map.Entry<Integer, List<Session>> entry : sessions.entrySet()) {
            CollectionsKt.addAll(allSessions, entry.getValue());
        }
        Iterator iterator = allSessions.iterator();
        List<String> urls;
        Object found;
        // Find the session with the id of the view
        do {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass so that urls stays null when no session matches.
            urls = null;
            if (!hasNext) {
                // A null result marks that the iterator ran out without a match.
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((Session) found).id, view.sessionId));
        Session session = (Session) found;
        if (session != null) {
            view.session = session;
            Session shown = view.session;
            Intrinsics.checkNotNull(shown);
            Iterable items = shown.media.get(view.mediaGroupIndex).contents;
            if (items != null) {
                // Items without a url are dropped, so positions refer to the filtered list. For
                // example, contents [a, no-url, c] give two pages, and c is at position 1.
                ArrayList withUrl = new ArrayList<>();
                for (Object element : items) {
                    if (((SessionMediaItem) element).url != null) {
                        withUrl.add(element);
                    }
                }

                // Presizes the list to the number of filtered items; Kotlin's helper falls back to
                // 10 only for non-collections.
                urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withUrl, 10));
                for (SessionMediaItem item : (ArrayList<SessionMediaItem>) withUrl) {
                    String url = item.url;
                    Intrinsics.checkNotNull(url);
                    urls.add(url);
                }
            }

            // An empty but non-null list still goes through the full setup, with zero pages.
            if (urls != null) {
                // The adapter is set before the listener is added, and the runnable is posted so
                // it runs from the pager's message queue after the current work.
                FullscreenImagePagerAdapter adapter = new FullscreenImagePagerAdapter(view.getContext(), urls);
                ((CarouselBinding) view.getBinding()).pager.setAdapter(adapter);
                ((CarouselBinding) view.getBinding()).pager.addOnPageChangeListener(new CarouselPageChangeListener(view, urls));
                ((CarouselBinding) view.getBinding()).pager.post(new PagerSetupRunnable(view, urls));
                ((CarouselBinding) view.getBinding()).carousel.setNumViewsToShowOnScreen(4.5F);
                ((CarouselBinding) view.getBinding()).carousel.setPadding(new Carousel.Padding(AppUtilsKt.dpToPx(view.getContext(), 8), AppUtilsKt.dpToPx(view.getContext(), 8)));
                ((CarouselBinding) view.getBinding()).carousel.withModels(new CarouselModelsBuilder(urls, view));
                Carousel carousel = ((CarouselBinding) view.getBinding()).carousel;
                Intrinsics.checkNotNullExpressionValue(carousel, "binding.carousel");
                // Forces a model build so the carousel reflects the new URLs and the current
                // clickedImageUrl.
                AppUtilsKt.rebuildModels(carousel);

            }
        }
        return Unit.INSTANCE;
    }

    public LoadCarouselImagesAction(FullscreenImageDialogView view) {
        super(1);
        this.view = view;
    }
}
