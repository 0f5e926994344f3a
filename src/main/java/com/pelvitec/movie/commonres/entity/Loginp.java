package com.pelvitec.movie.commonres.entity;

import java.util.ArrayList;

/**
 * Result of a sign-in or sign-up: the user, the package (channel) the account belongs to, the
 * session tokens with their expiry times, and the notices to show after a sign-up.
 */
public class Loginp {
    private int userId;
    private String packageCode;
    private String packageId;
    private String accessToken;
    private String refreshToken;
    private String accessTokenExpired;
    private String refreshTokenExpired;
    private ArrayList<ResgisterShowq> userRegisterToastDTOList;

    public int getUserId() {
        return userId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessTokenExpired() {
        return accessTokenExpired;
    }

    public String getRefreshTokenExpired() {
        return refreshTokenExpired;
    }

    public ArrayList<ResgisterShowq> getUserRegisterToastDTOList() {
        return userRegisterToastDTOList;
    }
}
