package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchTypep {

    private String name;
    private int id;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
