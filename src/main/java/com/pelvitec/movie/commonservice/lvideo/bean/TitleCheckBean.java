/*
 * Bundles a title with its price, a table name and a list of tag names into the one object that
 * videoTitleCheck takes.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

import java.util.ArrayList;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class TitleCheckBean {

    private int price;
    private String title;
    private String vodTable;
    /**
     * An ArrayList, not a List, so setVodTagNames needs that class. The getter returns the stored
     * list itself.
     */
    private ArrayList<String> vodTagNames;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVodTable() {
        return vodTable;
    }

    public void setVodTable(String vodTable) {
        this.vodTable = vodTable;
    }

    public ArrayList<String> getVodTagNames() {
        return vodTagNames;
    }

    public void setVodTagNames(ArrayList<String> vodTagNames) {
        this.vodTagNames = vodTagNames;
    }
}
