package com.dramenia.lib.client;

/** Which columns the order list shows for a kind of order. */
public interface OrderListDataLoader {
    boolean showOrderId(String typeCfKey);

    boolean showStatus(String typeCfKey);
}
