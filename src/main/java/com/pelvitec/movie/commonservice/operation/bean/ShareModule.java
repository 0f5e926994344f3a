package com.pelvitec.movie.commonservice.operation.bean;

import com.pelvitec.movie.commonservice.operation.service.OperationManager;

/**
 * A share of a video, recorded with the position it was shared at.
 */
public class ShareModule {
    private int vodId;
    private String vodName;
    private int playPos;
    private int vodType;
    private int actionType;

    public ShareModule() {
    }

    public ShareModule(int vodId, String vodName, int playPos, int vodType) {
        this(vodId, vodName, playPos, vodType, SHARE_LINK);
    }

    public ShareModule(int vodId, String vodName, int playPos, int vodType, int actionType) {
        this.vodId = vodId;
        this.vodName = vodName;
        this.playPos = playPos;
        this.vodType = vodType;
        this.actionType = actionType;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public int getPlayPos() {
        return playPos;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public int getVodType() {
        return vodType;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /** Share actions: the link was copied, the app download was shared, the album was saved. */
    public static final int SHARE_LINK = 0;
    public static final int DOWN_APP = 1;
    public static final int DOWN_ALBUM = 2;

    /** Hands this record to the operation records. */
    public void record() {
        OperationManager.getInstance().record(this);
    }
}
