/*
 * Holds the int constants that Banner and BannerProgress compare against: indicator styles,
 * indicator places and the default auto play delay.
 */
package com.ms.banner;

/** The banner styles and indicator places. */
public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /** The progress bars of BannerProgress. */
    public static final int PROGRESS_INDICATOR = 9;

    /**
     * These share values with the style constants, so they are only meaningful as arguments to
     * setIndicatorGravity.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**
     * Default auto play delay in milliseconds.
     */
    public static final int TIME = 2000;

    private BannerConfig() {
    }
}
