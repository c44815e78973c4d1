/*
 * A service account's message of several articles: the first large with its cover and title, the
 * others listed below it; a tap opens an article.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.chat.adapter.MultiImageListAdapter;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.data.AnchorView;
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat row for an ArticleChatMessage. The first article fills the large title and cover, and
 * MultiImageListAdapter receives the whole list for the RecyclerView below. A tap on the cover
 * opens the first article, and a long press on the layout asks the listener for the delete menu.
 */
public class MultiImageArticleItemView extends LinearLayout implements ChatDetailItemDataRefresh, HasChatItemLongClickListener {

    /**
     * Kept so the cover's click handler can start WebViewActivity.
     */
    private final Activity mActivity;

    private final View mLayout;
    private final TextView mTvFirstTitle;
    private final ImageView mIvFirstCover;
    private final MultiImageListAdapter mAdapter;

    /**
     * The last message accepted by refreshItemView. It is null until the first refresh, so the
     * click handlers and getMsgId check it before use.
     */
    private ArticleChatMessage mMessage;

    private ChatItemLongClickListener mChatItemLongClickListener;

    public MultiImageArticleItemView(Activity activity, Session session) {
        super(activity);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.component_multi_image_article, this);
        mLayout = view.findViewById(R.id.multi_image_layout);
        mTvFirstTitle = view.findViewById(R.id.first_image_article_text);
        mIvFirstCover = view.findViewById(R.id.multi_image_article_cover);
        RecyclerView listView = view.findViewById(R.id.multi_image_article_list_view);

        // The session may be null. Each of the three adapter arguments then falls back to null on
        // its own.
        String appId = null == session ? null : session.identifier;
        String orgCode = null == session ? null : session.orgId;
        String title = null == session ? null : session.name;
        // The adapter starts with an empty list and is filled later by updateList in
        // refreshItemView.
        mAdapter = new MultiImageListAdapter(activity, appId, orgCode, title, new ArrayList<>(), true);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(mAdapter);

        // Opens the first article's url with its title in WebViewActivity. Nothing happens before
        // a refresh, or when the article list is null or empty.
        mIvFirstCover.setOnClickListener(v -> {
            if (null != mMessage && null != mMessage.articles && !mMessage.articles.isEmpty()) {
                ArticleItem first = mMessage.articles.get(0);
                mActivity.startActivity(WebViewActivity.getIntent(mActivity, WebViewControlAction.newAction().setUrl(first.url).setTitle(first.title)));
            }
        });
        // Returns true in every case, so the long press is consumed even when no listener or
        // message is set. The menu is anchored at the layout itself.
        mLayout.setOnLongClickListener(v -> {
            if (null != mChatItemLongClickListener && null != mMessage) {
                mChatItemLongClickListener.showDeleteLongClick(mMessage, new AnchorView(mLayout, null));
            }
            return true;
        });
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
        mMessage = (ArticleChatMessage) message;
        // A null article list is treated as empty, so the adapter always receives a list.
        List<ArticleItem> articles = null == mMessage.articles ? new ArrayList<>() : mMessage.articles;
        if (!articles.isEmpty()) {
            ArticleItem first = articles.get(0);
            mTvFirstTitle.setText(first.title);
            // The cover URL comes from ArticleItemHelper.getCoverUrl, and the image options are
            // built from the default_link mipmap.
            ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(first), mIvFirstCover, ImageCacheHelper.getRectOptions(R.mipmap.default_link));
        }
        // The adapter receives both the message and the full list, including the first article
        // shown above.
        mAdapter.updateList(mMessage, articles);
    }

    /**
     * Payloads are ignored, so a partial update redraws the whole row.
     */
    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        refreshItemView(message);
    }

    /**
     * Left empty, because this row does not use the surrounding messages.
     */
    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    /**
     * The deliveryId of the last message shown, or null before the first refresh.
     */
    @Override
    public String getMsgId() {
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
