/*
 * Epoxy list model for one speaker row: the public fields hold the image URL, name, company and
 * click callback, and bind pushes them into the row's views. The nested holder resolves the four
 * child views lazily through bindView delegates, and its static properties array supplies the
 * KProperty each delegate's getValue needs. EmptyCallback is the default click action, so a row
 * can be bound before a real callback is set.
 */
package app.speakers;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.earlybird.SharedClickHandler;
import app.util.AppUtilsKt;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import epoxy.BindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import de.obrotec.android.R;

public abstract class SpeakerItemBase extends EpoxyModelWithHolder<SpeakerItemBase.SpeakerItemHolder> {

    /**
     * Empty-string and no-op defaults let bind run without null checks when a builder never sets a
     * field.
     */
    public String imageUrl = "";
    public String name = "";
    public String company = "";
    public Function0<Unit> onClick = EmptyCallback.INSTANCE;

    @Override
    public void bind(SpeakerItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReadOnlyProperty wrapper = holder.wrapper;
        // Indices follow the static array: 0 wrapper, 1 avatar, 2 name text, 3 company text, so
        // passing the wrong entry would make a delegate read a mismatched property. The whole row
        // (the wrapper), not just the avatar, gets the click handler, which is built from this
        // model.
        KProperty[] properties = SpeakerItemHolder.properties;
        ((ConstraintLayout)wrapper.getValue(holder, properties[0])).setOnClickListener(new SharedClickHandler(this));
        // The placeholder drawable is passed to loadImage alongside the URL for the circular
        // avatar.
        AppUtilsKt.loadImage((CircleImageView)holder.avatar.getValue(holder, properties[1]), this.imageUrl, R.drawable.avatar_placeholder);
        ((TextView)holder.tvName.getValue(holder, properties[2])).setText(this.name);
        ((TextView)holder.tvCompany.getValue(holder, properties[3])).setText(this.company);
    }

    /**
     * Holder whose four view lookups are delegated properties tied to the view IDs wrapper,
     * avatar, name and company.
     */
    public static final class SpeakerItemHolder extends BindingHolder {
        // STATIC

        public static final KProperty[] properties;

        static {
            // The array order must match the indices bind uses, and each reference records the
            // getter signature of its delegated property.
            KProperty[] delegated = new KProperty[4];
            PropertyReference1Impl wrapperProperty = new PropertyReference1Impl(SpeakerItemHolder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            delegated[0] = wrapperProperty;
            PropertyReference1Impl avatarProperty = new PropertyReference1Impl(SpeakerItemHolder.class, "avatar", "getAvatar()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            delegated[1] = avatarProperty;
            PropertyReference1Impl tvNameProperty = new PropertyReference1Impl(SpeakerItemHolder.class, "tvName", "getTvName()Landroid/widget/TextView;", 0);
            delegated[2] = tvNameProperty;
            PropertyReference1Impl tvCompanyProperty = new PropertyReference1Impl(SpeakerItemHolder.class, "tvCompany", "getTvCompany()Landroid/widget/TextView;", 0);
            delegated[3] = tvCompanyProperty;
            properties = delegated;
        }

        // INSTANCE

        public final ReadOnlyProperty wrapper = this.bindView(R.id.wrapper);
        public final ReadOnlyProperty avatar = this.bindView(R.id.avatar);
        public final ReadOnlyProperty tvName = this.bindView(R.id.name);
        public final ReadOnlyProperty tvCompany = this.bindView(R.id.company);
    }

    /**
     * Shared zero-argument callback that does nothing and returns Unit; the single INSTANCE is
     * reused as the default onClick.
     */
    public static final class EmptyCallback extends Lambda implements Function0 {
        public static final EmptyCallback INSTANCE = new EmptyCallback();

        public EmptyCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
