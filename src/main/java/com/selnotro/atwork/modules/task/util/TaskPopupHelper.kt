/*
 * Builds the "more" menus for task screens. The main and detail menus are W6sPopUpView lists built
 * from MainFabPopUpItem lists that live in shared top-level collections and pop at an anchor view.
 * The item menu is a list of strings pushed into a bottom dialog the caller supplies. createPopup
 * takes a provider lambda, so each caller supplies its own items while sharing one way of turning
 * items into rows.
 */
package com.selnotro.atwork.modules.task.util

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper

/**
 * Filled on the first main popup and reused on later calls, never rebuilt.
 */
val TaskMainPopupData = mutableListOf<MainFabPopUpItem>()
/**
 * Shared by every detail popup, and cleared and refilled on each call.
 */
var TaskDetailPopupData = arrayListOf<MainFabPopUpItem>()
fun createTaskMainMorePopup(
    anchorView: View
): W6sPopUpView {
    return createPopup(anchorView) {
        createTaskMainPopupData()
    }
}

fun createTaskDetailMorePopup(
    anchorView: View,
    addField: Boolean,
    del: Boolean,
): W6sPopUpView {
    return createPopup(anchorView) {
        createTaskDetailPopupData(addField, del)
    }
}

/**
 * Does nothing without a dialog or without a context, and the data is refreshed but not shown when
 * the fragment is not added, since childFragmentManager needs an attached fragment.
 */
fun createTaskItemMorePopup(
    fragment: Fragment,
    task: Task,
    showDel: Boolean,
    dialog: WorkplusBottomPopDialog?
) {
    val context = fragment.context ?: return
    val data =
        createTaskItemMorePopupData(context, task, showDel)
    dialog?.let {
        it.refreshData(data.toTypedArray())
        if (fragment.isAdded) {
            it.show(fragment.childFragmentManager, "task_item_more")
        }
    }
}

private fun createTaskItemMorePopupData(
    context: Context,
    task: Task?,
    showDel: Boolean
): ArrayList<String> {
    // The flag row always comes first, then delete: a starred task with showDel gives [remove
    // flag, delete], and an unstarred one without it gives [add flag].
    return arrayListOf<String>().apply {
        if (task?.tags?.starred!!) {
            add(context.getString(R.string.bing_remove_flag))
        } else {
            add(context.getString(R.string.bing_add_flag))
        }
        if (showDel) {
            add(context.getString(R.string.delete))
        }
    }
}

private fun createPopup(
    anchorView: View,
    dataProvidor: () -> List<MainFabPopUpItem>
): W6sPopUpView {
    val context = anchorView.context
    return W6sPopUpView(context).apply {
        // Each item becomes a row whose index is its list position, with its icon drawn from the
        // icon font or resource id by ImageDisplayHelper.
        dataProvidor.invoke().toMutableList().forEachIndexed { index: Int, item: MainFabPopUpItem ->
            addPopItem(item.mTitle, index,false) {
                ImageDisplayHelper.displayImage(it, DisplayInfo().apply {
                    iconfontRes = item.mIconfont
                    iconRes = item.mResTopId
                })
            }

        }
    }.also {
        // The view is popped before it is returned, so callers receive one that is already
        // showing.
        it.pop(anchorView)
    }
}


private fun createTaskMainPopupData(): List<MainFabPopUpItem> {
    return TaskMainPopupData.apply {
        // The early return stops the recycle item from being added again on every later call.
        if(isNotEmpty()){
            return@apply
        }
        MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.BING_RECYCLE)
            .setTitle(R.string.bing_recycle_item)
            .setResTopId(R.mipmap.icon_bing_recycle)
            .apply {
                add(this)
            }
    }
}

private fun createTaskDetailPopupData(addField: Boolean, del: Boolean): List<MainFabPopUpItem> {
    // Clearing first matters because the list is shared; without it, rows from earlier popups
    // would pile up. For example, addField true and del false gives [transfer, add field].
    TaskDetailPopupData.clear()
    return TaskDetailPopupData.apply {
        MainFabPopUpItem.newInstance()
            .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.TASK_TRANSFER)
            .setTitle(R.string.task_detail_transfer)
            .setResTopId(R.mipmap.icon_task_detail_transfer)
            .apply {
                add(this)
            }

        if (addField) {
            MainFabPopUpItem.newInstance()
                .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.TASK_ADD_FIELD)
                .setTitle(R.string.task_add_field)
                .setResTopId(R.mipmap.icon_task_add_field)
                .apply {
                    add(this)
                }
        }

        if (del) {
            MainFabPopUpItem.newInstance()
                .setMainFabBottomAction(MainFabPopUpItem.MainFabAction.TASK_DELETE)
                .setTitle(R.string.task_delete)
                .setResTopId(R.mipmap.icon_task_recycle_delete)
                .apply {
                    add(this)
                }
        }
    }
}
