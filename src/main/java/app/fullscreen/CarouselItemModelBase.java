/*
 * Base Epoxy model for one carousel thumbnail. bind loads the image at url into the holder's
 * thumbnail view and installs a SharedClickHandler built from this model as its click listener. It
 * then tints the card background with the accent color when selected is true, or makes it
 * transparent otherwise. Holder views are read through the delegated properties that bindView
 * creates, each fetched with getValue and the matching entry of the holder's properties array.
 */
package app.fullscreen;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import androidx.core.content.ContextCompat;
import de.obrotec.android.R;
import app.earlybird.SharedClickHandler;
import epoxy.BindingHolder;
import app.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class CarouselItemModelBase
        extends EpoxyModelWithHolder<CarouselItemModelBase.CarouselItemHolder> {

    /**
     * Defaults to an empty string; before loading, bind converts it with AppUtilsKt.toImageUrl
     * using the view's context.
     */
    public String url = "";

    /**
     * Is currently active
     */
    public boolean selected;

    /**
     * Defaults to the shared no-op, so a model that was never given an action still holds a
     * non-null action.
     */
    public Function0<Unit> clickAction = NoOpAction.instance;

    @Override
    public void bind(CarouselItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // properties[0] is the thumbnail reference and properties[1] the card, so these indexes
        // must match the order set in the holder's static block.
        AppUtilsKt.loadImage((ImageView) holder.thumbnail.getValue(holder, CarouselItemHolder.properties[0]), AppUtilsKt.toImageUrl(url, holder.view.getContext()));
        ((ImageView) holder.thumbnail.getValue(holder, CarouselItemHolder.properties[0])).setOnClickListener(new SharedClickHandler(this));
        ((CardView) holder.card.getValue(holder, CarouselItemHolder.properties[1]))
                .setCardBackgroundColor(ContextCompat.getColor(((CardView) holder.card.getValue(holder, CarouselItemHolder.properties[1])).getContext(),
                        selected
                                ? R.color.colorAccent
                                : android.R.color.transparent));
    }

    /**
     * Zero-argument action that does nothing and returns Unit; one shared instance serves every
     * model.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction instance = new NoOpAction();
        public NoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class CarouselItemHolder extends BindingHolder {
        /**
         * Property references in a fixed order (thumbnail, then card) that bind passes to getValue
         * for the delegated views.
         */
        public static final KProperty[] properties;

        static {
            KProperty[] props = new KProperty[2];
            PropertyReference1Impl thumbnailProperty = new PropertyReference1Impl(CarouselItemHolder.class, "thumbnail", "getThumbnail()Landroid/widget/ImageView;", 0);
            props[0] = thumbnailProperty;

            PropertyReference1Impl cardProperty = new PropertyReference1Impl(CarouselItemHolder.class, "card", "getCard()Landroidx/cardview/widget/CardView;", 0);
            props[1] = cardProperty;

            properties = props;
        }

        public final ReadOnlyProperty thumbnail = bindView(R.id.thumbnail);

        public final ReadOnlyProperty card = bindView(R.id.card);
    }
}
