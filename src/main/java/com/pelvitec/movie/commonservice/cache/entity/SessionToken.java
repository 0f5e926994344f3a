/*
 * Holds the pair of tokens and their two expiry values as four strings, with pass-through getters
 * and setters; all four are null until set.
 */
package com.pelvitec.movie.commonservice.cache.entity;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SessionToken {

    private String refreshToken;
    private String accessToken;
    /**
     * Expiry is kept as a String and never parsed here, so comparing it with the clock requires
     * the caller to parse it first.
     */
    private String accessTokenExpired;
    private String refreshTokenExpired;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessTokenExpired() {
        return accessTokenExpired;
    }

    public void setAccessTokenExpired(String accessTokenExpired) {
        this.accessTokenExpired = accessTokenExpired;
    }

    public String getRefreshTokenExpired() {
        return refreshTokenExpired;
    }

    public void setRefreshTokenExpired(String refreshTokenExpired) {
        this.refreshTokenExpired = refreshTokenExpired;
    }
}
