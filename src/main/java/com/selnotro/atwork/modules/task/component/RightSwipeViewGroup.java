/*
 * Lays out its visible children side by side in one row: the first is the main content, and the
 * rest form a menu off its right edge whose summed width is the maximum scroll. While a finger is
 * down the row scrolls with it. On release the gesture is either taken as a tap, which reports the
 * child under it, or the row snaps open or closed by fling velocity or drag distance. mScrollX
 * holds the target offset; every change goes through updateScrollX, which clamps it and starts the
 * Scroller that computeScroll applies frame by frame. In nesting mode the parent is asked not to
 * intercept while dragging.
 */
package com.selnotro.atwork.modules.task.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class RightSwipeViewGroup extends ViewGroup {
	private static final int STATUS_NORMAL = 0;
	private static final int STATUS_EXPAND = 1;
	private VelocityTracker mVelocityTracker = null;
	private int mStatus = STATUS_NORMAL;
	private View mCenterView;
	private OnItemClickListener mOnItemClickListener;
	private Scroller mScroller;
	private ViewConfiguration mViewConfiguration;
	/**
	 * A release counts as a tap only within HOVER_TAP_SLOP pixels of the down point on each axis
	 * and under HOVER_TAP_TIMEOUT milliseconds after the press.
	 */
	private static final int HOVER_TAP_SLOP = 10;
	private static final int HOVER_TAP_TIMEOUT = 150;
	private MotionEvent mMoveDownEvent;
	private float mLastTouchX;
	/**
	 * Target horizontal scroll offset, kept between mMinScrollDistance and mMaxScrollDistance; the
	 * view's actual scroll trails it while the Scroller animates.
	 */
	private float mScrollX;
	/**
	 * 能滑动的右侧菜单的距离
	 *
	 */
	private int mMaxScrollDistance;
	/**
	 * 最小的滑动距离
	 *
	 */
	private int mMinScrollDistance;

	/**
	 * When false, onTouchEvent returns false after the base handling, so this view neither scrolls
	 * nor reports taps.
	 */
	private boolean mCanScroll = true;

	/**
	 * 是否作为嵌套操作，开启后会请求父控件不拦截触摸事件
	 */
	private boolean mNestingOperate = false;

	public RightSwipeViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mScroller = new Scroller(context);
		mViewConfiguration = ViewConfiguration.get(context);
	}

	public RightSwipeViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RightSwipeViewGroup(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int parentWidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int parentWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int parentHeightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		// Recomputed on each measure: the first visible child becomes mCenterView, and every later
		// visible child adds its measured width to mMaxScrollDistance. Example: menu children
		// with fixed widths 80 and 120 give a maximum scroll of 200.
		mCenterView = null;
		mMaxScrollDistance = 0;

		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() == GONE) {
				continue;
			}

			LayoutParams lp = childView.getLayoutParams();
			int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
			int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
					lp.height);
			childView.measure(childWidthSpec, childHeightSpec);
			if (mCenterView == null) {
				mCenterView = childView;
			} else {
				int childWidth = childView.getMeasuredWidth();
				mMaxScrollDistance += childWidth;
			}
		}
		// Width is the parent's spec size; height is the tallest child plus vertical padding.
		setMeasuredDimension(parentWidthSpecSize, getMaxHeight(getPaddingTop(), getPaddingBottom()));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int height = getMaxHeight(getPaddingTop(), getPaddingBottom());
		int totalWidth = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() == GONE) {
				continue;
			}

			// Children go from x 0 one after another, centered vertically. Example: row height 100
			// and child height 60 give top 20; a taller child is clamped to top 0.
			int top = (height - childView.getMeasuredHeight()) / 2;
			if (top < 0) {
				top = 0;
			}

			setChildFrame(childView, totalWidth, top, childView.getMeasuredWidth(), childView.getMeasuredHeight());

			totalWidth += childView.getMeasuredWidth();
		}
	}

	private void setChildFrame(View childView, int left, int top, int right, int bottom) {
		// right and bottom here are a width and a height, added to left and top.
		childView.layout(left, top, left + right, top + bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		if (!mCanScroll) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down event is copied because the system reuses MotionEvent objects, and
			// ACTION_UP later needs its raw coordinates.
			mMoveDownEvent = MotionEvent.obtain(event);

			if (mVelocityTracker == null) {
				mVelocityTracker = VelocityTracker.obtain();
			} else {
				mVelocityTracker.clear();
			}

			mVelocityTracker.addMovement(event);

			// View-local x of the press; nesting mode uses it to decide whether drags may scroll.
			actionDownX = event.getX();

			break;
		case MotionEvent.ACTION_MOVE:
			mVelocityTracker.addMovement(event);

			// 嵌套时只有在右侧区域按下才请求父控件不拦截并滑动
			if (mNestingOperate) {
				// Only presses in the right 45% of the width count. Example: width 400 needs a
				// down x above 220.
				if (actionDownX > getWidth() * 0.55) {
					requestDisallowInterceptTouch(true);
					// mLastTouchX minus the new raw x is positive when the finger moves left,
					// which raises the scroll and reveals the menu.
					updateScrollX(mLastTouchX - event.getRawX());
				}
			} else {
				updateScrollX(mLastTouchX - event.getRawX());
			}
			break;
		case MotionEvent.ACTION_UP:
			int rawMoveDownX = (int) mMoveDownEvent.getRawX();
			int rawMoveDownY = (int) mMoveDownEvent.getRawY();
			Rect rect = new Rect(rawMoveDownX - HOVER_TAP_SLOP, rawMoveDownY - HOVER_TAP_SLOP,
					rawMoveDownX + HOVER_TAP_SLOP, rawMoveDownY + HOVER_TAP_SLOP);
			boolean hoverRect = rect.contains((int) event.getRawX(), (int) event.getRawY());
			boolean hoverTime = (event.getEventTime() - event.getDownTime()) < HOVER_TAP_TIMEOUT;
			if (hoverRect && hoverTime) {
				handleClickEvent(event);
			} else {
				// Velocity in pixels per second: a fast rightward fling closes the menu and a fast
				// leftward one opens it; otherwise the dragged distance decides.
				mVelocityTracker.computeCurrentVelocity(1000);
				float xVelocity = mVelocityTracker.getXVelocity();
				if (Math.abs(xVelocity) > mViewConfiguration.getScaledMinimumFlingVelocity()) {
					if (xVelocity > 0) {
						hideMenu();
					} else {
						showMenu();
					}
				} else {
					toggleStatus();
				}
			}

			if (mVelocityTracker != null) {
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}

			requestDisallowInterceptTouch(false);

			break;
		case MotionEvent.ACTION_CANCEL:
			toggleStatus();
			requestDisallowInterceptTouch(false);
			break;
		default:
			break;
		}
		// Updated after every event, including the down, so the first move's delta is measured
		// from the press point.
		mLastTouchX = event.getRawX();
		return true;
	}

	float actionDownX = 0;

	private void handleClickEvent(MotionEvent event) {
		int childCount = getChildCount();
		// position counts only visible children before the hit one, so GONE children do not shift
		// it.
		int position = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() == View.GONE) {
				continue;
			}

			if (!isMotionEventInView(childView, event)) {
				position++;
				continue;
			}

			// A tap on the content while the menu is open closes the menu instead of reporting a
			// click.
			if (childView == mCenterView && mStatus != STATUS_NORMAL) {
				hideMenu();
				return;
			}

			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(childView, position, childView == mCenterView);
			}
			return;
		}
	}

	private boolean isMotionEventInView(View childView, MotionEvent event) {
		int[] location = new int[2];
		childView.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		// Raw screen coordinates are compared with the child's on-screen location, so the current
		// scroll offset is already included; edges count as inside.
		boolean leftOver = event.getRawX() < x;
		boolean topOver = event.getRawY() < y;
		boolean rightOver = event.getRawX() > x + childView.getMeasuredWidth();
		boolean bottomOver = event.getRawY() > y + childView.getMeasuredHeight();
		return !leftOver && !topOver && !rightOver && !bottomOver;
	}

	private void toggleStatus() {
		// The threshold is half the menu width: a scroll below it closes, above it opens,
		// and exactly equal leaves mStatus and the scroll unchanged.
		int centerHalf = mMaxScrollDistance / 2;
		if (mScrollX < centerHalf) {
			hideMenu();
		} else if (mScrollX > centerHalf) {
			showMenu();
		}
	}

	private int getMaxHeight(int top, int bottom) {
		int height = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			int childHeight = childView.getMeasuredHeight();
			if (height < childHeight) {
				height = childHeight;
			}
		}
		return top + height + bottom;
	}

	private void showMenu() {
		mStatus = STATUS_EXPAND;
		// Moving by the full menu width is clamped in updateScrollX, so this lands at the fully
		// open offset.
		updateScrollX(mMaxScrollDistance);
	}

	private void hideMenu() {
		mStatus = STATUS_NORMAL;
		// Likewise clamped to mMinScrollDistance, which nothing in this class assigns, so it stays
		// 0.
		updateScrollX(-mMaxScrollDistance);
	}

	private void updateScrollX(float distance) {
		float tempX = mScrollX + distance;
		// 限制在最小与最大滑动距离之间
		if (tempX < mMinScrollDistance) {
			tempX = mMinScrollDistance;
		} else if (tempX > mMaxScrollDistance) {
			tempX = mMaxScrollDistance;
		}
		mScrollX = tempX;
		smoothScrollTo((int) mScrollX, 0);
	}

	private void smoothScrollTo(int fx, int fy) {
		// The distance is taken from the Scroller's final position, the target of any animation
		// already running, so a new target replaces the old one rather than adding to it.
		smoothScrollBy(fx - mScroller.getFinalX(), fy - mScroller.getFinalY());
	}

	private void smoothScrollBy(int dx, int dy) {
		mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While the Scroller is animating, each frame applies its current offset and schedules
		// another frame; once it finishes nothing more is posted.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public void canScroll(boolean canScroll) {
		mCanScroll = canScroll;
	}

	public void requestDisallowInterceptTouch(boolean disallowIntercept) {
		if (mNestingOperate) {
			// Only acts in nesting mode, and the view must have a parent by then.
			getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	public void startNestingOperation(boolean nestingOperate) {
		this.mNestingOperate = nestingOperate;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, boolean clickCenterView);
	}
}
