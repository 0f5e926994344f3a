package com.pelvitec.movie.commonservice.community.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Community state kept for the session, looked up by route ("/community/CommunityBizServiceImpl").
 */
public interface CommunityBizService extends IProvider {

    void cleanSession();
}
