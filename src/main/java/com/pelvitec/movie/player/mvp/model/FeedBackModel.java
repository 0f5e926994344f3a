package com.pelvitec.movie.player.mvp.model;

/**
 * One problem type of the feedback dialog: its title and the id sent to the server.
 */
public class FeedBackModel {
    private final String title;
    private final String value;
    private boolean select;

    public FeedBackModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
