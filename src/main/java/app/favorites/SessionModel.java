/*
 * Abstract Epoxy model for one favourite session row, holding the title and location text, up to
 * three speaker avatar URLs, a count of further speakers and two click actions. bind writes the
 * two texts, shows and loads each avatar only when its URL is non-empty, and shows a "+N" label
 * when the count is positive. It also attaches one FavoritesClickListener to the row wrapper and
 * one to the favourite icon. SessionHolder finds each view lazily through a bindView delegate,
 * looked up with a fixed index into its static property table.
 */
package app.favorites;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import app.util.AppUtilsKt;

import epoxy.BindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SessionModel extends EpoxyModelWithHolder<SessionModel.SessionHolder> {
    /**
     * Defaults to 0, which hides the extra-speaker label.
     */
    public int additionalSpeakers;
    /**
     * Empty URLs hide the matching avatar, so a row with no avatar setter calls shows none.
     */
    public String avatarUrlSpeaker1 = "";
    public String avatarUrlSpeaker2 = "";
    public String avatarUrlSpeaker3 = "";
    public String locationAndTime = "";
    /**
     * Both actions default to shared no-op instances, so a click before a setter runs does nothing
     * instead of failing.
     */
    public Function0<Unit> onFavClick = NoOpFavClickAction.instance;
    public Function0<Unit> onItemClick = NoOpItemClickAction.instance;
    public String title = "";

    @Override
    public void bind(SessionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView titleText = (TextView) holder.titleView.getValue(holder, SessionHolder.properties[1]);
        titleText.setText(this.title);
        TextView locationText = (TextView) holder.locationView.getValue(holder, SessionHolder.properties[2]);
        locationText.setText(this.locationAndTime);
        // A null outline provider gives each avatar no outline, so it casts no outline-based
        // shadow and is not clipped to one.
        holder.getAvatarSpeaker1().setOutlineProvider(null);
        holder.getAvatarSpeaker2().setOutlineProvider(null);
        holder.getAvatarSpeaker3().setOutlineProvider(null);
        boolean hasAvatar3 = true;
        // Each avatar's visibility is set in both branches because Epoxy reuses holders; otherwise
        // a recycled row would keep a previous row's avatar showing.
        if (this.avatarUrlSpeaker1.length() > 0) {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker1(), true);
            AppUtilsKt.loadImage(holder.getAvatarSpeaker1(), this.avatarUrlSpeaker1);
        } else {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker1(), false);
        }
        if (this.avatarUrlSpeaker2.length() > 0) {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker2(), true);
            AppUtilsKt.loadImage(holder.getAvatarSpeaker2(), this.avatarUrlSpeaker2);
        } else {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker2(), false);
        }
        // The third avatar goes through a flag instead of a direct test, with the same result as
        // the first two: an empty URL hides it.
        if (this.avatarUrlSpeaker3.length() <= 0) {
            hasAvatar3 = false;
        }
        if (hasAvatar3) {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker3(), true);
            AppUtilsKt.loadImage(holder.getAvatarSpeaker3(), this.avatarUrlSpeaker3);
        } else {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker3(), false);
        }
        // Only a positive count shows the label, and the else branch hides it again for reused
        // rows.
        if (this.additionalSpeakers > 0) {
            AppUtilsKt.setVisible(holder.getAdditionalSpeakers(), true);
            TextView additionalSpeakersText = holder.getAdditionalSpeakers();
            // Formats the count with a leading plus, so 4 becomes "+4".
            String format = String.format("+%d", Arrays.copyOf(new Object[]{Integer.valueOf(this.additionalSpeakers)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            additionalSpeakersText.setText(format);
        } else {
            AppUtilsKt.setVisible(holder.getAdditionalSpeakers(), false);
        }
        // The wrapper view is fetched from slot 0 and must be a ConstraintLayout, or the cast
        // throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.wrapperView.getValue(holder, SessionHolder.properties[0]);
        // New listeners are made on every bind and keep a reference to this model. Kind 0 serves
        // the whole wrapper, and kind 1 serves only the favourite icon.
        constraintLayout.setOnClickListener(new FavoritesClickListener(this, 0));
        ((ImageView) holder.favView.getValue(holder, SessionHolder.properties[3])).setOnClickListener(new FavoritesClickListener(this, 1));
    }

    /**
     * These default actions only return Unit.INSTANCE and run no other code.
     */
    public static final class NoOpFavClickAction extends Lambda implements Function0 {
        /**
         * One shared instance serves as the default for every model.
         */
        public static final NoOpFavClickAction instance = new NoOpFavClickAction();

        public NoOpFavClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Default for onItemClick. Like the favourite action it is a singleton, so every unset model
     * shares it, and the nullness check in equality counts it as set.
     */
    public static final class NoOpItemClickAction extends Lambda implements Function0 {
        public static final NoOpItemClickAction instance = new NoOpItemClickAction();

        public NoOpItemClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }


    /**
     * Index order of properties: 0 wrapper, 1 title, 2 location, 3 favourite, 4 to 6 avatars, 7
     * extra-speaker count. bind() and the getters depend on these positions.
     */
    public static final class SessionHolder extends BindingHolder {
        public static final KProperty[] properties;
        /**
         * Each delegate resolves its view id from the item view; the getters below pair a delegate
         * with its slot in properties.
         */
        public final ReadOnlyProperty additionalSpeakersView = bindView(R.id.speaker_additional);
        public final ReadOnlyProperty avatarSpeaker1View = bindView(R.id.speaker_avatar_1);
        public final ReadOnlyProperty avatarSpeaker2View = bindView(R.id.speaker_avatar_2);
        public final ReadOnlyProperty avatarSpeaker3View = bindView(R.id.speaker_avatar_3);
        public final ReadOnlyProperty favView = bindView(R.id.session_favorite);
        public final ReadOnlyProperty locationView = bindView(R.id.location_and_time);
        public final ReadOnlyProperty titleView = bindView(R.id.title);
        public final ReadOnlyProperty wrapperView = bindView(R.id.wrapper);

        static {
            PropertyReference1Impl wrapperProperty = new PropertyReference1Impl(SessionHolder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            PropertyReference1Impl titleProperty = new PropertyReference1Impl(SessionHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            PropertyReference1Impl locationProperty = new PropertyReference1Impl(SessionHolder.class, "tvLocationAndTime", "getTvLocationAndTime()Landroid/widget/TextView;", 0);
            PropertyReference1Impl favProperty = new PropertyReference1Impl(SessionHolder.class, "ivFav", "getIvFav()Landroid/widget/ImageView;", 0);
            PropertyReference1Impl avatarSpeaker1Property = new PropertyReference1Impl(SessionHolder.class, "ivAvatarSpeaker1", "getIvAvatarSpeaker1()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            PropertyReference1Impl avatarSpeaker2Property = new PropertyReference1Impl(SessionHolder.class, "ivAvatarSpeaker2", "getIvAvatarSpeaker2()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            PropertyReference1Impl avatarSpeaker3Property = new PropertyReference1Impl(SessionHolder.class, "ivAvatarSpeaker3", "getIvAvatarSpeaker3()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            PropertyReference1Impl additionalSpeakersProperty = new PropertyReference1Impl(SessionHolder.class, "tvSpeakerAdditional", "getTvSpeakerAdditional()Landroid/widget/TextView;", 0);
            // The array order fixes the indices that bind and the getters use; the references are
            // only passed to getValue as its property argument.
            properties = new KProperty[]{wrapperProperty, titleProperty, locationProperty, favProperty, avatarSpeaker1Property, avatarSpeaker2Property, avatarSpeaker3Property, additionalSpeakersProperty};
        }

        public final TextView getAdditionalSpeakers() {
            return (TextView) this.additionalSpeakersView.getValue(this, properties[7]);
        }

        public final CircleImageView getAvatarSpeaker1() {
            return (CircleImageView) this.avatarSpeaker1View.getValue(this, properties[4]);
        }

        public final CircleImageView getAvatarSpeaker2() {
            return (CircleImageView) this.avatarSpeaker2View.getValue(this, properties[5]);
        }

        public final CircleImageView getAvatarSpeaker3() {
            return (CircleImageView) this.avatarSpeaker3View.getValue(this, properties[6]);
        }
    }
}
