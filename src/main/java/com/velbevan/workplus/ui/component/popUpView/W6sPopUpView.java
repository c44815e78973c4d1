/*
 * A small menu that pops up at an anchor view: rows of an optional icon and a title, each
 * reporting its title and position when tapped (the menu closes first).
 */
package com.velbevan.workplus.ui.component.popUpView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velbevan.workplus.ui.component.databinding.W6sPopviewBinding;
import com.velbevan.workplus.ui.component.databinding.W6sPopviewItemBinding;

public class W6sPopUpView {

    public interface PopItemOnClickListener {
        void click(String title, int pos);
    }

    public interface IconLoader {
        void load(ImageView icon);
    }

    private final Context mContext;

    private final W6sPopviewBinding mBinding;

    private final PopupWindow mPopupWindow;

    private PopItemOnClickListener mPopItemOnClickListener;

    public W6sPopUpView(Context context) {
        mContext = context;
        mBinding = W6sPopviewBinding.inflate(LayoutInflater.from(context));
        mPopupWindow = new PopupWindow(mBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setPopItemOnClickListener(PopItemOnClickListener listener) {
        mPopItemOnClickListener = listener;
    }

    /**
     * @param iconRes a drawable, or -1 for a row without icon
     */
    public void addPopItem(int iconRes, int titleRes, int pos) {
        addItem(mContext.getString(titleRes), pos, false).popViewIcon.setVisibility(View.GONE);
        if (-1 != iconRes) {
            W6sPopviewItemBinding item = lastItem();
            item.popViewIcon.setImageResource(iconRes);
            item.popViewIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param showDot whether the row shows the new-message dot
     * @param iconLoader draws the row's icon into its image view
     */
    public void addPopItem(String title, int pos, boolean showDot, IconLoader iconLoader) {
        W6sPopviewItemBinding item = addItem(title, pos, showDot);
        item.popViewIcon.setVisibility(View.VISIBLE);
        iconLoader.load(item.popViewIcon);
    }

    private W6sPopviewItemBinding addItem(String title, int pos, boolean showDot) {
        W6sPopviewItemBinding item = W6sPopviewItemBinding.inflate(LayoutInflater.from(mContext), mBinding.popViewContainer, false);
        item.popViewTitle.setText(title);
        item.newMessageView.setVisibility(showDot ? View.VISIBLE : View.GONE);
        item.llContainer.setOnClickListener(v -> {
            dismiss();
            if (null != mPopItemOnClickListener) {
                mPopItemOnClickListener.click(title, pos);
            }
        });
        int count = mBinding.popViewContainer.getChildCount();
        if (0 < count) {
            W6sPopviewItemBinding.bind(mBinding.popViewContainer.getChildAt(count - 1)).linePopView.setVisibility(View.VISIBLE);
        }
        item.linePopView.setVisibility(View.GONE);
        mBinding.popViewContainer.addView(item.getRoot());
        return item;
    }

    private W6sPopviewItemBinding lastItem() {
        return W6sPopviewItemBinding.bind(mBinding.popViewContainer.getChildAt(mBinding.popViewContainer.getChildCount() - 1));
    }

    /**
     * Shows the menu under the anchor, its right edge at the anchor's right edge.
     */
    public void pop(View anchor) {
        mBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow.showAsDropDown(anchor, anchor.getWidth() - mBinding.getRoot().getMeasuredWidth(), 0);
    }

    /**
     * Shows the menu right below the anchor's left edge.
     */
    public void popBelow(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
