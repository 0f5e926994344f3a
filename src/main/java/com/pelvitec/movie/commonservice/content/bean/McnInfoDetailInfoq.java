package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class McnInfoDetailInfoq {

    private int objId;
    private int queryType;
    private int type;

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
