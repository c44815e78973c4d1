/*
 * Stand-in for SmartRefreshLayout 1.x (not served by a registry): a layout around one scrolling
 * content view whose pull down from the top (or autoRefresh) starts a refresh; the listener is told,
 * and finishRefresh ends it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, no header is drawn and the content does not follow the finger. Any release
 * more than the touch slop below the press starts a refresh, with no header-height threshold.
 * autoRefresh calls the listener at once, with no header animation first.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh as a pull would. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh();
        }
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            boolean atTop = content == null || !content.canScrollVertically(-1);
            if (atTop && ev.getY() - mDownY > mTouchSlop) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mTouchSlop) {
            autoRefresh();
            return true;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }
}
