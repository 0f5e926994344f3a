/*
 * Holds a film's numeric id and title as a plain bean with no checks; the id is 0 until set.
 */
package com.pelvitec.movie.commondata.entity.rep;

/**
 * One film of an actress's film list.
 */
public class SearchAvp {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
