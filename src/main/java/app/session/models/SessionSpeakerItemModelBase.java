package app.session.models;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.common.AppUtils;
import app.earlybird.EarlyBirdClickHandler;
import epoxy.BindingHolder;

/**
 * Binds one speaker row. Fields default to "" and a shared no-op action, so a model with nothing
 * set still binds.
 */
public abstract class SessionSpeakerItemModelBase extends EpoxyModelWithHolder<SessionSpeakerItemModelBase.SpeakerHolder> {

    public String avatarUrl = "";

    public String name = "";

    /**
     * Non-null until a builder sets it. The no-op is the starting value.
     */
    public s8.a_2<j8.i_2> onClick = SpeakerNoOpAction.INSTANCE;

    @Override
    public void e(SpeakerHolder holder) {
        z0.a_2.h(holder, "holder");
        // last argument is the placeholder drawable
        AppUtils.loadImage((ImageView) holder.ivAvatar.a(holder, SpeakerHolder.properties[1]), avatarUrl, 2131230969);
        ((TextView) holder.tvName.a(holder, SpeakerHolder.properties[2])).setText(name);
        ((ConstraintLayout) holder.wrapper.a(holder, SpeakerHolder.properties[0])).setOnClickListener(new EarlyBirdClickHandler(this));
    }

    public static final class SpeakerHolder extends BindingHolder {
        /**
         * Clicks are attached to the whole wrapper, not only the avatar.
         */
        public final v8.a_2 wrapper = bindView(2131362516);

        public final v8.a_2 ivAvatar = bindView(2131361904);

        public final v8.a_2 tvName = bindView(2131362396);

        /**
         * Order must match the indexes read in e: 0 wrapper, 1 ivAvatar, 2 tvName.
         */
        public static final z8.f_2[] properties = new z8.f_2[]{
                new t8.l_2(SpeakerHolder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0),
                new t8.l_2(SpeakerHolder.class, "ivAvatar", "getIvAvatar()Landroid/widget/ImageView;", 0),
                new t8.l_2(SpeakerHolder.class, "tvName", "getTvName()Landroid/widget/TextView;", 0)
        };
    }
}
