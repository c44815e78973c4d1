/*
 * Shows a full-screen translucent alert with a title, letter-spaced body text, two optional text
 * inputs and two buttons called dead and bright. The constructor inflates one layout, binds its
 * views, installs default listeners that only close the dialog, pushes the main panel down to two
 * fifths of the screen height, and then sets up the window. Callers chain the setters, which
 * return this, and then call show. Button listeners set later replace the defaults: they pass both
 * input texts to the caller and then dismiss. Closing the dialog always hides the soft keyboard
 * first.
 */
package com.velbevan.workplus.ui.component.dialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;
import com.selnotro.atwork.infrastructure.utils.DensityUtil;
import com.selnotro.atwork.infrastructure.utils.ScreenUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.ViewUtil;
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil;

public class WorkflowDialog extends Dialog implements WorkflowAlertInterface {

    /**
     * Public so callers can read or preset it directly; its text is the second argument passed to
     * both button listeners, and it is the only field that showInput and hideInput use.
     */
    public EditText mEtInputContent1;

    public EditText mEtInputContent2;

    /**
     * Container for the first input and its clear button; only showInput1 changes its visibility,
     * so its starting state comes from the layout.
     */
    private View mRlContentBoardInput1;

    private View mRlContentBoardInput2;

    /**
     * Clicking this button dismisses the dialog by default; setClickDeadColorListener replaces
     * that with a listener call followed by dismiss.
     */
    private TextView mTvDeadColor;

    private TextView mTvBrightColor;

    private LetterSpacingTextView mTvContent;

    private TextView mTvTitle;

    private ImageView mAllDelBtn1;

    private ImageView mAllDelBtn2;

    /**
     * Constructor context, used to resolve string resources and to measure the screen height.
     */
    private Context mContext;

    private RelativeLayout mRlMain;

    public boolean shouldHandleDismissEvent = true;

    public enum Type {
        //经典弹窗样式(默认)
        CLASSIC,

        //进度条
        PROGRESS,

        SIMPLE,

        //带输入框的
        INPUT
    }

    public WorkflowDialog(Context context) {
        // The one-argument form defaults to CLASSIC.
        this(context, Type.CLASSIC);
    }

    public WorkflowDialog(Context context, Type type) {
        // The translucent, title-less theme lets the inflated layout draw over the whole screen.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        View view = null;
        mContext = context;
        view = View.inflate(context, R.layout.dialog_workflow_alert, null);
        // Order matters: initViews assigns every view field and sets the content view, and the
        // next three calls dereference those fields.
        initViews(view);
        registerDefaultListener();
        setRlMainTop();
        setDialogTheme(view);
    }

    private void setDialogTheme(View contentView) {
        getWindow().setGravity(Gravity.TOP);
        Window window = getWindow();
        // Replaces the theme's window background with a ColorDrawable whose default colour is 0,
        // so nothing is painted behind the layout.
        window.setBackgroundDrawable(new ColorDrawable());
        // The window fills the screen; the visible panel is placed by the top margin on mRlMain,
        // not by window size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        changeStatusBar(contentView);
        changeNavigationBarColor();
    }

    /**
     * 沿用宿主 Activity 的 systemUiVisibility, 使弹窗的全屏状态与其保持一致
     * @param contentView
     */
    private void changeStatusBar(View contentView) {
        // Starts from the dialog's own flags and uses the host's flags only when the view's
        // context is an Activity; a wrapped or application context keeps the dialog's flags.
        int flag = getWindow().getDecorView().getSystemUiVisibility();
        if (contentView.getContext() instanceof Activity) {
            Activity activity = (Activity) contentView.getContext();
            Window window = activity.getWindow();
            flag = window.getDecorView().getSystemUiVisibility();

        }
        StatusBarUtil.setFullScreenTransparent(getWindow(), flag);
    }


    private void changeNavigationBarColor() {
        int color = ContextCompat.getColor(getContext(), R.color.transparent_70);
        StatusBarUtil.setNavigationBarColor(getWindow(), color);
    }

    /**
     * Each input EditText is looked up inside its own container, so both containers must exist in
     * the inflated layout or the nested lookup throws.
     */
    public void initViews(View contentView) {
        mTvTitle = contentView.findViewById(R.id.tv_tittle);
        mTvContent = contentView.findViewById(R.id.tv_content);
        mTvDeadColor = contentView.findViewById(R.id.tv_dead_color);
        mTvBrightColor = contentView.findViewById(R.id.tv_bright_color);
        mRlMain = contentView.findViewById(R.id.rl_main);
        mRlContentBoardInput1 = contentView.findViewById(R.id.rl_main_board_input1);
        mEtInputContent1 = mRlContentBoardInput1.findViewById(R.id.et_input_text1);
        mAllDelBtn1 = contentView.findViewById(R.id.all_del_Btn1);

        mRlContentBoardInput2 = contentView.findViewById(R.id.rl_main_board_input2);
        mEtInputContent2 = mRlContentBoardInput2.findViewById(R.id.et_input_text2);
        mAllDelBtn2 = contentView.findViewById(R.id.all_del_Btn2);

        // Runs last so every lookup above works on the detached view before it is attached to the
        // dialog window.
        setContentView(contentView);
    }

    public void showInput1() {
        mRlContentBoardInput1.setVisibility(View.VISIBLE);
    }

    public void showInput2() {
        mRlContentBoardInput2.setVisibility(View.VISIBLE);
    }

    /*设置布局默认监听器*/
    private void registerDefaultListener() {
        // 设置点击左右两边按钮默认的最原始的事件: 隐藏Dialog
        mTvDeadColor.setOnClickListener(v -> {
            dismiss();
        });

        mTvBrightColor.setOnClickListener(v -> {
            dismiss();
        });

        // Emptying the field also triggers afterTextChanged below, which then hides this clear
        // button.
        mAllDelBtn1.setOnClickListener(v -> mEtInputContent1.setText(""));
        mAllDelBtn2.setOnClickListener(v -> mEtInputContent2.setText(""));

        mEtInputContent1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field has text: typing "a" shows it,
                // and deleting that last character hides it again.
                ViewUtil.setVisible(mAllDelBtn1, StringUtils.isEmpty(editable.toString()) ? false : true);
            }
        });

        mEtInputContent2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ViewUtil.setVisible(mAllDelBtn2, StringUtils.isEmpty(editable.toString()) ? false : true);
            }
        });

    }


    private void setRlMainTop() {
        int screenHeight = ScreenUtils.getScreenHeight(mContext);

        // Multiplying before dividing keeps the integer result close: a 2001 px screen gives 4002
        // / 5 = 800 px of top margin.
        setDefRlMainTop(screenHeight * 2 / 5);
    }


    /*重置布局父类的左上角坐标*/
    public void setDefRlMainTop(int pixels) {
        // The cast requires rl_main's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) mRlMain.getLayoutParams();
        mainLayoutParams.setMargins(0, pixels, 0, 0);
        mRlMain.setLayoutParams(mainLayoutParams);
    }


    public WorkflowDialog setViewUnderLineWidth(int height) {
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(height));
        return this;
    }

    public WorkflowDialog setTitleText(int textId) {
        // Resource overloads resolve the id through mContext and delegate to the String form.
        return setTitleText(mContext.getString(textId));
    }

    /*设置标题栏文案*/
    public WorkflowDialog setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public WorkflowDialog hideTitle() {
        mTvTitle.setVisibility(View.GONE);
        return this;
    }

    /*设置dialog内容主体*/
    public WorkflowDialog setContent(int textId) {
        return setContent(mContext.getString(textId));
    }

    /*设置dialog内容主体*/
    public WorkflowDialog setContent(String content) {
        mTvContent.setText(content);

        // The spacing and padding are reconsidered on every content change, because they depend on
        // how many lines the new text takes.
        adjustContentView();

        return this;
    }

    public WorkflowDialog setBrightBtnText(int textId) {
        return setBrightBtnText(mContext.getString(textId));
    }

    public WorkflowDialog setBrightBtnText(String content) {
        mTvBrightColor.setText(content);
        return this;
    }

    public WorkflowDialog setBrightBtnTextColor(int color) {
        mTvBrightColor.setTextColor(color);
        return this;
    }

    public WorkflowDialog setDeadBtnText(int textId) {
        return setDeadBtnText(mContext.getString(textId));
    }

    public WorkflowDialog setDeadBtnText(String content) {
        mTvDeadColor.setText(content);
        return this;
    }

    public WorkflowDialog setDeadBtnTextColor(int color) {
        mTvDeadColor.setTextColor(color);
        return this;
    }

    public WorkflowDialog showBrightBtn() {
        mTvBrightColor.setVisibility(View.VISIBLE);
        return this;
    }

    public WorkflowDialog showDeadBtn() {
        mTvDeadColor.setVisibility(View.VISIBLE);
        return this;
    }

    public WorkflowDialog hideBrightBtn() {
        mTvBrightColor.setVisibility(View.GONE);
        return this;
    }

    public WorkflowDialog hideDeadBtn() {
        mTvDeadColor.setVisibility(View.GONE);
        return this;
    }

    public WorkflowDialog setViewUnderLineColor(int color) {
        return this;
    }

    public void setInputHint1(String hint) {
        mEtInputContent1.setHint(hint);
    }

    public void setInputHint2(String hint) {
        mEtInputContent2.setHint(hint);
    }

    public WorkflowDialog setClickDeadColorListener(OnDeadBtnClickListener listener) {
        mTvDeadColor.setOnClickListener(v -> {
            // Both input texts are read even when their containers are hidden, giving whatever the
            // fields hold (empty unless preset). The listener runs before dismiss, so it sees the
            // dialog still showing. A null listener throws only when the button is clicked.
            listener.onClick(this, mEtInputContent1.getText().toString(), mEtInputContent2.getText().toString());
            dismiss();
        });
        return this;
    }

    public WorkflowDialog setClickBrightColorListener(OnBrightBtnClickListener listener) {
        mTvBrightColor.setOnClickListener(v -> {
            // Same contract as the dead button: the caller's listener first, then dismiss.
            listener.onClick(this, mEtInputContent1.getText().toString(), mEtInputContent2.getText().toString());
            dismiss();
        });
        return this;
    }

    public WorkflowDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public WorkflowDialog setForbiddenBack() {
        setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the back key so the dialog cannot be cancelled with it; all
            // other keys return false and keep their normal handling.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // 按返回键是无效的
                return true;
            }
            return false;
        });
        return this;
    }

    public WorkflowDialog setAlertCanceledOnTouchOutside(boolean isTouchOut) {
        super.setCanceledOnTouchOutside(isTouchOut);
        return this;
    }

    public WorkflowDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }


    public void hideInput(Activity activity){
        // Hides only the keyboard attached to the first input.
        ScreenUtils.hideInput(activity, mEtInputContent1);
    }

    /*弹出即焦点窗口输入*/
    public void showInput(Activity activity){
        // A null activity means no keyboard request is made at all.
        if(activity == null){
            return;
        }
        // The focus and keyboard request is posted on the activity's decor view and runs 100 ms
        // later on the UI thread, not during this call.
        activity.getWindow().getDecorView().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                mEtInputContent1.requestFocus();
                // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, which dismiss
                // and hideInput do.
                imm.showSoftInput(mEtInputContent1, InputMethodManager.SHOW_FORCED);
            }

        }, 100L);
    }


    private void adjustContentView() {

        // Spacing and padding change only when the body wraps past two lines; one or two lines
        // keep the layout defaults.
        mTvContent.post(() -> {
        if(2 < mTvContent.getLineCount()) {

            // Letter spacing is measured in ems, so 1.0f adds one full character width between
            // letters.
            mTvContent.setLetterSpacing(1.0f);

            mTvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                // Centres the text inside a 270 dp column: at density 3 that is 810 px, and a
                // measured width of 750 px gives 30 px of padding on each side. The listener runs
                // once, on the next layout pass.
                mTvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int px2 = (DensityUtil.dip2px(270f) -  mTvContent.getMeasuredWidth())/2;
                mTvContent.setPadding(px2, mTvContent.getPaddingTop(), px2,  mTvContent.getPaddingBottom());
                }
            });
        }
        });
    }

    public interface OnEditInputListener {
        /**
         * Single-value text callback; no method in this class invokes it.
         */
        void onTextValue(String value);
    }


    @Override
    public void dismiss() {
        // 关闭Dialog前, 如果弹窗上有输入法, 先把输入法隐藏
        View rootView = getCurrentFocus();
        if (rootView != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 requests a plain hide with no conditions.
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
