/*
 * Callback for a like request. On success it posts the request's likes type under the
 * "collect_action_svide_type_page" EventBus tag. On failure it asks the presenter's view to show
 * the collect control with the stored isCollect value.
 */
package com.pelvitec.movie.player.mvp.presenter;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;

import org.simple.eventbus.EventBus;

class LikeCallback implements NetModelCallback<Boolean> {
    HPlayerPresenter presenter;
    Likeq likeq;
    boolean isCollect;
    @Override
    public void onSuccess(Boolean aBoolean) {
        EventBus.getDefault().post(likeq.getLikesType(), "collect_action_svide_type_page");
    }

    @Override
    public void onFail(String msg) {
        presenter.mRootView.showCollectCtl(isCollect);
    }
}
