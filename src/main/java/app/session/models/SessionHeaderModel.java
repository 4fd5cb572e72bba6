/*
 * Draws the session header row: date and time, location with its icon, session type with its icon,
 * a favorite toggle and a livestream state. bind reads the fields on each call and sets text,
 * colours, visibility and listeners. Every property it touches is set in both the live and
 * non-live case, so a recycled view keeps none of them from the previous row. Clicks reach the
 * callbacks through SessionHeaderClickListener, which reads them at click time; until a setter
 * replaces them, the callbacks are shared do-nothing actions.
 */
package app.session.models;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import epoxy.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.util.AppUtilsKt;

import de.obrotec.android.R;

public abstract class SessionHeaderModel extends EpoxyModelWithHolder<SessionHeaderModel.SessionHeaderHolder> {
    public boolean favorite;
    public String location = "";
    public boolean showLivestream;
    public String sessionType = "";
    public String time = "";
    public Function0<Unit> onFavoriteClick = NoOpFavoriteAction.INSTANCE;
    public Function0<Unit> onPrimaryClick = NoOpPrimaryAction.INSTANCE;
    /**
     * onLocationClick only runs when showLivestream was true at bind, because only then does the
     * location text get a listener.
     */
    public Function0<Unit> onLocationClick = NoOpLivestreamAction.INSTANCE;

    /**
     * Shared no-op callback that returns Unit; the two classes below work the same way and differ
     * only in type.
     */
    public static final class NoOpFavoriteAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpFavoriteAction INSTANCE = new NoOpFavoriteAction();

        public NoOpFavoriteAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class NoOpPrimaryAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpPrimaryAction INSTANCE = new NoOpPrimaryAction();

        public NoOpPrimaryAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class NoOpLivestreamAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpLivestreamAction INSTANCE = new NoOpLivestreamAction();

        public NoOpLivestreamAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class SessionHeaderHolder extends BindingHolder {
        /**
         * Seven entries in this order: tvDateTime 0, tvLocation 1, ivLocation 2, tvSessionType 3,
         * ivSessionType 4, ivFavorite 5, livestreamButton 6. Every index used by the getters and
         * by bind must match this order.
         */
        public static final KProperty[] properties;
        public final ReadOnlyProperty ivFavorite = bindView(R.id.session_favorite);
        public final ReadOnlyProperty ivLocation = bindView(R.id.session_location_icon);
        public final ReadOnlyProperty ivSessionType = bindView(R.id.session_type_icon);
        public final ReadOnlyProperty livestreamButton = bindView(R.id.session_livestream);
        public final ReadOnlyProperty tvDateTime = bindView(R.id.session_date_time);
        public final ReadOnlyProperty tvLocation = bindView(R.id.session_location);
        public final ReadOnlyProperty tvSessionType = bindView(R.id.session_type);

        static {
            PropertyReference1Impl dateTimeProperty = new PropertyReference1Impl(SessionHeaderHolder.class, "tvDateTime", "getTvDateTime()Landroid/widget/TextView;", 0);
            properties = new KProperty[]{dateTimeProperty, new PropertyReference1Impl(SessionHeaderHolder.class, "tvLocation", "getTvLocation()Landroid/widget/TextView;", 0), new PropertyReference1Impl(SessionHeaderHolder.class, "ivLocation", "getIvLocation()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(SessionHeaderHolder.class, "tvSessionType", "getTvSessionType()Landroid/widget/TextView;", 0), new PropertyReference1Impl(SessionHeaderHolder.class, "ivSessionType", "getIvSessionType()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(SessionHeaderHolder.class, "ivFavorite", "getIvFavorite()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(SessionHeaderHolder.class, "livestreamButton", "getLivestreamButton()Landroid/widget/LinearLayout;", 0)};
        }

        /**
         * Each getter reads its delegate again with a fixed index, and bind calls these several
         * times per pass.
         */
        public final ImageView getIvFavorite() {
            return (ImageView) ivFavorite.getValue(this, properties[5]);
        }

        public final ImageView getIvLocation() {
            return (ImageView) ivLocation.getValue(this, properties[2]);
        }

        public final TextView getTvLocation() {
            return (TextView) tvLocation.getValue(this, properties[1]);
        }
    }

    @Override
    public void bind(SessionHeaderHolder holder) {
        int locationTint;
        Intrinsics.checkNotNullParameter(holder, "holder");
        KProperty[] properties = SessionHeaderHolder.properties;
        ((TextView) holder.tvDateTime.getValue(holder, properties[0])).setText(this.time);
        holder.getTvLocation().setText(this.location);
        // With showLivestream true, the location text gets action 0, which runs onLocationClick,
        // and the livestream button gets an accent background. Otherwise both are cleared, so a
        // row recycled from a live session keeps neither.
        if (this.showLivestream) {
            holder.getTvLocation().setOnClickListener(new SessionHeaderClickListener(this, 0));
            ((LinearLayout) holder.livestreamButton.getValue(holder, properties[6])).setBackgroundResource(R.color.colorAccent);
        } else {
            ((LinearLayout) holder.livestreamButton.getValue(holder, properties[6])).setBackground(null);
            holder.getTvLocation().setOnClickListener(null);
        }
        TextView tvLocation = holder.getTvLocation();
        // Live: the text and the icon both use session_live. Not live: the text uses
        // session_location_text and the icon is tinted colorAccent.
        tvLocation.setTextColor(ContextCompat.getColor(holder.getTvLocation().getContext(), this.showLivestream ? R.color.session_live : R.color.session_location_text));
        ImageView ivLocation = holder.getIvLocation();
        if (this.showLivestream) {
            locationTint = R.color.session_live;
        } else {
            locationTint = R.color.colorAccent;
        }
        ivLocation.setColorFilter(ContextCompat.getColor(holder.getIvLocation().getContext(), locationTint));
        ((TextView) holder.tvSessionType.getValue(holder, properties[3])).setText(this.sessionType);
        // An empty sessionType hides both type views; for example, "" hides them and "Talk" shows
        // them. The two location views follow the same rule with location.
        AppUtilsKt.setVisible((TextView) holder.tvSessionType.getValue(holder, properties[3]), this.sessionType.length() > 0);
        AppUtilsKt.setVisible((ImageView) holder.ivSessionType.getValue(holder, properties[4]), this.sessionType.length() > 0);
        AppUtilsKt.setVisible(holder.getIvLocation(), this.location.length() > 0);
        AppUtilsKt.setVisible(holder.getTvLocation(), this.location.length() > 0);
        // favorite true shows ic_favorite tinted favorite_active; false shows ic_favorite_border
        // tinted favorite_inactive.
        holder.getIvFavorite().setImageDrawable(ContextCompat.getDrawable(holder.getIvFavorite().getContext(), this.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border));
        holder.getIvFavorite().setColorFilter(ContextCompat.getColor(holder.getIvFavorite().getContext(), this.favorite ? R.color.favorite_active : R.color.favorite_inactive));
        // Action 1 falls to the default branch and runs onFavoriteClick. This listener is attached
        // on every bind, whatever the favorite state.
        holder.getIvFavorite().setOnClickListener(new SessionHeaderClickListener(this, 1));
    }
}
