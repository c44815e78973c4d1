/*
 * Shows an outgoing rich-text message as a chat-list row, with pin and reaction sub-views that two
 * presenters refresh. The constructor inflates the layout, wires taps, creates a per-view click
 * tag and builds the presenters, in that order. refreshItemView stores the message, runs the base
 * refresh and both presenters, then rebuilds the rich content into mllContent. Every tap or long
 * press ends in handleClick or handleLongClick, whether it lands on the bubble containers or
 * inside the rendered text and images. Both handlers also set the long-click flag of the shared
 * AutoLinkHelper. Reaction "more" taps and reaction item taps are passed on to the long-click
 * listener and to a separately set flow listener.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil;

import java.util.UUID;

public class RightRichTextChatItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView , HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mSelectView;
    private Activity mActivity;
    private PinChatView mPinChatView;
    /**
     * A random UUID made once per view instance, passed to textClick with every forwarded text tap
     * so taps from different rows carry different tags.
     */
    private String mViewDoubleClickTag;
    private ImageView mAvatarView;
    private LinearLayout mllContent;
    private RelativeLayout mRlContentArea;
    private ChatSendStatusView mChatSendStatusView;
    private ChatPostMessage mChatMessage;
    private Session mSession;
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    private ImageView mPortraitView;
    private LinearLayout mLlTextContent;

    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;
    private TextView mTvSomeInfo;

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    public RightRichTextChatItemView(Activity activity) {
        super(activity);
        mActivity = activity;
        findView();
        registerListener();
        mViewDoubleClickTag = UUID.randomUUID().toString();
        // Both presenters receive this view, which acts as the IPinChatView and
        // IReactionMessageView they refresh through vPinView and vMessageReaction.
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected View getMessageRootTotalContent() {
        return mRlContentArea;
    }

    public void setSession(Session mSession) {
        this.mSession = mSession;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mChatMessage;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        setContentViewClick();
        setContentViewLongClick();
    }

    private void setContentViewLongClick() {
        // The outer content layout and the inner rich-content layout get the same handlers, so a
        // press anywhere in the bubble behaves the same.
        mLlTextContent.setOnLongClickListener(v -> handleLongClick());
        mllContent.setOnLongClickListener(v -> handleLongClick());

    }

    private void setContentViewClick() {
        mLlTextContent.setOnClickListener(view -> handleClick());
        mllContent.setOnClickListener(view -> handleClick());

    }


    private boolean handleLongClick() {
        // The shared helper's long-click flag is set to true here and back to false in
        // handleClick, so it always reflects the kind of the last press on any row using it.
        AutoLinkHelper.getInstance().setLongClick(true);
        boolean isTouchableMove = !mSelectMode ;
        if (isTouchableMove) {
            // A long press assumes the bound message is a RichTextChatMessage; any other type
            // throws ClassCastException here.
            RichTextChatMessage richTextChatMessage = (RichTextChatMessage) mChatMessage;
            mChatItemLongClickListener.richTextLongClick(richTextChatMessage, getAnchorView());
            return true;
        }

        return false;
    }

    private void handleClick() {
        AutoLinkHelper.getInstance().setLongClick(false);
        if (mSelectMode) {
            mChatMessage.select = !mChatMessage.select;
            select(mChatMessage.select);

        } else {
            // Outside select mode only TextChatMessage instances are forwarded; a tap on any other
            // message type does nothing.
            if (mChatMessage instanceof TextChatMessage) {
                if (mChatItemClickListener != null) {
                    mChatItemClickListener.textClick((TextChatMessage) mChatMessage, mViewDoubleClickTag);
                }
            }
        }
    }

    private void findView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.chat_right_rich_text_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mRlContentArea = view.findViewById(R.id.rl_content_area);

        mAvatarView = view.findViewById(R.id.chat_right_text_avatar);
        mLlTextContent = view.findViewById(R.id.ll_chat_right_content);
        mllContent = view.findViewById(R.id.ll_chat_right_text_content);
        mChatSendStatusView = view.findViewById(R.id.chat_right_text_send_status);
        mSelectView = view.findViewById(R.id.right_text_select);

        mPortraitView = view.findViewById(R.id.iv_portrait);
        mLlSomeStatusInfo = view.findViewById(R.id.ll_some_status_info);
        mTvTime = view.findViewById(R.id.tv_time);
        // The time text colour is set once, when the layout is inflated, not again on refresh.
        mTvTime.setTextColor(ContextCompat.getColor(getContext(),R.color.skin_primary_text));
        mIvSomeStatus = view.findViewById(R.id.iv_some_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);

        mPinChatView = view.findViewById(R.id.view_pin);
        // The reaction view field is declared lower in the class and is protected, so subclasses
        // can reach it.
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
    }


    @Override
    public void refreshItemView(ChatPostMessage chatMessage) {
        // The field is set before the base refresh, so getMessage already returns the new message
        // while super.refreshItemView runs.
        mChatMessage = chatMessage;
        super.refreshItemView(chatMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatMessage);
        messageReactionViewRefreshUIPresenter.refreshItemView(chatMessage);
        // Content is rebuilt only for RichTextChatMessage; for any other type mllContent keeps
        // whatever it held before.
        if (chatMessage instanceof RichTextChatMessage) {
            RichTextChatMessage richTextChatMessage =  (RichTextChatMessage)chatMessage;

            // Locking on this view makes two rebuilds of the same row's content run one after the
            // other, never at the same time, when both lock on this view.
            synchronized (this) {

                JsonToRichTextUtil.INSTANCE.showContentView(mActivity, mllContent, richTextChatMessage.text, true,
                        new JsonToRichTextUtil.TextAndImgOnLongClickLister(){
                            @Override
                            public void onClickImg() {
                                handleClick();
                            }

                            @Override
                            public void onClickText() {
                                handleClick();
                            }

                            @Override
                            public void onLongClickText() {
                                handleLongClick();
                            }

                            @Override
                            public void onLongClickImg() {
                                handleLongClick();
                            }
                        });
            }

        }
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // A new SomeStatusView is built on every call. It is built from the inflated time and
        // status views and uses white tick icons, which suit the right-hand bubble.
        return SomeStatusView.newSomeStatusView().setIvStatus(mIvSomeStatus).setTvInfo(mTvSomeInfo)
                .setIconDoubleTick(R.mipmap.icon_double_tick_white).setIconOneTick(R.mipmap.icon_one_tick_white).setTvTime(mTvTime).setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    @Override
    protected View getContentRootView() {
        return mLlTextContent;
    }

    @Override
    protected Drawable getBlinkDrawable() {
        // A new drawable is loaded from resources on every call rather than being cached.
        return ContextCompat.getDrawable(getContext(), R.drawable.shape_chat_message_blink_with_corners);
    }

    protected ReactionMessageView mMessageReactionView;

    @Override
    public View vItemRootView() {
        return null;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // The "more" action reuses the long-click listener and passes the bound message and the
        // anchor view. It does nothing if no listener is set.
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mChatMessage, getAnchorView());
        }
    }

    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    public void showReactionMessageItemClicked(@NonNull ChatPostMessage mChatMessage, ReactionMessageClient click, @NonNull String subDomain) {
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(mChatMessage, click, subDomain);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        this.mFlowItemClickListener = listener;
    }

}
