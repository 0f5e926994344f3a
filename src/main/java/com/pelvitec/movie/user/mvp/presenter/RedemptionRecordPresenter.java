/*
 * Runs a paged list of redemption records inside a fragment-scoped presenter. The constructor sets
 * up the inherited page engine, providerAdapter supplies the row adapter, and exePageRequest
 * builds each page request. These overrides are hooks of HLWBasePagePresenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.adapter.RedemptionCodeAdapter;
import com.pelvitec.movie.user.mvp.contract.RedemptionRecordContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.RedemptionCodep;
import com.pelvitec.movie.user.mvp.model.entity.req.RedemptionCodeListq;

import io.reactivex.Observable;

import java.util.List;

@FragmentScope
public class RedemptionRecordPresenter extends HLWBasePagePresenter<RedemptionRecordContract.Model, RedemptionRecordContract.View, List<RedemptionCodep>> {
    public RedemptionRecordPresenter(RedemptionRecordContract.Model model, RedemptionRecordContract.View rootView) {
        super(model, rootView);
        // Configures mPageEngine once, before any request, with a page size of 10 and a default
        // page of 1. builder() completes the configuration.
        mPageEngine.newBuilder()
                .setPageSize(10)
                .setDefaultPage(1)
                .builder();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new RedemptionCodeAdapter(R.layout.item_redemption);
    }

    @Override
    protected Observable exePageRequest() {
        // Creates a new request object on every load with state 1 and timeout 1 and stores it on
        // the engine. Only the engine's current page value is passed to the model, not the request
        // object.
        RedemptionCodeListq listq=new RedemptionCodeListq();
        listq.setState(1);
        listq.setTimeout(1);
        mPageEngine.setParam(listq);
        return mModel.getRedemptionListInfo(mPageEngine.getmPage());
    }


    @Override
    protected List convertPageData(List data) {
        return super.convertPageData(data);
    }
}
