/*
 * Shows a list of link and attachment items in a RecyclerView, one row per item, all inflated from
 * the same layout whose child views the view holder looks up once. The adapter works on the
 * caller's own list and removes items from it in place when a row is deleted, then redraws every
 * row. A tap on a row is routed by the item's runtime type to the link, image or file callback of
 * the click listener, and the retry text goes to the re-upload listener. Both listeners must be
 * set through their setters before the user can tap. The title, cover icon and which upload
 * controls are visible are decided per item at bind time.
 */
package com.selnotro.atwork.modules.bing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.bing.listener.BingMediaAttachItemClickListener;
import com.selnotro.atwork.modules.bing.listener.OnReUploadListener;
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil;
import com.selnotro.atwork.utils.ChatMessageHelper;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingHyperlink;
import com.w6s.module.bing.model.BingMediaFollow;

import java.util.List;

public class BingNewMediaAttachAdapter extends RecyclerView.Adapter {

    public Context mContext;

    private final LayoutInflater mInflater;

    /**
     * The constructor stores the given list without copying it, so removals made here also change
     * the caller's list. Changes the caller makes only show after one of the notify calls.
     */
    private List<BingMediaFollow> mBingMediaFollowList;

    //click event
    private BingMediaAttachItemClickListener mBingMediaAttachItemClickListener;

    //re upload
    private OnReUploadListener mOnReUploadListener;

    public BingNewMediaAttachAdapter(Context context, List<BingMediaFollow> bingMediaFollows) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);

        mBingMediaFollowList = bingMediaFollows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so that the row's root layout params are resolved, and attachToRoot
        // is false because RecyclerView adds the row itself.
        final View itemView = mInflater.inflate(R.layout.item_new_bing_media_attach, viewGroup, false);
        final BingMediaAttachViewHolder viewHolder = new BingMediaAttachViewHolder(itemView);

        //delete item
        viewHolder.mIvDelete.setOnClickListener(view -> {
            // The position is read when the click happens, not when the holder is created, because
            // the holder is reused for other items. For example, with [a, b, c] a tap on b's
            // delete reads 1 and leaves [a, c].
            final int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mBingMediaFollowList.remove(position);
            // Every row is rebound, so the rows after the removed one pick up their new positions.
            notifyDataSetChanged();
        });

        //remove failed upload
        viewHolder.mTvFailUploadInfo.setOnClickListener(view -> {
            MediaCenterNetManager mediaCenterNetManager = new MediaCenterNetManager(mContext);
            final int position = viewHolder.getAdapterPosition();
            BingMediaFollow bingMediaFollow = mBingMediaFollowList.get(position);
            BingAttachment bingAttachment = (BingAttachment) bingMediaFollow;
            // This removes by object, not by index, so List.remove(Object) drops the first element
            // that equals this item.
            mBingMediaFollowList.remove(bingMediaFollow);
            notifyDataSetChanged();
        });

        //click attach item
        viewHolder.mRlRoot.setOnClickListener(view -> {
            final int position = viewHolder.getAdapterPosition();
            BingMediaFollow bingMediaFollow = mBingMediaFollowList.get(position);
            // Hyperlinks go to linkClick. Attachments go to imageClick when isImgType is true and
            // to fileClick otherwise. Any other subtype does nothing.
            if (bingMediaFollow instanceof BingHyperlink) {
                mBingMediaAttachItemClickListener.linkClick((BingHyperlink) bingMediaFollow);
            } else if (bingMediaFollow instanceof BingAttachment) {
                BingAttachment bingAttachment = (BingAttachment) bingMediaFollow;
                if (bingAttachment.isImgType()) {
                    mBingMediaAttachItemClickListener.imageClick(bingAttachment);
                } else {
                    mBingMediaAttachItemClickListener.fileClick(bingAttachment);
                }
            }
        });

        //re upload
        viewHolder.mTvReload.setOnClickListener(view -> {
            final int position = viewHolder.getAdapterPosition();
            BingMediaFollow bingMediaFollow = mBingMediaFollowList.get(position);
            // Only attachments can be re-uploaded, so a retry tap on any other item type does
            // nothing.
            if (bingMediaFollow instanceof BingAttachment) {
                BingAttachment bingAttachment = (BingAttachment) bingMediaFollow;
                mOnReUploadListener.reUpload(bingAttachment);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, which always builds this type, so the cast
        // holds.
        final BingMediaAttachViewHolder bingMediaAttachViewHolder = (BingMediaAttachViewHolder) viewHolder;

        BingMediaFollow bingMediaFollow = mBingMediaFollowList.get(i);

        //set title
        bingMediaAttachViewHolder.mTvTitle.setText(bingMediaFollow.getTitle());
        // Visibility is set in both branches because a recycled holder keeps the state of the item
        // it showed before. A null or empty title hides the view so no blank gap is left.
        if (StringUtils.isEmpty(bingMediaFollow.getTitle())) {
            bingMediaAttachViewHolder.mTvTitle.setVisibility(View.GONE);
        } else {
            bingMediaAttachViewHolder.mTvTitle.setVisibility(View.VISIBLE);
        }

        if (bingMediaFollow instanceof BingHyperlink) {
            BingHyperlink bingHyperlink = (BingHyperlink) bingMediaFollow;
            //设置为完成状态
            setMediaAttachCompleteMode(bingMediaAttachViewHolder);
            String hyperlink = bingMediaFollow.getContent();
            if (!StringUtils.isEmpty(hyperlink)) {
            }
            bingMediaAttachViewHolder.mTvContent.setText(hyperlink);
        } else if (bingMediaFollow instanceof BingAttachment){
            BingAttachment bingAttachment = (BingAttachment) bingMediaFollow;
            // The cover icon is a resource chosen from the attachment's file type.
            bingMediaAttachViewHolder.mIvCover.setImageResource(FileMediaTypeUtil.getFileTypeIcon(bingAttachment.getFileType()));
            bingMediaAttachViewHolder.mTvContent.setText(ChatMessageHelper.getMBOrKBString(bingAttachment.getAttachmentSize()));
            // A recycled holder keeps the controls of the item it showed before, so every status
            // sets its own mode.
            if (FileStatus.SENDING == bingAttachment.getFileStatus()) {
                setMediaAttachUploadingMode(bingMediaAttachViewHolder);
                bingMediaAttachViewHolder.mTvFailUploadInfo.setText(R.string.cancel);
                bingMediaAttachViewHolder.mPbProgress.setProgress(bingAttachment.getProgress());
                bingMediaAttachViewHolder.mTvProgress.setText(bingAttachment.getProgress() + "%");
            } else if (FileStatus.SEND_FAIL == bingAttachment.getFileStatus()) {
                setMediaAttachUploadFailMode(bingMediaAttachViewHolder);
                bingMediaAttachViewHolder.mTvFailUploadInfo.setText(R.string.fail_upload);
            } else {
                setMediaAttachCompleteMode(bingMediaAttachViewHolder);
            }
        }
    }

    public void setBingMediaAttachItemClickListener(BingMediaAttachItemClickListener bingMediaAttachItemClickListener) {
        mBingMediaAttachItemClickListener = bingMediaAttachItemClickListener;
    }

    public void setOnReUploadListener(OnReUploadListener onReUploadListener) {
        mOnReUploadListener = onReUploadListener;
    }

    /**
     * Puts the row in its finished state, where only the delete control is shown among the upload
     * views.
     */
    private void setMediaAttachCompleteMode(BingMediaAttachViewHolder viewHolder) {
        viewHolder.mPbProgress.setVisibility(View.GONE);
        viewHolder.mTvProgress.setVisibility(View.GONE);
        viewHolder.mTvFailUploadInfo.setVisibility(View.GONE);
        viewHolder.mTvReload.setVisibility(View.GONE);
        viewHolder.mIvDelete.setVisibility(View.VISIBLE);
    }

    private void setMediaAttachUploadingMode(BingMediaAttachViewHolder viewHolder) {
        viewHolder.mPbProgress.setVisibility(View.VISIBLE);
        viewHolder.mTvProgress.setVisibility(View.VISIBLE);
        viewHolder.mTvFailUploadInfo.setVisibility(View.VISIBLE);
        viewHolder.mTvReload.setVisibility(View.GONE);
        viewHolder.mIvDelete.setVisibility(View.GONE);
    }

    private void setMediaAttachUploadFailMode(BingMediaAttachViewHolder viewHolder) {
        viewHolder.mTvFailUploadInfo.setVisibility(View.VISIBLE);
        viewHolder.mTvReload.setVisibility(View.VISIBLE);
        viewHolder.mIvDelete.setVisibility(View.GONE);
        viewHolder.mPbProgress.setVisibility(View.GONE);
        viewHolder.mTvProgress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so it drops as soon as a row is removed, before the
        // rebind.
        return mBingMediaFollowList.size();
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter.
     */
    private static class BingMediaAttachViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlRoot;
        public ImageView mIvCover;
        public TextView mTvTitle;
        public TextView mTvContent;
        //upload
        public ProgressBar mPbProgress;
        public TextView mTvFailUploadInfo;
        public ImageView mIvDelete;
        public TextView mTvProgress;
        public TextView mTvReload;

        /**
         * Each child view is looked up once per inflated row, so binding reuses these references
         * instead of searching the view tree again.
         */
        public BingMediaAttachViewHolder(View itemView) {
            super(itemView);
            mRlRoot = itemView.findViewById(R.id.rl_root);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mPbProgress = itemView.findViewById(R.id.pb_progress);
            mTvFailUploadInfo = itemView.findViewById(R.id.tv_failed_upload_info);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mTvProgress = itemView.findViewById(R.id.tv_progress);
            mTvReload = itemView.findViewById(R.id.tv_re_upload);
        }
    }
}
