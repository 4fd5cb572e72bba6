package epoxy;

import android.view.View;

import s8.p_2;
import t8.i_2;
import z8.f_2;

/**
 * Finds the view with the given id in the holder's item view.
 */
public final class ViewFinder extends i_2 implements p_2 {

    public final int viewId;

    public ViewFinder(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public Object f(Object o, Object o1) {
        BindingHolder holder = (BindingHolder) o;
        z8.a_2 prop = (f_2) o1;
        z0.a_2.h(holder, "holder");
        z0.a_2.h(prop, "prop");
        View itemView = holder.view;
        // Reading a bound view before a(itemView) has stored the item view fails here.
        if (itemView == null) {
            z0.a_2.o("view");
            throw null;
        }
        View view = itemView.findViewById(viewId);
        // A missing id fails right away, with the id and property name in the message, instead of
        // returning null.
        if (view == null) {
            throw new IllegalStateException("View ID " + viewId + " for '" + prop.b() + "' not found.");
        }
        return view;
    }

}
