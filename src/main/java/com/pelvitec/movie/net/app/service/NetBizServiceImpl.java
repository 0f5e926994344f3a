/*
 * Exposes token checking and device identity through an ARouter service path by delegating to the
 * CheckTokenManager and PhoneInfoManager singletons. checkToken passes fetchToken's result on to
 * the caller's callback and skips it when it is null. startCheckToken and mobIdentity pass
 * straight through.
 */
package com.pelvitec.movie.net.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetBizService;
import com.pelvitec.movie.net.global.CheckTokenManager;
import com.pelvitec.movie.net.mob.PhoneInfoManager;

/**
 * 网络业务
 */
@Route(path = "/net/service/NetBizService", name = "网络业务接口服务")
public class NetBizServiceImpl extends HBizService implements NetBizService {

    @Override
    public void initNetEnv(NetModelCallback<Boolean> callback) {
    }

    @Override
    public void startCheckToken() {
        CheckTokenManager.getInstance().startCheckToken();
    }

    @Override
    public void checkToken(NetModelCallback<Boolean> callback) {
        // The wrapper lets the caller pass a null callback; the success value and error text go
        // through unchanged.
        CheckTokenManager.getInstance().fetchToken(new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean request) {
                if (null != callback) {
                    callback.onSuccess(request);
                }
            }

            @Override
            public void onFail(String error) {
                if (null != callback) {
                    callback.onFail(error);
                }
            }
        });
    }

    @Override
    public String mobIdentity(String channel) {
        return PhoneInfoManager.getInstance()
                .mobIdentity(channel);
    }

}
