package epoxy;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

/**
 * Finds the view with the given id in the holder's item view.
 */
public final class ViewFinder extends Lambda implements Function2 {

    public final int viewId;

    public ViewFinder(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public Object invoke(Object receiver, Object property) {
        BindingHolder holder = (BindingHolder) receiver;
        KCallable prop = (KProperty) property;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        View itemView = holder.view;
        // Reading a bound view before bindView(itemView) has stored the item view fails here.
        if (itemView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View view = itemView.findViewById(viewId);
        // A missing id fails right away, with the id and property name in the message, instead of
        // returning null.
        if (view == null) {
            throw new IllegalStateException("View ID " + viewId + " for '" + prop.getName() + "' not found.");
        }
        return view;
    }

}
