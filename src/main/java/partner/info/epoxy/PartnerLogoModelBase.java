/*
 * Binds a partner logo into an ImageView: it picks an image loader by file extension, renders the
 * image without colour, sets padding scaled by screen density and sets a click handler. The holder
 * looks up the ImageView lazily through a delegate and a static property array. The click goes
 * through ClickListener kind 0, which reads link when clicked.
 */
package partner.info.epoxy;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import app.glide.SvgLayerTypeListener;
import app.util.AppUtilsKt;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import epoxy.BindingHolder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import de.obrotec.android.R;

/**
 * Partner logo. drawableUrl is resolved against the API host, link is opened on click, and fullSize
 * adds horizontal padding.
 */
public abstract class PartnerLogoModelBase extends EpoxyModelWithHolder<PartnerLogoModelBase.LogoHolder> {

    public String link = "";
    public String drawableUrl = "";
    public boolean fullSize = false;

    @Override
    public void bind(LogoHolder holder) {
        int paddingX = 0;

        Intrinsics.checkNotNullParameter(holder, "holder");

        // Both extension checks are case-sensitive, so "logo.PNG" matches neither branch; for any
        // other extension no load starts here, but the filter, padding and click listener below
        // are still applied.
        if (StringsKt.endsWith(this.drawableUrl, ".png", false)) {
            AppUtilsKt.loadImage(holder.getImage(), AppUtilsKt.toImageUrl(drawableUrl, holder.getImage().getContext()));
        } else if (StringsKt.endsWith(this.drawableUrl, ".svg", false)) {
            // SVG logos are requested as PictureDrawable with SvgLayerTypeListener attached
            // instead of going through AppUtilsKt.loadImage.
            ImageView image = holder.getImage();
            String logoUrl = AppUtilsKt.toImageUrl(drawableUrl, image.getContext());
            Intrinsics.checkNotNullParameter(image, "<this>");
            Intrinsics.checkNotNullParameter(logoUrl, "source");
            RequestManager requests = Glide.with(image.getContext());
            Objects.requireNonNull(requests);
            RequestBuilder<PictureDrawable> request = requests.as(PictureDrawable.class);
            request.load(logoUrl);
            request.listener(new SvgLayerTypeListener());
            request.into(image);
        }

        // Logos are shown in greyscale
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, and because the filter is set on the view it also
        // applies to a drawable that arrives after this line.
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        holder.getImage().setColorFilter(filter);

        Context context = holder.getImage().getContext();
        float density = context.getResources().getDisplayMetrics().density;

        if (fullSize) {
            // The int cast truncates toward zero: at density 1.5 paddingX is 24 and paddingY 18
            // pixels, and at density 2.75 they are 44 and 33; without fullSize, paddingX stays 0.
            paddingX = (int) (16 * density);
        }
        int paddingY = (int) (12 * density);

        holder.getImage().setPadding(paddingX, paddingY, paddingX, paddingY);
        // Each bind sets a new listener in place of the previous one, and the listener reads link
        // when clicked, not when bound.
        holder.getImage().setOnClickListener(new ClickListener(context, this));
    }

    public static final class LogoHolder extends BindingHolder {
        public static final KProperty[] delegatedProperties;
        static {
            PropertyReference1Impl imageProperty = new PropertyReference1Impl(LogoHolder.class, "image", "getImage()Landroid/widget/ImageView;", 0);
            // Static initialisation fills this array before any holder exists, so getImage can
            // always read element 0.
            delegatedProperties = new KProperty[] { imageProperty };
        }

        public final ReadOnlyProperty image = bindView(R.id.partner_logo);

        public final ImageView getImage() {
            // Goes through the delegate on every call, and bind calls it several times.
            return (ImageView) image.getValue(this, delegatedProperties[0]);
        }
    }
}
