/*
 * Shows one square thumbnail image. bind passes the URL through toImageUrl with the view's
 * context, loads the result into the view and attaches a SharedClickHandler built on this model.
 * It then sizes the view to size by size.
 */
package app.session.models;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import epoxy.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.earlybird.SharedClickHandler;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.util.AppUtilsKt;

import de.obrotec.android.R;

public abstract class ThumbnailModel extends EpoxyModelWithHolder<ThumbnailModel.ThumbnailHolder> {
    /**
     * A shared do-nothing default that stays in place until another function is stored here.
     */
    public Function0<Unit> onThumbnailClick = NoOpThumbnailAction.INSTANCE;
    public int size;
    public String thumbnailUrl = "";

    public static final class NoOpThumbnailAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpThumbnailAction INSTANCE = new NoOpThumbnailAction();

        public NoOpThumbnailAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds a single view delegate; getThumbnail reads it with properties[0].
     */
    public static final class ThumbnailHolder extends BindingHolder {
        public static final KProperty[] properties;
        public final ReadOnlyProperty thumbnailView = bindView(R.id.thumbnail);

        static {
            PropertyReference1Impl thumbnailProperty = new PropertyReference1Impl(ThumbnailHolder.class, "thumbnail", "getThumbnail()Landroid/widget/ImageView;", 0);
            properties = new KProperty[]{thumbnailProperty};
        }

        public final ImageView getThumbnail() {
            return (ImageView) thumbnailView.getValue(this, properties[0]);
        }
    }

    @Override
    public void bind(ThumbnailHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The URL goes through toImageUrl before loading; the default is an empty string.
        AppUtilsKt.loadImage(holder.getThumbnail(), AppUtilsKt.toImageUrl(this.thumbnailUrl, holder.getThumbnail().getContext()));
        // The handler is given this model itself, and a new one is attached on every bind.
        holder.getThumbnail().setOnClickListener(new SharedClickHandler(this));
        ImageView thumbnail = holder.getThumbnail();
        // The existing layout params are changed and then set back, because setLayoutParams is
        // what makes the view lay out again at the new size. Example: size 120 gives a 120 by 120
        // pixel view.
        ViewGroup.LayoutParams layoutParams = holder.getThumbnail().getLayoutParams();
        int size = this.size;
        layoutParams.height = size;
        layoutParams.width = size;
        thumbnail.setLayoutParams(layoutParams);
    }
}
