/*
 * Holds the load-more status and shows the matching child view in the row: convert shows the
 * loading view for the default and loading statuses, the fail view for STATUS_FAIL and the end
 * view for STATUS_END, hiding the other two. Subclasses name the layout and its three view ids.
 */
package com.velbevan.workplus.ui.component.recyclerview.loadmore;

import android.view.View;

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder;

/**
 * The last row of a BaseQuickAdapter list that loads more pages: a layout with a loading, a
 * failed and an end view, of which the one for the current status shows.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreEndGone(boolean loadMoreEndGone) {
        mLoadMoreEndGone = loadMoreEndGone;
    }

    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    public void convert(BaseViewHolder holder) {
        // STATUS_DEFAULT counts as loading, so a fresh row shows the loading view before any
        // status is set.
        show(holder, getLoadingViewId(), STATUS_LOADING == mLoadMoreStatus || STATUS_DEFAULT == mLoadMoreStatus);
        show(holder, getLoadFailViewId(), STATUS_FAIL == mLoadMoreStatus);
        show(holder, getLoadEndViewId(), STATUS_END == mLoadMoreStatus);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.itemView.findViewById(viewId);
        // A layout without one of the ids is skipped, not an error.
        if (null != view) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /**
     * Public view of the fail view id, whose own getter is protected.
     */
    public int getLoadFailViewIdForClick() {
        return getLoadFailViewId();
    }
}
