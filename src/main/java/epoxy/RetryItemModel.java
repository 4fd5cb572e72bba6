package epoxy;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import java.util.Objects;

/**
 * Epoxy model for the retry item.
 */
public class RetryItemModel extends RetryModelBase implements w_2<RetryModelBase.RetryHolder>, RetryItemModelBuilder {

    /**
     * Returns the builder type so calls can be chained; the id goes through l.
     */
    public RetryItemModelBuilder setId(long id) {
        super.l(id);
        return this;
    }

    public RetryItemModelBuilder setHandler(t_2.b_2 onModelBoundListener) {
        this.h = onModelBoundListener;
        return this;
    }

    public RetryItemModelBuilder setProvider(s8.a_2 provider) {
        // q() runs before provider changes; the other setters skip it.
        q();
        this.provider = provider;
        return this;
    }

    @Override
    public void a(RetryHolder holder, int position) {
        u("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v_2 observer, RetryHolder holder, int position) {
        u("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void c(o_2 controller) {
        // The model is added to the controller before d(controller) runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RetryItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RetryItemModel that = (RetryItemModel) o;
        Objects.requireNonNull(that);
        // Providers are compared only by whether they are null, so two models with different
        // non-null providers are equal.
        if ((this.provider == null) != (that.provider == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only whether provider is null: super hash h with a provider
        // gives h * 31^5 + 1, wrapping on overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (provider == null ? 0 : 1);
        return result;
    }

    /**
     * Overridden only to return this model from the id setter.
     */
    @Override
    public t_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public int i() {
        return 2131558580;
    }

    @Override
    public void t(RetryHolder holder) {
        // nothing to unbind
    }

    @Override
    public String toString() {
        return "RetryItemModel_{}" + super.toString();
    }

    @Override
    public r_2 w() {
        return new RetryHolder();
    }
}
