package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentLikeResponse {

    private int operateState;
    private boolean operateType;

    public int getOperateState() {
        return operateState;
    }

    public void setOperateState(int operateState) {
        this.operateState = operateState;
    }

    public boolean isOperateType() {
        return operateType;
    }

    public void setOperateType(boolean operateType) {
        this.operateType = operateType;
    }
}
