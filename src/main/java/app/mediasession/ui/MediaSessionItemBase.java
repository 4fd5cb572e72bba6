/*
 * Base Epoxy model for one media session row: the public fields hold the row data, and bind copies
 * them into views reached through the nested Holder. Holder creates one view delegate per view id,
 * and bind reads each delegate with the descriptor at a fixed index of the static holderProperties
 * array. That array's order (wrapper, title, location and time, no-media, fade, then icon and
 * count for video, audio and photo) must match the indices used in bind. The class is abstract, so
 * a subclass supplies the layout and creates the holder.
 */
package app.mediasession.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.List;

import app.earlybird.SharedClickHandler;
import epoxy.BindingHolder;
import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class MediaSessionItemBase extends EpoxyModelWithHolder<MediaSessionItemBase.Holder> {

    /**
     * Defaults keep a freshly created model bindable: empty texts, no thumbnails, zero counts and
     * a click action that does nothing.
     */
    public List<String> thumbnailUrls = CollectionsKt.emptyList();
    public String title = "";
    public String locationAndTime = "";
    /**
     * Per-type media counts: zero hides that type's icon and number in bind, and all three at zero
     * shows the no-media label and the fade overlay instead.
     */
    public int videoAmount;
    public int audioAmount;
    public int photoAmount;
    public Function0<Unit> clickListener = UnitProvider.INSTANCE;

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView)holder.tvTitle$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[1])).setText(this.title);
        ((TextView)holder.tvLocationAndTime$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[2])).setText(this.locationAndTime);
        ((ConstraintLayout)holder.wrapper$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[0])).setOnClickListener(new SharedClickHandler(this));
        // The no-media text and the fade use the same all-zero test; counts 0/0/0 show both, while
        // 0/2/0 hides both and shows only the audio icon with the text "2".
        AppUtilsKt.setVisible((TextView)holder.tvNoMedia$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[3]), this.videoAmount == 0 && this.audioAmount == 0 && this.photoAmount == 0);
        AppUtilsKt.setVisible((FrameLayout)holder.flFade$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[4]), this.videoAmount == 0 && this.audioAmount == 0 && this.photoAmount == 0);
        AppUtilsKt.setVisible((ImageView)holder.ivVideoIcon$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[5]), this.videoAmount != 0);
        // Visibility and text are set on every bind, shown or not, because holders are reused
        // between rows and would otherwise keep the previous row's state.
        AppUtilsKt.setVisible((TextView)holder.tvVideoAmount$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[6]), this.videoAmount != 0);
        ((TextView)holder.tvVideoAmount$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[6])).setText(String.valueOf(this.videoAmount));
        AppUtilsKt.setVisible((ImageView)holder.ivAudioIcon$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[7]), this.audioAmount != 0);
        AppUtilsKt.setVisible((TextView)holder.tvAudioAmount$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[8]), this.audioAmount != 0);
        ((TextView)holder.tvAudioAmount$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[8])).setText(String.valueOf(this.audioAmount));
        AppUtilsKt.setVisible((ImageView)holder.ivPhotoIcon$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[9]), this.photoAmount != 0);
        AppUtilsKt.setVisible((TextView)holder.tvPhotoAmount$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[10]), this.photoAmount != 0);
        ((TextView)holder.tvPhotoAmount$delegate.getValue(holder, MediaSessionItemBase.Holder.holderProperties[10])).setText(String.valueOf(this.photoAmount));
    }

    /**
     * Holds one view delegate per row element; the index into holderProperties, not the field
     * name, decides which descriptor each delegate is read with in bind.
     */
    public static final class Holder extends BindingHolder {
        public final ReadOnlyProperty wrapper$delegate;
        public final ReadOnlyProperty tvTitle$delegate;
        public final ReadOnlyProperty tvLocationAndTime$delegate;
        public final ReadOnlyProperty tvNoMedia$delegate;
        public final ReadOnlyProperty flFade$delegate;
        public final ReadOnlyProperty ivVideoIcon$delegate;
        public final ReadOnlyProperty tvVideoAmount$delegate;
        public final ReadOnlyProperty ivAudioIcon$delegate;
        public final ReadOnlyProperty tvAudioAmount$delegate;
        public final ReadOnlyProperty ivPhotoIcon$delegate;
        public final ReadOnlyProperty tvPhotoAmount$delegate;
        /**
         * Descriptors passed to each delegate's getValue, indexed in the order they are declared
         * in the static block.
         */
        public static final KProperty[] holderProperties;

        public Holder() {
            super();
            // Each delegate is tied to one view id of the row layout, in the same order as the
            // descriptors in holderProperties.
            this.wrapper$delegate = this.bindView(R.id.wrapper);
            this.tvTitle$delegate = this.bindView(R.id.title);
            this.tvLocationAndTime$delegate = this.bindView(R.id.location_and_time);
            this.tvNoMedia$delegate = this.bindView(R.id.no_media);
            this.flFade$delegate = this.bindView(R.id.fade);
            this.ivVideoIcon$delegate = this.bindView(R.id.video_icon);
            this.tvVideoAmount$delegate = this.bindView(R.id.video_amount);
            this.ivAudioIcon$delegate = this.bindView(R.id.audio_icon);
            this.tvAudioAmount$delegate = this.bindView(R.id.audio_amount);
            this.ivPhotoIcon$delegate = this.bindView(R.id.photo_icon);
            this.tvPhotoAmount$delegate = this.bindView(R.id.photo_amount);
        }

        static {
            // Built once per class; each entry names the Kotlin property and its getter signature,
            // and index i here must match the delegate that bind reads with holderProperties[i].
            KProperty[] properties = new KProperty[]{new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "tvLocationAndTime", "getTvLocationAndTime()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "tvNoMedia", "getTvNoMedia()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "flFade", "getFlFade()Landroid/widget/FrameLayout;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "ivVideoIcon", "getIvVideoIcon()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "tvVideoAmount", "getTvVideoAmount()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "ivAudioIcon", "getIvAudioIcon()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "tvAudioAmount", "getTvAudioAmount()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "ivPhotoIcon", "getIvPhotoIcon()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(MediaSessionItemBase.Holder.class, "tvPhotoAmount", "getTvPhotoAmount()Landroid/widget/TextView;", 0)};
            holderProperties = properties;
        }
    }
}
