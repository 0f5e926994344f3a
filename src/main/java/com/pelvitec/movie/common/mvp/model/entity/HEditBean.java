package com.pelvitec.movie.common.mvp.model.entity;

/**
 * One entry of an editable list: the entry's data, whether it is selected, whether it stays
 * selected when selections are cleared (forceSelection), and its index when it was picked for
 * deletion.
 */
public class HEditBean<T> {

    private T data;
    private boolean select;
    private boolean forceSelection;
    private int position;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isForceSelection() {
        return forceSelection;
    }

    public void setForceSelection(boolean forceSelection) {
        this.forceSelection = forceSelection;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
