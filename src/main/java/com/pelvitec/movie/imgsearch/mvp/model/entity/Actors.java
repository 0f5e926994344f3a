package com.pelvitec.movie.imgsearch.mvp.model.entity;

import java.util.List;

/**
 * The actors a picture shows, best match first, and the official site of the search.
 */
public class Actors {
    private String official_url;
    private List<Actor> actors;

    public String getOfficial_url() {
        return official_url;
    }

    public List<Actor> getActors() {
        return actors;
    }

    public static class Actor {
        private String name;
        private String avatar;
        /** 0 to 100. */
        private int similarity;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSimilarity() {
            return similarity;
        }
    }
}
