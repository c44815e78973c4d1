/*
 * A link I shared: its cover, title and summary; a tap opens it.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.ITodoChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.TodoChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper;

/**
 * Chat row for a link-share message sent by the current user. It inflates its own layout into
 * itself and gives the shared parts (root, avatar, select box, send status) to
 * RightBasicUserChatItemView through the getters below. It also exposes cover, title, summary and
 * to-do views, which the two presenters built in the constructor fill from the message.
 */
public class RightLinkShareChatItemView extends RightBasicUserChatItemView implements IShareLinkChatView, ITodoChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private MessageSourceView mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvSummary;
    private View mLlTodo;
    private TextView mTvTodo;
    private TextView mTvTodoAnalyse;

    /**
     * The message last accepted by refreshItemView. It is null until the first ShareChatMessage is
     * bound, so a click before that passes null on.
     */
    private ShareChatMessage mMessage;

    private final Session mSession;
    /**
     * Fills the to-do views. It runs last in refreshItemView, after the base refresh and the pin
     * and reaction refresh.
     */
    private TodoChatViewRefreshUIPresenter mTodoChatViewRefreshUIPresenter;

    /**
     * The order matters. findView must run before registerListener, which attaches to mVContent.
     * Both presenters receive this view so they can reach the views that findView has already set.
     */
    public RightLinkShareChatItemView(Activity activity, Session session) {
        super(activity);
        mSession = session;
        findView();
        registerListener();
        mChatViewRefreshUIPresenter = new ShareLinkChatViewRefreshUIPresenter(this);
        mTodoChatViewRefreshUIPresenter = new TodoChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // Inflating with this view as the root attaches the layout to it and returns it, so the
        // lookups below search the whole item.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_share_message_link_new, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_share_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_share_select);
        mVContent = view.findViewById(R.id.chat_right_share_content);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_share_send_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_source_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvCover = view.findViewById(R.id.chat_right_share_cover);
        mTvTitle = view.findViewById(R.id.chat_right_share_title);
        mTvSummary = view.findViewById(R.id.link_summary);
        mLlTodo = view.findViewById(R.id.ll_todo);
        mTvTodo = view.findViewById(R.id.discussion_todo);
        mTvTodoAnalyse = view.findViewById(R.id.discussion_todo_analyse);
    }

    /**
     * Adds content click handling on mVContent on top of what the base class registers, so
     * mVContent must already be set.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the link.
     */
    @Override
    protected void onContentClick() {
        // ShareMsgHelper does the opening, given this view's context and the bound message.
        ShareMsgHelper.jumpLinkShare(getContext(), mMessage);
    }

    /**
     * A long press reports the bound message to shareLongClick together with the view from
     * getAnchorView().
     */
    @Override
    protected void onContentLongClick() {
        mChatItemLongClickListener.shareLongClick(mMessage, getAnchorView());
    }

    /**
     * A message that is not a ShareChatMessage is ignored and leaves the row as it was. mMessage
     * is set before the base refresh, so any getMessage() call made during it already sees the new
     * message. Pin and reactions are refreshed next, and the to-do part last.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof ShareChatMessage)) {
            return;
        }
        mMessage = (ShareChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        mTodoChatViewRefreshUIPresenter.refreshItemView(message);
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mMessage;
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected View getContentRootView() {
        return mVContent;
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
    protected ImageView getPortraitView() {
        return mIvPortrait;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return mSourceView;
    }

    /**
     * Builds a new SomeStatusView wrapper around mTvSomeInfo on every call instead of keeping one.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    /**
     * This getter and the next two serve ShareLinkChatViewRefreshUIPresenter through
     * IShareLinkChatView.
     */
    @Override
    public ImageView coverView() {
        return mIvCover;
    }

    @Override
    public TextView titleView() {
        return mTvTitle;
    }

    @Override
    public TextView summaryView() {
        return mTvSummary;
    }

    @Override
    public View vTodoLayout() {
        return mLlTodo;
    }

    @Override
    public TextView tvTodo() {
        return mTvTodo;
    }

    @Override
    public TextView tvTodoAnalyse() {
        return mTvTodoAnalyse;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    /**
     * The row has no sub view, so IPinChatView callers get null here while vItemRootView returns
     * the real root.
     */
    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
