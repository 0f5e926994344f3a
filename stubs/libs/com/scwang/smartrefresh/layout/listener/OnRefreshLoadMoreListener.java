// Stand-in for SmartRefreshLayout 1.x (listener.OnRefreshLoadMoreListener), not served: both refresh listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
