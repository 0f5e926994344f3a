/*
 * Holds a request body of four values, set and read back through plain getters and setters with no
 * checks; the ints stay 0 when never set, and ids may be null or hold duplicates.
 */
package com.pelvitec.movie.commonservice.content.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SavaPostq {

    private int appendixType;
    private List<Integer> ids;
    private int objId;
    private int commentType;

    public int getAppendixType() {
        return appendixType;
    }

    public void setAppendixType(int appendixType) {
        this.appendixType = appendixType;
    }

    public List<Integer> getIds() {
        return ids;
    }

    /**
     * The list reference is stored as given, so later changes made through the caller's list also
     * show through getIds.
     */
    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }
}
