package com.pelvitec.movie.commonservice.net.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CaptchaCodep {

    private String validCodeImage;
    private int format;

    public String getValidCodeImage() {
        return validCodeImage;
    }

    public void setValidCodeImage(String validCodeImage) {
        this.validCodeImage = validCodeImage;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
