/*
 * Shows a draggable floating notice view for a task, to be added to the window manager with layout
 * params supplied through setParams. Touches are handled entirely in onTouchEvent. The press point
 * is recorded on ACTION_DOWN. On ACTION_UP the view either treats the gesture as a tap and calls
 * the listener stored by setOnClickListener, or, after a drag of at least 5 pixels, snaps its x to
 * the nearer screen edge. A drag that ends more than 10 pixels above its start also asks
 * BingManager to remove the new-message window.
 */
package com.selnotro.atwork.modules.task.component;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.bing.util.BingBoradcastHelperKt;
import com.w6s.module.bing.model.Bing;

/**
 * 任务 悬浮窗
 */

public class TaskNoticeFloatWindow extends FrameLayout {


    private static final String TAG = "BingNoticeFloatWindow";
    Context mContext;


    /**
     * Latest touch position in screen pixels, with y measured from below the status bar.
     */
    private float mXInScreen, mYInScreen;


    /**
     * Window layout params from setParams; updateViewPosition writes into them, so setParams must
     * be called before any position update.
     */
    private WindowManager.LayoutParams mWmParams;
    /**
     * Tap callback kept here instead of on the view, so it runs only when onTouchEvent judges the
     * gesture to be a tap.
     */
    private View.OnClickListener mOnMainClickListener;

    private TextView mTvTitle;
    private TextView mTvProcess;
    private TextView mTvDetail;
    private TextView mTvContent;

    //触摸点在view内的位置
    private float mXInView;
    private float mYInView;

    /**
     * Screen position at ACTION_DOWN, compared with the release point to tell a tap from a drag
     * and to detect an upward swipe.
     */
    private float mStartX, mStartY;
    /**
     * Set after the tap callback runs; from then on every touch is consumed without processing,
     * and nothing in this class clears it.
     */
    private boolean mViewIsDestroying;

    WindowManager mWindowManager;
    Handler mHandler;



    public TaskNoticeFloatWindow(Context context) {

        super(context);
        mContext = context;
        mWindowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }


    public void refresh(Task task) {

    }

    public void setParams(WindowManager.LayoutParams wmParams) {
        mWmParams = wmParams;
    }

    /**
     * Hands the bing to the broadcast helper's floating-window removal.
     */
    private void removeBingFlowWindow(Bing bing) {
        BingBoradcastHelperKt.sendRemoveFloatingWindow(bing);
    }

    /**
     * Fills the title through BingManager from the bing's owner, domain and discussion, with the
     * receive-title string as placeholder, then applies the secondary text colour.
     */
    private void refreshBasicContent(Bing bing) {
        SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                .setTextView(mTvTitle)
                .setUserId(bing.getOwnerId())
                .setDomainId(bing.getBingDomain())
                .setDiscussionId(bing.getDiscussionId())
                .setTitleHolder(mContext.getString(R.string.bing_msg_receive_title));
        BingManager.getInstance().setReadableTitle(params);

        mTvTitle.setTextColor(ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.skin_secondary_text));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不能再拖了
        if (mViewIsDestroying) {
            return true;
        }

        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);

        // The top of the visible display frame is taken as the status bar height and subtracted
        // from every raw y.
        int statusBarHeight = rect.top;
        Log.d(TAG, "statusBar: " + statusBarHeight);

        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();

        mWindowManager.getDefaultDisplay().getHeight();



        //获取相对屏幕的坐标，即以屏幕左上角为原点
        mXInScreen = event.getRawX();
        mYInScreen = event.getRawY() - statusBarHeight;

        Log.i("onTouchEvent", "x: " + mXInScreen + ", y: " + mYInScreen);

        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //获取相对View的坐标，即以此View左上角为原点
                mXInView = event.getX();
                mYInView = event.getY();
                mStartX = mXInScreen;
                mStartY = mYInScreen;
                Log.i("ACTION_DOWN", "mXInView: " + mXInView + ", mTouchStartY: " + mYInView);
                break;

            case MotionEvent.ACTION_MOVE:
                mXInScreen = event.getRawX();
                mYInScreen = event.getRawY() - statusBarHeight;
                Log.i("ACTION_MOVE", "mXInScreen: " + mXInScreen + ", mYInScreen: " + mYInScreen + ", mXInView: " + mXInView + ", mYInView: " + mYInView);
                updateViewPosition();
                break;

            case MotionEvent.ACTION_UP:
                //判断吸边
                if (Math.abs(mXInScreen - mStartX) >= 5.0 || Math.abs(mYInScreen - mStartY) >= 5.0) {
                    //吸边
                    if (mXInScreen < screenWidth / 2) {
                        mXInScreen = 0;
                        mWmParams.x = 0;
                    } else {
                        mXInScreen = screenWidth;
                        mWmParams.x = screenWidth - getWidth();
                    }
                    mWindowManager.updateViewLayout(this, mWmParams);
                } else {
                    //未移动
                    if (null != mOnMainClickListener) {
                        mOnMainClickListener.onClick(this);

                        mViewIsDestroying = true;
                        Log.i(TAG, "click floating window");
                    }

                }

                // True only after an upward move: starting at y 300 and releasing at 280 gives 20,
                // above 10. A tap moves under 5 pixels, so it never reaches this.
                if (10 < mStartY - mYInScreen) {
                    BingManager.getInstance().removeBingNewWindow();
                }


                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is stored for onTouchEvent instead of being registered with View, whose own
        // click handling never runs because onTouchEvent does not call super.
        this.mOnMainClickListener = l;
    }


    private void updateViewPosition() {
        // Subtracting the touch offset inside the view keeps the grabbed point under the finger:
        // touching 30 pixels into the view at screen x 500 puts the window's left edge at 470.
        mWmParams.x = (int) (mXInScreen - mXInView);
        mWmParams.y = (int) (mYInScreen - mYInView);
        mWindowManager.updateViewLayout(this, mWmParams);
    }


    private void initView() {
    }


}
