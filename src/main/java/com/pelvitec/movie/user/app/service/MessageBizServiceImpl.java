package com.pelvitec.movie.user.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.commonservice.message.service.MessageBizService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The main page's message red points: from start until the page goes, the unread counts are asked
 * for now and then every minute (UserModelService.getMsgRedDot keeps them in the badges and posts
 * "message").
 */
@Route(path = "/red/service/MessageBizServiceImpl")
public class MessageBizServiceImpl implements MessageBizService {
    static final long PERIOD_SECONDS = 60;

    private Disposable timer;

    @Override
    public void init(Context context) {
    }

    @Override
    public void initMessageService() {
        destoryRedPointTimer();
        UserModelService service = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
        timer = Observable.interval(0, PERIOD_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> service.getMsgRedDot(Transformer.getInstance().composeNoLoading(), null));
    }

    @Override
    public void destoryRedPointTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }
}
