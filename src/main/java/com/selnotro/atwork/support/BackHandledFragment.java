/*
 * Base of the app's screen fragments. The hosting activity hands the back key to onBackPressed,
 * which by default closes the screen; subclasses override it to close a panel first or to keep
 * the screen. After the view exists, findViews binds the subclass's views and the fake status bar
 * view, if any, gets the status bar's height. It also gives subclasses the host activity
 * (mActivity, and mBaseActivity when the host is a BaseActivity) and small helpers for closing,
 * toasts, strings, the login watermark, routed starts and the kick and undo dialogs.
 */
package com.selnotro.atwork.support;

import android.app.Activity;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage;
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment;
import com.selnotro.atwork.infrastructure.utils.ViewUtil;
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil;
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction;
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter;
import com.selnotro.atwork.modules.route.model.ActivityInfo;
import com.selnotro.watermark.core.WaterMarkUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BackHandledFragment extends Fragment {

    public Activity mActivity;

    /**
     * The host when it is a BaseActivity, otherwise null.
     */
    public BaseActivity mBaseActivity;

    public BackHandledFragment() {
        super();
    }

    public BackHandledFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mBaseActivity = mActivity instanceof BaseActivity ? (BaseActivity) mActivity : null;
    }

    private final BroadcastReceiver mCommonEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleCommonEvent(context, intent);
        }
    };

    private final BroadcastReceiver mUndoMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getSerializableExtra(ChatDetailFragment.DATA_NEW_MESSAGE) instanceof UndoEventMessage) {
                onUndoMsgReceive((UndoEventMessage) intent.getSerializableExtra(ChatDetailFragment.DATA_NEW_MESSAGE));
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mUndoMessageReceiver, new IntentFilter(ChatDetailFragment.ACTION_UNDO_MESSAGE_RECEIVED));
        List<String> events = commonRegisteredEvents();
        if (null != events && !events.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String event : events) {
                filter.addAction(event);
            }
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mCommonEventReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mCommonEventReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mUndoMessageReceiver);
    }

    /**
     * A message was undone while this screen exists; screens that show it react here.
     */
    public void onUndoMsgReceive(UndoEventMessage undoEventMessage) {
    }

    /**
     * The local broadcast actions this screen listens to while it exists; each arrives at
     * handleCommonEvent.
     */
    protected List<String> commonRegisteredEvents() {
        return null;
    }

    protected void handleCommonEvent(Context context, Intent intent) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        handleFakeStatusBar();
    }

    /**
     * Binds the subclass's views; runs at the start of onViewCreated.
     */
    protected void findViews(View view) {
    }

    /**
     * A placeholder view in the layout that takes the status bar's height, or null.
     */
    protected View getFakeStatusBar() {
        return null;
    }

    private void handleFakeStatusBar() {
        View fakeStatusBar = getFakeStatusBar();
        if (null == fakeStatusBar || !StatusBarUtil.supportStatusBarMode()) {
            return;
        }
        ViewUtil.setHeight(fakeStatusBar, StatusBarUtil.getStatusBarHeight(AtworkApplicationLike.baseContext));
        fakeStatusBar.setVisibility(View.VISIBLE);
    }

    public void applySkin() {
    }

    /**
     * Called after the user switched the current organisation, so the page shows the new one.
     */
    public void onOrgSettingChange() {
    }

    /**
     * Handles the back key for the hosting activity; returns true when the press was consumed
     * without leaving the screen.
     */
    protected boolean onBackPressed() {
        finish();
        return false;
    }

    /**
     * The host activity (the decompiled name of getActivity).
     */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void finish() {
        finish(true);
    }

    public void finish(boolean needAnimation) {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        if (activity instanceof AtworkBaseActivity) {
            ((AtworkBaseActivity) activity).finish(needAnimation);
            return;
        }
        activity.finish();
    }

    public void startActivity(Intent intent, boolean needAnimation) {
        Activity activity = getActivity();
        if (activity instanceof AtworkBaseActivity) {
            ((AtworkBaseActivity) activity).startActivity(intent, needAnimation);
            return;
        }
        startActivity(intent);
    }

    /**
     * Shows a toast while the fragment is attached.
     */
    public void toast(@StringRes int resId) {
        if (isAdded()) {
            AtworkToast.showResToast(resId);
        }
    }

    public void toast(String text) {
        if (isAdded()) {
            AtworkToast.showToast(text);
        }
    }

    /**
     * Shows a toast even when the fragment has already left its activity.
     */
    public void toastOver(@StringRes int resId) {
        AtworkToast.showResToast(resId);
    }

    public void toastOver(String text) {
        AtworkToast.showToast(text);
    }

    /**
     * Like getString, but also works once the fragment is detached.
     */
    public String getStrings(@StringRes int resId, Object... formatArgs) {
        Context context = null != getContext() ? getContext() : AtworkApplicationLike.baseContext;
        return context.getString(resId, formatArgs);
    }

    /**
     * Lays the login user's watermark over the whole content of the activity.
     */
    public void addWatermark(Activity activity) {
        if (null == activity) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (null == content) {
            return;
        }
        FrameLayout watermarkView = new FrameLayout(activity);
        watermarkView.setClickable(false);
        content.addView(watermarkView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WaterMarkUtil.setLoginUserWatermark(activity, watermarkView, -1, -1, "");
    }

    /**
     * Starts intent through the biometric router, so a protected target asks for the lock first.
     */
    public void startActivityRouteBack(Intent intent, boolean canBack) {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        String className = null != intent.getComponent() ? intent.getComponent().getClassName() : "unknown";
        ArrayList<String> tags = intent.getStringArrayListExtra("activity_tags");
        ActivityInfo activityInfo = new ActivityInfo(null, className, null != tags ? tags : new ArrayList<>());
        BiometricAuthenticationRouter.INSTANCE.route(activity, canBack, new BiometricAuthenticationRouteAction(activityInfo, intent));
    }

    /**
     * Tells the user they were removed from the chat; onDismiss runs once the dialog closes.
     */
    public void showKickDialog(@StringRes int contentResId, DialogInterface.OnDismissListener onDismiss) {
        showKickDialog(getStrings(contentResId), onDismiss);
    }

    public void showKickDialog(String content, DialogInterface.OnDismissListener onDismiss) {
        Activity activity = getActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }
        AtworkAlertDialog dialog = new AtworkAlertDialog(activity, AtworkAlertDialog.Type.SIMPLE)
                .setContent(content)
                .hideDeadBtn();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    /**
     * Tells the user the shown message was withdrawn and closes the screen.
     */
    public void showUndoDialog(Context context, UndoEventMessage undoEventMessage) {
        if (null == context || null == undoEventMessage) {
            return;
        }
        AtworkAlertDialog dialog = new AtworkAlertDialog(context, AtworkAlertDialog.Type.SIMPLE)
                .setContent(getStrings(R.string.message_has_been_undone))
                .hideDeadBtn();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

}
