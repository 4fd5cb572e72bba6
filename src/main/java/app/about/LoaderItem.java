/*
 * A list row with no data of its own, only its own layout and view type. Binding copies just the
 * selected flag onto the recycled view, and its holder keeps no view references.
 */
package app.about;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoaderItem extends AbstractItem {
    @Override
    public int getLayoutRes() {
        return R.layout.listloader_opensource;
    }

    @Override
    public int getType() {
        // A distinct type id keeps these rows from reusing the holders of library rows, whose
        // layout differs.
        return R.id.loader_item_id;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        // set the selected state first
        LoaderViewHolder loaderHolder = (LoaderViewHolder) holder;
        // Reset on every bind, so a recycled view does not keep an earlier selected state.
        loaderHolder.itemView.setSelected(mSelected);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new LoaderViewHolder(v);
    }

    //The viewHolder of this item
    public static class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View view) {
            super(view);
        }
    }
}
