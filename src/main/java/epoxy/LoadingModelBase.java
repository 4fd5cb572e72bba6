package epoxy;

import com.airbnb.epoxy.u_2;

/**
 * Base model for the loading item.
 */
public abstract class LoadingModelBase extends u_2<LoadingModelBase.LoadingHolder> {

    /**
     * The loading item has no data, so binding does nothing.
     */
    @Override
    public void e(LoadingHolder holder) {
        z0.a_2.h(holder, "holder");
    }

    public static final class LoadingHolder extends BindingHolder {
    }

}
