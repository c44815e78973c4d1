/*
 * A ViewPager whose swiping can be switched off; pages then change only from code.
 */
package com.selnotro.atwork.component.viewPager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Swiping is on until setCanScroll(false).
     */
    private boolean mCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return mCanScroll;
    }

    /**
     * The change takes effect with the next touch event. setCurrentItem keeps working either way.
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, the && short-circuits, so the pager never sees the touch and
        // returns false.
        return mCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch with the child pages, so a swipe can never be taken
        // over by the pager.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }
}
