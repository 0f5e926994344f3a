package com.pelvitec.movie.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Feedback work orders (looked up by route).
 */
public interface FeedBackServiceBizService extends IProvider {

    void validateWorkOrder(int workOrderType, String sourceName);

    boolean isShowFeedBackDialog(boolean isFirstIn);
}
