/*
 * Holds four server-sent values, filled by Gson through their field names: a domain, an app id, an
 * id and a token. Absent keys leave the strings null and the ints 0. The class does no checking of
 * its own.
 */
package com.pelvitec.movie.commonservice.systemsetting.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LiveConfigExt {

    private String liveDomain;
    private int liveAppId;
    private int id;
    private String liveToken;

    public String getLiveDomain() {
        return liveDomain;
    }

    public void setLiveDomain(String liveDomain) {
        this.liveDomain = liveDomain;
    }

    public int getLiveAppId() {
        return liveAppId;
    }

    public void setLiveAppId(int liveAppId) {
        this.liveAppId = liveAppId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLiveToken() {
        return liveToken;
    }

    public void setLiveToken(String liveToken) {
        this.liveToken = liveToken;
    }
}
