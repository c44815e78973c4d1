/*
 * Feeds an expandable list with up to two groups of volumes from a ShareSpaceAndAssociateCompat:
 * share-space volumes and associated volumes. getGroupCount decides how many groups exist.
 * getChildCount, onBindGroupViewHolder and onBindChildViewHolder each work out again, from that
 * count, which list a group position refers to, so the four methods must stay consistent. When
 * both lists are non-empty, group 0 is the share space and group 1 holds the associates. With only
 * one list, the single group is whichever list is non-empty. setNewData swaps the provider and
 * rebinds everything.
 */
package com.prirator.ui.common

import android.view.View
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.utils.AbstractExpandableItemAdapter
import com.velbevan.workplus.ui.component.recyclerview.utils.AbstractExpandableItemViewHolder
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.R
import com.prirator.model.ShareSpaceAndAssociateCompat
import com.prirator.ui.inter.IVolumeItemListener
import com.prirator.ui.protal.component.DocExpandableChildItem
import com.prirator.ui.protal.component.DocExpandableGroupItem

class CommonDocExpandableAdapter(provider: ShareSpaceAndAssociateCompat, val listener: IVolumeItemListener?) : AbstractExpandableItemAdapter<CommonDocExpandableAdapter.DocGroupVH, CommonDocExpandableAdapter.DocChileVH>(){

    /**
     * Replaced only through setNewData here. Click handlers read this property at tap time, so
     * they see the latest provider rather than the one present at bind time.
     */
    var provider = provider

    init {
        // Stable ids come from getGroupId and getChildId, and both are built only from positions.
        setHasStableIds(true)
    }

    fun setNewData(provider: ShareSpaceAndAssociateCompat) {
        this.provider = provider
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int { // 两个列表都为空则没有分组
        if (ListUtil.isEmpty(provider.associatesVolumes) && ListUtil.isEmpty(provider.shareSpaceVolumes)) {
            return 0
        }
        // 两个都不为空 则显示两个item
        return if (!ListUtil.isEmpty(provider.associatesVolumes) && !ListUtil.isEmpty(provider.shareSpaceVolumes)) {
            2
        } else {
            1
        }
    }

    override fun getChildCount(groupPosition: Int): Int {
        // With one group the position is ignored and the size of the non-empty list is returned,
        // with associates checked first.
        if (groupCount == 1) {
            if (!ListUtil.isEmpty(provider.associatesVolumes)) {
                return provider.associatesVolumes!!.size
            }
            if (!ListUtil.isEmpty(provider.shareSpaceVolumes)) {
                return provider.shareSpaceVolumes!!.size
            }
        }
        // With two groups, position 0 maps to share-space volumes and any other position maps to
        // associates, matching the titles set in onBindGroupViewHolder.
        if (groupPosition == 0) {
            return provider.shareSpaceVolumes!!.size
        }
        return provider.associatesVolumes!!.size

    }

    override  fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): DocGroupVH {
        val item = DocExpandableGroupItem(parent!!.context)
        return DocGroupVH(item)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): DocChileVH {
        // Child rows here always get 0 as the third DocExpandableChildItem argument, whereas
        // CommonVolumeAdapter passes its moveMode.
        val item = DocExpandableChildItem(parent!!.context, listener, 0)
        return DocChileVH(item)
    }

    override fun onBindGroupViewHolder(holder: DocGroupVH, groupPosition: Int, viewType: Int) {
        // With a single group, the title follows whichever list is non-empty rather than the
        // position.
        if (groupCount == 1) {
            if (!ListUtil.isEmpty(provider.associatesVolumes)) {
                holder.item.setTitle(holder.item.context.getString(R.string.relative_item))
            }
            if (!ListUtil.isEmpty(provider.shareSpaceVolumes)) {
                holder.item.setTitle(holder.item.context.getString(R.string.share_space))
            }
            return
        }

        if (groupPosition == 0) {
            holder.item.setTitle(holder.item.context.getString(R.string.share_space))
        } else {
            holder.item.setTitle(holder.item.context.getString(R.string.relative_item))

        }
    }

    override fun onBindChildViewHolder(holder: DocChileVH, groupPosition: Int, childPosition: Int, viewType: Int) {
        // Single group: the row is bound from the non-empty list. The click handler looks the
        // volume up again by childPosition when tapped.
        if (groupCount == 1) {
            if (!ListUtil.isEmpty(provider.associatesVolumes)) {
                holder.item.setOnClickListener {
                    listener?.onVolumeItemClick(provider.associatesVolumes?.get(childPosition))
                }
                holder.item.setTitle(provider.associatesVolumes?.get(childPosition))
            }
            if (!ListUtil.isEmpty(provider.shareSpaceVolumes)) {
                holder.item.setTitle(provider.shareSpaceVolumes?.get(childPosition))
                holder.item.setOnClickListener {
                    listener?.onVolumeItemClick(provider.shareSpaceVolumes?.get(childPosition))
                }
            }
            return
        }
        if (groupPosition == 0) {
            holder.item.setTitle(provider.shareSpaceVolumes?.get(childPosition))
            holder.item.setOnClickListener {
                listener?.onVolumeItemClick(provider.shareSpaceVolumes?.get(childPosition))
            }

        } else {
            holder.item.setOnClickListener {
                listener?.onVolumeItemClick(provider.associatesVolumes?.get(childPosition))
            }
            holder.item.setTitle(provider.associatesVolumes?.get(childPosition))

        }
    }

    /**
     * Expanding or collapsing is allowed only while the group view is both enabled and clickable.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: DocGroupVH, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return holder.itemView.isEnabled && holder.itemView.isClickable
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids combine the two positions, so group 1, child 3 gives 13.
        return (groupPosition * 10 + childPosition).toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }


    /**
     * The holders cast their views so binding can call the custom item methods.
     * onCreateGroupViewHolder and onCreateChildViewHolder always supply the matching item types.
     */
    class DocChileVH(view: View) : AbstractExpandableItemViewHolder(view) {
        var item = view as DocExpandableChildItem
    }

    class DocGroupVH(view: View) : AbstractExpandableItemViewHolder(view) {
        var item = view as DocExpandableGroupItem
    }
}
