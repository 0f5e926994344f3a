/*
 * Reads an int "type" extra from the launching Intent, stores it, and has the view set its title
 * from it before the base init runs.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotTopContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRankRule;

@ActivityScope
public class LVHotTopPresenter extends HLWBasePresenter<LVHotTopContract.Model, LVHotTopContract.View> {

    /**
     * Stays 0 when init gets a null Intent, since the extra is only read inside the null check.
     */
    int type;

    public LVHotTopPresenter(LVHotTopContract.Model model, LVHotTopContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        if (intent != null) {
            type = intent.getIntExtra("type", SortRankRule.TYPE_PLAY);
            mRootView.initTitle(type);
        }
        super.init(intent);
    }
}
