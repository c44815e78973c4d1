/*
 * Shows a video share message from an app service channel as one chat item. The constructor
 * inflates the layout and wires the tap handler. refreshItemView binds the title, receive time and
 * cover from the message's link-share attribute and keeps the message in articleChatMessage, which
 * both handlers read. A tap opens the video channel page for that message, and a long press passes
 * the message and an anchor to the long-click listener. Before the first refresh, a tap shows a
 * toast and a long press passes a null message.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.modules.app.route.UrlRouteHelper;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.data.AnchorInfo;
import com.selnotro.atwork.modules.chat.data.AnchorView;
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemLongClickListener;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.selnotro.atwork.utils.TimeViewUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 微应用频道,视频类型的详情
 */

public class AppServiceVideoItemView extends LinearLayout implements ChatDetailItemDataRefresh, HasChatItemLongClickListener {

    private TextView titleView;
    private TextView timeView;
    private ImageView coverView;
    private TextView summaryView;
    private TextView deliveryTime;

    private View mSingleImageArticleLayout;
    protected ChatItemLongClickListener mChatItemLongClickListener;
    private TextView readView;
    private ShareChatMessage articleChatMessage;
    private Activity mContext;
    private Session mSession;

    public AppServiceVideoItemView(Activity context, Session session) {
        super(context);
        // initView must run before registerListener, which puts the click listener on
        // mSingleImageArticleLayout; in the other order that field would still be null.
        initView();
        mSession = session;
        mContext = context;
        registerListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.component_service_video_view, this);
        titleView = (TextView) itemView.findViewById(R.id.tvServiceTitle);
        timeView = (TextView) itemView.findViewById(R.id.tvReceiveTime);
        coverView = (ImageView) itemView.findViewById(R.id.ivServiceVideoCover);
        summaryView = (TextView) itemView.findViewById(R.id.tvServiceSummary);
        // This looks up the same tvReceiveTime view as timeView, so both fields point at one
        // TextView.
        deliveryTime = itemView.findViewById(R.id.tvReceiveTime);
        mSingleImageArticleLayout = itemView.findViewById(R.id.single_article_layout);
        // Returning true consumes the long press, so the click handler and its navigation do not
        // also run.
        mSingleImageArticleLayout.setOnLongClickListener(view -> {
            if (mChatItemLongClickListener != null) {
                mChatItemLongClickListener.showDeleteLongClick(articleChatMessage, getAnchorView());
            }

            return true;
        });
    }

    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        // The cast expects a ShareChatMessage; any other message type throws ClassCastException
        // here.
        articleChatMessage = (ShareChatMessage) chatPostMessage;
        titleView.setText(articleChatMessage.mLinkShareAttribute.getShowTitle(articleChatMessage));
        deliveryTime.setText(TimeViewUtil.getTimeOnlyView(BaseApplicationLike.baseContext, articleChatMessage.deliveryTime));
        // The cover is loaded by media id, with options from getDisplayImageOptions built anew on
        // each refresh.
        ImageCacheHelper.displayImageByMediaId(articleChatMessage.mLinkShareAttribute.getShowCover(articleChatMessage), coverView, getDisplayImageOptions());
    }


    /**
     * 取视频封面用到的配置
     */
    private DisplayImageOptions getDisplayImageOptions() {
        // Loading, an empty URI and a failed load all show the same placeholder, and the loaded
        // cover is cached both in memory and on disk.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.showImageOnLoading(R.mipmap.loading_cover_size);
        optionsBuilder.showImageForEmptyUri(R.mipmap.loading_cover_size);
        optionsBuilder.showImageOnFail(R.mipmap.loading_cover_size);
        return optionsBuilder.build();
    }

    private void registerListener() {
        mSingleImageArticleLayout.setOnClickListener(view -> toDetailInfo());
    }

    private void toDetailInfo() {
        if (null != articleChatMessage) {
            // The URL joins the environment base with the ids as they are, so a base "B", appId
            // "a1" and videoId "v9" give "B?appId=a1&videoId=v9&entryType=detail".
            String url = DomainSettingsManager.getInstance().getEnvValue("APP_VIDEO_CHANNEL_URL") + "?appId=" + articleChatMessage.mLinkShareAttribute.mAppId + "&videoId=" + articleChatMessage.mLinkShareAttribute.mVideoId + "&entryType=detail";
            UrlRouteHelper.routeUrl(mContext, Uri.parse(url));
        } else {
            AtworkToast.showToast(getResources().getString(R.string.article_url_not_config));
        }

    }

    /**
     * These two callbacks do nothing, so this item never reacts to message context or payload-only
     * updates.
     */
    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {

    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage body, List<Object> payloads) {

    }

    @Override
    public String getMsgId() {
        // This is null until refreshItemView has stored a message.
        if (null != articleChatMessage) {
            return articleChatMessage.deliveryId;
        }
        return null;
    }


    @Override
    public void setChatItemLongClickListener(ChatItemLongClickListener chatItemLongClickListener) {
        mChatItemLongClickListener = chatItemLongClickListener;
    }

    public AnchorView getAnchorView() {
        return new AnchorView(mSingleImageArticleLayout, getSelectTextView());
    }

    public AnchorInfo getAnchorInfo() {
        // measure is called with zero specs, but the height read below comes from getHeight, the
        // last laid-out height, not from the measured height.
        mSingleImageArticleLayout.measure(0, 0);
        int[] location = new int[2];
        mSingleImageArticleLayout.getLocationOnScreen(location);
        int viewHeight = mSingleImageArticleLayout.getHeight();
        // anchorHeight is the screen y of the layout's top edge, and chatViewHeight is its height.
        int anchorHeight = location[1];

        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.anchorHeight = anchorHeight;
        anchorInfo.chatViewHeight = viewHeight;

        return anchorInfo;
    }

    public TextView getSelectTextView() {
        // This always returns null, so the AnchorView built in getAnchorView carries no selectable
        // text view.
        return null;
    }
}
