/*
 * Epoxy withModels block that turns a list of image URLs into carousel item models, one per URL in
 * list order, and adds them to the controller. Each model uses its URL as both id and image. A
 * model is marked selected when its URL equals the view's clickedImageUrl. Clicking it jumps the
 * pager to that URL's position.
 */
package app.fullscreen;

import com.airbnb.epoxy.EpoxyController;

import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;

import java.util.List;

import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarouselModelsBuilder extends Lambda implements Function1 {
    public final List<String> urls;
    public final FullscreenImageDialogView view;

    @Override
    public Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        Iterable items = this.urls;
        FullscreenImageDialogView view = this.view;
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping negative after more than Integer.MAX_VALUE
            // items.
            if (index < 0) {
                AppUtilsKt.throwIndexOverflow();
                throw null;
            }
            String url = (String) item;
            FullscreenImageCarouselItemModel model = new FullscreenImageCarouselItemModel();
            // setTitle derives the model id from the URL text, so two equal URLs produce models
            // with the same id.
            model.setTitle(url);
            model.setUrl(url);
            model.setSelected(Intrinsics.areEqual(url, view.clickedImageUrl));
            // Captures the position before the increment, e.g. the third URL gets index 2, which
            // is its page number in the pager.
            model.setClickAction(new ScrollToItemAction(view, index));
            model.addTo(controller);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    public CarouselModelsBuilder(List<String> urls, FullscreenImageDialogView fullscreenImageDialogView) {
        super(1);
        this.urls = urls;
        this.view = fullscreenImageDialogView;
    }
}
