package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class DepositHelp {

    private String fileAddress;
    private String webAddress;
    private String text;

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The description is shown when there is one. */
    public boolean showDes() {
        return text != null && !text.isEmpty();
    }
}
