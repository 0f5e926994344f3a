package com.pelvitec.movie.commonservice.content.event;

import com.pelvitec.movie.commonservice.content.bean.Likeq;

/**
 * Posted when a video or actress is collected or uncollected: what (the like request), where in
 * the list, and the event tag the answer is posted back under.
 */
public class CollectEvent {

    private final Likeq likeq;
    private final int position;
    private final String eventTag;

    public CollectEvent(Likeq likeq, int position, String eventTag) {
        this.likeq = likeq;
        this.position = position;
        this.eventTag = eventTag;
    }

    public Likeq getLikeq() {
        return likeq;
    }

    public int getPosition() {
        return position;
    }

    public String getEventTag() {
        return eventTag;
    }
}
