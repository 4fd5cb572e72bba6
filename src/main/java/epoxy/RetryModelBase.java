package epoxy;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.u_2;

import handler.ModelHandler;
import listener.RetryClickListener;
import util.AppUtils;

import java.util.Objects;

/**
 * Base model for the retry item.
 */
public abstract class RetryModelBase extends u_2<RetryModelBase.RetryHolder> {

    /**
     * Defaults to a do-nothing supplier, so provider is null only if set to null.
     */
    public s8.a_2<j8.i_2> provider = DefaultSupplier.INSTANCE;

    @Override
    public void e(RetryHolder holder) {
        z0.a_2.h(holder, "holder");
        // Casts this to RetryItemModel, so binding any other subclass fails with
        // ClassCastException.
        ModelHandler handler = ModelHandler.INSTANCE;
        ((RetryItemModel) this).h = handler;
        v8.a_2 rlWrapper = holder.rlWrapper;
        // Index 0 must be rlWrapper and index 1 btnRetry, matching the order the static block
        // fills.
        z8.f_2[] properties = RetryHolder.PROPERTIES;
        // Every bind shows the wrapper again and sets a new click listener in place of the
        // previous one.
        AppUtils.setVisible((RelativeLayout) rlWrapper.a(holder, properties[0]), true);
        ((Button) holder.btnRetry.a(holder, properties[1])).setOnClickListener(new RetryClickListener(this));
    }

    public static final class RetryHolder extends BindingHolder {
        public static final z8.f_2[] PROPERTIES;

        /**
         * Only the ids are recorded here; the views are looked up on first access, after the item
         * view is stored.
         */
        public final v8.a_2 rlWrapper = bindView(2131362332);
        public final v8.a_2 btnRetry = bindView(2131361933);

        // Property references used when looking up the bound views
        static {
            // The order here fixes the indexes e() uses: 0 for rlWrapper, 1 for btnRetry.
            z8.f_2[] properties = new z8.f_2[2];
            t8.l_2 rlWrapperProperty = new t8.l_2(RetryHolder.class, "rlWrapper", "getRlWrapper()Landroid/widget/RelativeLayout;", 0);
            t8.p_2 factory = t8.o_2.a;
            Objects.requireNonNull(factory);
            properties[0] = rlWrapperProperty;
            t8.l_2 btnRetryProperty = new t8.l_2(RetryHolder.class, "btnRetry", "getBtnRetry()Landroid/widget/Button;", 0);
            Objects.requireNonNull(factory);
            properties[1] = btnRetryProperty;
            PROPERTIES = properties;
        }
    }

}
