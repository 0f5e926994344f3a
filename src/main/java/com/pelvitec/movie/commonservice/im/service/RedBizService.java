package com.pelvitec.movie.commonservice.im.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

/**
 * Red dots and balances that the main page refreshes, looked up by route ("/chat/service/RedBizServelImpl").
 */
public interface RedBizService extends IProvider {

    void refreshFeedbackRedPoint();

    void refreshMoney(NetModelCallback<Object> callback);
}
