/*
 * Epoxy model for one speaker row on the session screen. Its fields avatarUrl, name and onClick
 * live in SessionSpeakerItemModelBase, which also binds them. Callers set the fields through the
 * chained setters and add the model to a controller. addTo stores its hash, and the pre- and
 * post-bind hooks check that it is unchanged. Unlike the carousel models, onClick counts in equals
 * and hashCode only as null or not null.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class SessionSpeakerItemModel extends SessionSpeakerItemModelBase implements GeneratedModel, SessionSpeakerItemModelBuilder {
    /**
     * Returns this class, not the builder, so a chain that starts with id keeps all setters.
     */
    public SessionSpeakerItemModel id(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    public SessionSpeakerItemModelBuilder name(String name) {
        // Every setter calls onMutation() before writing its field. Keep that order in new setters.
        onMutation();
        // Stored as given; a null name is kept and compares equal to another null name.
        this.name = name;
        return this;
    }

    public SessionSpeakerItemModelBuilder onClick(Function0 onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws if bind changed avatarUrl or name, or moved onClick to or from null; other
        // onClick swaps go unnoticed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionSpeakerItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SessionSpeakerItemModelBase that = (SessionSpeakerItemModel) o;
        String avatarUrl = this.avatarUrl;
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        String name = this.name;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        // Only the nullness of onClick is compared. Two models with the same avatar and name but
        // different non-null lambdas are equal, so a rebuild that only replaces the lambda is not
        // seen as a change.
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        String avatarUrl = this.avatarUrl;
        int partial = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String name = this.name;
        // Expands to super.hashCode()*31^7 + avatarUrl hash*31^2 + name hash*31, plus 1 when
        // onClick is set or 0 when it is null; overflow wraps.
        return (partial + (name != null ? name.hashCode() : 0)) * 31 + (onClick != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // onClick is not printed.
        return new StringBuilder("SessionSpeakerItemModel_{avatarUrl=").append(avatarUrl).append(", name=")
                .append(name).append("}").append(super.toString()).toString();
    }

    @Override
    public SessionSpeakerItemModelBase.SpeakerHolder createNewHolder() {
        return new SessionSpeakerItemModelBase.SpeakerHolder();
    }

    public SessionSpeakerItemModelBuilder avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    // layout resource id
    @Override
    public int getDefaultLayout() {
        return R.layout.item_session_speaker;
    }

    @Override
    public void unbind(SessionSpeakerItemModelBase.SpeakerHolder holder) {
    }
}
