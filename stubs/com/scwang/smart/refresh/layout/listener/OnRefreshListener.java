// Stand-in for SmartRefreshLayout's OnRefreshListener (io.github.scwang90 kernel needs the old Support
// Library, which is not served here): called when a pull starts a refresh.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    /**
     * This stub passes the SmartRefreshLayout itself. The library passes its RefreshLayout
     * interface.
     */
    void onRefresh(SmartRefreshLayout refreshLayout);
}
