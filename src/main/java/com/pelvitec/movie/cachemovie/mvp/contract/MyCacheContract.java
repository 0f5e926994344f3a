package com.pelvitec.movie.cachemovie.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * My cache: the two tabs (downloading, downloaded) and the storage space line.
 */
public interface MyCacheContract {

    interface View extends IView {
        /** Builds the two tabs once the local tasks are scanned; true opens on the downloaded tab. */
        void initCacheView(boolean showSearchIcon);

        /** "-1" shows the storage message; an empty total shows only the first text. */
        void showSDCardSpace(String availableSpace, String totalSpace);
    }

    interface Model extends IModel {
    }
}
