package com.pelmetia.movie.download.api;

import com.pelmetia.movie.download.data.FFConcat;

/** Hears whether the index.ffconcat of a list of m3u8 files was made. */
public interface FFConcatListener {
    void onCreateFFconcatSuccess(FFConcat ffConcat);

    /** @param errorCode 1 empty input, 3 not every playlist downloaded */
    void onCreateFFconcatFail(FFConcat ffConcat, int errorCode);
}
