package epoxy;

import android.view.View;

import com.airbnb.epoxy.r_2;

import s8.p_2;
import z8.f_2;

/**
 * Holder which keeps the item view and binds child views lazily by id.
 */
public abstract class BindingHolder extends r_2 {

    public View view;

    /**
     * Must run before any bound property is read; ViewFinder fails while view is still null.
     */
    @Override
    public void a(View itemView) {
        z0.a_2.h(itemView, "itemView");
        this.view = itemView;
    }

    public static final class BindingProperty<V> implements v8.a_2 {

        public final p_2<BindingHolder, f_2<?>, V> getter;

        /**
         * A sentinel instead of null, so a null result from getter is cached too and not fetched
         * again.
         */
        public Object value = Unset.UNSET;

        @SuppressWarnings("unchecked")
        public BindingProperty(p_2<? super BindingHolder, ? super f_2<?>, ? extends V> getter) {
            this.getter = (p_2<BindingHolder, f_2<?>, V>) (p_2) getter;
        }

        @Override
        public Object a(Object thisRef, f_2 property) {
            BindingHolder holder = (BindingHolder) thisRef;
            z0.a_2.h(property, "property");
            // getter runs only on the first read; later reads return the cached value even if the
            // holder gets a new view.
            if (z0.a_2.d(value, Unset.UNSET)) {
                value = getter.f(holder, property);
            }
            return value;
        }

        /**
         * Marker for a value which has not been looked up yet.
         */
        public static final class Unset {
            public static final Unset UNSET = new Unset();
        }

    }

    /**
     * Each call makes a separate lazily cached property; only the id is kept until first access.
     */
    public final <V extends View> v8.a_2<BindingHolder, V> bindView(int viewId) {
        return new BindingProperty<>(new ViewFinder(viewId));
    }
}
