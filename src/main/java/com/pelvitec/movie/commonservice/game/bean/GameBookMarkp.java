package com.pelvitec.movie.commonservice.game.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameBookMarkp {
    private int id;
    private String bookmarkName;
    /** the group inside the bookmark (-3: the user's favourites) */
    private int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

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
