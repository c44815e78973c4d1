/*
 * A text message someone else sent, with its @-mentions and links marked. A reply's quote shows
 * above the text, and a group to-do the message carries under it.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import com.selnotro.atwork.infrastructure.model.translate.TextTranslateStatus;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReferenceChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.ITodoChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.ReferenceChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.TodoChatViewRefreshUIPresenter;

import java.util.UUID;

/**
 * Three presenters each fill one part of the bubble: the text and its marks, the quoted reply, and
 * the to-do strip. refreshItemView drives them in that order, then sets the translation line.
 */
public class LeftTextChatItemView extends LeftBasicUserChatItemView implements ITextChatView, IReferenceChatView, ITodoChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private ImageView mIvEmblem;
    private View mLlTags;
    private TextView mTvConfirmEmergency;
    private MessageSourceView mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private TextView mTvContent;
    private View mLlTodo;
    private TextView mTvTodo;
    private TextView mTvTodoAnalyse;

    /**
     * Held as any ChatPostMessage, because refreshItemView does not filter by type. Methods that
     * need text fields check instanceof first.
     */
    private ChatPostMessage mMessage;

    private Session mSession;

    private TextChatViewRefreshUIPresenter mTextChatViewRefreshUIPresenter;
    private ReferenceChatViewRefreshUIPresenter mReferenceChatViewRefreshUIPresenter;
    private TodoChatViewRefreshUIPresenter mTodoChatViewRefreshUIPresenter;

    /**
     * Tells this row's taps from other rows', so a double tap opens the text on its own.
     */
    private final String mViewDoubleClickTag = UUID.randomUUID().toString();

    public LeftTextChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        // The text presenter gets the activity as well as this view; the other two presenters get
        // only the view.
        mTextChatViewRefreshUIPresenter = new TextChatViewRefreshUIPresenter(activity, this);
        mReferenceChatViewRefreshUIPresenter = new ReferenceChatViewRefreshUIPresenter(this);
        // In select mode with a bound message, a tap on the quote toggles this message's selection
        // and returns true to mark the click handled. Otherwise it returns false.
        mReferenceChatViewRefreshUIPresenter.setOnSelectClickHandler(() -> {
            if (mSelectMode && null != mMessage) {
                toggleSelect(mMessage);
                return true;
            }
            return false;
        });
        mTodoChatViewRefreshUIPresenter = new TodoChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // With this as the root, inflate attaches the layout to this view and returns it, so the
        // lookups below cover the whole row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_text_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_text_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_text_select);
        mVContent = view.findViewById(R.id.ll_chat_left_content);
        mTvName = view.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = view.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mTvConfirmEmergency = view.findViewById(R.id.tv_confirm_emergency);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mTvContent = view.findViewById(R.id.chat_left_text_content);
        mLlTodo = view.findViewById(R.id.ll_todo);
        mTvTodo = view.findViewById(R.id.discussion_todo);
        mTvTodoAnalyse = view.findViewById(R.id.discussion_todo_analyse);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Both the container and the text view get the content listeners, so a tap that lands on
        // the text goes through the same handlers as a tap on the surrounding bubble.
        registerContentListener(mVContent);
        registerContentListener(mTvContent);
        // The to-do taps do nothing in select mode or with no listener. They pass mMessage, which
        // is null until the first refresh.
        mTvTodo.setOnClickListener(v -> {
            if (!mSelectMode && null != mChatItemClickListener) {
                mChatItemClickListener.discussionTodoClick(mMessage);
            }
        });
        // Same guards as the to-do tap; it reports the analyse action instead.
        mTvTodoAnalyse.setOnClickListener(v -> {
            if (!mSelectMode && null != mChatItemClickListener) {
                mChatItemClickListener.discussionTodoAnalyseClick(mMessage);
            }
        });
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap (twice for the text on its
     * own page) goes to the screen.
     */
    @Override
    protected void onContentClick() {
        // The instanceof check also covers null and non-text messages, since refreshItemView
        // stores any type.
        if (mMessage instanceof TextChatMessage && null != mChatItemClickListener) {
            mChatItemClickListener.textClick((TextChatMessage) mMessage, mViewDoubleClickTag);
        }
    }

    public void setSession(Session session) {
        mSession = session;
    }

    @Override
    public TextView getSelectTextView() {
        return mTvContent;
    }

    @Override
    public View getReferenceChatParentView() {
        return mVContent;
    }

    /**
     * A tap on the quote's parent goes through the base class's content-click path, the same route
     * as a tap on the bubble.
     */
    @Override
    public void onReferenceChatParentViewClick() {
        handleContentClick();
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // There is no type filter here, unlike the other rows. mMessage is set before
        // super.refreshItemView so getMessage() returns the new message during the base refresh.
        mMessage = message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        mTextChatViewRefreshUIPresenter.refreshItemView(message);
        // The listener is handed to the quote presenter on every refresh, so one set after
        // construction still reaches it.
        mReferenceChatViewRefreshUIPresenter.setChatItemClickListener(mChatItemClickListener);
        // Casts the view's context to Activity. This holds only while the row is created with an
        // activity as its context; any other context would throw ClassCastException.
        mReferenceChatViewRefreshUIPresenter.refreshUI((Activity) getContext(), message);
        mTodoChatViewRefreshUIPresenter.refreshItemView(message);
        // The translation runs last, after the presenters have filled the text.
        refreshTranslation(message);
    }

    /** A translated text shows its translation under it, or that it is being translated. */
    private void refreshTranslation(ChatPostMessage message) {
        // The translation view is looked up by id on each refresh instead of being kept from
        // findView.
        TextView translation = findViewById(R.id.chat_left_text_translate);
        // Non-text messages and texts with no translate status give null, which hides the line.
        TextTranslateStatus status = message instanceof TextChatMessage ? ((TextChatMessage) message).mTextTranslate : null;
        boolean shown = null != status && status.mVisible;
        // Visibility is set both ways, so a recycled row that showed a translation hides it for a
        // message without one.
        translation.setVisibility(shown ? VISIBLE : GONE);
        if (shown) {
            // While mTranslating is true the placeholder string shows; once it is false, mResult
            // shows. For example, mVisible=true and mTranslating=false show mResult.
            translation.setText(status.mTranslating ? getContext().getString(R.string.chat_msg_translating) : status.mResult);
        }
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
        // Unlike the location and call rows, this layout has a message-source line.
        return mSourceView;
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
    protected ImageView getEmblemView() {
        return mIvEmblem;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return mTvConfirmEmergency;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }

    @Override
    public TextView contentView() {
        return mTvContent;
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
        // This row gives no item root for pin and reaction handling.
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
}
