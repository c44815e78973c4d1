/*
 * Binds a grouped list of InformationNumberApp entries. getItemViewType uses each entry's
 * oneClickType to make it either a group title (one-key close or one-key start) or a content row.
 * onCreateDefViewHolder builds the matching custom view in code, and convert fills that view and
 * wires its clicks. Clicks change expandStatus on the item itself and report to the
 * ItemInformationNumberClick listener; nothing in this adapter redraws rows after a click.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.R
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.modules.setting.InformationNumberApp
import com.selnotro.atwork.modules.setting.InformationOneKeyType
import com.selnotro.atwork.modules.setting.component.InformationNumberContentItemView
import com.selnotro.atwork.modules.setting.component.InformationNumberTitleItemView

/**
 * Views are built in code by onCreateDefViewHolder, so no layout resource id is passed.
 */
class BatchInformationNumberSettingAdapter(dataList: MutableList<InformationNumberApp>) : BaseQuickAdapter<InformationNumberApp, BaseViewHolder>(-1, dataList) {
    /**
     * getItemViewType indexes this property, so it must stay the same list the base adapter shows,
     * or row types and rows would diverge.
     */
    var dataList = dataList
    private var ITEM_TYPE_CONTENT = 0
    private val ITEM_TYPE_CLOSE_NOTIFY = 1
    private val ITEM_TYPE_START_NOTIFY = 2

    /**
     * Optional. Every callback is made through ?., so with no listener set a click still changes
     * the item's state but reports nothing.
     */
    var itemClick: ItemInformationNumberClick? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only view types 0, 1 and 2 map to a holder; any other value leaves null, and the !!
        // below throws.
        val holder: BaseViewHolder? = when {
            viewType == ITEM_TYPE_CONTENT -> {
                InformationNumberContentItemVH(InformationNumberContentItemView(context))
            }

            viewType == ITEM_TYPE_CLOSE_NOTIFY || viewType == ITEM_TYPE_START_NOTIFY -> {
                InformationNumberTitleItemVH(InformationNumberTitleItemView(context))
            }
            else -> {
                null
            }
        }
        return holder!!
    }

    override fun convert(viewHelper: BaseViewHolder, item: InformationNumberApp) {
        if (viewHelper is InformationNumberContentItemVH) {
            val contentItemView = viewHelper
            contentItemView.informationNumberContentItemView.showView(item)
            // Listeners are set again on every bind, so a recycled holder acts on the item it
            // shows now and not on an earlier one.
            val switchCompat = viewHelper.informationNumberContentItemView.findViewById<WorkplusSwitchCompat>(R.id.notice_switch_btn)
            // The switch is toggled here by hand before the callback, so the listener sees its new
            // position.
            switchCompat.setOnClickNotPerformToggle {
                switchCompat.toggle()
                this.itemClick?.onItemContentStatusSwitch(item)
            }
        } else if (viewHelper is InformationNumberTitleItemVH) {
            val titleItemView = viewHelper
            titleItemView.informationNumberTitleItemView.showTitleView(item)
            viewHelper.informationNumberTitleItemView.findViewById<LinearLayout>(R.id.ll_expand_status)
                .setOnClickListener {
                    // Flips the flag on the item and reports the new value; for example, a
                    // collapsed group sends true together with its notifyStatus.
                    item.expandStatus = !item.expandStatus
                    this.itemClick?.expandItemContent(item.expandStatus, item.notifyStatus)
                }
            viewHelper.informationNumberTitleItemView.findViewById<TextView>(R.id.tv_one_key_func)
                .setOnClickListener {
                    // After the one-key action the group is forced open. A collapsed group goes
                    // from false to true and reports true; an open group stays open and reports
                    // true again.
                    this.itemClick?.doOneKeyNotifyStatus(item.oneClickType)

                    if (!item.expandStatus) {
                        item.expandStatus = true
                    }

                    this.itemClick?.expandItemContent(item.expandStatus, item.notifyStatus)
                }

            // The arrow is chosen from expandStatus at bind time. A click does not redraw it, so
            // the arrow changes only when the row is bound again.
            viewHelper.informationNumberTitleItemView.findViewById<TextView>(R.id.tv_title)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context,
                        if (item.expandStatus) R.mipmap.icon_arrow_down_gray else R.mipmap.icon_arrow_gray
                    ), null
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, ONE_CLICK_CLOSE_NOTIFY gives 1 and ONE_CLICK_START_NOTIFY gives 2. Every
        // other oneClickType, including that of content entries, gives 0.
        return when (dataList[position].oneClickType) {
            InformationOneKeyType.ONE_CLICK_CLOSE_NOTIFY -> {
                ITEM_TYPE_CLOSE_NOTIFY
            }
            InformationOneKeyType.ONE_CLICK_START_NOTIFY -> {
                ITEM_TYPE_START_NOTIFY
            }
            else -> {
                ITEM_TYPE_CONTENT
            }
        }
    }

    /**
     * Has the same effect as assigning itemClick directly.
     */
    fun setInformationNumberItemClickListener(itemClick: ItemInformationNumberClick) {
        this.itemClick = itemClick
    }
}
