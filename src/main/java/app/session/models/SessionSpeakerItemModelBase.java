/*
 * Binds a speaker row by loading the avatar image, showing the name and setting a click handler on
 * the wrapper layout. The holder resolves its three views lazily through bindView properties. bind
 * reads each view by passing the matching KProperty from the static properties array. The fields
 * start as empty strings and a shared no-op action, so none of them is null until a caller writes
 * null.
 */
package app.session.models;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public abstract class SessionSpeakerItemModelBase extends EpoxyModelWithHolder<SessionSpeakerItemModelBase.SpeakerHolder> {

    public String avatarUrl = "";

    public String name = "";

    /**
     * Shared no-op singleton. The subclass equals only checks that onClick is non-null, so this
     * default counts the same as any other action.
     */
    public Function0<Unit> onClick = SpeakerNoOpAction.INSTANCE;

    @Override
    public void bind(SpeakerHolder holder) {
        // Throws if holder is null, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        // last argument is the placeholder drawable
        AppUtilsKt.loadImage((ImageView) holder.ivAvatar.getValue(holder, SpeakerHolder.properties[1]), avatarUrl, R.drawable.avatar_placeholder);
        ((TextView) holder.tvName.getValue(holder, SpeakerHolder.properties[2])).setText(name);
        ((ConstraintLayout) holder.wrapper.getValue(holder, SpeakerHolder.properties[0])).setOnClickListener(new SharedClickHandler(this));
    }

    public static final class SpeakerHolder extends BindingHolder {
        public final ReadOnlyProperty wrapper = bindView(R.id.wrapper);

        public final ReadOnlyProperty ivAvatar = bindView(R.id.avatar);

        public final ReadOnlyProperty tvName = bindView(R.id.speaker_name);

        /**
         * Order must match the indexes read in bind: 0 wrapper, 1 ivAvatar, 2 tvName.
         */
        public static final KProperty[] properties = new KProperty[]{
                new PropertyReference1Impl(SpeakerHolder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0),
                new PropertyReference1Impl(SpeakerHolder.class, "ivAvatar", "getIvAvatar()Landroid/widget/ImageView;", 0),
                new PropertyReference1Impl(SpeakerHolder.class, "tvName", "getTvName()Landroid/widget/TextView;", 0)
        };
    }
}
