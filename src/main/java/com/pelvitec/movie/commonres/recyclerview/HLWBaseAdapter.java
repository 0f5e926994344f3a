package com.pelvitec.movie.commonres.recyclerview;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base list adapter. Besides the library's position-based click listener it offers
 * {@link HOnItemClickListener}, which receives the clicked item itself.
 */
public abstract class HLWBaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private HOnItemClickListener<T> hOnItemClickListener;

    public HLWBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public HLWBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HLWBaseAdapter(@Nullable List<T> data) {
        super(data);
    }

    public HLWBaseAdapter() {
        this((List<T>) null);
    }

    /** Binds nothing; subclasses bind their rows and may call this first. */
    @Override
    protected void convert(K helper, T item) {
    }

    /** Replaces any position-based item click listener set before. */
    public void sethOnItemClickListener(HOnItemClickListener<T> listener) {
        hOnItemClickListener = listener;
        setOnItemClickListener((adapter, view, position) -> {
            if (hOnItemClickListener != null && position >= 0 && position < getData().size()) {
                hOnItemClickListener.onItemClick(view, getData().get(position));
            }
        });
    }

    public interface HOnItemClickListener<T> {
        void onItemClick(View v, T model);
    }
}
