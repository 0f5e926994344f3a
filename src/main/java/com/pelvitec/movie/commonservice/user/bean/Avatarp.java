package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Avatarp {

    private boolean select;
    private boolean using;
    private boolean firstIcon;
    private int avatarId;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }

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
}
