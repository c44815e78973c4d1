/*
 * Turns a tap in the bing detail popup menu into an action on the owning BingDetailFragmentV2. It
 * looks up the tapped item and dispatches on its action type to edit, delete, urge or recall.
 */
package com.selnotro.atwork.modules.bing.fragment

import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.modules.bing.activity.BingUrgeActivity
import com.selnotro.atwork.modules.bing.util.bingDetailPopupData
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem.MainFabAction

class PopUpItemClickListener(private val fragment: BingDetailFragmentV2) : W6sPopUpView.PopItemOnClickListener {

    override fun click(title: String, pos: Int) {
        // Taps are ignored once the fragment has no activity, because the urge and recall branches
        // call requireActivity.
        if (fragment.lifecycleActivity == null) {
            return
        }
        // The position indexes the same popup data list, and the title is unused. An action that
        // matches no branch does nothing.
        val item = bingDetailPopupData[pos]
        if (item.mMainFabAction == MainFabAction.BING_EDIT) {
            // 编辑
            fragment.editBing()
        } else if (item.mMainFabAction == MainFabAction.BING_DELETE) {
            // 删除
            fragment.deleteBing()
        } else if (item.mMainFabAction == MainFabAction.BING_URGE) {
            // 催一催
            BingUrgeActivity.startActivity(fragment.requireActivity(), fragment.bing?.bingId?: "")
        } else if (item.mMainFabAction == MainFabAction.BING_RECALL) {
            // 撤回
            fragment.bingDetailVM.recallBing(fragment.requireActivity(), fragment.bing?.bingId)
        }
    }
}
