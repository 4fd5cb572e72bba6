/*
 * Wires one FastAdapter event hook onto a view inside a RecyclerView row. bindEventListeners
 * checks the hook against click, long-click, touch and custom types in that order and installs the
 * first matching Android listener; a hook of none of these types installs nothing. At event time,
 * each installed listener finds the FastAdapter stored as a tag on the holder's itemView, takes
 * the holder's current adapter position, fetches the item and only then calls the hook.
 */
package app.items;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.R;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.CustomEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

public class ItemEventBinder {

    /**
     * The view may be the row itself or a child of it; the adapter tag is always read from
     * holder.itemView, not from view.
     */
    public static <Item extends IItem> void bindEventListeners(
            EventHook<Item> listener, RecyclerView.ViewHolder holder, View view) {
        if (listener instanceof ClickEventHook) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clickedView) {
                    // Reading the tag and position per event, not at bind time, keeps the callback
                    // in step with rows that moved or were rebound; a missing or foreign tag
                    // silently drops the click.
                    Object adapterObject = holder.itemView.getTag(R.id.fastadapter_item_adapter);

                    if (adapterObject instanceof FastAdapter) {
                        FastAdapter adapter = (FastAdapter) adapterObject;
                        int position = holder.getAdapterPosition();

                        // -1: the holder has no adapter position
                        if (position != -1) {
                            IItem item = adapter.getItem(position);

                            if (item == null) {
                                return;
                            }

                            ((ClickEventHook) listener).onClick(clickedView, position, adapter, item);
                        }
                    }
                }
            });

        } else if (listener instanceof LongClickEventHook) {

            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View clickedView) {
                    Object adapterObject = holder.itemView.getTag(R.id.fastadapter_item_adapter);

                    if (adapterObject instanceof FastAdapter) {
                        FastAdapter adapter = (FastAdapter) adapterObject;
                        int relativePosition = holder.getAdapterPosition();

                        if (relativePosition != -1) {
                            IItem item = adapter.getItem(relativePosition);
                            if (item != null) {
                                return ((LongClickEventHook)
                                        listener).onLongClick(clickedView, relativePosition, adapter, item);
                            }
                        }
                    }

                    // Returning false when no hook ran leaves the long click unconsumed, so other
                    // handlers still see it.
                    return false;
                }
            });
        } else if (listener instanceof TouchEventHook) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View clickedView, MotionEvent event) {
                    Object adapterObject = holder.itemView.getTag(R.id.fastadapter_item_adapter);

                    if (adapterObject instanceof FastAdapter) {
                        FastAdapter adapter = (FastAdapter) adapterObject;
                        int relativePosition = holder.getAdapterPosition();

                        if (relativePosition != -1) {
                            IItem item = adapter.getItem(relativePosition);

                            if (item != null) {
                                return ((TouchEventHook)
                                        listener).onTouch(clickedView, event, relativePosition, adapter, item);
                            }
                        }
                    }

                    // As with long click, false means the touch event is not consumed; otherwise
                    // the hook's own return value decides.
                    return false;
                }
            });

        } else if (listener instanceof CustomEventHook) {
            ((CustomEventHook) listener).attachEvent(view, holder);
        }
    }
}
