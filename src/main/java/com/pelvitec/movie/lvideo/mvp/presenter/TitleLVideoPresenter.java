/*
 * Presenter that reads a title string from the launching Intent's "DATA" extra and hands it to its
 * view.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.content.Intent;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.lvideo.mvp.contract.TitleLVideoContract;

@FragmentScope
public class TitleLVideoPresenter extends HLWBasePresenter<TitleLVideoContract.Model, TitleLVideoContract.View> {

    public TitleLVideoPresenter(TitleLVideoContract.Model model, TitleLVideoContract.View rootView) {
        super(model, rootView);
    }

    public void initData(Intent intent) {
        // Base parameter handling runs before the null check, so it also sees a null intent, which
        // then leaves the title unset.
        super.initParameter(intent);
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("DATA");
        mRootView.setTitle(title);
    }

}
