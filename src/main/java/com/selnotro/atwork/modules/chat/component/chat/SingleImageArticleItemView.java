/*
 * A service account's article: its cover, title, summary and time; a tap opens it.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.data.AnchorView;
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.selnotro.atwork.utils.TimeViewUtil;

import java.util.List;

/**
 * Shows one article message as a card built from the first article in its list, and opens that
 * article in WebViewActivity on tap. It extends LinearLayout directly rather than the right-side
 * row base. Because of that, it wires its own click and long-click listeners in the constructor
 * and keeps the bound message in mMessage. refreshItemView stores the message, then fills the
 * title, summary, delivery time and cover from the first article. getMsgId returns the bound
 * message's delivery id, or null before any bind.
 */
public class SingleImageArticleItemView extends LinearLayout implements ChatDetailItemDataRefresh, HasChatItemLongClickListener {

    private final Activity mActivity;

    private final View mArticleLayout;
    private final ImageView mIvCover;
    private final TextView mTvTitle;
    private final TextView mTvSummary;
    private final TextView mTvTime;

    private ArticleChatMessage mMessage;

    private ChatItemLongClickListener mChatItemLongClickListener;

    public SingleImageArticleItemView(Activity activity, Session session) {
        super(activity);
        mActivity = activity;
        // Inflating with this card as root attaches the layout to it, so the lookups below search
        // that layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.component_single_imag_article, this);
        mArticleLayout = view.findViewById(R.id.single_article_layout);
        mIvCover = view.findViewById(R.id.single_article_cover);
        mTvTitle = view.findViewById(R.id.single_article_title);
        mTvSummary = view.findViewById(R.id.single_article_summary);
        mTvTime = view.findViewById(R.id.article_delivery_time);

        // The first article is read at tap time, so the tap opens whichever message was bound
        // last. With no message or an empty list, the tap does nothing.
        mArticleLayout.setOnClickListener(v -> {
            ArticleItem item = getArticleItem();
            if (null != item) {
                // The web page gets the article's url and title.
                mActivity.startActivity(WebViewActivity.getIntent(mActivity, WebViewControlAction.newAction().setUrl(item.url).setTitle(item.title)));
            }
        });
        // Always returns true, consuming the long press even with no listener or message bound, so
        // a click does not follow it.
        mArticleLayout.setOnLongClickListener(v -> {
            if (null != mChatItemLongClickListener && null != mMessage) {
                // Offers delete for the whole message, anchored on the card; the second anchor
                // argument is null.
                mChatItemLongClickListener.showDeleteLongClick(mMessage, new AnchorView(mArticleLayout, null));
            }
            return true;
        });
    }

    private ArticleItem getArticleItem() {
        // Returns null for no message yet, a null list and an empty list alike. Otherwise only the
        // first article counts, so a list of three shows just its first.
        if (null == mMessage || null == mMessage.articles || mMessage.articles.isEmpty()) {
            return null;
        }
        return mMessage.articles.get(0);
    }

    @Override
    public void setChatItemLongClickListener(ChatItemLongClickListener chatItemLongClickListener) {
        mChatItemLongClickListener = chatItemLongClickListener;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof ArticleChatMessage)) {
            return;
        }
        // mMessage is updated even if the list turns out empty. Taps then find no article and do
        // nothing, while the views keep the earlier text.
        mMessage = (ArticleChatMessage) message;
        ArticleItem item = getArticleItem();
        if (null == item) {
            return;
        }
        mTvTitle.setText(item.title);
        mTvSummary.setText(item.summary);
        // The time comes from the message's delivery time, not from the article.
        mTvTime.setText(TimeViewUtil.getTimeOnlyView(getContext(), message.deliveryTime));
        // The cover url comes from ArticleItemHelper, and the default_link resource is passed in
        // the image options.
        ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(item), mIvCover, ImageCacheHelper.getRectOptions(R.mipmap.default_link));
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        // Payloads are ignored, so any partial update rebinds the whole card.
        refreshItemView(message);
    }

    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        // Returns null until a message has been bound.
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
