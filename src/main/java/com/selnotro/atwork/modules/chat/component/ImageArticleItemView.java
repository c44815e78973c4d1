/*
 * One article after the first in a service account's multi-article message: its title and
 * picture; a tap opens the article.
 */
package com.selnotro.atwork.modules.chat.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;

public class ImageArticleItemView extends RelativeLayout {

    private final Activity mActivity;

    private final ImageView mIvImage;

    private final TextView mTvTitle;

    private ArticleItem mArticleItem;

    public ImageArticleItemView(Activity activity, String appId, String orgCode, String parentTitle) {
        super(activity);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.component_multi_image_article_item, this);
        mIvImage = view.findViewById(R.id.article_image);
        mTvTitle = view.findViewById(R.id.article_title);
        setOnClickListener(v -> {
            if (null != mArticleItem) {
                mActivity.startActivity(WebViewActivity.getIntent(mActivity, WebViewControlAction.newAction().setUrl(mArticleItem.url).setTitle(mArticleItem.title)));
            }
        });
    }

    public void refreshView(ArticleChatMessage articleChatMessage, ArticleItem articleItem, boolean showIcon) {
        mArticleItem = articleItem;
        mTvTitle.setText(articleItem.title);
        mIvImage.setVisibility(showIcon ? VISIBLE : GONE);
        if (showIcon) {
            ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(articleItem), mIvImage, ImageCacheHelper.getRectOptions(R.mipmap.default_link));
        }
    }
}
