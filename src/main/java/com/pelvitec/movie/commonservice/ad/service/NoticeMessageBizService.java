package com.pelvitec.movie.commonservice.ad.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Shared service contract; the module implementation (NoticeMessageBizServiceImpl) is found through ARouter.
 */
public interface NoticeMessageBizService extends IProvider {
    void popNoticeMessage();
    void destoryNoticeMessage();
    void showNoticeMessaging(boolean show);
}
