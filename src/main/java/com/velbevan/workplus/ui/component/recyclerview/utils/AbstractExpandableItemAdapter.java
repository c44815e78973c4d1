/*
 * A list of groups, each with its child rows under it. Groups start open; a tap on a group row
 * opens or closes it when onCheckCanExpandOrCollapseGroup allows. Subclasses give the counts,
 * the ids and the group and child rows.
 */
package com.velbevan.workplus.ui.component.recyclerview.utils;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.recyclerview.expandable.ExpandableItemState;
import com.velbevan.workplus.ui.component.recyclerview.expandable.ExpandableItemViewHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Flattens groups into one list: each group takes one row plus, when open, a row per child.
 * Positions are worked out on each call by walking the groups, so each lookup costs time in the
 * number of groups.
 */
public abstract class AbstractExpandableItemAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;

    private static final int TYPE_CHILD = 1;

    /**
     * Collapsed groups are kept by id, not by position, so a group stays closed when groups are
     * added or moved, as long as its id stays the same.
     */
    private final Set<Long> mCollapsedGroupIds = new HashSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract long getGroupId(int groupPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int groupPosition, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition, int viewType);

    public abstract boolean onCheckCanExpandOrCollapseGroup(GVH holder, int groupPosition, int x, int y, boolean expand);

    private boolean isExpanded(int groupPosition) {
        return !mCollapsedGroupIds.contains(getGroupId(groupPosition));
    }

    /**
     * The group and child (-1 for the group row itself) at a list position.
     */
    private int[] locate(int position) {
        // Example: groups A (open, 2 children) and B (closed, 3 children) give rows A, A0, A1, B;
        // position 2 returns {0, 1}, position 3 returns {1, -1}, and position 4 throws.
        int index = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            if (index == position) {
                return new int[]{group, -1};
            }
            index++;
            int children = isExpanded(group) ? getChildCount(group) : 0;
            if (position < index + children) {
                return new int[]{group, position - index};
            }
            index += children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // The same walk as locate, so both agree on which rows exist.
            count += 1 + (isExpanded(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return -1 == locate(position)[1] ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return -1 == at[1] ? getGroupId(at[0]) : getChildId(at[0], at[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_GROUP == viewType) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Only group rows get a click listener; a tap flips that group.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, since the holder may have been rebound to
                // another group after it was created.
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    return;
                }
                int group = locate(position)[0];
                boolean expand = !isExpanded(group);
                // The touch point is not tracked here, so x and y are always 0; expand is the
                // state the group would move to.
                if (onCheckCanExpandOrCollapseGroup(holder, group, 0, 0, expand)) {
                    if (expand) {
                        mCollapsedGroupIds.remove(getGroupId(group));
                    } else {
                        mCollapsedGroupIds.add(getGroupId(group));
                    }
                    // The whole list is refreshed because every row after the group shifts.
                    notifyDataSetChanged();
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (-1 == at[1]) {
            // Flags are set before the subclass binds, so its bind code can read the holder's
            // state: group rows get IS_GROUP plus IS_EXPANDED when open, child rows IS_CHILD.
            setFlags(holder, ExpandableItemState.STATE_FLAG_IS_GROUP | (isExpanded(at[0]) ? ExpandableItemState.STATE_FLAG_IS_EXPANDED : 0));
            onBindGroupViewHolder((GVH) holder, at[0], TYPE_GROUP);
        } else {
            setFlags(holder, ExpandableItemState.STATE_FLAG_IS_CHILD);
            onBindChildViewHolder((CVH) holder, at[0], at[1], TYPE_CHILD);
        }
    }

    private static void setFlags(RecyclerView.ViewHolder holder, int flags) {
        // Holders that keep no state are bound without flags.
        if (holder instanceof ExpandableItemViewHolder) {
            ((ExpandableItemViewHolder) holder).setExpandStateFlags(flags);
        }
    }
}
