/*
 * Concrete Epoxy model for the session description row. It stores the HTML text through a
 * chainable setter and supplies the layout and holder. Models are compared by description, so
 * changed text counts as a different row. addTo registers the model and enables debug checks; the
 * bind hooks then report changes made after adding or during binding.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import de.obrotec.android.R;

public class SessionDescriptionItemModel extends SessionDescriptionModel implements GeneratedModel, SessionDescriptionItemModelBuilder {
    /**
     * All the id values are handed to super.id as one array.
     */
    public SessionDescriptionItemModel id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    /**
     * onMutation() runs before the field is written, as in every setter.
     */
    public SessionDescriptionItemModelBuilder setDescription(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Runs after bind and reports any change to description made during the bind, together
        // with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Equal when super.equals holds and the descriptions match, with two nulls counting as a
     * match. For example, "<b>Hi</b>" equals "<b>Hi</b>", but "" and null are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionDescriptionItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SessionDescriptionItemModel sessionDescriptionItemModel = (SessionDescriptionItemModel) obj;
        Objects.requireNonNull(sessionDescriptionItemModel);
        String description = this.description;
        if (description == null ? sessionDescriptionItemModel.description == null : description.equals(sessionDescriptionItemModel.description)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Works out to super.hashCode()*31^5 plus the description hash, with int overflow
        // wrapping. A null description adds 0, the same as "", so those two share a hash even
        // though equals tells them apart.
        return ((((((((((super.hashCode() + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        // Declared to return EpoxyModel, so chaining a builder setter after it needs a cast.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Prints the full description text, followed by the base class text.
        StringBuilder builder = new StringBuilder("SessionDescriptionItemModel_{description=");
        builder.append(this.description);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public SessionDescriptionHolder createNewHolder() {
        return new SessionDescriptionHolder();
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated for this row; the holder binds its session_description view.
        return R.layout.item_session_description;
    }

    @Override
    public void unbind(SessionDescriptionHolder holder) {
        // Nothing to release on unbind.
    }
}
