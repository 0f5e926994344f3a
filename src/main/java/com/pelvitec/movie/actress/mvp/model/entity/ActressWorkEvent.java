package com.pelvitec.movie.actress.mvp.model.entity;

/**
 * Asks the works list of one kind (workType, the list's query type) to show another actress's
 * works ("refresh_intro_list").
 */
public class ActressWorkEvent {
    private final int actressId;
    private final int workType;

    public ActressWorkEvent(int actressId, int workType) {
        this.actressId = actressId;
        this.workType = workType;
    }

    public int getActressId() {
        return actressId;
    }

    public int getWorkType() {
        return workType;
    }
}
