/*
 * Handles taps on the task detail popup by mapping the tapped position to an action and running it
 * against TaskDetailFragment's state. Adding a field opens a picker whose callbacks write back
 * into the fragment, and transferring hands off to transferTask. Deleting branches by role: the
 * assigner deletes through TaskCommonVM, an assignee recycles on the server and then locally, and
 * anyone else only marks the task recycled in the local repository. Every delete path confirms in
 * a dialog first and ends by raising a refresh flag, toasting and finishing the fragment.
 */
package com.selnotro.atwork.modules.task.fragment

import androidx.core.content.ContextCompat

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResult
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.selnotro.atwork.modules.task.util.isAssignee
import com.selnotro.atwork.modules.task.util.isAssigner
import com.selnotro.atwork.modules.task.util.TaskDetailPopupData
import com.selnotro.atwork.modules.task.util.helper.TaskDetailPopupLister
import com.selnotro.atwork.modules.task.util.helper.popupAddField
import com.selnotro.atwork.modules.task.util.helper.transferTask
import com.w6s.getCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskDetailPopItemClickListener(private val fragment: TaskDetailFragment) :
    W6sPopUpView.PopItemOnClickListener {
    override fun click(title: String, pos: Int) {
        // A null lifecycleActivity means the fragment has no host activity, so the tap is dropped
        // before any dialog or toast is built.
        if (fragment.lifecycleActivity == null) {
            return
        }
        // pos indexes taskDetailPopupData directly, so the popup must list its items in that
        // list's order; a position past its end throws.
        val mainFabAction = TaskDetailPopupData[pos].mMainFabAction
        // Only these three actions are handled; any other falls to the empty else branch and the
        // tap does nothing.
        when (mainFabAction) {
            MainFabPopUpItem.MainFabAction.TASK_ADD_FIELD -> {
                // Passes the fragment's current added-field flags, remind degree and openness,
                // plus a listener that writes the popup's choices back into the fragment.
                popupAddField(
                    fragment.mTaskDetail,
                    fragment.loginUserId!!,
                    fragment.mActivity,
                    fragment.hasAddHelper,
                    fragment.hasAddFollower,
                    fragment.hasAddRemind,
                    fragment.hasAddAttachmentFile,
                    fragment.hasAddSecret,
                    fragment.remindDegree,
                    fragment.openness,
                    object : TaskDetailPopupLister {
                        // The degree is stored on the fragment before the remind update is
                        // requested with the same value.
                        override fun updateRemind(value: Int) {
                            fragment.remindDegree = value
                            fragment.updateTaskRemind(value)
                        }

                        override fun updateOpenness(isChecked: Boolean) {
                            // Stored openness is the inverse of the switch: checked (true) saves
                            // false, unchecked saves true; the fragment then updates with 3.
                            fragment.openness = !isChecked
                            fragment.updateTask(3)
                        }

                        override fun addFollower() {
                            // addMemberType is set to 2 before the member picker opens, and that
                            // value plus the current follower selection are passed in.
                            fragment.addMemberType = 2
                            fragment.popSelectMember(
                                fragment.addMemberType,
                                fragment.selectedFollowerContacts
                            )
                        }
                    })
            }
            MainFabPopUpItem.MainFabAction.TASK_TRANSFER -> {
                // The task detail and login user id are dereferenced with !!, so a tap before
                // either is loaded throws.
                transferTask(fragment.mActivity, fragment.mTaskDetail!!, fragment.loginUserId!!)
            }
            MainFabPopUpItem.MainFabAction.TASK_DELETE -> {
                val todoIds = arrayOf(fragment.mTaskDetail?.todo_id?.id!!)
                val requestJson = PostTaskRecycleRequest(todoIds)
                // One progress helper serves whichever branch runs; it is shown only after
                // confirmation and then handed to the view-model calls.
                val progressHelper = ProgressDialogHelper(fragment.lifecycleActivity)
                // the assigner deletes the task, everyone else moves it to the recycle bin
                if (isAssigner(
                        fragment.loginUserId,
                        fragment.mTaskDetail?.participants!!
                    )
                ) {
                    // The delete call sits in the bright-button listener, so nothing is deleted
                    // until that button is pressed.
                    W6sAtworkAlertDialog(fragment.mActivity)
                        .setTitleText(fragment.getString(R.string.task_delete_todo))
                        .setContent(fragment.getString(R.string.task_delete_todo_tip))
                        .setContentTextColor(
                            ContextCompat.getColor(
                                fragment.mActivity,
                                R.color.skin_secondary_text
                            )
                        )
                        .setBrightBtnTextColor(
                            ContextCompat.getColor(
                                fragment.mActivity,
                                R.color.skin_secondary
                            )
                        )
                        .setDeadBtnTextColor(
                            ContextCompat.getColor(
                                fragment.mActivity,
                                R.color.skin_secondary_text
                            )
                        )
                        .setClickBrightColorListener {
                            progressHelper.show()
                            fragment.taskCommonVM.assignerDelTask(
                                fragment.requireActivity(),
                                fragment.mTaskDetail?.todo_id?.id!!,
                                progressHelper,
                                object : com.selnotro.atwork.modules.task.vm.TaskCommonVM.OnAssignerDelTaskListener {
                                    override fun assignerDelTask() {
                                        // refreshData is raised before the toast and finish, so it
                                        // is already set when the fragment closes.
                                        refreshData = true
                                        AtworkToast.showToast(
                                            fragment.getString(R.string.task_del_success)
                                        )
                                        fragment.finish()
                                    }
                                })
                        }.show()
                } else {
                    // Non-assigners get a recycle-bin prompt instead; which calls follow
                    // confirmation depends on whether the user is an assignee.
                    W6sAtworkAlertDialog(fragment.mActivity)
                        .setTitleText(fragment.getString(R.string.tip))
                        .setContent(fragment.getString(R.string.task_remove_task_to_recycle))
                        .setContentTextColor(
                            ContextCompat.getColor(
                                fragment.mActivity,
                                R.color.black_333333
                            )
                        )
                        .setBrightBtnText(fragment.getString(R.string.ok))
                        .setBrightBtnTextColor(
                            ContextCompat.getColor(
                                fragment.mActivity,
                                R.color.skin_secondary
                            )
                        )
                        .setDeadBtnTextColor(
                            ContextCompat.getColor(
                                fragment.mActivity,
                                R.color.skin_secondary_text
                            )
                        )
                        .setClickBrightColorListener {
                            progressHelper.show()
                            if (isAssignee(
                                    fragment.loginUserId,
                                    fragment.mTaskDetail?.participants!!
                                )
                            ) {
                                // An assignee first recycles the task on the server; only its
                                // success callback changes the local record.
                                fragment.taskCommonVM.recycleTask(
                                    fragment.requireActivity(),
                                    requestJson,
                                    progressHelper,
                                    object : com.selnotro.atwork.modules.task.vm.TaskCommonVM.OnRecycleTaskListener {
                                        override fun recycleTask(result: TaskParticipantsResult?) {
                                            fragment.repository.updateRecycle(
                                                fragment.mActivity,
                                                todoIds[0], "1"
                                            )
                                                .flowOn(Dispatchers.IO)
                                                .onEach {
                                                    // This path raises refreshDbData rather than
                                                    // refreshData, once per value the update flow emits.
                                                    refreshDbData = true
                                                    AtworkToast.showToast(
                                                        fragment.getString(R.string.task_remove_to_recycle_bin)
                                                    )
                                                    fragment.finish()
                                                }
                                                .launchIn(getCoroutineScope(fragment.requireContext()))
                                        }
                                    })
                            } else {
                                // Users who are neither assigner nor assignee make no server call:
                                // only the local record is marked recycled, and the toast reads as
                                // a deletion.
                                fragment.repository.updateRecycle(
                                    fragment.mActivity,
                                    todoIds[0], "1"
                                )
                                    .flowOn(Dispatchers.IO)
                                    .onEach {
                                        progressHelper.dismiss()
                                        refreshDbData = true
                                        AtworkToast.showToast(
                                            fragment.getString(R.string.task_del_success)
                                        )
                                        fragment.finish()
                                    }
                                    .launchIn(getCoroutineScope(fragment.requireContext()))
                            }
                        }.show()
                }
            }
            else -> {}
        }
    }
}
