package com.pelvitec.movie.lvideo.mvp.model.data;

/**
 * One row of a video page list: its kind (posterType: 3 a video ad, 2 a text ad, any other value a
 * video) and its payload (an LVideoPage or a PBootADs).
 */
public class MultiTypeData {
    /** A video of the list. */
    public static final int TYPE_VIDEO = 1;
    /** A text ad. */
    public static final int TYPE_TEXT_AD = 2;
    /** A video ad. */
    public static final int TYPE_VIDEO_AD = 3;

    private int posterType;
    private Object data;

    public MultiTypeData(int posterType, Object data) {
        this.posterType = posterType;
        this.data = data;
    }

    public int getPosterType() {
        return posterType;
    }

    public Object getData() {
        return data;
    }
}
