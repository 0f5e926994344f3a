package com.pelvitec.movie.commonservice.net.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

/**
 * Service looked up by its ARouter path; see NetBizServiceImpl.
 */
public interface NetBizService extends IProvider {

    void initNetEnv(NetModelCallback<Boolean> callback);

    void startCheckToken();

    void checkToken(NetModelCallback<Boolean> callback);

    String mobIdentity(String channel);
}
