package com.pelvitec.movie.common.adapter.multi;

import com.pelvitec.movie.commondata.entity.rep.PosterInfo;

/**
 * One entry of a poster list: its kind (posterType, e.g. 3 a film cover, 4 an avatar) and, for a
 * film, the poster it shows, or for a row of another kind (a banner, a module's title) its data.
 */
public class MultiTypePoster {

    private final int posterType;

    private final PosterInfo posterMovie;

    private Object data;

    public MultiTypePoster(int posterType, PosterInfo posterMovie) {
        this.posterType = posterType;
        this.posterMovie = posterMovie;
    }

    public MultiTypePoster(int posterType, Object data) {
        this(posterType, (PosterInfo) null);
        this.data = data;
    }

    public int getPosterType() {
        return posterType;
    }

    public PosterInfo getPosterMovie() {
        return posterMovie;
    }

    public Object getData() {
        return data;
    }
}
