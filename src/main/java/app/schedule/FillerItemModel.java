/*
 * Epoxy model for the schedule's filler cell: it inflates item_schedule_filler and creates the
 * empty FillerHolder from FillerModelBase. It holds no state of its own. Its bind hooks only run
 * Epoxy's checks that the model was not changed after being added, unbind does nothing, and
 * equality and hash defer to the superclass.
 */
package app.schedule;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import de.obrotec.android.R;

public class FillerItemModel extends FillerModelBase implements GeneratedModel {
    @Override
    public void handlePostBind(Object holder, int position) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) holder;
        // After binding, compares the model's current state with what was recorded when it was
        // added, and reports the position if it differs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) holder;
        // Runs the same check before binding, catching changes made between adding the model to
        // the controller and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model for the controller's debug validation, which the two validate calls
        // above depend on.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        // Returns this model so calls can be chained.
        return this;
    }

    @Override
    public void unbind(Object holder) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) holder;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_schedule_filler;
    }

    @Override
    public EpoxyHolder createNewHolder() {
        return new FillerModelBase.FillerHolder();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FillerItemModel)) {
            return false;
        }
        // obj passed the instanceof test, so it is non-null here and this check cannot throw.
        Objects.requireNonNull((FillerItemModel) obj);
        if (super.equals(obj)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each added 0 stands for an own field that does not exist, so the result is
        // super.hashCode() times 31 to the fourth power: a super hash of 1 gives 923521.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    public String toString() {
        return new StringBuilder("FillerItemModel_{}").append(super.toString()).toString();
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) holder;
    }
}
