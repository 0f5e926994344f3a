// Stand-in for SmartRefreshLayout 1.x (listener.OnLoadMoreListener), not served: told when the user pulls up to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
