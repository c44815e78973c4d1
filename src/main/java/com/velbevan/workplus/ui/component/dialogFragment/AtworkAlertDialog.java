/*
 * The app's alert: a translucent full-screen dialog with a card holding a title, a message, an
 * optional icon, input box or progress bar, and a "dead" (cancel) and a "bright" (confirm)
 * button. Setters chain. By default each button closes the dialog; a listener set for the bright
 * button replaces that, so the listener decides (setClickBrightColorListenerWithDismiss keeps the
 * closing). In the INPUT types the bright button hands the typed text to the edit listener.
 */
package com.velbevan.workplus.ui.component.dialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velbevan.workplus.ui.component.databinding.DialogCommonAlertBinding;

/**
 * Every view comes from one binding inflated in the constructor. setType decides which boards
 * show, and later setters such as setContent or setTitleText can make a hidden board visible
 * again, so calling setType after them undoes that.
 */
public class AtworkAlertDialog extends Dialog implements AtworkAlertInterface {

    /**
     * CLASSIC shows the title and message. SIMPLE hides the title. PROGRESS shows the progress
     * board in place of the message. INPUT and INPUT2 both show the input board in place of the
     * message, and setType treats them alike.
     */
    public enum Type {
        CLASSIC,

        PROGRESS,

        SIMPLE,

        INPUT,

        INPUT2
    }

    /**
     * Both public fields are set to the binding's single input box, for callers that read or style
     * it directly.
     */
    public EditText mEtInputContent;

    public EditText mEtInputContent2;

    /**
     * Used to resolve string resources in the int overloads.
     */
    private final Context mContext;

    private final DialogCommonAlertBinding mBinding;

    /**
     * Receives the typed text when the bright button is clicked; while it is null, nobody is told.
     */
    private OnEditInputListener mOnEditInputListener;

    public AtworkAlertDialog(Context context) {
        this(context, Type.CLASSIC);
    }

    public AtworkAlertDialog(Context context, Type type) {
        // The translucent no-title theme, a replaced window background and a MATCH_PARENT layout
        // make the dialog window fill the screen, and the card is placed by the layout.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mBinding = DialogCommonAlertBinding.inflate(LayoutInflater.from(context));
        mEtInputContent = mBinding.etInputText;
        mEtInputContent2 = mBinding.etInputText;
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Installs the default closing actions; the setClick methods later replace these button
        // listeners.
        registerDefaultListener();
        setType(type);
    }

    private void registerDefaultListener() {
        mBinding.tvDeadColor.setOnClickListener(v -> dismiss());
        // Default bright action: report any typed text first, then close.
        mBinding.tvBrightColor.setOnClickListener(v -> {
            notifyEditInput();
            dismiss();
        });
        // Empties the box; the watcher below then hides this button, because the text is now
        // empty.
        mBinding.allDelBtn.setOnClickListener(v -> mBinding.etInputText.setText(""));
        mBinding.etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text. For example, typing
                // one character shows it and deleting that character hides it.
                mBinding.allDelBtn.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void notifyEditInput() {
        // Text is reported only while the input board is visible, so in the CLASSIC, SIMPLE and
        // PROGRESS types a set edit listener is not called.
        if (null != mOnEditInputListener && View.VISIBLE == mBinding.rlMainBoardInput.getVisibility()) {
            mOnEditInputListener.onTextValue(mBinding.etInputText.getText().toString());
        }
    }

    /**
     * Changes only the visibility of the title, message, input and progress boards. Button texts,
     * listeners and the icon are left as they are.
     */
    public AtworkAlertDialog setType(Type type) {
        boolean input = Type.INPUT == type || Type.INPUT2 == type;
        mBinding.tvTittle.setVisibility(Type.SIMPLE == type ? View.GONE : View.VISIBLE);
        mBinding.rlContentBoardText.setVisibility(input || Type.PROGRESS == type ? View.GONE : View.VISIBLE);
        mBinding.rlMainBoardInput.setVisibility(input ? View.VISIBLE : View.GONE);
        mBinding.rlMainBoardProgress.setVisibility(Type.PROGRESS == type ? View.VISIBLE : View.GONE);
        return this;
    }

    public AtworkAlertDialog setTitleText(int textId) {
        return setTitleText(mContext.getString(textId));
    }

    public AtworkAlertDialog setTitleText(String title) {
        mBinding.tvTittle.setText(title);
        // Setting a title shows it even under SIMPLE, which had hidden it.
        mBinding.tvTittle.setVisibility(View.VISIBLE);
        return this;
    }

    public AtworkAlertDialog hideTitle() {
        mBinding.tvTittle.setVisibility(View.GONE);
        return this;
    }

    public AtworkAlertDialog setContent(int textId) {
        return setContent(mContext.getString(textId));
    }

    public AtworkAlertDialog setContent(CharSequence content) {
        mBinding.tvContent.setText(content);
        // Shows the message board as well, even in the INPUT or PROGRESS types where setType had
        // hidden it.
        mBinding.rlContentBoardText.setVisibility(View.VISIBLE);
        return this;
    }

    public AtworkAlertDialog setContentTextColor(int color) {
        mBinding.tvContent.setTextColor(color);
        return this;
    }

    public AtworkAlertDialog setAlertIcon(int resId) {
        mBinding.ivAlertIcon.setImageResource(resId);
        mBinding.ivAlertIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public AtworkAlertDialog setBottomTip(int textId) {
        mBinding.tvBottomTips.setText(textId);
        mBinding.tvBottomTips.setVisibility(View.VISIBLE);
        return this;
    }

    public AtworkAlertDialog setBrightBtnText(int textId) {
        return setBrightBtnText(mContext.getString(textId));
    }

    public AtworkAlertDialog setBrightBtnText(String text) {
        mBinding.tvBrightColor.setText(text);
        return this;
    }

    public AtworkAlertDialog setBrightBtnTextColor(int color) {
        mBinding.tvBrightColor.setTextColor(color);
        return this;
    }

    public AtworkAlertDialog setDeadBtnText(int textId) {
        return setDeadBtnText(mContext.getString(textId));
    }

    public AtworkAlertDialog setDeadBtnText(String text) {
        mBinding.tvDeadColor.setText(text);
        return this;
    }

    public AtworkAlertDialog setDeadBtnTextColor(int color) {
        mBinding.tvDeadColor.setTextColor(color);
        return this;
    }

    public AtworkAlertDialog showBrightBtn() {
        mBinding.tvBrightColor.setVisibility(View.VISIBLE);
        return this;
    }

    public AtworkAlertDialog showDeadBtn() {
        mBinding.tvDeadColor.setVisibility(View.VISIBLE);
        return this;
    }

    public AtworkAlertDialog hideBrightBtn() {
        mBinding.tvBrightColor.setVisibility(View.GONE);
        return this;
    }

    public AtworkAlertDialog hideDeadBtn() {
        mBinding.tvDeadColor.setVisibility(View.GONE);
        return this;
    }

    public AtworkAlertDialog setInputHint(int textId) {
        return setInputHint(mContext.getString(textId));
    }

    public AtworkAlertDialog setInputHint(String hint) {
        mBinding.etInputText.setHint(hint);
        return this;
    }

    public AtworkAlertDialog setInputType(int inputType) {
        mBinding.etInputText.setInputType(inputType);
        return this;
    }

    /**
     * Puts the cursor at the end of the preset text. A null content skips the selection, because
     * content.length() would throw.
     */
    public AtworkAlertDialog setInputEditContent(String content) {
        mBinding.etInputText.setText(content);
        if (null != content) {
            mBinding.etInputText.setSelection(content.length());
        }
        return this;
    }

    public AtworkAlertDialog setEditMaxLength(int maxLength) {
        // Replaces any existing input filters with a single length limit; for example, 20 stops
        // input at 20 characters.
        mBinding.etInputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public AtworkAlertDialog setOnEditInputListener(OnEditInputListener listener) {
        mOnEditInputListener = listener;
        return this;
    }

    /**
     * Replaces the default bright action. The typed text is still reported first, but the dialog
     * stays open unless the listener calls dismiss on the AtworkAlertInterface it receives.
     */
    public AtworkAlertDialog setClickBrightColorListener(ClickBrightColorListener listener) {
        mBinding.tvBrightColor.setOnClickListener(v -> {
            notifyEditInput();
            listener.onClick(this);
        });
        return this;
    }

    /**
     * Like setClickBrightColorListener, but closes the dialog once the listener returns.
     */
    public AtworkAlertDialog setClickBrightColorListenerWithDismiss(ClickBrightColorListener listener) {
        mBinding.tvBrightColor.setOnClickListener(v -> {
            notifyEditInput();
            listener.onClick(this);
            dismiss();
        });
        return this;
    }

    /**
     * Replaces the dead button's default. The listener runs, and then the dialog closes whatever
     * the listener did.
     */
    public AtworkAlertDialog setClickDeadColorListener(ClickDeadColorListener listener) {
        mBinding.tvDeadColor.setOnClickListener(v -> {
            listener.onClick(this);
            dismiss();
        });
        return this;
    }

    public AtworkAlertDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public AtworkAlertDialog setForbiddenBack() {
        // Consumes every back-key event, both down and up, so back neither cancels nor closes the
        // dialog; other keys pass through.
        setOnKeyListener((dialog, keyCode, event) -> KeyEvent.KEYCODE_BACK == keyCode);
        return this;
    }

    public AtworkAlertDialog setAlertCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AtworkAlertDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Focuses the input box, then asks the input method to show the keyboard for it; SHOW_IMPLICIT
     * marks the request as not made explicitly by the user.
     */
    public void showInput(Activity activity) {
        mBinding.etInputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.showSoftInput(mBinding.etInputText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(mBinding.etInputText.getWindowToken(), 0);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard using the window token of the focused view before the window goes
        // away. The button listeners call this override, and Dialog.cancel reaches it as well.
        View focus = getCurrentFocus();
        if (null != focus) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }
}
