/*
 * Holds the items of one sub-adapter inside a FastAdapter, reading them through an ItemList and
 * answering position lookups. setNewList maps each model through the mapper and drops null
 * results. It optionally checks identifiers, then replaces the stored items at this adapter's
 * global offset. The filter field is created with this adapter and writes the lists it publishes
 * into the same items store.
 */
package adapter;

import app.items.ItemList;
import app.items.SimpleItemList;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IInterceptor;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ModelAdapter<Model, Item extends IItem> extends AbstractAdapter<Item> {
    /**
     * When true, both setNewList and the filter's publishResults run identifier checks on each new
     * list.
     */
    public boolean identifiable = true;
    public ModelItemFilter<Model, Item> filter = new ModelItemFilter<>(this);
    public IInterceptor<Model, Item> mapper;
    public final ItemList items;

    public ModelAdapter(IInterceptor<Model, Item> mapper) {
        this.items = new SimpleItemList();
        this.mapper = mapper;
    }

    @Override
    public Item getAdapterItem(int position) {
        return (Item) this.items.getItem(position);
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.getItemCount();
    }

    @Override
    public List<Item> getAdapterItems() {
        return this.items.getItems();
    }

    @Override
    public int getAdapterPosition(Item item) {
        // Matches by identifier, not by reference, so the first item with an equal id gives the
        // position, even if it is a different object.
        return getAdapterPosition(item.getIdentifier());
    }

    /**
     * The position of the first item with this identifier, or -1 when there is none.
     */
    @Override
    public int getAdapterPosition(long identifier) {
        List<Item> adapterItems = getAdapterItems();
        for (int i = 0; i < adapterItems.size(); i++) {
            if (adapterItems.get(i).getIdentifier() == identifier) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getGlobalPosition(int position) {
        // Adds the count of items held by adapters ordered before this one. For example, position
        // 2 with 5 earlier items gives 7. This needs an attached FastAdapter.
        return position + this.mFastAdapter.getPreItemCountByOrder(this.mOrder);
    }

    public ModelAdapter<Model, Item> setNewList(List<Model> list) {
        // Sized to the input, though null mapper results make the final list shorter.
        ArrayList newItems = new ArrayList(list.size());
        for (Model model : list) {
            // Each model goes through the mapper; the identity mapper hands the model back.
            Objects.requireNonNull(this.mapper);
            IItem item = this.mapper.intercept(model);
            if (item != null) {
                newItems.add(item);
            }
        }
        if (this.identifiable) {
            IIdDistributor.DEFAULT.checkIds(newItems);
        }
        FastAdapter<Item> fastAdapter = this.mFastAdapter;
        // The new items replace the old ones. Without an attached FastAdapter, the offset is 0.
        if (fastAdapter != null) {
            this.items.setItems(newItems, fastAdapter.getPreItemCountByOrder(this.mOrder), null);
        } else {
            this.items.setItems(newItems, 0, null);
        }
        mapPossibleTypes(newItems);
        return this;
    }
}
