package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class FeedBackDetailBean {

    private String text;
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
