/*
 * Presenter for a paged privilege-introduction list. It plugs two pieces into
 * HLWBasePagePresenter: the list adapter and the request that supplies page data. The page type is
 * List<PrivilegeIntro>, so each request is expected to emit that list. init and loadPageEnd only
 * forward to the base class.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.pay.mvp.contract.PrivilegeIntroContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PrivilegeIntro;
import com.pelvitec.movie.pay.mvp.ui.adapter.PrivilegeIntroAdapter;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class PrivilegeIntroPresenter extends HLWBasePagePresenter<PrivilegeIntroContract.Model,PrivilegeIntroContract.View,List<PrivilegeIntro>> {


    public PrivilegeIntroPresenter(PrivilegeIntroContract.Model model, PrivilegeIntroContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Returns a fresh PrivilegeIntroAdapter each time it is called, so the base class should
        // call it once and keep the result.
        return new PrivilegeIntroAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        // Every page request asks the model for the same VIP authorization list; no page number or
        // cursor is passed in.
        return mModel.getVipAuthList();
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
    }
}
