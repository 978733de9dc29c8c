// Stand-in for YCRefreshView's RecyclerArrayAdapter (org.calravio.ycrefreshviewlib), written from
// this app's callers: a list adapter with header views and an item click listener.
package org.calravio.ycrefreshviewlib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.calravio.ycrefreshviewlib.viewHolder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A header row above the items. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        /** @param position the item's index in getAllData(), headers not counted */
        void onItemClick(int position);
    }

    private final List<T> data = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** Rows are inflated with their parent's Context, so this one is not kept. */
    public RecyclerArrayAdapter(Context context) {
    }

    /** Creates the holder of an item row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = headers.size() + data.size();
        data.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    public void removeAll() {
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(headers.size(), count);
    }

    public List<T> getAllData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    /** Header i has view type -1 - i; items have type 0. */
    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? -1 - position : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return new RecyclerView.ViewHolder(headers.get(-1 - viewType).onCreateView(parent)) {
            };
        }
        final RecyclerView.ViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else {
            ((BaseViewHolder<T>) holder).setData(data.get(position - headers.size()));
        }
    }
}
