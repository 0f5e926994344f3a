/*
 * Presenter for the video screen that reads a back-view flag from its arguments and shows or hides
 * the back and upload controls. It also reacts to three event-bus tags. refresh_userInfo clears
 * the player manager's cached video address. start_upload_activity opens upload for logged-in
 * users. short_video_back resumes playback. hasBack is shared between argument parsing and the
 * back handler.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoContract;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class LVideoPresenter extends HLWBasePresenter<LVideoContract.Model, LVideoContract.View> {
    /**
     * Set from the arguments in initParameter and read by shortVideoBack; it stays false when no
     * bundle is given.
     */
    private boolean hasBack;
    public LVideoPresenter(LVideoContract.Model model, LVideoContract.View rootView) {
        super(model, rootView);
    }
    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
    }

    @Override
    protected void initParameter(Bundle bundle) {
        super.initParameter(bundle);
        if (bundle != null) {
            hasBack = bundle.getBoolean("arg_l_video_has_back", false);
        }
        // Runs even when the bundle is null, so the view is always told whether to show the back
        // view.
        mRootView.showBackView(hasBack);
        mRootView.showUpload(SessionManager.getDefault().getSessionBrand().isVideoUpFlag());
    }
    @Subscriber(tag = "refresh_userInfo")
    public void refreshUserInfo(int type){
        // Types 1 and 9 leave the cached video address alone; any other type, for example 3,
        // clears it.
        if(1==type || 9 == type){
            return;
        }
        LVideoPlayerManager.getInstance().clearVideoAdr();
    }
    /**上传短视频*/
    @Subscriber(tag = "start_upload_activity")
    public void startUploadActivity(boolean flag){
        // The flag is ignored; every event goes through the same login check.
        getUploadConfig();
    }

    public void getUploadConfig(){
        // A user who is not logged in gets no action at all.
        if(!StartActivityUtils.isLogin()){
            return;
        }
        StartActivityUtils.upload();
    }

    @Subscriber(tag = "short_video_back")
    public void shortVideoBack(int back){
        Log.i("LVide","shortVideoBack:"+back);
        // A back value of 1 resumes only when the back view is shown, 2 always resumes, and other
        // values such as 0 do nothing.
        if(hasBack&&back == 1){
            mRootView.videoResume();
        }else if(back == 2){
            mRootView.videoResume();
        }
    }
}
