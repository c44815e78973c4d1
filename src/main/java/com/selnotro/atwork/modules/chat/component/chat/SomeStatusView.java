/*
 * The time-and-status strip of a chat item, described by the item (which views it has and how
 * they look) and drawn for one message: the send time, and for my own messages a tick (one when
 * sent, two once read). A strip laid over a picture gets a gray background so it stays readable.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.utils.TimeViewUtil;

public class SomeStatusView {

    private ViewGroup mVgSomeStatusWrapperParent;
    private ViewGroup mLlSomeStatusInfo;
    private TextView mTvContentShow;
    private ImageView mIvStatus;
    private TextView mTvInfo;
    private TextView mTvTime;
    private int mTvTimeTextColor = -1;
    private int mIconDoubleTick = R.mipmap.icon_double_tick_white;
    private int mIconOneTick = R.mipmap.icon_one_tick_white;
    private View mMaxWidthBase;
    private View mMaxWidthTaken;
    private boolean mGrayBg = false;

    public static SomeStatusView newSomeStatusView() {
        return new SomeStatusView();
    }

    public SomeStatusView setVgSomeStatusWrapperParent(ViewGroup vgSomeStatusWrapperParent) {
        mVgSomeStatusWrapperParent = vgSomeStatusWrapperParent;
        return this;
    }

    public SomeStatusView setLlSomeStatusInfo(ViewGroup llSomeStatusInfo) {
        mLlSomeStatusInfo = llSomeStatusInfo;
        return this;
    }

    /**
     * The text beside the strip (a reply's text), whose width the strip shares.
     */
    public SomeStatusView setTvContentShow(TextView tvContentShow) {
        mTvContentShow = tvContentShow;
        return this;
    }

    public SomeStatusView setIvStatus(ImageView ivStatus) {
        mIvStatus = ivStatus;
        return this;
    }

    public SomeStatusView setTvInfo(TextView tvInfo) {
        mTvInfo = tvInfo;
        return this;
    }

    public SomeStatusView setTvTime(TextView tvTime) {
        mTvTime = tvTime;
        return this;
    }

    public SomeStatusView setTvTimeTextColor(int tvTimeTextColor) {
        mTvTimeTextColor = tvTimeTextColor;
        return this;
    }

    public SomeStatusView setIconDoubleTick(int iconDoubleTick) {
        mIconDoubleTick = iconDoubleTick;
        return this;
    }

    public SomeStatusView setIconOneTick(int iconOneTick) {
        mIconOneTick = iconOneTick;
        return this;
    }

    /**
     * The content text may be at most as wide as base, less what taken (the strip) needs.
     */
    public SomeStatusView setMaxTvContentWidthBaseOn(View base, View taken) {
        mMaxWidthBase = base;
        mMaxWidthTaken = taken;
        return this;
    }

    public SomeStatusView setSomeStatusInfoAreaGrayBg(Context context) {
        mGrayBg = true;
        return this;
    }

    public void refreshUI(ChatPostMessage message) {
        if (null != mVgSomeStatusWrapperParent) {
            mVgSomeStatusWrapperParent.setVisibility(View.VISIBLE);
        }
        if (null != mLlSomeStatusInfo) {
            mLlSomeStatusInfo.setVisibility(View.VISIBLE);
            if (mGrayBg) {
                mLlSomeStatusInfo.setBackgroundResource(R.drawable.shape_pure_grey_bg);
            }
        }

        if (null != mTvTime) {
            mTvTime.setText(TimeViewUtil.getTimeOnlyView(mTvTime.getContext(), message.deliveryTime));
            if (-1 != mTvTimeTextColor) {
                mTvTime.setTextColor(mTvTimeTextColor);
            }
        }

        if (null != mIvStatus) {
            if (message.isMyMessage() && ChatStatus.Sended == message.chatStatus) {
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(ReadStatus.AbsolutelyRead == message.read ? mIconDoubleTick : mIconOneTick);
            } else {
                mIvStatus.setVisibility(View.GONE);
            }
        }

        if (null != mTvInfo) {
            mTvInfo.setVisibility(View.GONE);
        }

        if (null != mTvContentShow && null != mMaxWidthBase && null != mMaxWidthTaken) {
            mMaxWidthBase.post(() -> {
                int maxWidth = mMaxWidthBase.getWidth() - mMaxWidthTaken.getWidth();
                if (0 < maxWidth) {
                    mTvContentShow.setMaxWidth(maxWidth);
                }
            });
        }
    }
}
