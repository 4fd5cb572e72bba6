/*
 * Concrete Epoxy model for the session header. Chainable setters fill the time, location, type,
 * favorite and livestream fields that SessionHeaderModel.bind reads. equals and hashCode over
 * those fields let the library tell a changed header from an unchanged one. addTo registers the
 * model and turns on debug checks, after which the pre- and post-bind hooks compare the model with
 * the state recorded when it was added.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

import de.obrotec.android.R;

/**
 * Concrete header row with chainable setters; each setter calls onMutation() before writing its field.
 */
public class SessionHeaderItemModel extends SessionHeaderModel implements GeneratedModel, SessionHeaderItemModelBuilder {
    public SessionHeaderItemModelBuilder setFavorite(boolean favorite) {
        onMutation();
        this.favorite = favorite;
        return this;
    }

    /**
     * All the id values are handed to super.id as one array.
     */
    public SessionHeaderItemModel id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    /**
     * location and sessionType are stored as given, but bind calls length() on both, so they must
     * not be null when the model is bound.
     */
    public SessionHeaderItemModelBuilder setLocation(String location) {
        onMutation();
        this.location = location;
        return this;
    }

    public SessionHeaderItemModelBuilder setOnFavoriteClick(Function0 onFavoriteClick) {
        onMutation();
        this.onFavoriteClick = onFavoriteClick;
        return this;
    }

    public SessionHeaderItemModelBuilder setOnLocationClick(Function0 onLocationClick) {
        onMutation();
        this.onLocationClick = onLocationClick;
        return this;
    }

    public SessionHeaderItemModelBuilder setSessionType(String sessionType) {
        onMutation();
        this.sessionType = sessionType;
        return this;
    }

    /**
     * In bind, showLivestream decides whether the location text is clickable and which colours the
     * location text and icon get.
     */
    public SessionHeaderItemModelBuilder setShowLivestream(boolean showLivestream) {
        onMutation();
        this.showLivestream = showLivestream;
        return this;
    }

    /**
     * time is shown exactly as given; no formatting happens here or in bind.
     */
    public SessionHeaderItemModelBuilder setTime(String time) {
        onMutation();
        this.time = time;
        return this;
    }

    /**
     * The two messages tell a change made during binding apart from one made between adding and
     * binding. position is passed along with each.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * super.addTo runs before addWithDebugValidation(controller); keep that order.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Compares time, location and sessionType by value, with null matching null, then favorite and
     * showLivestream, and for onFavoriteClick, onPrimaryClick and onLocationClick only whether
     * each is null. Two headers with the same strings and flags but different non-null
     * onFavoriteClick functions are therefore equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SessionHeaderItemModel sessionHeaderItemModel = (SessionHeaderItemModel) obj;
        Objects.requireNonNull(sessionHeaderItemModel);
        String time = this.time;
        if (time == null ? sessionHeaderItemModel.time != null : !time.equals(sessionHeaderItemModel.time)) {
            return false;
        }
        String location = this.location;
        if (location == null ? sessionHeaderItemModel.location != null : !location.equals(sessionHeaderItemModel.location)) {
            return false;
        }
        String sessionType = this.sessionType;
        if (sessionType == null ? sessionHeaderItemModel.sessionType != null : !sessionType.equals(sessionHeaderItemModel.sessionType)) {
            return false;
        }
        if (this.favorite != sessionHeaderItemModel.favorite) {
            return false;
        }
        if (this.showLivestream != sessionHeaderItemModel.showLivestream) {
            return false;
        }
        if ((this.onFavoriteClick == null) != (sessionHeaderItemModel.onFavoriteClick == null)) {
            return false;
        }
        if ((this.onPrimaryClick == null) != (sessionHeaderItemModel.onPrimaryClick == null)) {
            return false;
        }
        if ((this.onLocationClick == null) != (sessionHeaderItemModel.onLocationClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field ends up weighted by a power of 31, from sessionType at 31^5 down to
        // onLocationClick at 1, with int overflow wrapping. Example: super hash 0, empty strings,
        // favorite true, showLivestream false and all three default callbacks set gives 31^4 +
        // 31^2 + 31 + 1 = 923521 + 961 + 31 + 1 = 924514.
        int result = super.hashCode() * 31;
        String time = this.time;
        int withTime = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (time != null ? time.hashCode() : 0)) * 31;
        String location = this.location;
        int withLocation = (withTime + (location != null ? location.hashCode() : 0)) * 31;
        String sessionType = this.sessionType;
        return (((((withLocation + (sessionType != null ? sessionType.hashCode() : 0)) * 31 + (this.favorite ? 1 : 0)) * 31 + (this.showLivestream ? 1 : 0)) * 31
                + (this.onFavoriteClick != null ? 1 : 0)) * 31 + (this.onPrimaryClick != null ? 1 : 0)) * 31 + (this.onLocationClick != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        // Declared to return EpoxyModel, so chaining builder setters after it needs a cast.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // inDialogFragment is always printed as false; the callbacks are left out.
        StringBuilder builder = new StringBuilder("SessionHeaderItemModel_{inDialogFragment=");
        builder.append(false);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", sessionType=");
        builder.append(this.sessionType);
        builder.append(", favorite=");
        builder.append(this.favorite);
        builder.append(", showLivestream=");
        builder.append(this.showLivestream);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public SessionHeaderHolder createNewHolder() {
        // Each call returns a new holder for a newly created header view.
        return new SessionHeaderHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_session_header;
    }

    @Override
    public void unbind(SessionHeaderHolder holder) {
        // Nothing to release on unbind.
    }
}
