package com.pelvitec.movie.commonservice.game.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameBookMarkListp {
    private List<GameBookMarkp> bookmarks;

    public List<GameBookMarkp> getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(List<GameBookMarkp> bookmarks) {
        this.bookmarks = bookmarks;
    }
}
