package com.pelvitec.movie.commonservice.search.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchLongByParamsq {
    private int type;
    private Integer typeId;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
