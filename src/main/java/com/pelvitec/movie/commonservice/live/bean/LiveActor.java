package com.pelvitec.movie.commonservice.live.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LiveActor {

    public String liveId;
    public String liveStatus;

}
