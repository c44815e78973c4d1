/*
 * Shows an incoming red-envelope chat message as a left-aligned row. The constructor inflates the
 * layout and caches its child views, and the base class reaches those views through the overridden
 * getters. refreshItemView stores the message and passes it to the embedded envelope view. Taps
 * and long presses on the envelope are routed by select mode, using the stored message. That
 * message is shared by the click handlers and getMessage, so refreshItemView must run before a tap
 * is handled.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.modules.wallet.component.RedEnvelopeInChatView;

public class LeftRedEnvelopeChatItemView extends LeftBasicUserChatItemView {


    private View mVRoot;
    private RedEnvelopeInChatView mViewRedEnvelope;

    private ImageView mIvSelect;

    private RedEnvelopeChatMessage mRedEnvelopeChatMessage;

    private ImageView mIvAvatar;
    private TextView mTvName;
    private ImageView mPortraitView;
    private ImageView mEmblemView;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private LinearLayout mLlTags;


    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    public LeftRedEnvelopeChatItemView(Activity context) {
        super(context);

        // findViews must come before registerListener, because registerListener attaches handlers
        // to mViewRedEnvelope, which stays null until the layout is inflated.
        findViews();

        registerListener();
    }

    private void findViews() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this view, so lookups on view
        // find them.
        View view = mInflater.inflate(R.layout.chat_left_red_envelope, this);


        mVRoot = view.findViewById(R.id.rl_root);

        mIvAvatar = view.findViewById(R.id.chat_left_red_envelope_avatar);
        mTvName = view.findViewById(R.id.chat_left_red_envelope_username);
        mTvSubTitle = view.findViewById(R.id.chat_left_red_envelope_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvSelect = view.findViewById(R.id.left_red_envelope_select);
        mViewRedEnvelope = view.findViewById(R.id.view_red_envelope_in_chat);

        mLlTags = view.findViewById(R.id.ll_tags);

        mPortraitView = view.findViewById(R.id.iv_portrait);
        mEmblemView = view.findViewById(R.id.iv_emblem);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        super.refreshItemView(chatPostMessage);

        // Any ChatPostMessage that is not a RedEnvelopeChatMessage throws ClassCastException here.
        RedEnvelopeChatMessage redEnvelopeChatMessage = (RedEnvelopeChatMessage)chatPostMessage;
        mRedEnvelopeChatMessage = redEnvelopeChatMessage;

        mViewRedEnvelope.refreshView(redEnvelopeChatMessage);


    }


    @Override
    protected View getContentRootView() {
        // The content root is the envelope view's inner layout, not mVRoot, so content-level
        // handling covers only the envelope card.
        return mViewRedEnvelope.mRlContentRoot;
    }


    @Override
    protected void registerListener() {
        super.registerListener();


        // The envelope view fills the bubble, so its own handlers decide what a tap or long press
        // does.
        mViewRedEnvelope.setOnClickListener(v -> handleClick());

        mViewRedEnvelope.setOnLongClickListener(v -> handleLongClick());
    }

    private boolean handleLongClick() {
        // Returning true consumes the long press outside select mode; in select mode returning
        // false leaves the event unconsumed.
        if(!mSelectMode) {
            mChatItemLongClickListener.redEnvelopeLongClick(mRedEnvelopeChatMessage, getAnchorView());
            return true;
        }

        return false;
    }

    private void handleClick() {
        if(mSelectMode) {
            // The new selection state is written onto the message object itself, so it stays with
            // the message when the row is refreshed. select then updates the check view to match.
            mRedEnvelopeChatMessage.select = !mRedEnvelopeChatMessage.select;
            select(mRedEnvelopeChatMessage.select);

        } else {
            if(null != mChatItemClickListener) {
                mChatItemClickListener.redEnvelopeClick(mRedEnvelopeChatMessage);
            }
        }
    }


    @Override
    protected ImageView getSelectView() {
        return mIvSelect;
    }


    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getSubTitleView() {
        return mTvSubTitle;
    }


    @Override
    protected TextView getInfoView() {
        return mTvInfo;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }


    @Override
    protected MessageSourceView getMessageSourceView() {
        // This item shows no message source view and no emergency-confirm view, so both getters
        // return null.
        return null;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mRedEnvelopeChatMessage;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }
}
