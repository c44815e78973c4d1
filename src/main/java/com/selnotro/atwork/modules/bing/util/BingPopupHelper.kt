/*
 * Builds the bing module's menus: anchored W6sPopUpView menus filled from MainFabPopUpItem lists,
 * and bottom dialogs filled from localized string lists. The anchored-menu data lives in two
 * shared top-level lists that each builder clears and refills, so a list returned earlier is
 * overwritten by the next build of the same kind. Dialog builders push strings into a
 * caller-supplied dialog and show it only while the fragment is added. Click handling maps a
 * picked action or label back to an activity launch, a pager select mode, or a permission request
 * followed by a listener callback.
 */
package com.selnotro.atwork.modules.bing.util

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.modules.bing.activity.BingDenoiseSettingActivity
import com.selnotro.atwork.modules.bing.activity.BingRecycleActivity
import com.selnotro.atwork.modules.bing.activity.BingSearchActivityV2
import com.selnotro.atwork.modules.bing.adapter.BingMainPagerAdapter
import com.selnotro.atwork.modules.bing.listener.OnAddAttachmentPermissionListener
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.module.bing.model.Bing
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * Reused by createBingMainPopupData and holds only the items of the latest main-page menu.
 */
val bingMainPopupData = mutableListOf<MainFabPopUpItem>()

/**
 * Reused by createBingDetailPopupData and holds only the items of the latest detail menu.
 */
val bingDetailPopupData = mutableListOf<MainFabPopUpItem>()

fun createBingDetailMorePopup(anchorView: View, isMyBing: Boolean) = createPopup(anchorView) { createBingDetailPopupData(isMyBing) }

/**
 * currentPos decides whether batch operations appear; see createBingMainPopupData.
 */
fun createBingMainMorePopup(currentPos: Int, anchorView: View) = createPopup(anchorView) { createBingMainPopupData(currentPos) }

/**
 * Data comes through a provider so the shared list is rebuilt right before rows are added, and the
 * menu pops at anchorView as soon as it is built.
 */
private fun createPopup(
    anchorView: View,
    dataProvidor: () -> List<MainFabPopUpItem>,
): W6sPopUpView {
    val context = anchorView.context
    return W6sPopUpView(context).apply {
        // toMutableList copies the shared list, so this loop does not walk the shared list itself.
        dataProvidor().toMutableList().forEachIndexed { index, item ->
            val title = item.mTitle
            // The item's position in the list becomes its popup index, and the icon is drawn from
            // the item's icon font or top resource id.
            addPopItem(title, index, false) { imageView ->
                ImageDisplayHelper.displayImage(imageView, DisplayInfo(iconfontRes = item.mIconfont, iconRes = item.mResTopId))
            }
        }
        pop(anchorView)
    }
}

/**
 * Null and any action not listed, such as the detail-menu actions BING_URGE or BING_DELETE, do
 * nothing. Batch ops also do nothing when pagerAdapter is null.
 */
fun handleItemClick(activity: Activity, pagerAdapter: BingMainPagerAdapter?, fabAction: MainFabPopUpItem.MainFabAction?) {
    when (fabAction) {
        MainFabPopUpItem.MainFabAction.BING_SEARCH -> BingSearchActivityV2.startActivity(activity)
        MainFabPopUpItem.MainFabAction.BING_RECYCLE -> BingRecycleActivity.startActivity(activity)
        MainFabPopUpItem.MainFabAction.BING_SETTING -> BingDenoiseSettingActivity.startActivity(activity)
        MainFabPopUpItem.MainFabAction.BING_BATCH_OPS -> pagerAdapter?.setSelectMode(true)
        else -> {}
    }
}

/**
 * tag is the clicked label, compared with the same localized strings that
 * createBingUploadActionPopupData puts in the dialog, so both must use the same resources. Camera
 * requests storage plus camera; image and file request storage only; the docs entry calls the
 * listener without asking. A tag matching none does nothing.
 */
fun handleAddAttachmentPermission(activity: Activity, tag: String, listener: OnAddAttachmentPermissionListener?) {
    if(getAppContext().getString(R.string.label_camera_chat_pop) == tag){
        AndPermission.with(activity)
            .runtime()
            .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)
            .onGranted { listener?.clickCamera() }?.onDenied {
                AtworkUtil.popAuthSettingAlert(activity, Permission.CAMERA)
            }?.start()
    } else if(getAppContext().getString(R.string.label_image_chat_pop) == tag){
        AndPermission.with(activity)
            .runtime()
            .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
            .onGranted { listener?.clickImage() }?.onDenied {
                AtworkUtil.popAuthSettingAlert(activity, Permission.WRITE_EXTERNAL_STORAGE)
            }?.start()
    } else if(getAppContext().getString(R.string.label_file_chat_pop) == tag){
        AndPermission.with(activity)
            .runtime()
            .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
            .onGranted { listener?.clickFile() }?.onDenied {
                AtworkUtil.popAuthSettingAlert(activity, Permission.WRITE_EXTERNAL_STORAGE)
            }?.start()
    } else if (getAppContext().getString(R.string.docs_center) == tag) {
        listener?.clickDoc()
    }
}

/**
 * Offers 5, 10 and 15 minute choices. The dialog is filled and titled even when the fragment is
 * not added, but it is shown only when it is.
 */
fun createBingRemindPopup(fragment: Fragment, dialog: WorkplusBottomPopDialog?) {
    val popData: MutableList<String> = getRemindPopItem()
    dialog?.apply {
        refreshData(popData.toTypedArray())
        setTitle(getAppContext().getString(R.string.bing_notify_time))
        // Showing only while added means childFragmentManager is used only on a fragment attached
        // to its host.
        fragment.takeIf { it.isAdded }?.run { show(childFragmentManager, "show_more") }
    }
}

fun createBingFloatPopup(fragment: Fragment, dialog: WorkplusBottomPopDialog?) {
    // requireContext throws when the fragment has no context, so this must run while attached. The
    // later isAdded check guards only the showing.
    val context = fragment.requireContext()
    val dataList = createBingFloatPopupData(context)
    dialog?.apply {
        refreshData(dataList.toTypedArray())
        fragment.takeIf {
            it.isAdded
        }?.run { show(childFragmentManager, "add_attachment") }
    }
}

fun createAddAttachmentPopup(fragment: Fragment, dialog: WorkplusBottomPopDialog?) {
    // The labels come from the application context, so building this list needs no attached
    // fragment.
    val dataList = createBingUploadActionPopupData()
    dialog?.apply {
        refreshData(dataList.toTypedArray())
        fragment.takeIf {
            it.isAdded
        }?.run { show(childFragmentManager, "add_attachment") }
    }
}

fun createBingItemMorePopup(fragment: Fragment, bing: Bing?, dialog: WorkplusBottomPopDialog?) {
    val context = fragment.requireContext()
    // A null bing counts as not starred, so the first entry offers adding a flag. Delete is always
    // second.
    val dataList = createBingItemMorePopupData(context, bing)
    dialog?.apply {
        refreshData(dataList.toTypedArray())
        fragment.takeIf {
            it.isAdded
        }?.run { show(childFragmentManager, "bing_item_more") }
    }
}

fun createBingUrgePopup(fragment: Fragment, dialog: WorkplusBottomPopDialog?) {
    val context = fragment.requireContext()
    // Fixed order: internal, SMS, then phone notification.
    val dataList = createBingUrgePopupData(context)
    dialog?.apply {
        refreshData(dataList.toTypedArray())
        fragment.takeIf { it.isAdded }?.run { show(childFragmentManager, "urge_popup") }
    }
}

private fun getRemindPopItem() = arrayListOf(
        getAppContext().getString(R.string.bing_min,"5"),
        getAppContext().getString(R.string.bing_min,"10"),
        getAppContext().getString(R.string.bing_min,"15")
)

/**
 * Clears and refills bingMainPopupData and returns that same shared list. With currentPos 0 or 1
 * it yields search, recycle, setting and batch (4 items). With currentPos 2 or more it yields
 * only search, recycle and setting.
 */
private fun createBingMainPopupData(currentPos: Int) = bingMainPopupData.apply {
    clear()
    val searchPopItem = MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_SEARCH)
            .setTitle(R.string.bing_search)
            .setResTopId(R.mipmap.icon_search_dark)
    add(searchPopItem)

    val recyclePopItem = MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_RECYCLE)
            .setTitle(R.string.bing_recycle_item)
            .setResTopId(R.mipmap.icon_bing_recycle)
    add(recyclePopItem)

    add(MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_SETTING)
            .setTitle(R.string.setting)
            .setResTopId(R.drawable.icon_bing_setting))

    // batch operations are only offered on the first two pages
    if (currentPos < 2) {
        val batchOpsPopItem = MainFabPopUpItem.newInstance()
                .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_BATCH_OPS)
                .setTitle(R.string.bing_batch_manager)
                .setResTopId(R.mipmap.icon_bing_batch_ops)
        add(batchOpsPopItem)
    }
}

/**
 * With isMyBing true the list is urge, recall, edit, delete. With false, delete is the only entry.
 * The unused items are still built, just not added.
 */
private fun createBingDetailPopupData(isMyBing: Boolean) = bingDetailPopupData.apply {
    clear()

    val urgePopItem = MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_URGE)
            .setTitle(R.string.bing_urge)
            .setResTopId(R.mipmap.icon_detail_more_remind)
    if (isMyBing) add(urgePopItem)

    val recallPopItem = MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_RECALL)
            .setTitle(R.string.bing_rollback)
            .setResTopId(R.mipmap.icon_detail_more_recall)
    if (isMyBing) add(recallPopItem)

    val editPopItem = MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_EDIT)
            .setTitle(R.string.bing_edit)
            .setResTopId(R.mipmap.icon_detail_more_edit)
    if (isMyBing) add(editPopItem)

    val deletePopItem = MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_DELETE)
            .setTitle(R.string.bing_delete)
            .setResTopId(R.mipmap.icon_detail_more_delete)
    add(deletePopItem)
}

/**
 * These labels must match the strings checked in handleAddAttachmentPermission. The docs entry is
 * appended last, and only when domain settings do not disable volume, so when present it sits at
 * index 3.
 */
private fun createBingUploadActionPopupData() = arrayListOf(
        getAppContext().getString(R.string.label_camera_chat_pop),
        getAppContext().getString(R.string.label_image_chat_pop),
        getAppContext().getString(R.string.label_file_chat_pop)
).apply {
    if (!DomainSettingsManager.getInstance().disableVolume()) {
        add(getAppContext().getString(R.string.docs_center))
    }
}

private fun createBingItemMorePopupData(context: Context, bing: Bing?) = ArrayList<String>().apply {
    if (bing != null && bing.isStarred()) {
        add(context.getString(R.string.bing_remove_flag))
    } else {
        add(context.getString(R.string.bing_add_flag))
    }
    add(context.getString(R.string.delete))
}

private fun createBingUrgePopupData(context: Context) = arrayListOf(
        context.getString(R.string.bing_internal_notify),
        context.getString(R.string.bing_sms_notify),
        context.getString(R.string.bing_tel_notify)
)

/**
 * Two fixed choices for a floating bing: process later, then mark as read.
 */
private fun createBingFloatPopupData(context: Context) = arrayListOf(
        context.getString(R.string.bing_process_later),
        context.getString(R.string.bing_readed)
)
