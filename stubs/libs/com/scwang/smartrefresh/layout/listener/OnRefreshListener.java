// Stand-in for SmartRefreshLayout 1.x (listener.OnRefreshListener), not served: told when the user pulls to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
