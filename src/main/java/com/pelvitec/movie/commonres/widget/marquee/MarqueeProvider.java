package com.pelvitec.movie.commonres.widget.marquee;

import android.view.View;

/**
 * Fills the text view of one marquee line from its item.
 */
public interface MarqueeProvider<T> {
    void provide(T data, View itemView, int position);
}
