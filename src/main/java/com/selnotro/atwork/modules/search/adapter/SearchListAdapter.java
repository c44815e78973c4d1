/*
 * The list of search results of a search screen: one SearchListItemView per result, the searched
 * text highlighted. With the select status on, rows show whether their contact is selected. The
 * search action is decided by the screen, which handles the taps.
 */
package com.selnotro.atwork.modules.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.modules.search.component.SearchListItemView;
import com.selnotro.atwork.modules.search.model.SearchAction;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter {

    private final List<ShowListItem> mItems = new ArrayList<>();

    private String mKey = "";

    private boolean mNeedSelectStatus = true;

    public SearchListAdapter(Fragment fragment, SearchAction searchAction) {
    }

    /** The results of a screen that is no fragment, such as the contact picker. */
    public SearchListAdapter(SearchAction searchAction) {
    }

    public void setNeedSelectStatus(boolean needSelectStatus) {
        mNeedSelectStatus = needSelectStatus;
        notifyDataSetChanged();
    }

    public void setKey(String key) {
        mKey = null == key ? "" : key;
        notifyDataSetChanged();
    }

    public void clearData() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setFederationDiscussionSearchItem(List<? extends ShowListItem> discussions) {
        setItems(discussions);
    }

    public void setDiscussionSearchItem(List<? extends ShowListItem> discussions) {
        setItems(discussions);
    }

    /** The user's devices (the file transfer chat). */
    public void setDeviceSearchItem(List<? extends ShowListItem> devices) {
        setItems(devices);
    }

    public void setUserSearchItem(List<? extends ShowListItem> users, SearchAction searchAction) {
        setItems(users);
    }

    private void setItems(List<? extends ShowListItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ShowListItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchListItemView itemView = convertView instanceof SearchListItemView
                ? (SearchListItemView) convertView
                : new SearchListItemView(parent.getContext());
        ShowListItem item = getItem(position);
        itemView.setShowSelectStatus(mNeedSelectStatus);
        itemView.hideLine(position == getCount() - 1);
        itemView.refreshView(item, mKey, null);
        return itemView;
    }
}
