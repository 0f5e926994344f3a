package com.pelvitec.movie.commonservice.live.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ActorRanking {

    private List<String> charmAvatarList;
    private List<String> strengthAvatarList;

    public List<String> getCharmAvatarList() {
        return charmAvatarList;
    }

    public void setCharmAvatarList(List<String> charmAvatarList) {
        this.charmAvatarList = charmAvatarList;
    }

    public List<String> getStrengthAvatarList() {
        return strengthAvatarList;
    }

    public void setStrengthAvatarList(List<String> strengthAvatarList) {
        this.strengthAvatarList = strengthAvatarList;
    }
}
