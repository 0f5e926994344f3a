package com.pelvitec.movie.home.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.home.app.service.VideoModelImpl;
import com.pelvitec.movie.home.mvp.contract.ColumnFlowContract;
import com.pelvitec.movie.home.mvp.ui.adapter.ColumnPosterAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The posters of one home column (args_column_item), page by page.
 */
@FragmentScope
public class ColumnFlowPresenter extends HLWBasePagePresenter<ColumnFlowContract.Model, ColumnFlowContract.View, List<PosterInfo>> {

    private PlateColumn mPlateColumn;

    private final VideoModelImpl mVideoModel = new VideoModelImpl();

    public ColumnFlowPresenter(ColumnFlowContract.Model model, ColumnFlowContract.View rootView) {
        super(model, rootView);
        mPageEngine.newBuilder().setPageSize(12).builder();
    }

    @Override
    public void init(Bundle bundle) {
        // A page opened without a column has nothing to load.
        mPlateColumn = bundle == null ? null : bundle.getParcelable("args_column_item");
        super.init(bundle);
        if (mPlateColumn == null) {
            mRootView.showEmptyView();
            return;
        }
        mRootView.updateTitle(mPlateColumn.getPlateName());
        loadFirstData();
    }

    public PlateColumn getmPlateColumn() {
        return mPlateColumn;
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new ColumnPosterAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        mPageEngine.setParam(mPlateColumn.getPlateId());
        return mModel.queryPlateModule(mPageEngine.getmPage());
    }

    /**
     * The page's posters as list entries; their preview clips are fetched into PreVideoCache on the
     * way, for the posters that play one.
     */
    @Override
    protected List convertPageData(List<PosterInfo> data) {
        if (data != null && !data.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (PosterInfo poster : data) {
                ids.add(String.valueOf(poster.getId()));
            }
            mVideoModel.queryGifAddrs(ids, null);
        }
        return ColumnPosterAdapter.toEntries(data);
    }
}
