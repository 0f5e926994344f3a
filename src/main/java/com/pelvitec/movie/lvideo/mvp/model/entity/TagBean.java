/*
 * Holds one tag that an upload can carry, with a select flag that a picker can toggle; it only
 * stores the values.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

/**
 * A video tag that an upload can carry.
 */
public class TagBean {
    private int id;
    private String name;
    /**
     * Selection state for a tag picker; false until set.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
