/*
 * Runs a filter pass over a ModelAdapter's items and publishes the resulting list back into it,
 * and tells every FastAdapter extension of each constraint and each new list. The first non-empty
 * constraint snapshots the current items into originalItems. An empty or null constraint restores
 * that snapshot and clears it, so a later filter starts from the list shown at that time. Both
 * passes reach the adapter's FastAdapter, so one must be attached.
 */
package adapter;

import android.widget.Filter;

import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class ModelItemFilter<Model, Item extends IItem> extends Filter {
    public ModelAdapter<?, Item> adapter;

    @Nullable
    public CharSequence lastConstraint;
    public List<Item> originalItems;

    public ModelItemFilter(ModelAdapter<?, Item> modelAdapter) {
        this.adapter = modelAdapter;
    }

    @Override
    public Filter.FilterResults performFiltering(@Nullable CharSequence constraint) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // With no snapshot and an empty or null constraint there is nothing to restore, so values
        // stays null and publishResults then changes nothing.
        if (this.originalItems == null && (constraint == null || constraint.length() == 0)) {
            return filterResults;
        }
        Iterator<IAdapterExtension<Item>> it = this.adapter.getFastAdapter().getExtensions().iterator();
        while (it.hasNext()) {
            it.next().performFiltering(constraint);
        }
        this.lastConstraint = constraint;
        if (this.originalItems == null) {
            this.originalItems = new ArrayList(this.adapter.getAdapterItems());
        }
        if (constraint == null || constraint.length() == 0) {
            List<Item> list = this.originalItems;
            filterResults.values = list;
            filterResults.count = list.size();
            // Dropping the snapshot lets the next non-empty constraint take a fresh copy of the
            // items.
            this.originalItems = null;
        } else {
            List<Item> adapterItems = this.adapter.getAdapterItems();
            filterResults.values = adapterItems;
            filterResults.count = adapterItems.size();
        }
        return filterResults;
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, Filter.FilterResults filterResults) {
        Object values = filterResults.values;
        if (values != null) {
            ModelAdapter<?, Item> modelAdapter = this.adapter;
            List list = (List) values;
            if (modelAdapter.identifiable) {
                IIdDistributor.DEFAULT.checkIds(list);
            }
            for (IAdapterExtension<Item> extension : modelAdapter.getFastAdapter().getExtensions()) {
                extension.set(list, false);
            }
            modelAdapter.mapPossibleTypes(list);
            int order = modelAdapter.getFastAdapter().getPreItemCountByOrder(modelAdapter.getOrder());
            modelAdapter.items.setItems(list, order, null);
        }
    }
}
