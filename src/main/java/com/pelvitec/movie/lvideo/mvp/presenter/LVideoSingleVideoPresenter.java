/*
 * Presenter that shows one works video in a paged list. init reads the video and comment ids from
 * the arguments, then requestVideoPage fetches that video's page through a service resolved by
 * route path. On success the page is appended to mLVideoPageList, the first data load runs and
 * position 0 is selected. convertPageData ignores its argument and filters mLVideoPageList through
 * SVideoAdDataManager.getNoAdsVideoData.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoSingleVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.data.SVideoAdDataManager;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.AttentionLVideoAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@FragmentScope
public class LVideoSingleVideoPresenter extends BaseLVideoPresenter<LVideoSingleVideoContract.Model, LVideoSingleVideoContract.View, List<LVideoPage>> {
    /**
     * Filled only by requestVideoPage; convertPageData reads this list rather than the page list
     * it is given.
     */
    private List mLVideoPageList = new ArrayList<LVideoPage>();
    /**
     * Looked up by route path when the presenter is created, before the constructor body runs.
     */
    LVideoModelService mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
    private int videoId;
    /**
     * Created in the constructor, so it exists before init or any page conversion.
     */
    private SVideoAdDataManager sVideoAdDataManager;
    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new AttentionLVideoAdapter(this);
    }

    @Override
    protected List convertPageData(List mPageList) {
        return sVideoAdDataManager.getNoAdsVideoData(mLVideoPageList);
    }

    public LVideoSingleVideoPresenter(LVideoSingleVideoContract.Model model, LVideoSingleVideoContract.View rootView) {
        super(model, rootView);
        sVideoAdDataManager = new SVideoAdDataManager();
    }


    @Override
    protected Observable exePageRequest() {
        return null;
    }

    @Override
    protected boolean loadPageBefore() {
        return true;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // The bundle must not be null here, because getInt is called on it directly; missing keys
        // read as 0.
        videoId = bundle.getInt("video_id");
        // Stored in an inherited field.
        videoCommentId = bundle.getInt("args_video_comment_id");
        // Requested only after videoId is read, since the request passes it.
        requestVideoPage();
    }

    public void requestVideoPage(){
        mLVideoModelService.queryWorksVideoInfo( composeHasLoading(mRootView),new NetModelCallback<LVideoPage>(){
            @Override
            public void onSuccess(LVideoPage data) {
                // Each success appends one page, so a second call leaves two entries in the list.
                mLVideoPageList.add(data);
                loadFirstData();
                mRootView.selectPos(0);
            }

            @Override
            public void onFail(String msg) {

            }
        },videoId);
    }
}
