/*
 * Shows a federation chat's members as a grid of contact tiles, with optional add and remove tiles
 * at the end. The caller sets the list and the CanOperationType; getCount caps how many slots
 * show, and getItemViewType puts the add and remove tiles in the last one or two of those capped
 * slots. The smallModel and notSmallModel calls grow or reset the cap, and removeClick toggles a
 * flag that every contact tile reads to show its remove badge. Each of these changes calls
 * notifyDataSetChanged so the grid redraws at once.
 */
package com.selnotro.atwork.modules.federation.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.utils.DensityUtil;
import com.selnotro.atwork.modules.chat.adapter.CanOperationType;
import com.selnotro.atwork.modules.federation.component.FederationChatInfoContactItemView;
import com.selnotro.atwork.modules.federation.fragment.FederationChatInfoFragment;
import com.selnotro.atwork.utils.DisplayInfo;
import com.selnotro.atwork.utils.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class FederationChatInfoUserListBaseAdapter extends BaseAdapter {

    /**
     * Used to inflate the add and remove tiles and to build contact tile views.
     */
    private Activity activity;
    /**
     * Owned by the adapter and refilled in place by setUserContactItemList, so later changes to
     * the caller's list do not reach it.
     */
    private List<ShowListItem> userContactItemList;

    /**
     * Remove mode; passed to every contact tile so its remove badge shows only while this is true.
     */
    private boolean remove;

    /**
     * Set by smallModel and notSmallModel but not read anywhere in this class; the slot cap
     * depends only on smallCount.
     */
    private boolean smallModel = true;

    private CanOperationType canOperationType;

    /**
     * Built once and reused, so the same add tile is returned for every ADD position.
     */
    private View addView;

    private View removeView;

    /**
     * The cap formula in hasMore and getCount writes these two values inline as 15 and 40.
     */
    public static final int BASE_COUNT = 15;

    public static final int ADD_COUNT = 40;

    /**
     * Number of notSmallModel calls since the last smallModel; each one adds 40 slots to the cap.
     */
    private int smallCount = 0;

    public FederationChatInfoFragment.AddOrRemoveListener addOrRemoveListener;

    public FederationChatInfoUserListBaseAdapter(Activity activity, CanOperationType operationType, FederationChatInfoFragment.AddOrRemoveListener addOrRemoveListener) {
        this.activity = activity;
        this.userContactItemList = new ArrayList<>();
        this.canOperationType = operationType;
        this.addOrRemoveListener = addOrRemoveListener;
    }

    /**
     * Toggles remove mode, so two calls return to normal mode.
     */
    public void removeClick() {
        remove = !remove;
        notifyDataSetChanged();
    }

    public void resetRemoveMode() {
        remove = false;
        notifyDataSetChanged();
    }

    public void smallModel() {
        smallCount = 0;
        smallModel = true;
        notifyDataSetChanged();
    }

    /**
     * Each call grows the cap by 40: one call gives 55 slots, two give 95.
     */
    public void notSmallModel() {
        smallCount++;
        smallModel = false;
        notifyDataSetChanged();
    }

    public void updateOperationType(CanOperationType operationType) {
        this.canOperationType = operationType;
        notifyDataSetChanged();
    }

    /**
     * Sets the operation type before the list so the single notifyDataSetChanged redraws with
     * both.
     */
    public void setUserContactItemList(CanOperationType operationType, List<? extends ShowListItem> userContactItemList) {
        this.canOperationType = operationType;
        setUserContactItemList(userContactItemList);
    }

    public void setUserContactItemList(List<? extends ShowListItem> userContactItemList) {
        this.userContactItemList.clear();
        this.userContactItemList.addAll(userContactItemList);
        notifyDataSetChanged();
    }

    /**
     * Built on first use only; the icon, radius and padding are fixed, so later calls return the
     * same view.
     */
    private View getAddView() {
        if(null == addView) {
            DisplayInfo displayInfo = new DisplayInfo();
            displayInfo.setIconRes(R.mipmap.icon_add_discussion_member);
            displayInfo.setIconfontCornerRadius(18f);
            displayInfo.setIconfontPaddingPx(DensityUtil.dip2px(16));

            addView = getAddOrRemoveView(displayInfo);
        }

        return addView;
    }

    private View getRemoveView() {
        if(null == removeView) {
            DisplayInfo displayInfo = new DisplayInfo();
            displayInfo.setIconRes(R.mipmap.icon_remove_discussion_member);
            displayInfo.setIconfontCornerRadius(18f);
            displayInfo.setIconfontPaddingPx(DensityUtil.dip2px(16));

            removeView = getAddOrRemoveView(displayInfo);
        }

        return removeView;
    }


    /**
     * Inflates the same layout as a contact tile, hides its remove badge, and hides the name with
     * INVISIBLE rather than GONE so the tile keeps its height and lines up with contact tiles.
     */
    private View getAddOrRemoveView(DisplayInfo displayInfo) {
        View view = activity.getLayoutInflater().inflate(R.layout.chat_info_user_list, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.user_list_avatar);
        TextView nameView = (TextView) view.findViewById(R.id.user_list_name);
        View removeView = view.findViewById(R.id.user_remove);

        removeView.setVisibility(View.GONE);

        ImageDisplayHelper.displayImage(imageView, displayInfo);

        nameView.setVisibility(View.INVISIBLE);

        return view;
    }

    /**
     * True when the operation type's count for the list is above the current cap, so some members
     * are cut off; for example a count of 30 with no notSmallModel calls is above 15.
     */
    public boolean hasMore() {
        int countBase = smallCount > 0 ? 15 + smallCount * 40 : 15;

        return canOperationType.getCount(userContactItemList.size()) > countBase;
    }

    @Override
    public int getCount() {
        // With smallCount 0 the cap is 15; after two notSmallModel calls it is 15 + 2 * 40 = 95.
        int countBase = smallCount > 0 ? 15 + smallCount * 40 : 15;

        // Returns the smaller of the operation type's count and the cap; a count of 30 with cap 15
        // gives 15, and a count of 10 gives 10.
        if(canOperationType.getCount(userContactItemList.size()) < countBase) {
            return canOperationType.getCount(userContactItemList.size());
        }
        return countBase;
    }

    @Override
    public Object getItem(int position) {
        return userContactItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The values must stay in the range 0 to COUNT - 1, because the list caches recycled views per
     * type and rejects types outside that range.
     */
    final class ViewType {

        public static final int ADD = 0;
        public static final int REMOVE = 1;
        public static final int NORMAL = 2;

        public static final int COUNT = 3;

    }

    @Override
    public int getViewTypeCount() {
        return ViewType.COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The special tiles are placed against the capped count, not the list size. With
        // CanAddAndRemove and a count of 15, position 13 is the add tile, 14 is the remove tile,
        // and 0 to 12 are contacts.
        int count = getCount();
        if(CanOperationType.CanAddAndRemove == canOperationType) {
            if(position == count - 2) {
                return ViewType.ADD;
            }

            if(position == count - 1) {
                return ViewType.REMOVE;
            }
        } else if(CanOperationType.OnlyCanAdd == canOperationType) {
            if(position == count - 1) {
                return ViewType.ADD;
            }
        }
        return ViewType.NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The add and remove tiles ignore convertView and return their cached single views.
        int type = getItemViewType(position);
        switch (type) {
            case ViewType.ADD: {
                return getAddView();
            }

            case ViewType.REMOVE: {
                return getRemoveView();
            }

            default: {
                // Only NORMAL positions reach here, so a recycled convertView is always a contact
                // tile and the cast below holds.
                if (null == convertView) {
                    convertView = new FederationChatInfoContactItemView(activity);
                }
                ShowListItem contact = userContactItemList.get(position);
                // A null entry leaves a recycled tile showing its previous contact.
                if (null != contact) {
                    FederationChatInfoContactItemView userListItemView = (FederationChatInfoContactItemView) convertView;
                    userListItemView.refreshView(contact, remove);
                    // The listener is set again on every bind because a recycled tile may have
                    // been built earlier with no listener.
                    userListItemView.setAddOrRemoveListener(addOrRemoveListener);
                }

                return convertView;
            }
        }

    }

    public boolean isRemoveMode() {
        return remove;
    }
}
