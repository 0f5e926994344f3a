package com.pelvitec.movie.commonservice.game.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameBookMarkq {
    private int groupId;
    private int id;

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
}
