/*
 * Lists every article of a multi-article chat message except the first, each drawn by an
 * ImageArticleItemView built with the adapter's app id, org code and parent title. Indexes are
 * shifted by one: getItemCount reports one less than the list size and getItem reads position + 1,
 * so with four articles, rows 0 to 2 show articles 1 to 3. updateList swaps in a new message and
 * list and redraws; until it is called, the message handed to each row is null.
 */
package com.selnotro.atwork.modules.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter;
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem;
import com.selnotro.atwork.modules.chat.component.ImageArticleItemView;

import java.util.List;

public class MultiImageListAdapter extends BaseQuickAdapter<ArticleItem, MultiImageListAdapter.ViewHolder> {

    private List<ArticleItem> mArticleItemList;
    private boolean mShowIcon;

    private Activity mContext;
    private String mAppId;
    private String mOrgCode;
    private String mTitle;
    private ArticleChatMessage mArticleChatMessage;

    public MultiImageListAdapter(Activity context, String appId, String orgCode, String parentTitle, List<ArticleItem> articleItemList, boolean showIcon) {
        super(articleItemList);
        mContext = context;
        mAppId = appId;
        mOrgCode = orgCode;
        mTitle = parentTitle;

        mArticleItemList = articleItemList;
        mShowIcon = showIcon;

    }


    public void updateList(ArticleChatMessage articleChatMessage, List<ArticleItem> list) {
        mArticleChatMessage = articleChatMessage;
        this.mArticleItemList = list;
        notifyDataSetChanged();
    }


    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageArticleItemView view = new ImageArticleItemView(mContext, mAppId, mOrgCode, mTitle);
        MultiImageListAdapter.ViewHolder viewHolder = new MultiImageListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // 第一项不在列表中显示
        return mArticleItemList.size() - 1;
    }


    @Override
    protected void convert(MultiImageListAdapter.ViewHolder holder, ArticleItem articleItem) {
        // mShowIcon is fixed at construction and applies to every row alike.
        holder.itemView.refreshView(mArticleChatMessage, articleItem, mShowIcon);
    }

    @Override
    public ArticleItem getItem(int position) {
        return mArticleItemList.get(position + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row is never reused for another position;
        // onCreateDefViewHolder ignores the type and builds the same view for all.
        return position;
    }

    public static class ViewHolder extends BaseViewHolder {
        public ImageArticleItemView itemView;

        public ViewHolder(View v) {
            super(v);
            itemView = (ImageArticleItemView) v;
        }
    }
}
