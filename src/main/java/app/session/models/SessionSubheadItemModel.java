/*
 * Epoxy model for a subhead row. Its one text field, subhead, is declared and bound in
 * SessionSubheadItemModelBase. A caller sets id and subhead, then adds the model to a controller.
 * addTo records the hash, and the two bind hooks throw if subhead changed after that. equals and
 * hashCode cover subhead on top of the parent's checks.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;

public class SessionSubheadItemModel extends SessionSubheadItemModelBase implements GeneratedModel, SessionSubheadItemModelBuilder {
    /**
     * onMutation() runs before the field is written, as in the other setters.
     */
    public SessionSubheadItemModelBuilder subhead(String subhead) {
        onMutation();
        // Unlike the other setters, this one rejects a null subhead with an exception, and it does
        // so only after onMutation has run, so the field keeps its old value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subhead, "<set-?>");
        this.subhead = subhead;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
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
        if (!(o instanceof SessionSubheadItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SessionSubheadItemModelBase that = (SessionSubheadItemModel) o;
        String subhead = this.subhead;
        // The null branches matter only when the public field is written directly, since the
        // setter refuses null.
        if (subhead != null ? !subhead.equals(that.subhead) : that.subhead != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only scale by 31, giving super.hashCode()*31^5 + subhead hash. A
        // parent hash of 1 gives 28629151 plus the text's hash, wrapping on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String subhead = this.subhead;
        return result + (subhead != null ? subhead.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder("SessionSubheadItemModel_{subhead=").append(subhead).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public SessionSubheadItemModelBase.SubheadHolder createNewHolder() {
        return new SessionSubheadItemModelBase.SubheadHolder();
    }

    /**
     * Returns this class so the chain can go on to subhead.
     */
    public SessionSubheadItemModel id(Number... numbers) {
        // The whole array is passed to super.id.
        super.id(numbers);
        return this;
    }

    // layout resource id
    @Override
    public int getDefaultLayout() {
        return R.layout.item_session_subhead;
    }

    @Override
    public void unbind(SessionSubheadItemModelBase.SubheadHolder holder) {
    }
}
