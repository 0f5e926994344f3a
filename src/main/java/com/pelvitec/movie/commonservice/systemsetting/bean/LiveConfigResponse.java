package com.pelvitec.movie.commonservice.systemsetting.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LiveConfigResponse {
}
