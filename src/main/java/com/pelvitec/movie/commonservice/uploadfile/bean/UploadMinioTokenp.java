package com.pelvitec.movie.commonservice.uploadfile.bean;

import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse;

/**
 * Data as the server sends it and the screens read it (Gson field names): a post's upload token,
 * the storage credentials with the pick limits.
 */
public class UploadMinioTokenp extends UploadTokenConfigResponse {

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
