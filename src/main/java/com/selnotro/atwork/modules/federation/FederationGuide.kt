/*
 * Shows one-time guide dialogs that point at federation views: the title bar federation entry, a
 * star-user item and a switch. Each check function drops hidden views, then waits for doOnPreDraw,
 * so the matching doCheck function runs once layout has given the anchor its size and screen
 * position. Each doCheck function reads its own last show time from FederationPersonalShareInfo.
 * When no positive time is stored, it shows a GuideDrillInPageDialogFragment and records the
 * current time, so later checks skip that guide.
 */
@file:JvmName("FederationGuide")

package com.selnotro.atwork.modules.federation

import android.view.View
import androidx.core.view.doOnPreDraw
import com.selnotro.atwork.R
import com.selnotro.atwork.component.UnreadImageView
import com.selnotro.atwork.infrastructure.shared.FederationPersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.getAbsoluteX
import com.selnotro.atwork.infrastructure.utils.extension.getAbsoluteY
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.common.fragment.GuideDrillInPageDialogFragment
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainFlowEntryItem
import androidx.fragment.app.FragmentActivity
import kotlin.collections.getOrNull


/**
 * Stops the star-user guide from being queued twice while one is pending or on screen.
 * checkFederationStarUserShowGuide sets it, and it is cleared when the guide is dismissed or found
 * to have been shown already.
 */
var federationStarUserShowGuidePoping = false

fun checkFederationShowGuide(isVisible: ()->Boolean, mainFlowEntryItemList: List<MainFlowEntryItem>, viewGroupAllLayoutFlowInTitleBar: List<View>) {
    if (!isVisible()) {
        return
    }

    // The title bar view list is read at this same index, so both lists must be in the same order.
    val itemIndex = mainFlowEntryItemList.indexOfFirst {
        (it.mainFlowEntryAction == MainFlowEntryAction.ORG_INTER)
    }

    if (-1 == itemIndex) {
        return
    }

    // Returns quietly when the title bar has no view at the entry's position.
    checkFederationShowGuide(isVisible, viewGroupAllLayoutFlowInTitleBar.getOrNull(itemIndex)?:return)
}


fun checkFederationShowGuide(isVisible: ()->Boolean, itemView: View) {
    if (!isVisible()) {
        return
    }

    if (itemView.visibility != View.VISIBLE) {
        return
    }

    // An UnreadImageView anchors the guide on its icon view rather than on the whole item.
    val anchorView = if (itemView is UnreadImageView) {
        itemView.getIconView()
    } else {
        itemView
    }

    // Waits until just before the next draw, so the width and absolute coordinates read by the
    // guide are already measured.
    anchorView!!.doOnPreDraw {

        doCheckFederationShowGuide(anchorView)
    }
}

fun doCheckFederationShowGuide(anchorView: View) {
    // a positive last show time means the guide has already been shown
    val lastShowTime = FederationPersonalShareInfo.getFederationGuideLastShowTime(anchorView.context)
    if (0 < lastShowTime) {
        return
    }

    val guideDrillInPageDialogFragment = GuideDrillInPageDialogFragment()
    guideDrillInPageDialogFragment.setGuideContent(R.string.guide_tip_click_federation)

    // The geometry comes from the laid-out anchor, which is why callers defer to doOnPreDraw; the
    // third value is the anchor width plus 10dp.
    guideDrillInPageDialogFragment.drillReferenceCenter(anchorView.getAbsoluteX().toFloat(), anchorView.getAbsoluteY().toFloat(), (anchorView.width + 10f.dp2px).toFloat(), anchorView.width.toFloat())
    (anchorView.context as? FragmentActivity)?.supportFragmentManager?.let {
        guideDrillInPageDialogFragment.show(it, "GuideDrillInPageDialogFragment")

        // The time is stored only when the dialog was shown. If the context is not a
        // FragmentActivity, nothing is stored and the guide can still be shown by a later check.
        FederationPersonalShareInfo.updateFederationGuideLastShowTime(anchorView.context, TimeUtil.getCurrentTimeInMillis())
    }
}

fun checkFederationStarUserShowGuide(anchorView: View, anchorViewPosition: Int) {
    if (federationStarUserShowGuidePoping) {
        return
    }

    if (anchorView.visibility != View.VISIBLE) {
        return
    }

    // The flag is set before the deferred check, so repeated calls during one layout pass queue
    // only one check.
    federationStarUserShowGuidePoping = true

    anchorView.doOnPreDraw {
        doCheckFederationStarUserShowGuide(anchorView)
    }

}


fun doCheckFederationStarUserShowGuide(anchorView: View) {
    val lastShowTime = FederationPersonalShareInfo.getFederationStarUserGuideLastShowTime(anchorView.context)
    if (0 < lastShowTime) {
        // The guide was already shown, so release the flag to keep it from blocking later calls.
        federationStarUserShowGuidePoping = false
        return
    }

    val guideDrillInPageDialogFragment = GuideDrillInPageDialogFragment()
    guideDrillInPageDialogFragment.setGuideContent(R.string.guide_tip_click_star_federation_user)

    guideDrillInPageDialogFragment.drillReferenceCenter(anchorView.getAbsoluteX().toFloat(), anchorView.getAbsoluteY().toFloat(), (anchorView.width + 10f.dp2px).toFloat(), anchorView.width.toFloat())

    // Clears the guard once the guide closes.
    guideDrillInPageDialogFragment.setOnDismissListener {
        federationStarUserShowGuidePoping = false
    }

    (anchorView.context as? FragmentActivity)?.supportFragmentManager?.let {
        guideDrillInPageDialogFragment.show(it, "GuideDrillInPageDialogFragment")

        FederationPersonalShareInfo.updateFederationStarUserGuideLastShowTime(anchorView.context, TimeUtil.getCurrentTimeInMillis())
    }
}

/**
 * Follows the same flow as the entry guide but uses its own stored time, so each guide is shown
 * once, independently of the others.
 */
fun doCheckFederationSwitchShowGuide(anchorView: View) {
    val lastShowTime = FederationPersonalShareInfo.getFederationSwitchGuideLastShowTime(anchorView.context)
    if (0 < lastShowTime) {
        return
    }

    val guideDrillInPageDialogFragment = GuideDrillInPageDialogFragment()
    guideDrillInPageDialogFragment.setGuideContent(R.string.guide_tip_click_federation_switch)

    guideDrillInPageDialogFragment.drillReferenceCenter(anchorView.getAbsoluteX().toFloat(), anchorView.getAbsoluteY().toFloat(), (anchorView.width + 10f.dp2px).toFloat(), anchorView.width.toFloat())
    (anchorView.context as? FragmentActivity)?.supportFragmentManager?.let {
        guideDrillInPageDialogFragment.show(it, "GuideDrillInPageDialogFragment")

        FederationPersonalShareInfo.updateFederationSwitchGuideLastShowTime(anchorView.context, TimeUtil.getCurrentTimeInMillis())
    }
}

fun checkFederationSwitchShowGuide(anchorView: View) {
    if (anchorView.visibility != View.VISIBLE) {
        return
    }

    anchorView.doOnPreDraw {
        doCheckFederationSwitchShowGuide(anchorView)
    }

}
