package com.pelvitec.movie.commonservice.game.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameBookMarkp {
    private int id;
    private String bookmarkName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookmarkName() {
        return bookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }
}
