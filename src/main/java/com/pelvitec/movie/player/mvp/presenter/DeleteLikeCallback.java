/*
 * Callback for a like-removal request. On success it posts the request's likes type under the
 * "collect_action_svide_type_page" EventBus tag. On failure it tells the presenter's view to show
 * the collect control with the stored isCollect value.
 */
package com.pelvitec.movie.player.mvp.presenter;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.DeleteLikeq;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;

import org.simple.eventbus.EventBus;

class DeleteLikeCallback implements NetModelCallback<Boolean> {
    HPlayerPresenter presenter;
    DeleteLikeq deleteLikeq;
    boolean isCollect;
    @Override
    public void onSuccess(Boolean o) {
        //发布通知
        EventBus.getDefault().post(deleteLikeq.getLikesType(), "collect_action_svide_type_page");
    }

    @Override
    public void onFail(String msg) {
        presenter.mRootView.showCollectCtl(isCollect);
    }
}
