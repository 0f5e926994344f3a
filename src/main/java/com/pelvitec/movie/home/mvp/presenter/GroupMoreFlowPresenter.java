/*
 * Loads the posters of one column module page by page. init copies the plate, module and type ids
 * from the bundle into mGroupInfo. exePageRequest hands that object to the page engine before
 * every request, and convertPageData turns each page into poster entries.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commondata.entity.rep.PosterGroupInfo;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.home.mvp.contract.GroupMoreFlowContract;
import com.pelvitec.movie.home.mvp.ui.adapter.ColumnPosterAdapter;

import java.util.List;

import io.reactivex.Observable;

/**
 * All the posters of one module of a column (args_plate_id, args_module_id, args_module_title),
 * page by page.
 */
@FragmentScope
public class GroupMoreFlowPresenter extends HLWBasePagePresenter<GroupMoreFlowContract.Model, GroupMoreFlowContract.View, List<PosterInfo>> {

    /**
     * One object is reused for every request, so the values set in init hold for all later pages
     * and reloads.
     */
    private final PosterGroupInfo mGroupInfo = new PosterGroupInfo();

    public GroupMoreFlowPresenter(GroupMoreFlowContract.Model model, GroupMoreFlowContract.View rootView) {
        super(model, rootView);
        mPageEngine.newBuilder().setPageSize(12).builder();
    }

    @Override
    public void init(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getInt answers 0 for an absent key, so a missing id is sent as 0.
            mGroupInfo.setPlateId(bundle.getInt("args_plate_id"));
            mGroupInfo.setModuleId(bundle.getInt("args_module_id"));
            mGroupInfo.setType(bundle.getInt("args_module_type"));
            mRootView.showTitle(bundle.getString("args_module_title", ""));
        }
        super.init(bundle);
        // Loads even without a bundle; mGroupInfo then keeps the values it was constructed with.
        loadFirstData();
    }

    /**
     * The list style (key 21) changed: the posters are laid out again from the first page.
     */
    public void refreshType() {
        loadFirstData();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new ColumnPosterAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        mPageEngine.setParam(mGroupInfo);
        return mModel.queryModuleMore(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List<PosterInfo> data) {
        // Avatar covers become avatar entries and all others film entries; a null page gives an
        // empty list.
        return ColumnPosterAdapter.toEntries(data);
    }
}
