/*
 * Completes the abstract SessionModel as an Epoxy model for one favourite session row. It supplies
 * fluent setters for each field, id setters, the layout and holder to create, and equals and
 * hashCode over every bound value. addTo registers the model with debug validation and the pre-
 * and post-bind hooks compare against it, so a field left out of equals and hashCode could change
 * without being caught. The two click actions enter both methods only as null or non-null, so
 * replacing one non-null action with another leaves the model equal.
 */
package app.favorites;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

/**
 * Every setter calls onMutation() before writing its field and returns this for chaining. New setters
 * should follow the same order.
 */
public class SessionItemModel extends SessionModel implements GeneratedModel, SessionModelBuilder {
    /**
     * The setters accept null. A null avatar URL reaches bind(), where length() throws.
     */
    public SessionModelBuilder setAvatarUrlSpeaker1(String avatarUrlSpeaker1) {
        onMutation();
        super.avatarUrlSpeaker1 = avatarUrlSpeaker1;
        return this;
    }

    public SessionModelBuilder setAvatarUrlSpeaker2(String avatarUrlSpeaker2) {
        onMutation();
        super.avatarUrlSpeaker2 = avatarUrlSpeaker2;
        return this;
    }

    public SessionModelBuilder setAvatarUrlSpeaker3(String avatarUrlSpeaker3) {
        onMutation();
        super.avatarUrlSpeaker3 = avatarUrlSpeaker3;
        return this;
    }

    public SessionModelBuilder setId(CharSequence charSequence) {
        // Epoxy derives the long id from the character sequence, so two rows given the same text
        // get the same id.
        id(charSequence);
        return this;
    }

    public SessionModelBuilder setLocationAndTime(String locationAndTime) {
        onMutation();
        super.locationAndTime = locationAndTime;
        return this;
    }

    public SessionModelBuilder setTitle(String title) {
        onMutation();
        super.title = title;
        return this;
    }

    /**
     * A null action is accepted here, but FavoritesClickListener then throws when a click calls
     * invoke on it.
     */
    public SessionModelBuilder setOnFavClick(Function0 onFavClick) {
        onMutation();
        super.onFavClick = onFavClick;
        return this;
    }

    public SessionModelBuilder setOnItemClick(Function0 onItemClick) {
        onMutation();
        super.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        SessionHolder sessionHolder = (SessionHolder) holder;
        // Runs after SessionModel.bind; if the model's state changed during bind, this reports it
        // together with the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        SessionHolder sessionHolder = (SessionHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SessionModel sessionModel = (SessionItemModel) obj;
        // obj already passed instanceof, so it is not null and this check cannot fail.
        Objects.requireNonNull(sessionModel);
        String title = super.title;
        // Each string is compared null-safely: two nulls match, while a null and a non-null do
        // not.
        if (title != null) {
            if (!title.equals(sessionModel.title)) {
                return false;
            }
        } else if (sessionModel.title != null) {
            return false;
        }
        String locationAndTime = super.locationAndTime;
        if (locationAndTime != null) {
            if (!locationAndTime.equals(sessionModel.locationAndTime)) {
                return false;
            }
        } else if (sessionModel.locationAndTime != null) {
            return false;
        }
        String avatarUrlSpeaker1 = super.avatarUrlSpeaker1;
        if (avatarUrlSpeaker1 != null) {
            if (!avatarUrlSpeaker1.equals(sessionModel.avatarUrlSpeaker1)) {
                return false;
            }
        } else if (sessionModel.avatarUrlSpeaker1 != null) {
            return false;
        }
        String avatarUrlSpeaker2 = super.avatarUrlSpeaker2;
        if (avatarUrlSpeaker2 != null) {
            if (!avatarUrlSpeaker2.equals(sessionModel.avatarUrlSpeaker2)) {
                return false;
            }
        } else if (sessionModel.avatarUrlSpeaker2 != null) {
            return false;
        }
        String avatarUrlSpeaker3 = super.avatarUrlSpeaker3;
        if (avatarUrlSpeaker3 != null) {
            if (!avatarUrlSpeaker3.equals(sessionModel.avatarUrlSpeaker3)) {
                return false;
            }
        } else if (sessionModel.avatarUrlSpeaker3 != null) {
            return false;
        }
        if (super.additionalSpeakers != sessionModel.additionalSpeakers) {
            return false;
        }
        // Each action maps to 1 when null and 0 otherwise, so only nullness is compared. hashCode
        // uses the reverse mapping, which still keeps equal models on equal hashes.
        if ((super.onItemClick == null ? 1 : 0) != (sessionModel.onItemClick == null ? 1 : 0)) {
            return false;
        }
        if ((super.onFavClick == null ? 1 : 0) != (sessionModel.onFavClick == null ? 1 : 0)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The superclass hash is multiplied by 31 five times before the fields are folded in. Each
        // step adds a field's hash (0 for null) and multiplies by 31.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String title = super.title;
        int avatar3Hash = 0;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String locationAndTime = super.locationAndTime;
        int hashCode3 = (hashCode2 + (locationAndTime != null ? locationAndTime.hashCode() : 0)) * 31;
        String avatarUrlSpeaker1 = super.avatarUrlSpeaker1;
        int hashCode4 = (hashCode3 + (avatarUrlSpeaker1 != null ? avatarUrlSpeaker1.hashCode() : 0)) * 31;
        String avatarUrlSpeaker2 = super.avatarUrlSpeaker2;
        int hashCode5 = (hashCode4 + (avatarUrlSpeaker2 != null ? avatarUrlSpeaker2.hashCode() : 0)) * 31;
        String avatarUrlSpeaker3 = super.avatarUrlSpeaker3;
        if (avatarUrlSpeaker3 != null) {
            avatar3Hash = avatarUrlSpeaker3.hashCode();
        }
        // Tail of the fold: avatar 3, the speaker count, then 1 for each non-null action. If the
        // super hash and every string hash were 0, with 2 extra speakers and both actions set,
        // this gives ((2 * 31 + 1) * 31) + 1 = 1954. Overflow wraps silently.
        return ((((((hashCode5 + avatar3Hash) * 31) + super.additionalSpeakers) * 31) + (super.onItemClick != null ? 1 : 0)) * 31) + (super.onFavClick != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The layout must contain the view ids that SessionHolder binds.
        return R.layout.item_favorites_session;
    }

    @Override
    public String toString() {
        // The click actions are left out of the text.
        StringBuilder builder = new StringBuilder("FavoritesSessionItemModel_{title=");
        builder.append(super.title);
        builder.append(", locationAndTime=");
        builder.append(super.locationAndTime);
        builder.append(", avatarUrlSpeaker1=");
        builder.append(super.avatarUrlSpeaker1);
        builder.append(", avatarUrlSpeaker2=");
        builder.append(super.avatarUrlSpeaker2);
        builder.append(", avatarUrlSpeaker3=");
        builder.append(super.avatarUrlSpeaker3);
        builder.append(", additionalSpeakers=");
        builder.append(super.additionalSpeakers);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public SessionHolder createNewHolder() {
        // Each call gives a fresh holder, whose views are found through the delegates declared in
        // SessionHolder.
        return new SessionHolder();
    }

    @Override
    public void unbind(SessionHolder holder) {
        SessionHolder sessionHolder = (SessionHolder) holder;
    }

    /**
     * Zero or a negative count hides the extra-speaker label in bind.
     */
    public SessionModelBuilder setAdditionalSpeakers(int i) {
        onMutation();
        super.additionalSpeakers = i;
        return this;
    }
}
