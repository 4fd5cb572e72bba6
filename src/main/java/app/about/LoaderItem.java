package app.about;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;

import java.util.List;

/**
 * Row with no data of its own. Binding only restores the selection state on a possibly reused
 * holder.
 */
public class LoaderItem extends p6.a_2 {
    @Override
    public int a() {
        return R.layout.listloader_opensource;
    }

    @Override
    public int f() {
        return R.id.loader_item_id;
    }

    @Override
    public void e(RecyclerView.a0_2 holder, List payloads) {
        // set the selected state first
        LoaderViewHolder loaderHolder = (LoaderViewHolder) holder;
        loaderHolder.a.setSelected(b);
    }

    @Override
    public RecyclerView.a0_2 m(View v) {
        return new LoaderViewHolder(v);
    }

    //The viewHolder of this item
    public static class LoaderViewHolder extends RecyclerView.a0_2 {
        /**
         * Keeps no view references, since the row has nothing to update.
         */
        public LoaderViewHolder(View view) {
            super(view);
        }
    }
}
