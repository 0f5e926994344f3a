package com.pelvitec.movie.commonservice.community.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class TagRep {
    private int id;
    private String tagName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
