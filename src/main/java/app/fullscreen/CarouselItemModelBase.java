package app.fullscreen;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.Objects;

import compat.ColorResolver;
import de.obrotec.android.R;
import app.earlybird.EarlyBirdClickHandler;
import epoxy.BindingHolder;
import images.AppUtils;
import t8.l_2;
import t8.o_2;
import t8.p_2;
import z8.f_2;

/**
 * Carousel thumbnail model. While selected, the card gets a color resource instead of transparent.
 */
public abstract class CarouselItemModelBase
        extends EpoxyModelWithHolder<CarouselItemModelBase.CarouselItemHolder> {

    /**
     * Defaults to empty rather than null, and the url setter checks its argument.
     */
    public String url = "";

    /**
     * Is currently active
     */
    public boolean selected;

    /**
     * Shared default action, used until a setter replaces it.
     */
    public s8.a_2<j8.i_2> clickAction = NoOpAction.instance;

    /**
     * Reads thumbnail and card through properties[0] and properties[1], so that array order must
     * match the holder's fields.
     */
    @Override
    public void e(CarouselItemHolder holder) {
        z0.a_2.h(holder, "holder");
        AppUtils.loadImage((ImageView) holder.thumbnail.a(holder, CarouselItemHolder.properties[0]), AppUtils.resolveUrl(url));
        ((ImageView) holder.thumbnail.a(holder, CarouselItemHolder.properties[0])).setOnClickListener(new EarlyBirdClickHandler(this));
        ((CardView) holder.card.a(holder, CarouselItemHolder.properties[1]))
                .setCardBackgroundColor(ColorResolver.getColor(((CardView) holder.card.a(holder, CarouselItemHolder.properties[1])).getContext(),
                        selected
                                ? 2131099725
                                : android.R.color.transparent));
    }

    /**
     * One shared instance serves every model that has no click action of its own.
     */
    public static final class NoOpAction extends t8.i_2 implements s8.a_2 {
        public static final NoOpAction instance = new NoOpAction();
        public NoOpAction() {
            super(0);
        }

        @Override
        public Object b() {
            return j8.i_2.a;
        }
    }

    public static final class CarouselItemHolder extends BindingHolder {
        public static final f_2[] properties;

        static {
            // Slot 0 is the thumbnail and slot 1 is the card. The bind code indexes this array
            // directly.
            f_2[] _props = new f_2[2];
            l_2 thumbnailProperty = new l_2(CarouselItemHolder.class, "thumbnail", "getThumbnail()Landroid/widget/ImageView;", 0);
            p_2 factory = o_2.a;
            Objects.requireNonNull(factory);
            _props[0] = thumbnailProperty;

            l_2 cardProperty = new l_2(CarouselItemHolder.class, "card", "getCard()Landroidx/cardview/widget/CardView;", 0);
            Objects.requireNonNull(factory);
            _props[1] = cardProperty;

            properties = _props;
        }

        public final v8.a_2 thumbnail = bindView(R.id.thumbnail);

        public final v8.a_2 card = bindView(R.id.card);
    }
}
