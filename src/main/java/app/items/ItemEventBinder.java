package app.items;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.R;

import n6.h_2;

import q6.j_2;

public class ItemEventBinder {

    /**
     * Only one kind of listener is bound. It is the first match in the order below, so a listener
     * of several kinds gets only the earliest branch.
     */
    public static <Item extends h_2> void bindEventListeners(
            q6.c_2<Item> listener, RecyclerView.a0_2 holder, View view) {
        if (listener instanceof q6.a_2) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clickedView) {
                    // The adapter and position are read when the event happens, not when the
                    // listener is bound, so a reused holder acts on its current item.
                    Object adapterObject = holder.a.getTag(R.id.fastadapter_item_adapter);

                    if (adapterObject instanceof com.mikepenz.fastadapter.b_2) {
                        com.mikepenz.fastadapter.b_2 adapter = (com.mikepenz.fastadapter.b_2) adapterObject;
                        int position = holder.e();

                        // -1: the holder has no adapter position
                        if (position != -1) {
                            h_2 item = adapter.r(position);

                            // No item at that position: the click is ignored.
                            if (item == null) {
                                return;
                            }

                            ((q6.a_2) listener).c(clickedView, position, adapter, item);
                        }
                    }
                }
            });

        } else if (listener instanceof q6.d_2) {

            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View clickedView) {
                    Object adapterObject = holder.a.getTag(R.id.fastadapter_item_adapter);

                    if (adapterObject instanceof com.mikepenz.fastadapter.b_2) {
                        com.mikepenz.fastadapter.b_2 adapter = (com.mikepenz.fastadapter.b_2) adapterObject;
                        int relativePosition = holder.e();

                        if (relativePosition != -1) {
                            h_2 item = adapter.r(relativePosition);
                            if (item != null) {
                                return ((q6.d_2)
                                        listener).c(clickedView, relativePosition, adapter, item);
                            }
                        }
                    }

                    // Returning false leaves the long click unconsumed whenever the adapter,
                    // position or item is missing.
                    return false;
                }
            });
        } else if (listener instanceof j_2) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View clickedView, MotionEvent event) {
                    Object adapterObject = holder.a.getTag(R.id.fastadapter_item_adapter);

                    if (adapterObject instanceof com.mikepenz.fastadapter.b_2) {
                        com.mikepenz.fastadapter.b_2 adapter = (com.mikepenz.fastadapter.b_2) adapterObject;
                        int relativePosition = holder.e();

                        if (relativePosition != -1) {
                            h_2 item = adapter.r(relativePosition);

                            if (item != null) {
                                return ((j_2)
                                        listener).c(clickedView, event, relativePosition, adapter, item);
                            }
                        }
                    }

                    // Missing adapter, position or item: the touch is not consumed and normal
                    // handling goes on.
                    return false;
                }
            });

        } else if (listener instanceof q6.b_2) {
            ((q6.b_2) listener).c(view, holder);
        }
    }
}
