/*
 * Carries the startup reply into the session: convertSessionToken builds a SessionToken from the
 * four token fields, and parsePkgCustomConfig spreads the package settings into the common cache,
 * one entry per top-level key. The other fields have getters only; nothing here writes them.
 */
package com.pelvitec.movie.net.mvp.model.entity;

import com.common.use.util.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.Map;

/**
 * Startup reply: the session's tokens, its user and the package (channel) the server assigned.
 */
public class PStartup {

    private int id;
    private int userId;
    private String accessToken;
    private String accessTokenExpired;
    private String refreshToken;
    private String refreshTokenExpired;
    private String invitationCode;
    private String packageId;
    private String packageCode;
    private boolean tobeVerified;
    /** The package's own settings, a JSON object as text. */
    private String pkgCustomConfig;

    /**
     * Id, user, invitation and package fields are left out, and each call returns a new
     * SessionToken.
     */
    public SessionToken convertSessionToken() {
        SessionToken token = new SessionToken();
        token.setAccessToken(accessToken);
        token.setAccessTokenExpired(accessTokenExpired);
        token.setRefreshToken(refreshToken);
        token.setRefreshTokenExpired(refreshTokenExpired);
        return token;
    }

    /**
     * Stores each of the package's settings in the common cache under its own key.
     */
    public void parsePkgCustomConfig() {
        if (StringUtils.isEmpty(pkgCustomConfig)) {
            return;
        }
        try {
            // Malformed text throws JsonSyntaxException, and a top level that is not an object
            // throws IllegalStateException; both are caught below, so nothing is stored.
            JsonObject config = JsonParser.parseString(pkgCustomConfig).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                JsonElement value = entry.getValue();
                // Primitives are stored as plain text and other values as JSON:
                // {"a":"x","b":{"c":1},"n":null} stores a as x, b as {"c":1} and n as null.
                SessionManager.getDefault().putCommonCache(entry.getKey(),
                        value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public boolean isTobeVerified() {
        return tobeVerified;
    }
}
