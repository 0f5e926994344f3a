package com.pelvitec.movie.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Feedback work orders (looked up by route).
 */
public interface FeedBackServiceBizService extends IProvider {

    void validateWorkOrder(int workOrderType, String sourceName);

    /** As above, for a work order about one video or one payment order, with the player's log. */
    void validateWorkOrder(int workOrderType, String sourceName, int videoId, String videoName,
                           String orderId, String depositTypeCode, String clientLog);

    boolean isShowFeedBackDialog(boolean isFirstIn);
}
