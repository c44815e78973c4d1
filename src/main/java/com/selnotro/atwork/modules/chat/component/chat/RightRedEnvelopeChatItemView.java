/*
 * Shows an outgoing red-envelope message as a chat-list row that inflates its own layout into
 * itself. The constructor finds the child views and then wires their listeners. Each call to
 * refreshItemView rebinds the row to a new message: it redraws the envelope widget and shows or
 * hides the "check detail" link. The getters hand the inflated children to the base class. Taps
 * toggle selection in select mode and otherwise go to the item click listener; a long press goes
 * to the long-click listener only outside select mode.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.wallet.activity.RedEnvelopeDetailActivity;
import com.selnotro.atwork.modules.wallet.component.RedEnvelopeInChatView;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;

public class RightRedEnvelopeChatItemView extends RightBasicUserChatItemView {
    private View mVRoot;
    private ImageView mIvSelect;

    private ImageView mIvAvatar;
    private RedEnvelopeInChatView mViewRedEnvelope;
    private TextView mTvCheckDetail;
    private RedEnvelopeChatMessage mRedEnvelopeChatMessage;
    private ImageView mPortraitView;

    private ChatSendStatusView mChatSendStatusView;

    public RightRedEnvelopeChatItemView(Activity activity) {
        super(activity);
        // findView must run before registerListener, because the listeners are attached to the
        // fields that findView fills; in the other order those fields would still be null.
        findView();
        registerListener();
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    private void findView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // every findViewById below searches this row.
        View view = layoutInflater.inflate(R.layout.chat_right_red_envelope, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_red_envelope_avatar);

        mIvSelect = view.findViewById(R.id.right_red_envelope_select);
        mViewRedEnvelope = view.findViewById(R.id.view_red_envelope_in_chat);
        mTvCheckDetail = view.findViewById(R.id.tv_check_detail);
        mChatSendStatusView = view.findViewById(R.id.chat_right_red_envelope_send_status);

        mPortraitView = view.findViewById(R.id.iv_portrait);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mViewRedEnvelope.setOnClickListener(v -> handleClick());
        mViewRedEnvelope.setOnLongClickListener(v -> handleLongClick());
        // The message is read when the tap happens, not when the listener is set, so the detail
        // screen always gets the message last bound by refreshItemView.
        mTvCheckDetail.setOnClickListener(v -> {
         Intent intent = RedEnvelopeDetailActivity.getIntent(getContext(), mRedEnvelopeChatMessage);
            getContext().startActivity(intent);
        });
    }

    /**
     * Returns true to consume the long press only when not in select mode; in select mode it
     * returns false and the press is not consumed.
     */
    private boolean handleLongClick() {
        boolean isTouchableMove = !mSelectMode;
        if (isTouchableMove) {
            mChatItemLongClickListener.redEnvelopeLongClick(mRedEnvelopeChatMessage, getAnchorView());
            return true;
        }

        return false;
    }

    private void handleClick() {
        if (mSelectMode) {
            // Flips the message's own select flag, for example false to true, and passes the new
            // value to select() so the row's look matches the flag.
            mRedEnvelopeChatMessage.select = !mRedEnvelopeChatMessage.select;
            select(mRedEnvelopeChatMessage.select);

        } else {
            if (mChatItemClickListener != null) {
                mChatItemClickListener.redEnvelopeClick(mRedEnvelopeChatMessage);
            }
        }
    }



    @Override
    public void refreshItemView(ChatPostMessage chatMessage) {
        super.refreshItemView(chatMessage);
        // The caller must bind only a RedEnvelopeChatMessage here; any other ChatPostMessage type
        // makes this cast throw ClassCastException.
        mRedEnvelopeChatMessage = (RedEnvelopeChatMessage)chatMessage;

        mViewRedEnvelope.refreshView(mRedEnvelopeChatMessage);
        // Both branches set visibility explicitly, so a reused row never keeps the detail link
        // from the message it showed before.
        if( WalletHelper.isFromDiscussionChatAndFromMe(mRedEnvelopeChatMessage)){
            mTvCheckDetail.setVisibility(View.VISIBLE);
        }else {
            mTvCheckDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentRootView() {
        // The content root is a field inside the envelope widget, not a view inflated by this
        // class.
        return mViewRedEnvelope.mRlContentRoot;
    }

    @Override
    protected ImageView getSelectView() {
        return mIvSelect;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mRedEnvelopeChatMessage;
    }


    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }
}
