package epoxy;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import java.util.Objects;

/**
 * Epoxy model for the loading item.
 */
public class LoadingItemModel extends LoadingModelBase implements w_2<LoadingModelBase.LoadingHolder>, LoadingItemModelBuilder {

    /**
     * Returns the builder type so calls can be chained; the id goes through l.
     */
    public LoadingItemModelBuilder setId(long id) {
        super.l(id);
        return this;
    }

    /**
     * Stores the listener in the inherited h without calling q(), unlike setProvider on the retry
     * model.
     */
    public LoadingItemModelBuilder setHandler(t_2.b_2 onModelBoundListener) {
        this.h = onModelBoundListener;
        return this;
    }

    @Override
    public void a(LoadingHolder holder, int position) {
        u("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v_2 observer, LoadingHolder holder, int position) {
        u("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void c(o_2 controller) {
        // The model is added to the controller before d(controller) runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public t_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * There are no fields of its own, so beyond the identity and type checks equality rests on
     * super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingItemModel that = (LoadingItemModel) o;
        Objects.requireNonNull(that);
        return true;
    }

    @Override
    public int hashCode() {
        // The constant terms change nothing between equal models; the result is super.hashCode()
        // times 31^4, which is 923521, wrapping on overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public int i() {
        return 2131558488;
    }

    @Override
    public void t(LoadingHolder holder) {
        // nothing to unbind
    }

    @Override
    public String toString() {
        return "LoadingItemModel_{}" + super.toString();
    }

    /**
     * A new holder on every call; its views are bound later through a(View).
     */
    @Override
    public r_2 w() {
        return new LoadingHolder();
    }
}
