/*
 * Holds one avatar: its id and image path plus three independent flags, select, using and
 * firstIcon. A list can mark an avatar selected without it being the one worn.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Avatarp {

    private boolean select;
    private boolean using;
    private boolean firstIcon;
    private int avatarId;
    private String avatarPath;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the same field as isUsing below, so either accessor name reads the one value.
     */
    public boolean getUsing() {
        return using;
    }

    /** The avatar the user wears now. */
    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }

    /**
     * Read through getFirstIcon rather than isFirstIcon.
     */
    public boolean getFirstIcon() {
        return firstIcon;
    }

    public void setFirstIcon(boolean firstIcon) {
        this.firstIcon = firstIcon;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
