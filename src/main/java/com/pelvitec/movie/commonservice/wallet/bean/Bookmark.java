/*
 * Groups games under one bookmark as the server sends it, with plain accessors and no logic; Gson
 * fills each field by name.
 */
package com.pelvitec.movie.commonservice.wallet.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Bookmark {
    /**
     * Stays 0 when the response has no id, so 0 cannot tell a missing id from a real one.
     */
    private int id;
    private String bookmarkName;
    private String bookmarkIconUrl;
    private String platformCode;
    /**
     * games and matchList both hold Gamep and are filled independently; either is null, not empty,
     * when its key is missing.
     */
    private List<Gamep> games;
    private List<Gamep> matchList;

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

    public String getBookmarkIconUrl() {
        return bookmarkIconUrl;
    }

    public void setBookmarkIconUrl(String bookmarkIconUrl) {
        this.bookmarkIconUrl = bookmarkIconUrl;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public List<Gamep> getGames() {
        return games;
    }

    public void setGames(List<Gamep> games) {
        this.games = games;
    }

    public List<Gamep> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<Gamep> matchList) {
        this.matchList = matchList;
    }
}
