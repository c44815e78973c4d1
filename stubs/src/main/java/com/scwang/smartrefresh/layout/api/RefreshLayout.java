/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, not served by a
 * registry): what a refresh listener can do with the layout that called it. Called members only.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh now. */
    RefreshLayout finishRefresh();

    /** Ends the running refresh after the given milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
