/*
 * ArrayList-backed ItemList that changes its own list and then tells the adapter which positions
 * changed, shifted by offsetAdapterPosition; with no adapter set it only changes the list.
 */
package app.items;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IItem;

public class SimpleItemList<Item extends IItem> extends ItemList {
    public List<Item> items = new ArrayList<>();

    @Override
    public void addItems(List items, int offsetAdapterPosition) {
        // Read before addAll, so the start passed on is the old end plus the offset. With 3 items,
        // offset 5 and 2 added, adapter.notifyAdapterItemRangeInserted gets (8, 2).
        int previousCount = this.items.size();
        this.items.addAll(items);

        if (adapter != null) {
            adapter.notifyAdapterItemRangeInserted(previousCount + offsetAdapterPosition, items.size());
        }
    }

    @Override
    public void clearItems(int offsetAdapterPosition) {
        // Notifies removal of all old rows from the offset: with 4 items and offset 2 the call is
        // notifyAdapterItemRangeRemoved(2, 4), and an empty list still sends a count of 0.
        int previousCount = this.items.size();
        this.items.clear();

        if (adapter != null) {
            adapter.notifyAdapterItemRangeRemoved(offsetAdapterPosition, previousCount);
        }
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public void setItems(List items, int offsetAdapterPosition, @Nullable IAdapterNotifier adapterNotifier) {
        // Both counts are read before the list changes. Passing this.items itself skips the copy,
        // which would otherwise clear the source first, and the notifier then gets equal counts.
        int newCount = items.size();
        int previousCount = this.items.size();

        if (items != this.items) {
            if (!this.items.isEmpty()) {
                this.items.clear();
            }

            this.items.addAll(items);
        }

        if (adapter != null) {
            if (adapterNotifier == null) {
                // A null adapterNotifier falls back to IAdapterNotifier.DEFAULT.
                adapterNotifier = IAdapterNotifier.DEFAULT;
            }

            adapterNotifier.notify(adapter, newCount, previousCount, offsetAdapterPosition);
        }
    }

    @Override
    public List<Item> getItems() {
        // Returns the live list; changes made through it send no notification.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
