package com.pelvitec.movie.starlive.mvp.model.entity;

/**
 * An ad as the live SDK shows it: sdkWebOpenMode 1 or 2 opens value as a link, 3 hands value (the
 * whole ad as JSON) back to the app; location 0 or 1 is where the SDK shows it.
 */
public class CustomAd {
    private String id;
    private String image;
    private String key;
    private int sdkWebOpenMode;
    private String value;
    private int location;

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSdkWebOpenMode(int sdkWebOpenMode) {
        this.sdkWebOpenMode = sdkWebOpenMode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
