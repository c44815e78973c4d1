/*
 * Handles a tap in the "more" pop-up of the bing detail screen. The position indexes the entries
 * the pop-up was built from (urge, recall, edit and delete for the sender's own bing, delete only
 * for others); the pop-up closes after every tap.
 */
package com.selnotro.atwork.modules.bing.fragment

import com.selnotro.atwork.modules.bing.activity.BingUrgeActivity
import com.selnotro.atwork.modules.bing.util.bingDetailPopupData
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView

class BingDetailMorePopupListener(private val fragment: BingDetailFragmentV2) : W6sPopUpView.PopItemOnClickListener {

    override fun click(title: String, position: Int) {
        val bingId = fragment.bing?.bingId.orEmpty()
        when (bingDetailPopupData.getOrNull(position)?.mMainFabAction) {
            MainFabPopUpItem.MainFabAction.BING_URGE -> BingUrgeActivity.startActivity(fragment.requireContext(), bingId)
            MainFabPopUpItem.MainFabAction.BING_RECALL -> fragment.bingDetailVM.recallBing(fragment.requireActivity(), bingId)
            MainFabPopUpItem.MainFabAction.BING_EDIT -> fragment.editBing()
            MainFabPopUpItem.MainFabAction.BING_DELETE -> fragment.deleteBing()
            else -> {}
        }
    }
}
