/*
 * Shows an incoming calendar or schedule text message as a left-side chat bubble. The constructor
 * inflates the layout into this view and stores its child views in fields, then runs the parent's
 * listener setup; the parent reaches those views through the overridden getters. Each
 * refreshItemView call first lets the parent and the pin presenter update, then records the
 * message, shows a fixed calendar icon as the avatar and copies the message content into the text
 * view. Getters that return null supply no name, source, subtitle, emergency-confirm or tag view
 * for this layout.
 */
package com.selnotro.atwork.modules.chat.component.chat.calendar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.CalendarTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.SchedulesTextMessage;
import com.selnotro.atwork.infrastructure.utils.DensityUtil;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.chat.LeftBasicUserChatItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.selnotro.atwork.utils.ImageViewUtil;

public class LeftCalendarTextItem extends LeftBasicUserChatItemView implements IPinChatView  {

    private View mVRoot;
    private TextView mTvName;
    private LinearLayout llContent;
    private ImageView mIvAvatar, mSelectView;
    private ImageView mPortraitView;
    private ImageView mEmblemView;
    private TextView mTvContact;
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    private CalendarTextMessage calendarTextMessage;
    private SchedulesTextMessage schedulesTextMessage;
    private ChatPostMessage message;
    private PinChatView mPinChatView;

    public LeftCalendarTextItem(Activity activity) {
        super(activity);

        // findView runs before registerListener so every view field is assigned before the
        // listener setup can read it through the getters.
        findView();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // the findViewById calls below search the inflated children.
        View view = inflater.inflate(R.layout.chat_left_calendar_text, this);

        mVRoot = view.findViewById(R.id.rl_root);
        mTvName = (TextView) view.findViewById(R.id.chat_left_text_username);
        llContent = (LinearLayout) view.findViewById(R.id.ll_chat_left_content);
        mIvAvatar = (ImageView) view.findViewById(R.id.chat_left_text_avatar);
        mTvContact = (TextView) view.findViewById(R.id.chat_left_text_content);
        mSelectView = (ImageView) view.findViewById(R.id.left_text_select);
        mPortraitView = (ImageView) view.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) view.findViewById(R.id.iv_emblem);
        mPinChatView = (PinChatView) view.findViewById(R.id.view_pin);
    }


    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        super.refreshItemView(chatPostMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage);

        // Kept so getMessage returns the message most recently shown in this item.
        this.message = chatPostMessage;

        mIvAvatar.setVisibility(View.VISIBLE);
        // The avatar is always the calendar icon, whatever the sender, drawn with corners rounded
        // by the common_radius dimension.
        ImageCacheHelper.displayEmptyUriImage(mIvAvatar, R.mipmap.icon_calendar_session);
        ImageViewUtil.setRect(mIvAvatar, DensityUtil.getDimenDp(R.dimen.common_radius));
        // A message of neither type leaves mTvContact with whatever text it already held, and both
        // typed fields keep their earlier values.
        if(chatPostMessage instanceof CalendarTextMessage) {
            calendarTextMessage = (CalendarTextMessage) chatPostMessage;
            mTvContact.setText(calendarTextMessage.content);
        } else if(chatPostMessage instanceof SchedulesTextMessage) {
            schedulesTextMessage = (SchedulesTextMessage) chatPostMessage;
            mTvContact.setText(schedulesTextMessage.content);
        }
    }

    @Override
    protected View getContentRootView() {
        return llContent;
    }

    /**
     * Adds no listeners of its own; all wiring comes from the parent's registerListener.
     */
    protected void registerListener() {
        super.registerListener();
    }

    @Override
    protected TextView getNameView() {
        return null;
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        // Null until refreshItemView has run at least once.
        return message;
    }


    @Override
    public PinChatView vPinView() {
        // Returns the PinChatView found in findView, which the IPinChatView interface exposes.
        return mPinChatView;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }


    @Override
    protected TextView getSubTitleView() {
        return null;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return null;
    }
}
