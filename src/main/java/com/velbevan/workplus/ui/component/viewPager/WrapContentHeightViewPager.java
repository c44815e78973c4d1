/*
 * A ViewPager whose height follows the tallest visible page instead of filling its parent, and
 * whose swiping can be switched off. onMeasure first lets ViewPager measure itself. It then
 * re-measures each page with the pager's own specs, picks the tallest, and has measureHeight fit
 * that page's measured height into the parent's height spec. setCanScroll sets a flag that both
 * touch handlers check on every event.
 */
package com.velbevan.workplus.ui.component.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 根据子页面的高度进行自适应
 */
public class WrapContentHeightViewPager extends ViewPager {
    private boolean mIsCanScroll = true;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean isCanScroll) {
        mIsCanScroll = isCanScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View child = getChildAt(0);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View curChild = getChildAt(i);
            if (curChild != null && curChild.getVisibility() != GONE) {
                curChild.measure(widthMeasureSpec, heightMeasureSpec);
                // Pages are compared by getMeasuredHeight(), the height just measured, so the
                // tallest page is kept.
                child = curChild.getMeasuredHeight() > child.getMeasuredHeight() ? curChild : child;
            }
        }

        // With no children, child is null and the height measured by ViewPager stands.
        if (null != child) {
            int height = measureHeight(heightMeasureSpec, child);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private int measureHeight(int heightMeasureSpec, View view) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int resultSize = 0;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                resultSize = specSize;
                break;
            case MeasureSpec.AT_MOST:
                if (view != null) {
                    resultSize = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : 0;
                }
                // AT_MOST caps the page height at the parent's limit: a 300px page under a 200px
                // limit gives 200px.
                resultSize = Math.min(resultSize, specSize);
                break;
            default:
                if (view != null) {
                    resultSize = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : 0;
                }
                break;
        }
        return resultSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, neither handler takes the touch, so swipes never turn pages and
        // the touches still reach the page's own views.
        if (!mIsCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mIsCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
