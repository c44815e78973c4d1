/*
 * Lists federation discussions with a FederationDiscussionListItemView per row. The select mode
 * and single-select flag are held here and pushed into each row before it is refreshed; setting
 * them does not call notifyDataSetChanged, so they take effect on the next redraw.
 */
package com.selnotro.atwork.modules.federation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion;
import com.selnotro.atwork.modules.federation.component.FederationDiscussionListItemView;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;

public class FederationDiscussionListAdapter extends ArrayAdapter<FederationDiscussion> {


    private boolean mSingleSelect;
    private UserSelectActivity.SelectMode mSelectMode;

    private Context context;

    public FederationDiscussionListAdapter(Context context) {
        // The resource id 0 is never inflated, because getView always builds its own row views.
        super(context, 0);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads the discussions kept by the ArrayAdapter, so rows come from add, addAll
        // and clear on this adapter.
        FederationDiscussion item = getItem(position);
        if (convertView == null) {
            convertView = new FederationDiscussionListItemView(context);
        }

        FederationDiscussionListItemView itemView = (FederationDiscussionListItemView) convertView;
        // Mode and single-select are set before refreshView because refreshView reads them to
        // choose between the check icon and the arrow.
        itemView.setSelectMode(mSelectMode);
        itemView.setSingleSelect(mSingleSelect);
        itemView.refreshView(item);

        return convertView;
    }


    public void setSelectMode(UserSelectActivity.SelectMode selectMode) {
        mSelectMode = selectMode;
    }

    public void setSingleSelect(boolean singleSelect) {
        mSingleSelect = singleSelect;
    }
}
