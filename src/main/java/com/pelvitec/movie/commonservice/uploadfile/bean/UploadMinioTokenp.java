package com.pelvitec.movie.commonservice.uploadfile.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UploadMinioTokenp {

    private int uploadMaxDuration;
    private int uploadMaxSize;
    private int uploadMinDuration;

    public int getUploadMaxDuration() {
        return uploadMaxDuration;
    }

    public void setUploadMaxDuration(int uploadMaxDuration) {
        this.uploadMaxDuration = uploadMaxDuration;
    }

    public int getUploadMaxSize() {
        return uploadMaxSize;
    }

    public void setUploadMaxSize(int uploadMaxSize) {
        this.uploadMaxSize = uploadMaxSize;
    }

    public int getUploadMinDuration() {
        return uploadMinDuration;
    }

    public void setUploadMinDuration(int uploadMinDuration) {
        this.uploadMinDuration = uploadMinDuration;
    }
}
