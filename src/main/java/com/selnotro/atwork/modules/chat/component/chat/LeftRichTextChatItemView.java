/*
 * Shows an incoming rich-text chat message as one row of the chat list and routes touches on it.
 * The constructor inflates the layout and wires the listeners. It then creates the pin and
 * reaction presenters, which reach their views through vPinView and vMessageReaction. Each
 * refreshItemView stores the message first, lets the base class and both presenters update, and
 * then rebuilds the rich content from the message's JSON text. A tap toggles selection in select
 * mode. A long press outside select mode opens the rich-text menu. Both gestures first tell
 * AutoLinkHelper which kind of touch happened.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 富文本消息
 */

public class LeftRichTextChatItemView extends LeftBasicUserChatItemView implements IPinChatView, IReactionMessageView,
        HasReactionStickerClickListener {

    /**
     * Created in the constructor once the views exist; refreshItemView passes every bound message
     * to it and to the reaction presenter below.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    /**
     * Outer wrapper and inner container of the time/status strip, handed to the base class through
     * getSomeStatusView.
     */
    private LinearLayout mLlSomeStatusInfo, mLlSomeStatusInfoWrapperParent;

    private View mVRoot;

    private TextView mTvTime;

    private MessageSourceView mSourceView;
    private TextView mTvName, mTvSubTitle, mTvInfo;
    private ImageView mAvatarView;
    private ImageView mPortraitView;
    private ImageView mEmblemView;
    private LinearLayout mLlTags;
    private ImageView mSelectView;
    private LinearLayout mLlTextContent;
    private LinearLayout mllContent;
    /**
     * The message currently bound, assigned at the start of refreshItemView; the click handlers
     * and getMessage read it, and handleLongClick casts it to RichTextChatMessage.
     */
    private ChatPostMessage mChatMessage;
    private Session mSession;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private View mItemRootView;
    /**
     * Assigned through setFlowItemClicked and may stay null, so showReactionMessageItemClicked
     * checks it before forwarding.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    private Activity mActivity;

    /**
     * findView must run before registerListener, because the listeners are attached to the views
     * it looks up; the presenters are created last, with this view as their target.
     */
    public LeftRichTextChatItemView(Activity activity) {
        super(activity);
        mActivity = activity;
        findView();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    public void setSession(Session session) {
        mSession = session;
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
    public View getTagLinerLayout() {
        return mLlTags;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mChatMessage;
    }

    /**
     * Adds content-area handling to the base listeners. The outer content frame and the inner
     * rich-text container get the same handlers, so a touch on either behaves alike.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        setContentViewClick();
        setContentViewLongClick();
    }


    private void setContentViewLongClick() {
        mLlTextContent.setOnLongClickListener(view -> handleLongClick());
        mllContent.setOnLongClickListener(view -> handleLongClick());
    }


    private void setContentViewClick() {
        mLlTextContent.setOnClickListener(v -> handleClick());

        mllContent.setOnClickListener(v -> handleClick());
    }

    /**
     * Clears AutoLinkHelper's long-click flag so the tap counts as a plain click. In select mode
     * it flips the message's select flag and mirrors the new value in the view; outside select
     * mode a tap does nothing here.
     */
    private void handleClick() {
        AutoLinkHelper.getInstance().setLongClick(false);
        if (mSelectMode) {
            mChatMessage.select = !mChatMessage.select;
            select(mChatMessage.select);
        }
    }

    /**
     * Sets the long-click flag first. Outside select mode it opens the rich-text menu anchored at
     * getAnchorView and returns true to consume the press; in select mode it returns false and the
     * event is left unconsumed.
     */
    private boolean handleLongClick() {
        AutoLinkHelper.getInstance().setLongClick(true);
        if (!mSelectMode) {
            RichTextChatMessage richText = (RichTextChatMessage) mChatMessage;
            mChatItemLongClickListener.richTextLongClick(richText, getAnchorView());

            return true;
        }
        return false;
    }

    private void findView() {
        // Inflates with this view as the parent, so every lookup below searches the freshly
        // inflated layout.
        View base = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.chat_left_rich_text_message, this);

        mVRoot = base.findViewById(R.id.rl_root);

        mAvatarView = base.findViewById(R.id.chat_left_text_avatar);
        mTvName = base.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = base.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = base.findViewById(R.id.tv_left_user_info);

        mLlTags = base.findViewById(R.id.ll_tags);

        mLlTextContent = base.findViewById(R.id.ll_chat_left_content);

        mSelectView = base.findViewById(R.id.left_text_select);
        // The selection mark starts hidden.
        mSelectView.setVisibility(View.GONE);

        mSourceView = (MessageSourceView) base.findViewById(R.id.message_srouce_from);

        mPortraitView = base.findViewById(R.id.iv_portrait);
        mEmblemView = base.findViewById(R.id.iv_emblem);

        mLlSomeStatusInfoWrapperParent = base.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = base.findViewById(R.id.ll_some_status_info);

        mTvTime = base.findViewById(R.id.tv_time);
        // Initial colour only; getSomeStatusView hands the same view on together with the skin's
        // secondary text colour.
        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_primary_text));

        mllContent = base.findViewById(R.id.ll_chat_left_text_content);
        mPinChatView = base.findViewById(R.id.view_pin);
        mItemRootView = base.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) base.findViewById(R.id.vMessageReaction);
    }

    /**
     * Builds a new SomeStatusView descriptor on every call, bundling both status containers, the
     * time view and a secondary text colour read from the application context.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    /**
     * Emergency messages stretch the content to MATCH_PARENT (-1), all others use WRAP_CONTENT
     * (-2). Both branches assign, so a width set for an earlier message never carries over.
     */
    @Override
    protected void refreshEmergencyStatus(ChatPostMessage message) {
        super.refreshEmergencyStatus(message);
        if (message.isEmergency()) {
            mLlTextContent.getLayoutParams().width = -1;
        } else {
            mLlTextContent.getLayoutParams().width = -2;
        }
    }


    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Assigned before the base refresh so getMessage already returns this message while the
        // base class runs.
        mChatMessage = message;
        super.refreshItemView(message);
        messageReactionViewRefreshUIPresenter.refreshItemView(mChatMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        // Messages of any other type leave mllContent untouched.
        if (message instanceof RichTextChatMessage) {
            RichTextChatMessage richText = (RichTextChatMessage) message;
            JSONObject textObject;
            String textStr = "";
            try {
                // The message text is parsed as a JSON object, its "content" is replaced by
                // filterEmptyLineAtLast's result, and the object is serialized again. If any step
                // throws, textStr stays empty and that empty string is passed on.
                textObject = new JSONObject(richText.text);
                JSONArray content = JsonToRichTextUtil.INSTANCE.filterEmptyLineAtLast(textObject);
                textObject.put("content", content);
                textStr = textObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String finalTextStr = textStr;

            // Holds this view's monitor, so two showContentView calls on the same row never build
            // into mllContent at the same time.
            synchronized (this) {

                // Taps and long presses on the rendered text and images route to the same handlers
                // as the containers, so selection and the long-press menu also work on the child
                // views.
                JsonToRichTextUtil.INSTANCE.showContentView(mActivity, mllContent, finalTextStr, true, new JsonToRichTextUtil.TextAndImgOnLongClickLister() {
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

    /**
     * This layout has no confirm-emergency view.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    protected Drawable getBlinkDrawable() {
        // Returns a new rounded-corner drawable on each call.
        return ContextCompat.getDrawable(getContext(), R.drawable.shape_chat_message_blink_with_corners);
    }

    @Override
    protected void themeSkin() {
        super.themeSkin();
    }

    @Override
    protected View getContentRootView() {
        return mLlTextContent;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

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

    /**
     * Opens the reaction menu for the bound message, anchored at getAnchorView; does nothing when
     * no long-click listener is set.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mChatMessage, getAnchorView());
        }
    }

    /**
     * Forwards to the flow listener, if one was set through setFlowItemClicked.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage pinChatMessage, ReactionMessageClient clientItem, String emoji) {
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(pinChatMessage, clientItem, emoji);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        this.mFlowItemClickListener = flowItemClickListener;
    }
}
