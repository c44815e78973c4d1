/*
 * Builds a full-width drop-down filter with three choices, all, sent and received, wrapped in a
 * PopupWindow that it creates for itself. The choices are numbered 2 for all, 0 for sent and 1 for
 * received: a tap reports the label and number to the PopItemOnClickListener, highlights that row
 * and closes the popup, and setFilterMode applies the same highlighting from a BingSecondFilter
 * without notifying anyone. pop toggles the popup under an anchor view and sizes the content to
 * fill the screen below the anchor. Every dismissal is passed on to the optional dismiss listener.
 */
package com.selnotro.atwork.modules.bing.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.popview.PopUpView;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.utils.PopupWindowCompat;
import com.selnotro.atwork.infrastructure.utils.ScreenUtils;
import com.selnotro.atwork.infrastructure.utils.ViewUtil;
import com.selnotro.atwork.modules.bing.model.BingSecondFilter;

public class SendOrReceiveFilterPopup extends RelativeLayout {

    public interface OnPopupDismissListener {
        /**
         * Popup 消失事件
         */
        void onPopupDismiss();
    }

    private View mLayout;
    private PopupWindow popupWindow;
    private Context mContext;

    private View mRlAllItem;
    private View mRlSendItem;
    private View mRlReceiveItem;
    private TextView mTvAllItem;
    private TextView mTvSendItem;
    private TextView mTvReceiveItem;

    private PopUpView.PopItemOnClickListener mPopItemOnClickListener;

    private OnPopupDismissListener mDismissListener;


    public SendOrReceiveFilterPopup(Context context) {
        super(context);
        this.mContext = context;
        initView();
        initPopView();
    }


    /**
     * 初始化Popup
     */
    private void initPopView() {
        // The popup's content is this layout itself, spanning the full width and sized by its
        // content in height.
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());     // 点击外部消失
        popupWindow.setOutsideTouchable(true); // 外部可触摸
        popupWindow.setFocusable(true); // 可获取焦点
        popupWindow.setTouchable(true);

        // Runs for every dismissal, whether from a row tap, a tap on the backdrop or a touch
        // outside, and notifies the listener only if one is set.
        popupWindow.setOnDismissListener(() -> {

            if(mDismissListener != null) {
                mDismissListener.onPopupDismiss();
            }
        });
    }

    /**
     * 获取pop
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    /**
     * 初始化视图
     */
    private void initView() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.component_filter_send_or_received_popup, this);

        mLayout = rootView.findViewById(R.id.view_layout);
        // Tapping the backdrop area of the layout closes the popup.
        mLayout.setOnClickListener(v -> dismiss());

        mRlAllItem = mLayout.findViewById(R.id.rl_all_item);
        mTvAllItem = mRlAllItem.findViewById(R.id.tv_all_item);
        mRlSendItem = mLayout.findViewById(R.id.rl_send_item);
        mTvSendItem = mRlSendItem.findViewById(R.id.tv_send_item);
        mRlReceiveItem = mLayout.findViewById(R.id.rl_receive_item);
        mTvReceiveItem = mRlReceiveItem.findViewById(R.id.tv_receive_item);

        // Row listeners are attached here, before any PopItemOnClickListener exists; the rows read
        // that field when tapped, so it must be set before the first tap.
        registerListener();
    }

    /**
     * 设置监听
     */
    public void setPopItemOnClickListener(PopUpView.PopItemOnClickListener popItemOnClickListener) {
        mPopItemOnClickListener = popItemOnClickListener;
    }

    public void setFilterMode(BingSecondFilter secondFilter) {
        int mode;
        // Maps the filter to a row number: ALL to 2, SEND to 0, and any other value, null
        // included, to 1 for received.
        if(BingSecondFilter.ALL == secondFilter) {
            mode = 2;
        } else if(BingSecondFilter.SEND == secondFilter) {
            mode = 0;
        } else {
            mode = 1;
        }
        onItemSelected(mode);
    }

    public void pop(View view) {

        // Acts as a toggle: a second call while the popup is showing closes it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();

        } else {
            //获取控件位置
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // 控件底部纵坐标
            int height = location[1] + view.getHeight();

            //设置为屏幕剩余高度
            ViewUtil.setHeight(mLayout, ScreenUtils.getScreenHeight(BaseApplicationLike.baseContext) - height);

            // Shows the popup directly below the anchor with no offset.
            PopupWindowCompat.showAsDropDown(popupWindow, view, 0, 0, 0);
        }

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void registerListener() {

        mRlAllItem.setOnClickListener(v -> {
            // Reports the choice before updating the highlight and dismissing; the number sent
            // matches the one setFilterMode uses for ALL.
            mPopItemOnClickListener.click(mContext.getString(R.string.all), 2);
            onItemSelected(2);
            dismiss();
        });


        mRlSendItem.setOnClickListener(v -> {
            mPopItemOnClickListener.click(mContext.getString(R.string.from_sending), 0);
            onItemSelected(0);
            dismiss();
        });


        mRlReceiveItem.setOnClickListener(v -> {
            mPopItemOnClickListener.click(mContext.getString(R.string.from_receiving), 1);
            onItemSelected(1);
            dismiss();
        });

    }

    /**
     * Highlights exactly one row with white text on the themed secondary colour and resets the
     * other two to dark text on white; any position other than 0 or 1 selects the all row.
     */
    private void onItemSelected(int position) {

        int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        int blackColor = ContextCompat.getColor(getContext(), R.color.dropbox_common_text_color);

        if (position == 0) {
            mTvAllItem.setTextColor(blackColor);
            mTvSendItem.setTextColor(whiteColor);
            mTvReceiveItem.setTextColor(blackColor);

            mTvAllItem.setBackgroundResource(R.color.white);
            mTvSendItem.setBackground(SkinThemeResource.getColorDrawable(getContext(), R.color.skin_secondary));
            mTvReceiveItem.setBackgroundResource(R.color.white);

        } else if(1 == position) {
            mTvAllItem.setTextColor(blackColor);
            mTvSendItem.setTextColor(blackColor);
            mTvReceiveItem.setTextColor(whiteColor);

            mTvAllItem.setBackgroundResource(R.color.white);
            mTvSendItem.setBackgroundResource(R.color.white);
            mTvReceiveItem.setBackground(SkinThemeResource.getColorDrawable(getContext(), R.color.skin_secondary));
        } else {

            mTvAllItem.setTextColor(whiteColor);
            mTvSendItem.setTextColor(blackColor);
            mTvReceiveItem.setTextColor(blackColor);

            mTvAllItem.setBackground(SkinThemeResource.getColorDrawable(getContext(), R.color.skin_secondary));
            mTvSendItem.setBackgroundResource(R.color.white);
            mTvReceiveItem.setBackgroundResource(R.color.white);
        }

    }

    /**
     * Optional; called from the popup's dismiss listener each time the popup closes.
     */
    public void setOnPopupDismissListener(OnPopupDismissListener onPopupDismissListener) {
        mDismissListener = onPopupDismissListener;
    }
}
