package app.items;

import java.util.List;

import javax.annotation.Nullable;

import n6.h_2;

/**
 * In SimpleItemList, offsetAdapterPosition is added to the positions passed to adapter, and
 * adapter is used only when non-null.
 */
public abstract class ItemList<Item extends h_2> {

    public com.mikepenz.fastadapter.b_2<Item> adapter;

    public abstract void addItems(List<Item> items, int offsetAdapterPosition);

    public abstract void clearItems(int offsetAdapterPosition);

    public abstract Item getItem(int position);

    public abstract void setItems(List<Item> items, int offsetAdapterPosition,
                                  @Nullable n6.b_2 adapterModifier);

    public abstract List<Item> getItems();

    public abstract int getItemCount();
}
