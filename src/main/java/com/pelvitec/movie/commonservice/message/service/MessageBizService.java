package com.pelvitec.movie.commonservice.message.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Messages and their red points (looked up by route).
 */
public interface MessageBizService extends IProvider {

    void initMessageService();

    void destoryRedPointTimer();
}
