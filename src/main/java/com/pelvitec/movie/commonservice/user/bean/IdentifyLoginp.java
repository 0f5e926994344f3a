/*
 * Holds the answer to an identity login: the user id, a package code and package id, an access and
 * a refresh token, and the expiry of each token. The fields are kept as received, with plain
 * accessors.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class IdentifyLoginp {

    private int userId;
    private String packageCode;
    private int packageId;
    /**
     * The access token and refresh token are separate strings, each with its own expiry field
     * below.
     */
    private String accessToken;
    private String refreshToken;
    /**
     * Expiry values are kept as unparsed strings, so comparing them with the clock needs parsing
     * by whoever reads them.
     */
    private String accessTokenExpired;
    private String refreshTokenExpired;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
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

    public static class UserRegisterToastDTOListBean {

    }
}
