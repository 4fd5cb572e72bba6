package app.session.models;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import java.util.Objects;

public class SessionDescriptionItemModel extends SessionDescriptionModel implements w_2, SessionDescriptionItemModelBuilder {
    /**
     * All the id values are handed to n as one array.
     */
    public SessionDescriptionItemModelBuilder id(Number[] numbers) {
        n(numbers);
        return this;
    }

    /**
     * q() runs before the field is written, as in every setter.
     */
    public SessionDescriptionItemModelBuilder setDescription(String description) {
        q();
        this.description = description;
        return this;
    }

    @Override
    public void a(Object obj, int i) {
        u("The model was changed during the bind call.", i);
    }

    @Override
    public void b(v_2 viewHolder, Object obj, int i) {
        u("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(o_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Beyond super's checks, only description is compared, and null equals null.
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
        String str = this.description;
        if (str == null ? sessionDescriptionItemModel.description == null : str.equals(sessionDescriptionItemModel.description)) {
            return true;
        }
        return false;
    }

    /**
     * The five "+ 0" steps just scale super.hashCode() by 31^5 = 28629151. With a null description
     * the result is super.hashCode() * 28629151, which wraps on int overflow.
     */
    @Override
    public int hashCode() {
        return ((((((((((super.hashCode() + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public t_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Prints SessionDescriptionItemModel_{description=...} followed by super's text.
     */
    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("SessionDescriptionItemModel_{description=");
        builder.append(this.description);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public r_2 w() {
        return new SessionDescriptionHolder();
    }

    @Override
    public int i() {
        return 2131558505;
    }

    @Override
    public void t(SessionDescriptionHolder holder) {
        // Nothing to release on unbind.
    }
}
