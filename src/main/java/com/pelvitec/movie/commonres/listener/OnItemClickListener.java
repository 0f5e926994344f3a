package com.pelvitec.movie.commonres.listener;

import android.view.View;

/**
 * A tap on one item of a list, with the item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
