package com.pelvitec.movie.commonres.entity;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * One entry of the share sheet: an app that takes plain text (its package name as id and an
 * explicit intent) or the copy-link entry, which carries the text itself.
 */
public class ShareItemBean {
    private String id;
    private String name;
    private Bitmap img;
    private Intent intent;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
