/*
 * Search-result presenter that only forwards the model and view to SVideoSearchResultPresenter,
 * adding no behavior of its own.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import com.pelvitec.movie.svideo.mvp.contract.SVideoSearchResultContract;

public class SVideoSearchResultNewPresenter extends SVideoSearchResultPresenter {
    public SVideoSearchResultNewPresenter(SVideoSearchResultContract.Model model, SVideoSearchResultContract.View rootView) {
        super(model, rootView);
    }

}
