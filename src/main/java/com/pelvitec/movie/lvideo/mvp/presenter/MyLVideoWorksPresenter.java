/*
 * Tracks the tab position and video type of a video-list screen, read from the launch bundle, and
 * tells the view to jump to the review position when a "jump_to_review" event's short/long flag
 * matches the type. The constructor looks up two services by route. init passes the repository
 * manager to the model service, which cannot happen in the constructor because the factory sets
 * mRepositoryManager after construction.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.mvp.contract.MyLVideoWorksContract;

import org.simple.eventbus.Subscriber;

/**
 * @Description 我的视频
 */
@ActivityScope
public class MyLVideoWorksPresenter extends HLWBasePresenter<MyLVideoWorksContract.Model, MyLVideoWorksContract.View> {

    /**
     * Defaults to 0 both when the key is absent and when the bundle is null.
     */
    private int position;
    private int videoType;
    private int from;

    private LVideoModelService lVideoModelService;
    private UploadService mUploadService;

    public MyLVideoWorksPresenter(MyLVideoWorksContract.Model model, MyLVideoWorksContract.View rootView) {
        super(model, rootView);
        lVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        mUploadService = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        if (bundle != null) {
            this.position = bundle.getInt("position", 0);
            this.videoType = bundle.getInt("video_type");
            this.from = bundle.getInt("from");
        }
        // Called even with a null bundle, and then it receives 0.
        mRootView.initView(position);
        // Skipped when the route lookup returned null or the repository manager was never
        // injected.
        if (lVideoModelService != null && mRepositoryManager != null) {
            lVideoModelService.initModelService(mRepositoryManager);
        }
    }

    public boolean isShortVideo() {
        // Type 2 counts as short; currentPosition treats 1 as long, and any other value matches
        // neither branch.
        return videoType == 2;
    }

    public int getVideoType() {
        return videoType;
    }

    /**
     * 视频类型匹配时跳转到审核位置
     *
     * @param isShowShort
     */
    @Subscriber(tag = "jump_to_review")
    public void currentPosition(boolean isShowShort) {
        // For example, an event with true and videoType 2 shows the review position; true with
        // videoType 1 does nothing.
        if (isShowShort && videoType == 2) {
            mRootView.showReviewPosition();
        } else if (!isShowShort && videoType == 1) {
            mRootView.showReviewPosition();
        }
    }
}
