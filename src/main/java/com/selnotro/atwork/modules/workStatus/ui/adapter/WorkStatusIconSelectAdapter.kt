/*
 * Feeds the work status icon picker a mixed list of titles, dividers and icons, building every row
 * view in code rather than inflating layouts. getDefItemViewType maps each item's class to a
 * view-type constant, and onCreateDefViewHolder builds the matching holder. convert fills titles
 * with a fixed string and icons through displayWorkStatusIcon. The icon size and the gap used by
 * all margins are companion values computed once from the screen width.
 */
package com.selnotro.atwork.modules.workStatus.ui.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.workStatus.ui.displayWorkStatusIcon
import com.selnotro.atwork.modules.workStatus.ui.model.DisplaySelectWorkStatusIcon
import com.selnotro.atwork.modules.workStatus.ui.model.DisplaySelectWorkStatusIconDivider
import com.selnotro.atwork.modules.workStatus.ui.model.DisplaySelectWorkStatusIconTitle
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplaySelectWorkStatusIcon
import com.w6s.ctxApp

class WorkStatusIconSelectAdapter(val dataList: MutableList<IDisplaySelectWorkStatusIcon>): BaseQuickAdapter<IDisplaySelectWorkStatusIcon, BaseViewHolder>(-1, dataList) {

    companion object {

        val VIEW_TYPE_ITEM_TITLE = 0
        /**
         * Returned for item classes not listed in getDefItemViewType; the else branch of
         * onCreateDefViewHolder then builds a divider row for such items, and convert binds
         * nothing.
         */
        val VIEW_TYPE_ITEM_UNKNOWN = -1
        val VIEW_TYPE_ITEM_DIVIDER = 1
        val VIEW_TYPE_ITEM_ICON = 2


        val VIEW_TYPE_COUNT: Int = 3

        /**
         * Pixel side of each square icon. Example for the gap below: on a 1080 px wide screen
         * where 44 dp maps to 132 px, the gap is (1080 − 528) / 5 = 110 px by integer division;
         * both values are fixed when the companion initializes.
         */
        val ITEM_ICON_SIZE = 44f.dp2px
        // four icons per row, the remaining width split into five equal gaps
        val ITEM_ICON_GAP_SIZE: Int = (ScreenUtils.getScreenWidth(ctxApp) - ITEM_ICON_SIZE * 4) / 5

    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (viewType) {
            VIEW_TYPE_ITEM_TITLE -> {
                WorkStatusIconTitleViewHolder(
                    TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                        // 16 dp above and below and 20 dp on the left, while the right keeps the
                        // view's existing padding.
                        val titlePaddingV = 16f.dp2px
                        val titleMarginH = 20

                        setPadding(titleMarginH.dp2px, titlePaddingV, paddingRight, titlePaddingV)

                        setTextColor(R.color.skin_primary_text.toSkinColor(context))

                        textSize = 16f

                    }
                )
            }

            VIEW_TYPE_ITEM_ICON -> {
                val ivWorkStatusIcon = ImageView(context)

                // A full-width cell with the fixed-size icon centred, so horizontal spacing comes
                // from centring inside the cell; the bottom margin spaces the rows by the same
                // gap.
                WorkStatusIconItemViewHolder(FrameLayout(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        this.bottomMargin = ITEM_ICON_GAP_SIZE
                    }

                    ivWorkStatusIcon.apply {
                        layoutParams = FrameLayout.LayoutParams(ITEM_ICON_SIZE, ITEM_ICON_SIZE).apply {
                            gravity = Gravity.CENTER
                        }
                    }
                        .let {
                            addView(it)
                        }


                }, ivWorkStatusIcon)
            }

            else -> WorkStatusIconDividerViewHolder(View(context).apply {
                // The divider is common_divider_length thick and is inset by the icon gap on the
                // left, on the right and below.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getDimenPx(R.dimen.common_divider_length).toInt()).apply {
                    bottomMargin = ITEM_ICON_GAP_SIZE

                    leftMargin = ITEM_ICON_GAP_SIZE
                    rightMargin = ITEM_ICON_GAP_SIZE
                }
                setBackgroundColor(R.color.skin_common_divider0.toSkinColor(context))
            })
        }
    }

    override fun getDefItemViewType(position: Int): Int {

        val dataObject = getItem(position)

        return when (dataObject) {
            is DisplaySelectWorkStatusIconTitle -> VIEW_TYPE_ITEM_TITLE
            is DisplaySelectWorkStatusIconDivider -> VIEW_TYPE_ITEM_DIVIDER
            is DisplaySelectWorkStatusIcon -> VIEW_TYPE_ITEM_ICON
            else -> VIEW_TYPE_ITEM_UNKNOWN
        }
    }

    override fun convert(holder: BaseViewHolder, item: IDisplaySelectWorkStatusIcon) {

        // Titles always show the same string resource, whatever the title item holds; dividers
        // need no binding.
        if (item is DisplaySelectWorkStatusIconTitle) {
            (holder as WorkStatusIconTitleViewHolder)
                .tvTitle.setText(R.string.frequently_used_status)

        } else if (item is DisplaySelectWorkStatusIcon) {

            (holder as WorkStatusIconItemViewHolder).ivWorkStatusIconItemView.displayWorkStatusIcon(item.icon)
        }



    }

    /**
     * Keeps the inner ImageView, since itemView is the wrapping FrameLayout.
     */
    class WorkStatusIconItemViewHolder(itemView: View, val ivWorkStatusIconItemView: ImageView): BaseViewHolder(itemView)

    class WorkStatusIconTitleViewHolder(val tvTitle: TextView): BaseViewHolder(tvTitle)

    class WorkStatusIconDividerViewHolder(val vDivider: View): BaseViewHolder(vDivider)


}
