/*
 * Stand-in for the pull-to-refresh library's listener: TwinklingRefreshLayout calls onRefresh when a
 * refresh starts and onLoadMore when loading more starts.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
