/*
 * Fills one row of a task list from a Task and a tab key such as "ongoing", "assigned", "star",
 * "expired", "followed" or "done". setTaskListItemContent first builds a shared due label and
 * overdue label. It then picks a branch by tab key and by whether the task's selfRoles include
 * "assigner" or "assignee". Those tasks use the main row (clMainItem, tvInfo, ivItemStar); all
 * others use the help/follow row (clMainHelpOrFollowItem, tvFollowTabInfo, tvTaskPriority). The
 * icon helpers set the finish icon by priority, and highlightKey colors the overdue text. Views a
 * branch does not touch keep whatever an earlier call set on this same row.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemTaskMainDetailListBinding
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.task.util.getExpireTime
import com.selnotro.atwork.modules.task.util.isTaskTabExpire
import com.selnotro.atwork.modules.task.util.showPriorityTabView

import java.util.Date

/**
 * A RelativeLayout holding one list row, which is refilled by calling setTaskListItemContent.
 */
class TaskContentItemTaskView(context: Context) : RelativeLayout(context) {
    /**
     * Inflated once when the view is constructed; every later fill writes into these same child
     * views.
     */
    val binding: ItemTaskMainDetailListBinding = inflate(ItemTaskMainDetailListBinding::inflate)

    /**
     * 内容-具体任务展示
     */
    fun setTaskListItemContent(task: Task?, tabProperty: String) {
        // A null task leaves the row exactly as it was.
        task ?: return
        binding.tvTitle.text = task.topic
        // The due label is built only for a positive expire_time whose decimal text does not start
        // with "9999"; otherwise it is empty. For example, an expire_time of 0 yields "", so the
        // info line then holds only the keeper name and spacing.
        val expire = task.expire_time.takeIf { it > 0 && !it.toString().startsWith("9999") }?.let {
            "${getExpireTime(context, Date(it))} ${context.getString(R.string.task_end)}"
        } ?: ""
        // Stays empty unless isTaskTabExpire holds; highlightKey later searches the info text for
        // this exact string.
        var expireOverTime = ""
        if (isTaskTabExpire(task)) {
            // Elapsed time since expiry, in whole days, hours and minutes (86400000, 3600000 and
            // 60000 ms); integer division truncates.
            val expireDay = (System.currentTimeMillis() - task.expire_time) / 86400000L
            val expireHour = (System.currentTimeMillis() - task.expire_time) / 3600000L
            val expireMinute = (System.currentTimeMillis() - task.expire_time) / 60000L
            // The largest nonzero unit wins. At 90 minutes past due, day is 0 and hour is 1, so
            // the hour string is formatted with 1. At 30 seconds past due, all three are 0, so the
            // plain overdue string is used.
            expireOverTime = if (expireDay > 0) {
                String.format(context.getString(R.string.task_overdue_day), expireDay)
            } else if (expireHour > 0) {
                String.format(context.getString(R.string.task_overdue_hour), expireHour)
            } else if (expireMinute > 0) {
                String.format(context.getString(R.string.task_overdue_minute), expireMinute)
            } else {
                context.getString(R.string.task_overdue)
            }
        }
        // Default info line for every tab: keeper name, two spaces, due label, overdue label. A
        // null keeper is printed as "null" by the string template.
        binding.tvInfo.text = "${task.keeper?.name}  $expire $expireOverTime"
        // Colors the overdue part in the main row; the branches below may overwrite tvInfo
        // afterwards, dropping this styling.
        highlightKey(binding.tvInfo, expireOverTime)
        // The role branches pass userId with !!, so they need a logged-in user id; userName labels
        // tasks that the current user finished.
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)
        val userName = LoginUserInfo.getInstance().getLoginUserName(context)
        // Needs both tags and tags.starred to be non-null.
        binding.ivItemStar.visibility = if (task.tags?.starred!!) View.VISIBLE else View.GONE
        // These tabs always show the unchecked icon for the priority and do not look at
        // hadFinished; a later step may still replace the icon.
        if (tabProperty == "ongoing" || tabProperty == "received") {
            checkBoxUnSelectView(task.priority!!)
        }
        // 我的 创建/自己负责 的任务
        if (tabProperty == "assigned") {
            // In the assigned tab, the icon reflects both hadFinished and priority.
            checkBoxView(userId!!, task, task.priority!!)
            if (task.hadFinished) {
                // Only the strike-through flag is added here and cleared in the other branch, so
                // the other Paint flags stay and a strike-through left by an earlier fill goes.
                binding.tvTitle.paint.flags = binding.tvTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.llInfo.visibility = View.VISIBLE
                binding.viewLine.visibility = View.VISIBLE
                // Finished assigned tasks replace the due text with the finisher's name, the
                // finish time formatted by getExpireTime (keeper and complete_time when
                // assigneeFinishTime is 0), and the done label; this text gets no highlight.
                val finishTime = if(task.assigneeFinishTime==0L) task.complete_time else task.assigneeFinishTime
                val finishName =  if(task.assigneeFinishTime==0L) task.keeper?.name else userName
                binding.tvInfo.text = "$finishName ${getExpireTime(context, Date(finishTime))} ${context.getString(R.string.done)}"
            } else {
                binding.llInfo.visibility = View.VISIBLE
                binding.tvTitle.paint.flags = binding.tvTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.viewLine.visibility = View.GONE
            }
        }
        //已收藏
        if (tabProperty == "star") {
            // Tasks where the user is assigner or assignee use the main row; all other tasks use
            // the help/follow row.
            if(task.selfRoles.contains("assigner")||task.selfRoles.contains("assignee")){
                checkBoxView(userId!!, task, task.priority!!)
                binding.clMainItem.visibility = View.VISIBLE
                binding.clMainHelpOrFollowItem.visibility = View.GONE
                binding.viewLine.visibility = View.VISIBLE
                if (task.hadFinished) {
                    binding.tvTitle.paint.flags = binding.tvTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.llInfo.visibility = View.VISIBLE
                    // A zero assigneeFinishTime selects complete_time and the keeper's name. For
                    // example, with 0 and complete_time T, the line reads keeper, formatted T,
                    // done. Otherwise it reads the current user's name with the formatted
                    // assigneeFinishTime.
                    val finishTime = if(task.assigneeFinishTime==0L) task.complete_time else task.assigneeFinishTime
                    val finishName =  if(task.assigneeFinishTime==0L) task.keeper?.name else userName
                    binding.tvInfo.text = "$finishName" +
                            " ${getExpireTime(context, Date(finishTime))} " +
                            context.getString(R.string.done)
                } else {
                    binding.tvTitle.paint.flags = binding.tvTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.llInfo.visibility = View.VISIBLE
                }
            }else{
                //被关注 | 被协助
                showPriorityTabView(context, binding.tvTaskPriority, task.priority!!)
                // In this row, priority is shown as a tab through showPriorityTabView rather than
                // through the check icon. The info line stays hidden until the task is finished.
                binding.clMainItem.visibility = View.GONE
                binding.clMainHelpOrFollowItem.visibility = View.VISIBLE
                binding.tvHelpOrFollowTitle.text = task.topic
                binding.llHelpOrFollowInfo.visibility = View.GONE
                binding.ivItemHelpOrFollowStar.visibility = if (task.tags?.starred!!) View.VISIBLE else View.GONE
                binding.viewLine.visibility = View.VISIBLE
                if(task.hadFinished){
                    binding.llHelpOrFollowInfo.visibility = View.VISIBLE
                    // Once finished, both the priority tab and the title are struck through, and
                    // the info shows the keeper with complete_time.
                    binding.tvTaskPriority.paint.flags = binding.tvTaskPriority.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvHelpOrFollowTitle.paint.flags = binding.tvHelpOrFollowTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvFollowTabInfo.text = "${task.keeper?.name}" +
                            " ${getExpireTime(context, Date(task.complete_time))} " +
                            context.getString(R.string.done)
                }else{
                    binding.tvTaskPriority.paint.flags = binding.tvTaskPriority.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.tvHelpOrFollowTitle.paint.flags = binding.tvHelpOrFollowTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
        }
        //过期任务
        if (tabProperty == "expired") {
            // Main-row tasks in the expired tab keep the default tvInfo text and overdue highlight
            // set above; only the icon and the row choice change.
            if(task.selfRoles.contains("assigner")||task.selfRoles.contains("assignee")){
                checkBoxView(userId!!, task, task.priority!!)
                binding.clMainItem.visibility = View.VISIBLE
                binding.clMainHelpOrFollowItem.visibility = View.GONE
            }else{
                //被关注 | 被协助
                showPriorityTabView(context, binding.tvTaskPriority, task.priority!!)
                binding.clMainItem.visibility = View.GONE
                binding.clMainHelpOrFollowItem.visibility = View.VISIBLE
                binding.tvHelpOrFollowTitle.text = task.topic
                // Rebuilds the same due and overdue line for the help/follow row and highlights it
                // there too.
                binding.tvFollowTabInfo.text = "${task.keeper?.name} $expire $expireOverTime"
                highlightKey(binding.tvFollowTabInfo, expireOverTime)
                binding.ivItemHelpOrFollowStar.visibility = if (task.tags?.starred!!) View.VISIBLE else View.GONE
                binding.viewLine.visibility = View.GONE
            }
        }
        //关注的任务
        if (tabProperty == "followed") {
            // For main-row tasks, the followed tab rewrites the title, info and star with the same
            // values the defaults already set.
            if(task.selfRoles.contains("assigner")||task.selfRoles.contains("assignee")){
                checkBoxView(userId!!, task, task.priority!!)
                binding.clMainItem.visibility = View.VISIBLE
                binding.clMainHelpOrFollowItem.visibility = View.GONE
                binding.tvTitle.text = task.topic
                binding.tvInfo.text = "${task.keeper?.name} $expire $expireOverTime"
                highlightKey(binding.tvInfo, expireOverTime)
                binding.ivItemStar.visibility = if (task.tags?.starred!!) View.VISIBLE else View.GONE
                if (task.hadFinished) {
                    binding.tvTitle.paint.flags = binding.tvTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Finished followed tasks show llInfo with the done text written into
                    // tvInfo.
                    binding.llInfo.visibility = View.VISIBLE
                    binding.viewLine.visibility = View.VISIBLE
                    val finishTime = if(task.assigneeFinishTime==0L) task.complete_time else task.assigneeFinishTime
                    val finishName =  if(task.assigneeFinishTime==0L) task.keeper?.name else userName
                    binding.tvInfo.text = "$finishName" +
                            " ${getExpireTime(context, Date(finishTime))} " +
                            context.getString(R.string.done)
                } else {
                    binding.llInfo.visibility = View.VISIBLE
                    binding.tvTitle.paint.flags = binding.tvTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.viewLine.visibility = View.GONE
                }
            }else{
                // Unfinished non-participant tasks show the due and overdue text. When finished,
                // it is replaced by the keeper, complete_time and the done label.
                showPriorityTabView(context, binding.tvTaskPriority, task.priority!!)
                binding.clMainItem.visibility = View.GONE
                binding.clMainHelpOrFollowItem.visibility = View.VISIBLE
                binding.tvHelpOrFollowTitle.text = task.topic
                binding.tvFollowTabInfo.text = "${task.keeper?.name} $expire $expireOverTime"
                highlightKey(binding.tvFollowTabInfo, expireOverTime)
                binding.ivItemHelpOrFollowStar.visibility = if (task.tags?.starred!!) View.VISIBLE else View.GONE
                if (task.hadFinished) {
                    binding.tvTaskPriority.paint.flags = binding.tvTaskPriority.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvHelpOrFollowTitle.paint.flags = binding.tvHelpOrFollowTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvFollowTabInfo.text = "${task.keeper?.name}" +
                            " ${getExpireTime(context, Date(task.complete_time))} " +
                            context.getString(R.string.done)
                } else {
                    binding.tvTaskPriority.paint.flags = binding.tvTaskPriority.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.tvHelpOrFollowTitle.paint.flags = binding.tvHelpOrFollowTitle.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
        }
        //已经完成的任务
        if (tabProperty == "done") {
            // Main-row tasks in the done tab always get the checked icon for their priority,
            // without checking hadFinished.
            if(task.selfRoles.contains("assigner")||task.selfRoles.contains("assignee")){
                checkBoxSelectView(task.priority!!)
                binding.clMainItem.visibility = View.VISIBLE
                binding.clMainHelpOrFollowItem.visibility = View.GONE
                binding.tvTitle.paint.flags = binding.tvTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.viewLine.visibility = View.VISIBLE
                binding.llInfo.visibility = View.VISIBLE
                val finishTime = if(task.assigneeFinishTime==0L) task.complete_time else task.assigneeFinishTime
                val finishName =  if(task.assigneeFinishTime==0L) task.keeper?.name else userName
                binding.tvInfo.text = "$finishName" +
                        " ${getExpireTime(context, Date(finishTime))} " +
                        context.getString(R.string.done)
            }else{
                // In the done tab, the help/follow row is always struck through and shows the
                // keeper with complete_time.
                showPriorityTabView(context, binding.tvTaskPriority, task.priority!!)
                binding.clMainItem.visibility = View.GONE
                binding.clMainHelpOrFollowItem.visibility = View.VISIBLE
                binding.tvHelpOrFollowTitle.text = task.topic
                binding.llHelpOrFollowInfo.visibility = View.VISIBLE
                binding.ivItemHelpOrFollowStar.visibility = if (task.tags?.starred!!) View.VISIBLE else View.GONE
                binding.viewLine.visibility = View.VISIBLE
                binding.tvTaskPriority.paint.flags = binding.tvTaskPriority.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvHelpOrFollowTitle.paint.flags = binding.tvHelpOrFollowTitle.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvFollowTabInfo.text = "${task.keeper?.name}" +
                        " ${getExpireTime(context, Date(task.complete_time))} " +
                        context.getString(R.string.done)
            }
        }

        //既不是分配者也不是负责人的任务
        if (!task.selfRoles.contains("assigner") && !task.selfRoles.contains("assignee")&& !task.hadFinished) {
            // Runs after every tab branch. When the user is neither assigner nor assignee, the
            // finish icon is overwritten with the low-priority unchecked or checked image,
            // whatever the priority or tab.
            binding.cbFinish.setImageResource(R.drawable.shape_task_low_no_check)
        } else if (!task.selfRoles.contains("assigner")&& !task.selfRoles.contains("assignee") && task.hadFinished) {
            binding.cbFinish.setImageResource(R.mipmap.icon_task_low_checked)
        }
    }

    /**
     * 优先级差异
     */
    private fun checkBoxView(userId: String, task: Task, priority: String) {
        // Priority values other than "lower", "normal" and "urgent" match no case, so cbFinish
        // keeps its previous image.
        if (task.hadFinished) {
            when (priority) {
                "lower" -> binding.cbFinish.setImageResource(R.mipmap.icon_task_low_checked)
                "normal" -> binding.cbFinish.setImageResource(R.mipmap.icon_task_normal_checked)
                "urgent" -> binding.cbFinish.setImageResource(R.mipmap.icon_task_urgent_checked)
            }
        } else {
            when (priority) {
                "lower" -> binding.cbFinish.setImageResource(R.drawable.shape_task_low_no_check)
                "normal" -> binding.cbFinish.setImageResource(R.drawable.shape_task_normal_no_check)
                "urgent" -> binding.cbFinish.setImageResource(R.drawable.shape_task_urgent_no_check)
            }
        }
    }

    /**
     * 已完成任务优先级差异
     */
    private fun checkBoxSelectView(priority: String) {
        // Same mapping as the finished half of checkBoxView; an unknown priority leaves the image
        // unchanged.
        when (priority) {
            "lower" -> binding.cbFinish.setImageResource(R.mipmap.icon_task_low_checked)
            "normal" -> binding.cbFinish.setImageResource(R.mipmap.icon_task_normal_checked)
            "urgent" -> binding.cbFinish.setImageResource(R.mipmap.icon_task_urgent_checked)
        }
    }

    /**
     * 未完成任务优先级差异
     */
    private fun checkBoxUnSelectView(priority: String) {
        // Same mapping as the unfinished half of checkBoxView; an unknown priority leaves the
        // image unchanged.
        when (priority) {
            "lower" -> binding.cbFinish.setImageResource(R.drawable.shape_task_low_no_check)
            "normal" -> binding.cbFinish.setImageResource(R.drawable.shape_task_normal_no_check)
            "urgent" -> binding.cbFinish.setImageResource(R.drawable.shape_task_urgent_no_check)
        }
    }

    /**
     * 关键字设置高亮
     */
    private fun highlightKey(textView: TextView, highText: String) {
        val color = context.resources.getColor(R.color.color_df6752)
        val strMsg = textView.text.toString()
        // Empty text has nothing to color.
        if (StringUtils.isEmpty(strMsg)) {
            return
        }

        // Only the first occurrence is used, so if the same words appear earlier in the line, that
        // earlier copy is colored. An empty highText is found at index 0, which makes start and
        // end both 0.
        val start: Int = strMsg.indexOf(highText)
        val end = start + highText.length

        // When highText does not occur in the text, the view keeps its plain text.
        if (start != -1) {
            val spannableString = SpannableString(strMsg)
            val span = ForegroundColorSpan(color)
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Replaces the text with a styled copy in which only the start..end range is drawn in
            // color_df6752.
            textView.text = spannableString
        }
    }
}
