package app.favorites;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;

import com.airbnb.epoxy.u_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.Objects;

import epoxy.BindingHolder;
import t8.o_2;
import t8.p_2;
import utils.AppUtils;

/**
 * Binds one session row: the title, the location and time, up to three speaker avatars, and a "+n"
 * count of further speakers. The strings default to empty and the click actions to no-op
 * instances, so a model with no setters called still binds.
 */
public abstract class SessionModel extends u_2<SessionModel.SessionHolder> {
    public int additionalSpeakers;
    public String avatarUrlSpeaker1 = "";
    public String avatarUrlSpeaker2 = "";
    public String avatarUrlSpeaker3 = "";
    public String locationAndTime = "";
    public s8.a_2<j8.i_2> onFavClick = NoOpFavClickAction.instance;
    public s8.a_2<j8.i_2> onItemClick = NoOpItemClickAction.instance;
    public String title = "";

    @Override
    public void e(SessionHolder holder) {
        z0.a_2.h(holder, "holder");
        TextView textView = (TextView) holder.titleView.a(holder, SessionHolder.properties[1]);
        textView.setText(this.title);
        TextView textView2 = (TextView) holder.locationView.a(holder, SessionHolder.properties[2]);
        textView2.setText(this.locationAndTime);
        holder.getAvatarSpeaker1().setOutlineProvider(null);
        holder.getAvatarSpeaker2().setOutlineProvider(null);
        holder.getAvatarSpeaker3().setOutlineProvider(null);
        boolean hasAvatar3 = true;
        // Each avatar is shown only for a non-empty URL. An empty URL hides the view, so a
        // recycled row never keeps an earlier session's avatar visible. A null URL throws here on
        // length().
        if (this.avatarUrlSpeaker1.length() > 0) {
            AppUtils.setVisible(holder.getAvatarSpeaker1(), true);
            AppUtils.loadImage(holder.getAvatarSpeaker1(), this.avatarUrlSpeaker1, null);
        } else {
            AppUtils.setVisible(holder.getAvatarSpeaker1(), false);
        }
        if (this.avatarUrlSpeaker2.length() > 0) {
            AppUtils.setVisible(holder.getAvatarSpeaker2(), true);
            AppUtils.loadImage(holder.getAvatarSpeaker2(), this.avatarUrlSpeaker2, null);
        } else {
            AppUtils.setVisible(holder.getAvatarSpeaker2(), false);
        }
        // This applies the same non-empty rule as the first two avatars, expressed through a flag.
        if (this.avatarUrlSpeaker3.length() <= 0) {
            hasAvatar3 = false;
        }
        if (hasAvatar3) {
            AppUtils.setVisible(holder.getAvatarSpeaker3(), true);
            AppUtils.loadImage(holder.getAvatarSpeaker3(), this.avatarUrlSpeaker3, null);
        } else {
            AppUtils.setVisible(holder.getAvatarSpeaker3(), false);
        }
        // A count of zero or below hides the counter. A count of 4 shows "+4".
        if (this.additionalSpeakers > 0) {
            AppUtils.setVisible(holder.getAdditionalSpeakers(), true);
            TextView additionalSpeakers2 = holder.getAdditionalSpeakers();
            // The one-element array copy only passes the count as the single format argument.
            String format = String.format("+%d", Arrays.copyOf(new Object[]{Integer.valueOf(this.additionalSpeakers)}, 1));
            z0.a_2.g(format, "java.lang.String.format(this, *args)");
            additionalSpeakers2.setText(format);
        } else {
            AppUtils.setVisible(holder.getAdditionalSpeakers(), false);
        }
        // New listeners are made on every bind and tie both the row and the favourite icon to this
        // model.
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.wrapperView.a(holder, SessionHolder.properties[0]);
        constraintLayout.setOnClickListener(new FavoritesClickListener(this, 0));
        ((ImageView) holder.favView.a(holder, SessionHolder.properties[3])).setOnClickListener(new FavoritesClickListener(this, 1));
    }

    /**
     * These default actions only return j8.i_2.a and run no other code.
     */
    public static final class NoOpFavClickAction extends t8.i_2 implements s8.a_2 {
        public static final NoOpFavClickAction instance = new NoOpFavClickAction();

        public NoOpFavClickAction() {
            super(0);
        }

        @Override
        public Object b() {
            return j8.i_2.a;
        }
    }

    public static final class NoOpItemClickAction extends t8.i_2 implements s8.a_2 {
        public static final NoOpItemClickAction instance = new NoOpItemClickAction();

        public NoOpItemClickAction() {
            super(0);
        }

        @Override
        public Object b() {
            return j8.i_2.a;
        }
    }


    /**
     * Index order of properties: 0 wrapper, 1 title, 2 location, 3 favourite, 4 to 6 avatars, 7
     * extra-speaker count. e() and the getters depend on these positions.
     */
    public static final class SessionHolder extends BindingHolder {
        public static final z8.f_2[] properties;
        public final v8.a_2 additionalSpeakersView = bindView(2131362371);
        public final v8.a_2 avatarSpeaker1View = bindView(2131362372);
        public final v8.a_2 avatarSpeaker2View = bindView(2131362373);
        public final v8.a_2 avatarSpeaker3View = bindView(2131362374);
        public final v8.a_2 favView = bindView(2131362101);
        public final v8.a_2 locationView = bindView(2131362197);
        public final v8.a_2 titleView = bindView(R.id.title);
        public final v8.a_2 wrapperView = bindView(2131362516);

        static {
            t8.l_2 wrapperProperty = new t8.l_2(SessionHolder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            p_2 reflectionFactory = o_2.a;
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 titleProperty = new t8.l_2(SessionHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 locationProperty = new t8.l_2(SessionHolder.class, "tvLocationAndTime", "getTvLocationAndTime()Landroid/widget/TextView;", 0);
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 favProperty = new t8.l_2(SessionHolder.class, "ivFav", "getIvFav()Landroid/widget/ImageView;", 0);
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 avatarSpeaker1Property = new t8.l_2(SessionHolder.class, "ivAvatarSpeaker1", "getIvAvatarSpeaker1()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 avatarSpeaker2Property = new t8.l_2(SessionHolder.class, "ivAvatarSpeaker2", "getIvAvatarSpeaker2()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 avatarSpeaker3Property = new t8.l_2(SessionHolder.class, "ivAvatarSpeaker3", "getIvAvatarSpeaker3()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            Objects.requireNonNull(reflectionFactory);
            t8.l_2 additionalSpeakersProperty = new t8.l_2(SessionHolder.class, "tvSpeakerAdditional", "getTvSpeakerAdditional()Landroid/widget/TextView;", 0);
            Objects.requireNonNull(reflectionFactory);
            properties = new z8.f_2[]{wrapperProperty, titleProperty, locationProperty, favProperty, avatarSpeaker1Property, avatarSpeaker2Property, avatarSpeaker3Property, additionalSpeakersProperty};
        }

        public final TextView getAdditionalSpeakers() {
            return (TextView) this.additionalSpeakersView.a(this, properties[7]);
        }

        public final CircleImageView getAvatarSpeaker1() {
            return (CircleImageView) this.avatarSpeaker1View.a(this, properties[4]);
        }

        public final CircleImageView getAvatarSpeaker2() {
            return (CircleImageView) this.avatarSpeaker2View.a(this, properties[5]);
        }

        public final CircleImageView getAvatarSpeaker3() {
            return (CircleImageView) this.avatarSpeaker3View.a(this, properties[6]);
        }
    }
}
