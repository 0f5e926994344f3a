package com.pelvitec.movie.commonres.helper;

import java.util.List;

/**
 * Callbacks shared between modules.
 */
public interface CommonInterface {

    /** The items of a tab the user switched to have loaded. */
    interface TabClickCallBack {
        void success(List bean);
    }
}
