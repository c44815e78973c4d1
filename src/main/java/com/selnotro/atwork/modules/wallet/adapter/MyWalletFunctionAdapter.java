package com.selnotro.atwork.modules.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter;
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.infrastructure.utils.DensityUtil;
import com.selnotro.atwork.modules.common.component.CommonItemView;
import com.selnotro.atwork.modules.wallet.model.MyWalletFunctionItem;

import java.util.List;

/**
 * Lays out the wallet's function entries, each drawn by a CommonItemView built in code rather than
 * inflated from a layout. onCreateDefViewHolder creates the view and wraps it in a holder that
 * keeps it typed. convert then sets the margins, icon and title from each item's resource ids.
 */
public class MyWalletFunctionAdapter extends BaseQuickAdapter<MyWalletFunctionItem, MyWalletFunctionAdapter.MyWalletFunctionItemViewHolder> {

    private Context mContext;

    public MyWalletFunctionAdapter(Context context, List<MyWalletFunctionItem> data) {
        // No layout id is passed, because row views come from onCreateDefViewHolder instead.
        super(data);
        this.mContext = context;
    }

    @Override
    protected MyWalletFunctionItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        CommonItemView commonItemView = new CommonItemView(mContext);
        MyWalletFunctionItemViewHolder itemViewHolder = new MyWalletFunctionItemViewHolder(commonItemView);
        return itemViewHolder;
    }

    @Override
    protected void convert(MyWalletFunctionItemViewHolder holder, MyWalletFunctionItem myWalletFunctionItem) {
        // 25 dp is converted to pixels on each bind and used for both wallet margins of the item
        // area.
        int differMargin = DensityUtil.dip2px(25f);
        holder.mCommonItemView.setWalletItemAreaMargin(differMargin, differMargin);
        holder.mCommonItemView.setCommonImage(myWalletFunctionItem.mIconId);
        // The title is resolved from its string resource id through the application, not the
        // stored context.
        holder.mCommonItemView.setCommonName(AtworkApplicationLike.getResourceString(myWalletFunctionItem.mTitleResId));
    }

    public static class MyWalletFunctionItemViewHolder extends BaseViewHolder {
        public CommonItemView mCommonItemView;
        public MyWalletFunctionItemViewHolder(View view) {
            super(view);
            // The cast holds because onCreateDefViewHolder always passes a CommonItemView as the
            // row view.
            mCommonItemView = (CommonItemView) view;
        }
    }
}
