/*
 * Wraps one RecyclerView, laid out by a horizontal GridLayoutManager with ROWS spans, inside a
 * FrameLayout. setGVPAdapter installs a GVPAdapter subclass together with that adapter's optional
 * decoration. The adapter keeps the item list, and callers edit that list through getDatas() and
 * then call onDataChanged to rebind. Subclasses supply the item layout and bindView. Taps reach
 * OnItemClickListener with the item's position at the moment of the tap.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of items that scrolls sideways a column at a time, ROWS rows high, filled from a
 * {@link GVPAdapter}. {@link #onDataChanged()} redraws it after the items changed.
 */
public class GridViewPager extends FrameLayout {

    /**
     * With HORIZONTAL orientation the span count is the number of rows, so items fill each column
     * top to bottom: items 0 and 1 make the first column, and items 2 and 3 the second.
     */
    public static final int ROWS = 2;
    private final RecyclerView recyclerView;
    /**
     * Last adapter given to setGVPAdapter; while it is null, onDataChanged does nothing.
     */
    private GVPAdapter<?> adapter;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, ROWS, RecyclerView.HORIZONTAL, false));
        // WRAP_CONTENT height lets the view's height follow the rows of item views.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * adapter must not be null, since its decoration field is read before it is installed.
     */
    public void setGVPAdapter(GVPAdapter<?> adapter) {
        this.adapter = adapter;
        // Removes every decoration added before, so switching adapters does not stack the old
        // adapter's decoration under the new one's.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The decoration has to be set on the adapter before this call; setting it afterwards has
        // no effect until the adapter is set again.
        if (adapter.itemDecoration != null) {
            recyclerView.addItemDecoration(adapter.itemDecoration);
        }
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Rebinds every item; call it after editing the list from getDatas(), because the adapter
     * reads that same list.
     */
    public void onDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter of the grid: binds each item into a view of the given layout; a tap reports the
     * view, the position and the item.
     */
    public abstract static class GVPAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;
        /**
         * A null argument becomes an empty list; otherwise the caller's own list is kept as it is,
         * so later edits to it show after a rebind.
         */
        private final List<T> datas;
        /**
         * Read only by setGVPAdapter.
         */
        private RecyclerView.ItemDecoration itemDecoration;
        private OnItemClickListener<T> onItemClickListener;

        public GVPAdapter(int layoutId, List<T> datas) {
            this.layoutId = layoutId;
            this.datas = datas == null ? new ArrayList<>() : datas;
        }

        public List<T> getDatas() {
            return datas;
        }

        public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
            itemDecoration = decoration;
        }

        public void setOnItemClickListener(OnItemClickListener<T> listener) {
            onItemClickListener = listener;
        }

        public abstract void bindView(View view, int position, T data);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed so the layout's own size params are applied; attachToRoot is
            // false because the RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // Empty anonymous subclass because ViewHolder is abstract; the holder keeps no view
            // references, and bindView receives the whole item view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = datas.get(position);
            bindView(holder.itemView, position, item);
            // A new listener replaces the old one on every bind; it captures the holder, not the
            // bound position.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time because inserts or removals since binding may
                // have moved the item; a tap on an item being removed (NO_POSITION) is dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos, datas.get(pos));
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }
}
