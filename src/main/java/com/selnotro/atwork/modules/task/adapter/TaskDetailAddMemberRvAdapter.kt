/*
 * Lists TaskParticipants as TaskDetailAddMemberItemView rows. Each bind passes the row the list
 * kind, the assigner flag and finishTime. Taps on the row or on its more icon go to itemClick with
 * the row's position.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.modules.task.component.TaskDetailAddMemberItemView

import java.util.ArrayList

class TaskDetailAddMemberRvAdapter(val context: Context, memberList: ArrayList<TaskParticipants>, executorList: Boolean, isAssigner: Boolean) : BaseQuickAdapter<TaskParticipants, TaskDetailAddMemberItemVH>(memberList) {
    var itemClick: ItemDetailAddMemberClick? = null

    /**
     * Fixed at construction and passed to every row as its list kind.
     */
    private var isExecutorList = executorList
    var isAssigner = isAssigner
    /**
     * Rows read this copy, which is taken once from the constructor, so assigning isAssigner later
     * does not change it.
     */
    private var mIsAssigner = isAssigner
    var finishTime = 0L


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskDetailAddMemberItemVH {
        return TaskDetailAddMemberItemVH(TaskDetailAddMemberItemView(context))
    }

    override fun convert(helper: TaskDetailAddMemberItemVH?, item: TaskParticipants) {
        helper?.taskAddMemberItemView?.setTaskAddMemberContent(item, isExecutorList, mIsAssigner, finishTime)
        helper?.taskAddMemberItemView?.findViewById<ImageView>(R.id.ivMore)?.setOnClickListener {
            itemClick?.moreOrDelClick(helper.realPosition)
        }
        helper?.itemView?.setOnClickListener {
            itemClick?.onItemClick(helper.realPosition)
        }
    }

    fun setItemTaskAddMemberListener(click: ItemDetailAddMemberClick) {
        itemClick = click
    }

    /**
     * Only stores the value, and rows on screen keep the old time until they are bound again. Rows
     * get 0 until this is called.
     */
    fun setTaskFinishTime(time: Long)  {
        finishTime = time
    }
}
