package com.pelvitec.movie.net.global.entity;

/**
 * Header names of the app's request and response wrapping.
 */
public interface HRequestHeader {

    /** Who the client is: the device's identity (see PhoneInfoManager.mobIdentity). */
    String REQ_HEADER_X_CLIENT_IDENTITY = "X-Client-Identity";

    /** SessionManager.getDiffServerTime() at the time of the request. */
    String REQ_HEADER_X_CLIENT_TIMESTAMP = "X-Client-Timestamp";

    /** CryptoHelper.signImplData(url, encrypted data). */
    String REQ_HEADER_X_CLIENT_SIGN = "X-Client-Sign";

    /** The app language's BCP 47 tag. */
    String REQ_HEADER_ACCEPT_LANGUAGE = "Accept-Language";

    /** The session's access token. */
    String REQ_HEADER_X_AUTH_TOKEN = "X-Auth-Token";

    /** The server's time in seconds; the session keeps its difference to the local clock. */
    String REP_HEADER_X_SERVER_TIMESTAMP = "X-Server-Timestamp";

    /** "1" when the reply body is encrypted with the request's key. */
    String REP_X_SERVER_ENCRPT = "X-Server-Encrypt";
}
