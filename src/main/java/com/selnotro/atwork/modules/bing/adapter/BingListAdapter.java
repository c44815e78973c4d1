/*
 * The rows of the bing list, one a bing room: the sponsor's avatar and name, the content (or a
 * voice mark), the time, the star, attachment, link and @ marks, how many have not confirmed yet,
 * and the unread mark while the room has an unread notice. A last row pages in older bings while
 * paging is on.
 */
package com.selnotro.atwork.modules.bing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter;
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder;
import com.selnotro.atwork.R;
import com.selnotro.atwork.databinding.ItemBingInListBinding;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingType;
import com.selnotro.atwork.modules.bing.model.BingRoom;
import com.selnotro.atwork.modules.chat.component.history.MessageHistoryLoadMoreView;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.TimeViewUtil;

import java.util.List;

/**
 * Binds each BingRoom to one row of ItemBingInListBinding. onCreateDefViewHolder inflates a row
 * into a BingRoomVH that keeps its binding, and convert, called for each room shown, fills every
 * view from that room's fields. setBingRoomList gives the base adapter a new list in place of the
 * old one. The base adapter draws its load-more row with a MessageHistoryLoadMoreView.
 */
public class BingListAdapter extends BaseQuickAdapter<BingRoom, BingListAdapter.BingRoomVH> {

    /**
     * Context for the strings and time text of each row; rows are inflated from the parent's
     * context instead.
     */
    private final Context mHostContext;

    public BingListAdapter(Context context, List<BingRoom> bingRoomList) {
        super(bingRoomList);
        mHostContext = context;
        setLoadMoreView(new MessageHistoryLoadMoreView());
    }

    public void setBingRoomList(List<BingRoom> bingRoomList) {
        setNewData(bingRoomList);
    }

    @Override
    protected BingRoomVH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return new BingRoomVH(ItemBingInListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(BingRoomVH helper, BingRoom bingRoom) {
        ItemBingInListBinding binding = helper.mBinding;
        AvatarHelper.setUserAvatarById(binding.ivAvatar.getIconView(), bingRoom.mSponsorUserId, bingRoom.mSponsorDomainId, true, true);
        // A room without its post message shows an empty name instead of failing on null.
        binding.tvTitle.setText(null == bingRoom.mBingPostMessage ? "" : bingRoom.mBingPostMessage.mMyName);

        // The content is set to an empty string for a voice bing because rows are reused; leaving
        // it unset would keep the previous room's text.
        boolean voice = BingType.VOICE == bingRoom.mBingType;
        binding.tvVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(voice ? "" : bingRoom.mContent);
        binding.tvTime.setText(TimeViewUtil.getUserCanViewTime(mHostContext, bingRoom.mTime));

        // Each mark is set visible or gone every time, since a recycled row would otherwise keep
        // the marks of the room bound before; null attachment and link lists count as empty.
        binding.ivStar.setVisibility(bingRoom.mStar ? View.VISIBLE : View.GONE);
        binding.ivAttach.setVisibility(null != bingRoom.mAttachList && !bingRoom.mAttachList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.ivLink.setVisibility(null != bingRoom.mLinkList && !bingRoom.mLinkList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvAt.setVisibility(bingRoom.mAt ? View.VISIBLE : View.GONE);
        binding.vUnreadImageview.setVisibility(bingRoom.hasUnreadNotice() ? View.VISIBLE : View.GONE);

        // With 3 unconfirmed the row shows the not-confirmed text with "3"; 0 or less shows the
        // all-confirmed text.
        int unconfirmed = bingRoom.getUnConfirmCount();
        binding.tvConfirmInfo.setText(0 < unconfirmed
                ? mHostContext.getString(R.string.bing_not_confirm_sum, String.valueOf(unconfirmed))
                : mHostContext.getString(R.string.bing_all_confirm));
    }

    public static class BingRoomVH extends BaseViewHolder {

        final ItemBingInListBinding mBinding;

        BingRoomVH(ItemBingInListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
