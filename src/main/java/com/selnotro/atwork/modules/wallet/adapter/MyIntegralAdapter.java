/*
 * Shows the points-function entries as rows of icon and title. A tap opens the entry's web page in
 * WebViewActivity. The click handler is attached once per holder and looks up the item by the
 * holder's current position at tap time. The item's function type then picks one of three
 * pages under the domain setting MEMBER_H5_URL, each opened with sharing disabled. The adapter keeps the caller's list and context. It
 * reads the list for counts and binding, and uses the context to start the web activity.
 */
package com.selnotro.atwork.modules.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.wallet.model.MyIntegralFunctionItem;

import java.util.List;

public class MyIntegralAdapter extends RecyclerView.Adapter<MyIntegralAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, so changes to it show up once the adapter is
     * notified.
     */
    private List<MyIntegralFunctionItem> myIntegralFunctionItemList;

    private Context context;

    public MyIntegralAdapter(Context context, List<MyIntegralFunctionItem> myIntegralFunctionItemList) {
        this.context = context;
        this.myIntegralFunctionItemList = myIntegralFunctionItemList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemMyIntegral;
        ImageView ivIconItemIntegral;
        TextView tvItemMyIntegral;

        public ViewHolder(View view) {
            super(view);
            llItemMyIntegral = (LinearLayout) view.findViewById(R.id.ll_item_my_integral);
            ivIconItemIntegral = (ImageView) view.findViewById(R.id.iv_icon_item_integral);
            tvItemMyIntegral = (TextView) view.findViewById(R.id.tv_item_my_integral);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_my_integral, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached at creation rather than in onBindViewHolder. It asks for the
        // adapter position when clicked, so it follows whichever item the recycled holder now
        // shows.
        holder.llItemMyIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Types without a case here do nothing when tapped.
                switch (myIntegralFunctionItemList.get(position).mMyIntegralFunctionType) {
                    case COLLECT_INTEGRAL:
                        routeCollectIntegral();
                        break;
                    case DETAILS_OF_RECEIPTS_AND_PAYMENTS:
                        routeDetailsOfReceiptsAndPayments();
                        break;
                    case MODIFY_MOBILE_NUMBER:
                        routeModifyMobileNumber();
                        break;
                }
            }
        });
        return holder;
    }


    private static String memberH5Url(String page) {
        String base = DomainSettingsManager.getInstance().getEnvValue("MEMBER_H5_URL");
        return (null == base ? "" : base) + page;
    }

    /**
     * Each route method builds a web action with one page address and sharing turned off,
     * then starts WebViewActivity through the stored context.
     */
    private void routeCollectIntegral() {
        WebViewControlAction action = WebViewControlAction.newAction()
                .setUrl(memberH5Url("point.html"))
                .setNeedShare(false);
        Intent intent = WebViewActivity.getIntent(context, action);
        context.startActivity(intent);
    }


    /**
     * Opens the receipts and payments detail page.
     */
    private void routeDetailsOfReceiptsAndPayments() {
        WebViewControlAction action = WebViewControlAction.newAction()
                .setUrl(memberH5Url("point-details.html"))
                .setNeedShare(false);
        Intent intent = WebViewActivity.getIntent(context, action);
        context.startActivity(intent);
    }

    /**
     * Opens the page for changing the bound mobile number.
     */
    private void routeModifyMobileNumber() {
        WebViewControlAction action = WebViewControlAction.newAction()
                .setUrl(memberH5Url("change-phone.html"))
                .setNeedShare(false);
        Intent intent = WebViewActivity.getIntent(context, action);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The item holds resource ids, not loaded values. The icon is a drawable id and the title
        // a string id, resolved by the views.
        MyIntegralFunctionItem myIntegralFunctionItem = myIntegralFunctionItemList.get(i);
        viewHolder.ivIconItemIntegral.setImageResource(myIntegralFunctionItem.mIconId);
        viewHolder.tvItemMyIntegral.setText(myIntegralFunctionItem.mTitleResId);
    }

    @Override
    public int getItemCount() {
        return myIntegralFunctionItemList.size();
    }


}
