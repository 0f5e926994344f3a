// Stand-in for EasyAdapter (com.lxj.easyadapter.EasyAdapter), not served: a RecyclerView adapter that inflates
// one item layout for each row of a list and hands the row to bind().
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EasyAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<T> data;
    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return data;
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
