package com.pelvitec.movie.commonres.widget.marquee;

/**
 * A tap on the marquee line shown, with its item and position.
 */
public interface MarqueeItemClick<T> {
    void onItemClick(T data, int position);
}
