package adapter;

import app.items.IdAssigningInterceptor;
import app.items.ItemList;
import app.items.SimpleItemList;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.IdDistributors;
import model.ItemMapper;
import model.ListItem;

public class ModelAdapter<Model, Item extends ListItem> extends AbstractAdapter<Item> {
    public boolean identifiable = true;
    /**
     * The filter receives this before the constructor body sets items.
     */
    public ModelItemFilter<Model, Item> filter = new ModelItemFilter<>(this);
    public ItemMapper<Model, Item> mapper;
    public final ItemList items;

    public ModelAdapter(ItemMapper<Model, Item> mapper) {
        this.items = new SimpleItemList();
        this.mapper = mapper;
    }

    @Override
    public Item b(int i) {
        return (Item) this.items.getItem(i);
    }

    @Override
    public int c() {
        return this.items.getItemCount();
    }

    public List<Item> getAdapterItems() {
        return this.items.getItems();
    }

    public ModelAdapter<Model, Item> setNewList(List<Model> list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (Model model : list) {
            // Only the identity mapper is supported. Any other mapper fails this cast, and each
            // model is cast straight to ListItem.
            Objects.requireNonNull((ItemMapper.Identity) this.mapper);
            ListItem item = (ListItem) model;
            // Null models are dropped, so the item count can be smaller than list.size().
            if (item != null) {
                arrayList.add(item);
            }
        }
        if (this.identifiable) {
            ((IdAssigningInterceptor) IdDistributors.DEFAULT).assignIds(arrayList);
        }
        FastAdapter<Item> fastAdapter = this.a;
        // Without an attached FastAdapter, the items are added with order 0.
        if (fastAdapter != null) {
            this.items.addItems(arrayList, fastAdapter.s(this.b));
        } else {
            this.items.addItems(arrayList, 0);
        }
        d(arrayList);
        return this;
    }
}
