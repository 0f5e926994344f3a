package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UploadTokenFeedBackResponse {

    private int uploadMaxDuration;
    private int uploadMinDuration;
    private int uploadMaxSize;

    public int getUploadMaxDuration() {
        return uploadMaxDuration;
    }

    public void setUploadMaxDuration(int uploadMaxDuration) {
        this.uploadMaxDuration = uploadMaxDuration;
    }

    public int getUploadMinDuration() {
        return uploadMinDuration;
    }

    public void setUploadMinDuration(int uploadMinDuration) {
        this.uploadMinDuration = uploadMinDuration;
    }

    public int getUploadMaxSize() {
        return uploadMaxSize;
    }

    public void setUploadMaxSize(int uploadMaxSize) {
        this.uploadMaxSize = uploadMaxSize;
    }
}
