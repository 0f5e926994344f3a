package com.pelvitec.movie.commonservice.svideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchLongResultRep {
}
