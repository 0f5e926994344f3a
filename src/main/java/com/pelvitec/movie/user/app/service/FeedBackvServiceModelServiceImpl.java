package com.pelvitec.movie.user.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

/**
 * Opening a work order from anywhere in the app (a failed recharge, a withdrawal, a film): the
 * server first checks that the user has no open order of that type (an open one opens its chat,
 * see UserModelService.validateWorkOrder), then the feedback form opens with the subject filled.
 */
@Route(path = "/user/FeedBackvServiceModelServiceImpl")
public class FeedBackvServiceModelServiceImpl implements FeedBackServiceBizService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void validateWorkOrder(int workOrderType, String sourceName) {
        validateWorkOrder(workOrderType, sourceName, 0, "", "", "", "");
    }

    @Override
    public void validateWorkOrder(int workOrderType, String sourceName, int videoId, String videoName,
                                  String orderId, String depositTypeCode, String clientLog) {
        UserModelService service = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
        service.validateWorkOrder(Transformer.getInstance().composeNoLoading(), new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // the form reads the attachment rules on entry: they are fetched first
                service.getFeedbackUploadToken(Transformer.getInstance().composeNoLoading(), new NetModelCallback<UploadTokenFeedBackResponse>() {
                    @Override
                    public void onSuccess(UploadTokenFeedBackResponse config) {
                        openForm(workOrderType, sourceName, videoId, videoName, orderId);
                    }
                });
            }
        }, workOrderType);
    }

    private void openForm(int workOrderType, String sourceName, int videoId, String videoName, String orderId) {
        ARouter.getInstance().build("/user/FeedBackDetail2Activity")
                .withInt("type", workOrderType)
                .withString("title", sourceName)
                .withInt("video_id", videoId)
                .withString("film_name", videoName)
                .withString("goods_id", orderId)
                .withBoolean("is_other_into", true)
                .navigation(AppManager.getAppManager().getTopActivity());
    }

    /** No prompt comes before the form in this build: the order is validated straight away. */
    @Override
    public boolean isShowFeedBackDialog(boolean isFirstIn) {
        return false;
    }
}
