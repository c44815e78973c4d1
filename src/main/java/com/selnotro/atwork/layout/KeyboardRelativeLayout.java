/*
 * A RelativeLayout root that watches the soft keyboard. After every layout it compares the
 * window's visible frame with the full screen height: a covered part taller than a small margin
 * means the keyboard is up. Listeners hear the state (KEYBOARD_STATE_SHOW or KEYBOARD_STATE_HIDE)
 * when it changes, the keyboard height each time it is shown, and the close when it hides.
 */
package com.selnotro.atwork.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class KeyboardRelativeLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_INIT = -1;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_SHOW = -3;

    /**
     * Covered heights at or below this are bars, not a keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    public interface OnKeyboardChangeListener {
        void onKeyBoardStateChange(int state);
    }

    public interface OnKeyBoardHeightListener {
        void onKeyBoardHeight(int keyboardHeight);
    }

    public interface OnKeyboardCloseListener {
        void onKeyboardClose();
    }

    private OnKeyboardChangeListener mOnKeyboardChangeListener;
    private OnKeyBoardHeightListener mOnKeyBoardHeightListener;
    private OnKeyboardCloseListener mOnKeyboardCloseListener;

    private int mState = KEYBOARD_STATE_INIT;
    private int mScreenHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = this::checkKeyboard;

    public KeyboardRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        mOnKeyboardChangeListener = listener;
    }

    public void setOnKeyBoardHeightListener(OnKeyBoardHeightListener listener) {
        mOnKeyBoardHeightListener = listener;
    }

    public void setOnKeyboardCloseListener(OnKeyboardCloseListener listener) {
        mOnKeyboardCloseListener = listener;
    }

    /**
     * Height of the whole screen this layout is shown on, as seen by its root view.
     */
    public int getScreenHeight() {
        if (0 == mScreenHeight) {
            mScreenHeight = getRootView().getHeight();
        }
        return mScreenHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mScreenHeight = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        int rootHeight = getRootView().getHeight();
        if (rootHeight > mScreenHeight) {
            mScreenHeight = rootHeight;
        }
        Rect visibleFrame = new Rect();
        getWindowVisibleDisplayFrame(visibleFrame);
        int coveredHeight = mScreenHeight - visibleFrame.bottom;
        int minHeight = (int) (KEYBOARD_MIN_HEIGHT_DP * getResources().getDisplayMetrics().density);

        if (coveredHeight > minHeight) {
            if (null != mOnKeyBoardHeightListener && KEYBOARD_STATE_SHOW != mState) {
                mOnKeyBoardHeightListener.onKeyBoardHeight(coveredHeight);
            }
            changeState(KEYBOARD_STATE_SHOW);
        } else if (KEYBOARD_STATE_SHOW == mState) {
            changeState(KEYBOARD_STATE_HIDE);
            if (null != mOnKeyboardCloseListener) {
                mOnKeyboardCloseListener.onKeyboardClose();
            }
        }
    }

    private void changeState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (null != mOnKeyboardChangeListener) {
            mOnKeyboardChangeListener.onKeyBoardStateChange(state);
        }
    }
}
