/*
 * Handles nickname changes. setRightTitleClick throttles taps and forwards non-empty names to
 * setUserNickname. That method checks the name with CharacterUtils, sends it through the model
 * and, on success, updates the view, posts a user-info refresh event and, when live is on, passes
 * the name to the live service.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.CharacterUtils;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.ModifyNickNameContract;
import com.pelvitec.movie.user.mvp.ui.activity.ModifyNickNameActivity;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ModifyNickNamePresenter extends HLWBasePresenter<ModifyNickNameContract.Model, ModifyNickNameContract.View> {
    private LiveBizService mLiveBizService;
    /**
     * Time of the last accepted tap; because it starts at 0, the first tap always passes the 5000
     * ms check.
     */
    private long currentTime = 0;//当前点击时间

    public ModifyNickNamePresenter(ModifyNickNameContract.Model model, ModifyNickNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // The live service is fetched only when live is open at init; otherwise it stays null and
        // the success path skips the live update.
        if (ChannelInfoMgr.getIsOpenLive()) {
            mLiveBizService = (LiveBizService) ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl");
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ModifyNickNameActivity.class));
    }

    /**
     * 设置用户昵称
     *
     * @param nickname
     */
    public void setUserNickname(String nickname) {
        // A name failing CharacterUtils.isMaxNicknameNum is rejected with a message and never
        // reaches the model.
        if (!CharacterUtils.isMaxNicknameNum(nickname)) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.user_nickname_input));
            return;
        }
        mModel.setUserNickname(nickname)
                .compose(composeHasLoading(mApplication, mRootView))//绑定生命周期
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object result) {
                        mRootView.modifyNicknameSuccess(nickname);
                        //更新UserInfo
                        EventBus.getDefault().post(Integer.valueOf(6), "refresh_userInfo");
                        // The live flag is checked again here, so turning it off after init also
                        // skips the live update.
                        if (mLiveBizService != null && ChannelInfoMgr.getIsOpenLive()) {
                            mLiveBizService.onUpdateUserNickName(mRootView.getHActivity(), nickname);
                        }
                    }
                });
    }


    public void setRightTitleClick(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            // Example: a tap at T is accepted; a tap at T+3000 gives 3000, which is not above
            // 5000, so it is refused; a tap at T+6000 passes. An empty nickname is ignored
            // silently.
            if (System.currentTimeMillis() - currentTime > 5000L) {
                //允许点击
                currentTime = System.currentTimeMillis();
                setUserNickname(nickname);
            } else {
                //点击过快
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_btn_too_fast));
            }
        }
    }
}
