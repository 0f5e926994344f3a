/*
 * Drives the report screen for either a video or its uploader. init reads the ids, title and two
 * flags from the launching intent, and initData sets the screen title and right-hand text from
 * those flags. submitReport sends the feedback and closes the screen on success. startActivity
 * either closes the screen or opens a second report screen aimed at the uploader.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.ReportContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.ReportSubmitBean;

@ActivityScope
public class ReportPresenter extends HLWBasePresenter<ReportContract.Model, ReportContract.View> {
    private int upId;
    private int vId;
    private String title;
    private boolean isVideo = false;
    private boolean isJump = false;

    public ReportPresenter(ReportContract.Model model, ReportContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            upId = bundle.getInt("DATA");
            vId = bundle.getInt("video_id");
            title = bundle.getString("title");
            isJump = bundle.getBoolean("is_jump_activity");
            isVideo = bundle.getBoolean("is_video");
            initData();
        }
    }

    public void initData() {
        String reportVideo = mRootView.getHActivity().getString(R.string.dialog_report_videp);
        String reportUp = mRootView.getHActivity().getString(R.string.dialog_report_user);
        mRootView.setTitle(isVideo ? reportVideo : reportUp);
        // Trace: a video report opened directly (isVideo true, isJump false) shows the video title
        // and offers the user report on the right. A user report opened from that button (isJump
        // true) shows the video-report text on the right. A user report opened directly shows no
        // right-hand text.
        if (isJump) {
            mRootView.setRightText(reportVideo);
        } else {
            mRootView.setRightText(isVideo ? reportUp : "");
        }
        mRootView.setVideoType(isVideo);
    }

    public void submitReport(String content, String typeList) {
        ReportSubmitBean reportSubmitBean = new ReportSubmitBean();
        reportSubmitBean.setContent(content);
        reportSubmitBean.setTypeList(typeList);
        // The video id and name are sent only for video reports. The uploader id is always sent.
        if (isVideo) {
            reportSubmitBean.setVideoId(vId);
            reportSubmitBean.setVideoName(title);
        }
        reportSubmitBean.setUserId(upId);
        BaseReq baseReq = new BaseReq();
        baseReq.setData(reportSubmitBean);
        mModel.submitShortVideoFeedback(baseReq)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<String>(mApplication) {
                    @Override
                    public void onSuccessHandler(String s) {
                        ToastUtils.showShort(
                                mRootView.getHActivity().getString(R.string.success_commit)
                        );
                        // The screen closes only after a successful submit. Error codes go to the
                        // base subscriber's handling.
                        mRootView.killMyself();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
    }

    public void startActivity() {
        // Pairs with initData. The screen opened below gets is_jump_activity true and is_video
        // false, so its own right-hand action just closes it and returns here.
        if (isJump) {
            mRootView.killMyself();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("DATA", upId);
            bundle.putInt("video_id", vId);
            bundle.putString("title", title);
            bundle.putBoolean("is_jump_activity", true);
            bundle.putBoolean("is_video", false);
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/ReportActivity", bundle);
        }
    }
}
