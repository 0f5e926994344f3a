package com.pelvitec.movie.common;

/**
 * What the brand (the app's edition) shows in the personal center.
 */
public class BrandDataManager {

    private static final BrandDataManager INSTANCE = new BrandDataManager();

    public static BrandDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the play record entry shows; every edition has it.
     */
    public boolean playRecord() {
        return true;
    }
}
