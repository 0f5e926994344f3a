/*
 * Presenter for a search filter screen that reads a type value from the init bundle and tells the
 * view which of two filter fragments to show.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.search.mvp.contract.SearchFilterContract;

@FragmentScope
public class SearchFilterPresenter extends HLWBasePresenter<SearchFilterContract.Model, SearchFilterContract.View> {



    /**
     * Set only in init and read through getType; it stays 0 until init has run.
     */
    private int type;

    public int getType() {
        return type;
    }

    public SearchFilterPresenter(SearchFilterContract.Model model, SearchFilterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle data) {
        super.init(data);
        // When the key is absent the type is 1, which takes the HLW branch. For example, type 22
        // shows the PM fragment, while 20 or 25 show the HLW fragment.
        type = data.getInt("type", 1);
        // Types 21 to 24 use the PM fragment, all others the HLW fragment
        if (type == 21 || type == 22 || type == 23 || type == 24)
           mRootView.showPMFragment();
        else
           mRootView.showHLWFragment();
    }


}
