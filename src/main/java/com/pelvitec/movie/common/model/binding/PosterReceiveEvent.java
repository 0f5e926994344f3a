package com.pelvitec.movie.common.model.binding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;

/**
 * A like or collect made on a poster elsewhere, applied to the list that shows the poster: the
 * entry at the event's position is redrawn.
 */
public class PosterReceiveEvent<T> {

    private final CollectEvent event;

    private final BaseQuickAdapter adapter;

    public PosterReceiveEvent(CollectEvent event, BaseQuickAdapter adapter) {
        this.event = event;
        this.adapter = adapter;
    }

    public void notifyItemChanged() {
        if (event == null || adapter == null) {
            return;
        }
        int position = event.getPosition() + adapter.getHeaderLayoutCount();
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }
}
