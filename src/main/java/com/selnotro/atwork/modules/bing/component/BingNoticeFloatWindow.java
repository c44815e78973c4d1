/*
 * Shows a notice card for a Bing in a window that the caller places through WindowManager, filled
 * by refresh from either local app data or a user's readable name and avatar. refresh wires the
 * two buttons: the detail button requests removal of the window by broadcast and opens the detail
 * screen, while the process button opens a popup for text Bings or only requests removal for the
 * others. Touches are handled entirely in onTouchEvent: a press and release within 5 pixels counts
 * as a click on the stored listener, and an upward swipe of more than 10 pixels removes the window
 * through BingManager. After one click the view ignores all further touches.
 */
package com.selnotro.atwork.modules.bing.component;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.BingManagerV2;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.app.manager.AppManager;
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2;
import com.selnotro.atwork.modules.bing.activity.BingPopupActivity;
import com.selnotro.atwork.modules.bing.util.BingBoradcastHelperKt;
import com.selnotro.atwork.utils.AppIconHelper;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.TextViewHelper;
import com.w6s.module.bing.model.Bing;

public class BingNoticeFloatWindow extends FrameLayout {
    private static final String TAG = "BingNoticeFloatWindow";

    /**
     * Layout parameters of the hosting window, supplied by the caller through setParams.
     */
    private WindowManager.LayoutParams mWmParams;
    WindowManager mWindowManager;
    Context mContext;

    //控件坐标
    private float mXInView;
    private float mYInView;
    //控件到屏幕坐标
    private float mXInScreen;
    private float mYInScreen;
    //手指按下时屏幕坐标
    private float mStartX;
    private float mStartY;

    Handler mHandler;

    private OnClickListener mOnMainClickListener;

    private ImageView mTvUserAvatar;
    private TextView mTvUsername;
    private TextView mTvTitle;
    private TextView mTvContent;

    private TextView mTvProcess;
    private TextView mTvDetail;

    /**
     * Set once a click has been delivered; from then on onTouchEvent swallows every event.
     */
    private boolean mViewIsDestroying;

    public BingNoticeFloatWindow(Context context) {
        super(context);
        this.mContext = context;

        mWindowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mHandler = new Handler(Looper.getMainLooper());

        initView();
    }

    private void initView() {

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.component_new_bing_float, this);

        mTvTitle = rootView.findViewById(R.id.tv_title_label);
        mTvContent = rootView.findViewById(R.id.tv_content);
        mTvProcess = rootView.findViewById(R.id.tvProcess);
        mTvDetail = rootView.findViewById(R.id.tvDetail);

        mTvUsername = rootView.findViewById(R.id.tv_username);
        mTvUserAvatar = rootView.findViewById(R.id.ivUserAvatar);

        // The inflated root is this view itself, so this call goes through the override below and
        // only stores the listener field, which is still null here; a later setOnClickListener
        // call replaces it.
        rootView.setOnClickListener(mOnMainClickListener);
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.mWmParams = params;
    }

    public void refresh(Bing bing) {

        // App-owned Bings take icon and title from the locally cached app, preferring its main
        // bundle; if the app is not found locally, avatar and text are left untouched.
        if(bing.isAppType()) {
            App app = AppManager.getInstance().queryAppLocalSync(bing.getOwnerId());
            if(app != null) {
                if(app.getMainBundle() != null) {
                    AppIconHelper.setAppIcon(getContext(), app.getMainBundle(), mTvUserAvatar, true);
                    mTvContent.setText(app.getMainBundle().getTitleI18n(getContext()));
                }else {
                    AppIconHelper.setAppIcon(getContext(), app, mTvUserAvatar, true);
                    mTvContent.setText(app.getTitleI18n(getContext()));
                }
            }
        } else{
            // For user Bings, BingManagerV2 writes the readable title into mTvContent, keyed by
            // owner, domain and discussion.
            SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams()
                    .setTextView(mTvContent).setUserId(bing.getOwnerId()).setDomainId(bing.getBingDomain()).setDiscussionId(bing.getDiscussionId());
            BingManagerV2.Companion.getINSTANCE().setReadableTitle(setReadableNameParams);

            AvatarHelper.setUserAvatarById(mTvUserAvatar,bing.getOwnerId(), bing.getOwnerDomainId(), false, false);
        }

        // mTvContent serves as scratch space: the name is read back from it here and copied to the
        // username label, and the field is then overwritten with the Bing's content below.
        String userName = mTvContent.getText().toString();
        mTvUsername.setText(userName);

        mTvDetail.setOnClickListener(v -> {
            removeBingFlowWindow(bing);
            BingDetailActivityV2.Companion.startActivity(mContext, bing.getBingId());
        });


        if(bing.isTextBing()) {


            mTvContent.setText(bing.getContent().getContent());

            mTvProcess.setOnClickListener(v -> BingPopupActivity.Companion.startActivity(mContext, bing.getBingId()));

        }else {


            String audio = "[" + mContext.getString(R.string.audio) + "]";
            // Non-text Bings show the sender name followed by the bracketed audio label, with the
            // label highlighted in the accent colour.
            mTvContent.setText(userName + ": " + audio);
            TextViewHelper.highlightKey(mTvContent, audio, R.color.skin_accent0);


            // The process button becomes a later action that only requests removal of the card
            // without opening anything.
            mTvProcess.setText(mContext.getString(R.string.bing_process_later));

            mTvProcess.setOnClickListener(v -> removeBingFlowWindow(bing));
        }
    }

    private void removeBingFlowWindow(Bing bing) {

        BingBoradcastHelperKt.sendRemoveFloatingWindow(bing);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Once a click has been delivered, every later touch is consumed without effect.
        if(mViewIsDestroying) {
            return true;
        }


        //状态栏高度
        Rect frame = new Rect();
        this.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height, so Y values are measured
        // from below it.
        int statusBar = frame.top;
        Log.d(TAG, "statusBar: " + statusBar);
        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        mWindowManager.getDefaultDisplay().getHeight();

        //直接通过event获取坐标为控件在屏幕坐标
        mXInScreen = event.getRawX();
        // Raw coordinates are screen-based and are recomputed on every event before the action
        // switch.
        mYInScreen = event.getRawY() - statusBar;
        Log.i("onTouchEvent", "x: " + mXInScreen + ", y: " + mYInScreen);

        switch (event.getAction()) {
            //按压
            case MotionEvent.ACTION_DOWN:
                //将以父控件左上角为原点，修改为以自己左上角为原点
                mXInView = event.getX();
                mYInView = event.getY();
                //手指按下时记录必要数据
                mStartX = mXInScreen;
                mStartY = mYInScreen;
                Log.i("ACTION_DOWN", "mXInView: " + mXInView + ", mTouchStartY: " + mYInView);

                break;

            //移动
            case MotionEvent.ACTION_MOVE:
                mXInScreen = event.getRawX();
                mYInScreen = event.getRawY() - statusBar;
                Log.i("ACTION_MOVE", "mXInScreen: " + mXInScreen + ", mYInScreen: " + mYInScreen
                        + ", mXInView: " + mXInView + ", mYInView: " + mYInView);
                break;

            //释放
            case MotionEvent.ACTION_UP:



                // A release within 5 pixels of the press on both axes is a tap: pressed at (100,
                // 300) and released at (103, 302) is a click, while released at (110, 302) is not.
                if(Math.abs(mXInScreen - mStartX) < 5 && Math.abs(mYInScreen - mStartY) < 5){

                    if(mOnMainClickListener != null){
                        mOnMainClickListener.onClick(this);
                        // The flag is set after the listener runs, so only the first tap reaches
                        // it.
                        mViewIsDestroying = true;
                        Log.i(TAG,"click floating window");

                    }
                }else {
                    //校正横坐标，贴向较近的一边
                    if(mXInScreen < screenWidth / 2){
                        mXInScreen = 0;
                    }else {
                        mXInScreen = screenWidth;
                    }
                }

                // Checked on every release: moving up more than 10 pixels, for example from 300 to
                // 280, removes the notice window, and a tap never meets this because it moved
                // under 5 pixels.
                if(10 < mStartY - mYInScreen) {// 向上滑动

                    BingManager.getInstance().removeBingNewWindow();
                }
                break;
            default:
                break;
        }
        // Always reports the event as handled.
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stores the listener instead of handing it to View, so clicks reach it only through the
        // tap detection in onTouchEvent.
        mOnMainClickListener = l;
    }

    private void updateViewPosition() {
        //更新浮动窗口位置参数
        mWmParams.x = (int) (mXInScreen - mXInView);
        mWmParams.y = (int) (mYInScreen - mYInView);
        //更新浮动窗口位置
        mWindowManager.updateViewLayout(this, mWmParams);
    }

}
