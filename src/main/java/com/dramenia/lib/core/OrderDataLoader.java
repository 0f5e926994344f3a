package com.dramenia.lib.core;

import com.dramenia.lib.feedback.bean.FeedBackOrderInfo;

import java.util.List;

/** The host's orders of one kind (the question class's cfKey), a page at a time. */
public interface OrderDataLoader {
    void refreshData(String typeCfKey, NetCallback<List<FeedBackOrderInfo>> callback);

    void loadMoreData(String typeCfKey, NetCallback<List<FeedBackOrderInfo>> callback);
}
