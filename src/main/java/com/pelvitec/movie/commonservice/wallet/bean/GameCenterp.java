package com.pelvitec.movie.commonservice.wallet.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameCenterp {
    private List<Gamep> games;

    public List<Gamep> getGames() {
        return games;
    }

    public void setGames(List<Gamep> games) {
        this.games = games;
    }
}
