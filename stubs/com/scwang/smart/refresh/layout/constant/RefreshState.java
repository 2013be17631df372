// Stand-in for SmartRefreshLayout's RefreshState (io.github.scwang90 kernel needs the old Support Library,
// which is not served here): the states the app's code compares against.
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    /**
     * Only two states here; the library has more, such as PullDownToRefresh and RefreshFinish.
     */
    None, Refreshing
}
