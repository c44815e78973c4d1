/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by a registry): the layout a
 * refresh listener is told about.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);
}
