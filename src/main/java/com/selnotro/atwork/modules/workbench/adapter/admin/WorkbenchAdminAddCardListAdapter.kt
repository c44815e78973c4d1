/*
 * Lists the card types an admin can add, showing a localized name for each and a check mark on one
 * selected row. The selection is a single position in selectCardPos, compared with each holder's
 * adapter position during binding. getCardName is in the companion so callers can reuse it without
 * an adapter instance.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin

import android.content.Context
import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType

class WorkbenchAdminAddCardListAdapter(dataList: List<WorkbenchCardType>): BaseQuickAdapter<WorkbenchCardType, WorkbenchAdminAddCardListItemViewHolder>(R.layout.component_workbench_item_card_admin_add, dataList) {

    /**
     * Starts at 0, so the first row shows as selected; changing it needs a rebind to move the
     * mark.
     */
    var selectCardPos = 0;

    companion object {

        /**
         * Only SEARCH, BANNER, APP_MESSAGES, both app containers and COMMON_APP have names; every
         * other type maps to an empty string.
         */
        fun getCardName(context: Context, item: WorkbenchCardType): String {
            return when (item) {
                WorkbenchCardType.SEARCH -> {
                    context.getString(R.string.admin_add_card_name_search)
                }
                WorkbenchCardType.BANNER -> {
                    context.getString(R.string.admin_add_card_name_banner)
                }
                WorkbenchCardType.APP_MESSAGES -> {
                    context.getString(R.string.admin_add_card_name_summery)
                }
                WorkbenchCardType.APP_CONTAINER_0 -> {
                    context.getString(R.string.admin_add_card_name_app_container_0)
                }
                WorkbenchCardType.APP_CONTAINER_1 -> {
                    context.getString(R.string.admin_add_card_name_app_container_1)
                }
                WorkbenchCardType.COMMON_APP -> {
                    context.getString(R.string.admin_add_card_name_app_common)
                }
                else -> {
                    ""
                }
            }
        }

    }

    override fun convert(helper: WorkbenchAdminAddCardListItemViewHolder, item: WorkbenchCardType) {
        helper.tvName.text = getCardName(mContext, item)

        // Compares with the holder's live position, so the mark follows the row index, not the
        // card type.
        helper.ivSelect.visibility = if(selectCardPos == helper.adapterPosition) View.VISIBLE else View.GONE
    }

}
