/*
 * Binds a video thumbnail: it loads the image for url, attaches a click handler, clips the view to
 * its outline and sizes it to 16:9 from the size field. The holder exposes the ImageView through
 * getThumbnail, which reads a lazily bound property.
 */
package app.session.models;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.util.AppUtilsKt;
import app.earlybird.SharedClickHandler;
import epoxy.BindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import de.obrotec.android.R;

public abstract class SessionThumbnailItemModelBase extends EpoxyModelWithHolder<SessionThumbnailItemModelBase.ThumbnailHolder> {

    public String url = "";

    /**
     * Height in pixels; the default 0 gives a view with zero width and height.
     */
    public int size;

    public Function0<Unit> onClick = ThumbnailNoOpAction.INSTANCE;

    @Override
    public void bind(ThumbnailHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // url goes through toImageUrl with the view's context before it is loaded.
        AppUtilsKt.loadImage(holder.getThumbnail(), AppUtilsKt.toImageUrl(url, holder.getThumbnail().getContext()));
        holder.getThumbnail().setOnClickListener(new SharedClickHandler(this));

        // Cuts the drawn image to whatever outline the view provides.
        holder.getThumbnail().setClipToOutline(true);

        // 16:9 thumbnail with the given height
        ImageView img = holder.getThumbnail();
        ViewGroup.LayoutParams params = holder.getThumbnail().getLayoutParams();
        // Multiplying before dividing means integer division truncates only once: size 90 gives
        // 160, and size 100 gives 1600/9 = 177.
        params.width = size * 16 / 9;
        params.height = size;
        img.setLayoutParams(params);
    }

    public static final class ThumbnailHolder extends BindingHolder {
        public final ReadOnlyProperty thumbnail = bindView(R.id.thumbnail);

        public final ImageView getThumbnail() {
            return (ImageView) this.thumbnail.getValue(this, properties[0]);
        }

        public static final KProperty[] properties = new KProperty[]{
                new PropertyReference1Impl(ThumbnailHolder.class, "thumbnail", "getThumbnail()Landroid/widget/ImageView;", 0)
        };
    }
}
