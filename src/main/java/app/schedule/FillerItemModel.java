package app.schedule;

import java.util.Objects;

/**
 * Model for a filler cell; it holds no fields of its own.
 */
public class FillerItemModel extends FillerModelBase implements com.airbnb.epoxy.w_2 {
    @Override
    public void a(Object obj, int i) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) obj;
        u("The model was changed during the bind call.", i);
    }

    @Override
    public void b(com.airbnb.epoxy.v_2 viewHolder, Object obj, int i) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) obj;
        u("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(com.airbnb.epoxy.o_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public com.airbnb.epoxy.t_2 l(long j) {
        // Returns this so chained calls keep the FillerItemModel type.
        super.l(j);
        return this;
    }

    @Override
    public void t(Object obj) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) obj;
    }

    @Override
    public int i() {
        return 2131558497;
    }

    @Override
    public com.airbnb.epoxy.r_2 w() {
        // Creates the holder type that the bind methods cast to.
        return new FillerModelBase.FillerHolder();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FillerItemModel)) {
            return false;
        }
        Objects.requireNonNull((FillerItemModel) obj);
        // With no own fields, equality depends only on the superclass.
        if (super.equals(obj)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The four zero terms add nothing: the result is the super hash times 923521, which is 31
        // to the fourth power.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    public String toString() {
        return android.support.v4.media.b_2.a("FillerItemModel_{}").append(super.toString()).toString();
    }

    @Override
    public void t(com.airbnb.epoxy.r_2 holder) {
        FillerModelBase.FillerHolder fillerHolder = (FillerModelBase.FillerHolder) holder;
    }
}
