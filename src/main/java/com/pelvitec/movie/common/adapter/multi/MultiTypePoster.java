package com.pelvitec.movie.common.adapter.multi;

import com.pelvitec.movie.commondata.entity.rep.PosterInfo;

/**
 * One entry of a poster list: its kind (posterType, e.g. 3 a film cover, 4 an avatar) and, for a
 * film, the poster it shows.
 */
public class MultiTypePoster {

    private final int posterType;

    private final PosterInfo posterMovie;

    public MultiTypePoster(int posterType, PosterInfo posterMovie) {
        this.posterType = posterType;
        this.posterMovie = posterMovie;
    }

    public int getPosterType() {
        return posterType;
    }

    public PosterInfo getPosterMovie() {
        return posterMovie;
    }
}
