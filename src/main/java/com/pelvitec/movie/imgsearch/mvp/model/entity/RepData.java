package com.pelvitec.movie.imgsearch.mvp.model.entity;

/**
 * The image search's answer: success, and the actors found (with the site to look further).
 */
public class RepData {
    private boolean success;
    private String message;
    private Actors data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Actors getData() {
        return data;
    }
}
