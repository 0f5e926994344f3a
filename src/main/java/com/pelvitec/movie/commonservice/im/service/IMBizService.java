package com.pelvitec.movie.commonservice.im.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Shared service contract; the module implementation (IMBizServiceImpl) is found through ARouter.
 */
public interface IMBizService extends IProvider {
    void sayHello();
    void cleanIMCache();
}
