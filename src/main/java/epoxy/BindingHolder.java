/*
 * Holder that stores the item view in bindView(View) and hands out read-only properties that find
 * a child view by id the first time they are read. Each BindingProperty calls its getter, a
 * ViewFinder when built through bindView(int), only while its value is still Unset.UNSET, and then
 * caches the result. bindView(View) must therefore run before any such property is read; reading
 * earlier makes ViewFinder throw.
 */
package epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Holder which keeps the item view and binds child views lazily by id.
 */
public abstract class BindingHolder extends EpoxyHolder {

    public View view;

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.view = itemView;
    }

    public static final class BindingProperty<V> implements ReadOnlyProperty {

        public final Function2<BindingHolder, KProperty<?>, V> getter;

        /**
         * Holds Unset.UNSET until the first read; from then on it keeps the first found view, even
         * if a later bindView(View) stores a different item view.
         */
        public Object value = Unset.UNSET;

        @SuppressWarnings("unchecked")
        public BindingProperty(Function2<? super BindingHolder, ? super KProperty<?>, ? extends V> getter) {
            this.getter = (Function2<BindingHolder, KProperty<?>, V>) (Function2) getter;
        }

        @Override
        public Object getValue(Object thisRef, KProperty property) {
            BindingHolder holder = (BindingHolder) thisRef;
            Intrinsics.checkNotNullParameter(property, "property");
            // Comparing against the UNSET marker rather than null means the getter runs at most
            // once per property.
            if (Intrinsics.areEqual(value, Unset.UNSET)) {
                value = getter.invoke(holder, property);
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
     * Only builds the property; no lookup happens until getValue is first called.
     */
    public final <V extends View> ReadOnlyProperty<BindingHolder, V> bindView(int viewId) {
        return new BindingProperty<>(new ViewFinder(viewId));
    }
}
