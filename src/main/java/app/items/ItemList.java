/*
 * Abstract item store behind a FastAdapter. Each mutator takes offsetAdapterPosition so that an
 * implementation can report changes at adapter-wide positions.
 */
package app.items;

import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IItem;

public abstract class ItemList<Item extends IItem> {

    /**
     * Null until assigned; SimpleItemList then skips its change notifications.
     */
    public FastAdapter<Item> adapter;

    public abstract void addItems(List<Item> items, int offsetAdapterPosition);

    public abstract void clearItems(int offsetAdapterPosition);

    public abstract Item getItem(int position);

    public abstract void setItems(List<Item> items, int offsetAdapterPosition,
                                  @Nullable IAdapterNotifier adapterNotifier);

    public abstract List<Item> getItems();

    public abstract int getItemCount();
}
