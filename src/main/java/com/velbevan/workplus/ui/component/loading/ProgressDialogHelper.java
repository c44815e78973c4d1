/*
 * The app's blocking loading indicator: a translucent full-screen dialog with a spinner and an
 * optional tip. show() may be called again while it is up (it just updates the tip), and
 * dismiss() is safe when it is not showing or its activity has gone.
 */
package com.velbevan.workplus.ui.component.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.velbevan.workplus.ui.component.databinding.W6sDialogLoadingBinding;

public class ProgressDialogHelper {

    private final Context mContext;

    private Dialog mDialog;

    private W6sDialogLoadingBinding mBinding;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTimeoutDismiss = this::dismiss;

    public ProgressDialogHelper(Context context) {
        mContext = context;
    }

    /** the loading dialog, once show() has made it */
    public Dialog getProgressDialog() {
        return mDialog;
    }

    public void show() {
        show(null, true, 0);
    }

    public void show(boolean cancelable) {
        show(null, cancelable, 0);
    }

    public void show(String tip) {
        show(tip, true, 0);
    }

    public void show(String tip, boolean cancelable) {
        show(tip, cancelable, 0);
    }

    /**
     * @param timeoutMillis when above 0, the dialog closes by itself after that many milliseconds
     */
    public void show(String tip, boolean cancelable, int timeoutMillis) {
        if (null == mContext || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        if (null == mDialog) {
            mBinding = W6sDialogLoadingBinding.inflate(LayoutInflater.from(mContext));
            mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(mBinding.getRoot());
        }
        mBinding.tvTip.setText(tip);
        mBinding.tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        mBinding.pbLoading.setVisibility(View.VISIBLE);
        mBinding.ivGif.setVisibility(View.GONE);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mHandler.removeCallbacks(mTimeoutDismiss);
        if (0 < timeoutMillis) {
            mHandler.postDelayed(mTimeoutDismiss, timeoutMillis);
        }
    }

    /**
     * Shows the picture loadingRes (a still or animated image) in place of the spinner, with the tip.
     */
    public void show(int loadingRes, String tip) {
        show(tip, true, 0);
        if (null != mBinding) {
            mBinding.pbLoading.setVisibility(View.GONE);
            mBinding.ivGif.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(loadingRes).into(mBinding.ivGif);
        }
    }

    public boolean isShowing() {
        return null != mDialog && mDialog.isShowing();
    }

    public void dismiss() {
        mHandler.removeCallbacks(mTimeoutDismiss);
        if (!isShowing()) {
            return;
        }
        try {
            mDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window has already been detached with its activity
        }
    }
}
