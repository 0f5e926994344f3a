/*
 * Carries a movie path with a rotation string and two int codes, transcode and type. Nothing here
 * checks or converts them.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class TranscodeBean {

    private String moviePath;
    private String rotate;
    /**
     * Plain ints: 0 when the response lacks the key. What each value means is not fixed in this
     * class.
     */
    private int transcode;
    private int type;

    public String getMoviePath() {
        return moviePath;
    }

    public void setMoviePath(String moviePath) {
        this.moviePath = moviePath;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public int getTranscode() {
        return transcode;
    }

    public void setTranscode(int transcode) {
        this.transcode = transcode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
