package com.pelvitec.movie.commonservice.cache.bean;

/**
 * A like the user changed locally and the server does not know yet: the status before the first
 * change, the status now, and the server's like count at the first change.
 */
public class LikeStatusRecord {

    private final int id;
    private final int likesType;
    private final boolean initialStatus;
    private boolean currentStatus;
    private final String title;
    private final int serverLikeCount;

    public LikeStatusRecord(int id, int likesType, boolean initialStatus, boolean currentStatus, String title, int serverLikeCount) {
        this.id = id;
        this.likesType = likesType;
        this.initialStatus = initialStatus;
        this.currentStatus = currentStatus;
        this.title = title;
        this.serverLikeCount = serverLikeCount;
    }

    public int getId() {
        return id;
    }

    public int getLikesType() {
        return likesType;
    }

    public boolean getInitialStatus() {
        return initialStatus;
    }

    public boolean getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getServerLikeCount() {
        return serverLikeCount;
    }

    /** True when the status now differs from the server's. */
    public boolean isChanged() {
        return initialStatus != currentStatus;
    }
}
