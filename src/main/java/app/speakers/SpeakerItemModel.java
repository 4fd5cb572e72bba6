/*
 * Concrete Epoxy model for the speaker row, supplying the layout, holder creation and builder
 * setters on top of SpeakerItemBase. Each setter calls onMutation before writing so Epoxy can
 * detect a change made after the model was added to a controller, and the pre- and post-bind hooks
 * check the same condition around binding. equals and hashCode cover the three text fields but
 * only whether a click callback is present, so two models that differ only in which callback they
 * hold compare equal.
 */
package app.speakers;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class SpeakerItemModel extends SpeakerItemBase
        implements GeneratedModel<SpeakerItemBase.SpeakerItemHolder>, SpeakerItemModelBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.item_speaker;
    }

    @Override
    public void handlePostBind(SpeakerItemHolder holder, int position) {
        // Runs after bind, so a field changed during bind is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SpeakerItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with debug validation so the later pre- and post-bind checks have a
        // state to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public SpeakerItemHolder createNewHolder() {
        return new SpeakerItemHolder();
    }

    /**
     * There is nothing to release here, because the next bind overwrites every view this model
     * sets.
     */
    @Override
    public void unbind(SpeakerItemHolder holder) {
    }

    @Override
    public EpoxyModel<SpeakerItemHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpeakerItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder("SpeakerItemModel_{imageUrl=")
                .append(this.imageUrl)
                .append(", name=")
                .append(this.name)
                .append(", company=")
                .append(this.company)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SpeakerItemModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            SpeakerItemBase that = (SpeakerItemModel)other;
            Objects.requireNonNull(that);

            if (this.imageUrl != null ? !this.imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
                return false;
            } else if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
                return false;
            } else if (this.company != null ? !this.company.equals(that.company) : that.company != null) {
                return false;
            } else {
                // Only the presence of a callback is compared, not which function it is.
                return (this.onClick == null) == (that.onClick == null);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        // The four zero terms add only extra multiplications by 31. imageUrl, then name, then
        // company fold in with the 31 multiplier, and onClick adds 1 when set.
        int withImageUrl = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31;
        int withName = (withImageUrl + (this.name != null ? this.name.hashCode() : 0)) * 31;
        return (withName + (this.company != null ? this.company.hashCode() : 0)) * 31
                + (this.onClick != null ? 1 : 0);
    }

    @Override
    public SpeakerItemModelBuilder imageUrl(String imageUrl) {
        // onMutation runs before the write so a change after the model is added is caught.
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public SpeakerItemModelBuilder name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public SpeakerItemModelBuilder company(String company) {
        onMutation();
        this.company = company;
        return this;
    }

    @Override
    public SpeakerItemModelBuilder onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }
}
