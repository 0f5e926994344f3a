package com.pelvitec.movie.commonservice.content.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service looked up by its ARouter path; see ContentBizServiceImpl.
 */
public interface ContentBizService extends IProvider {

    void uploadImmediatelyLikes();

    void startDelayUploadLikes();
}
