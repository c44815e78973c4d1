/*
 * Shows one group of the task main list: a header with the title, an unread count and an expand
 * arrow, above a nested RecyclerView of that group's tasks. Every bind builds a fresh adapter.
 * Clicks from the header or from task rows reach the ItemClick listener, tagged with the group
 * index. The listener is set through setItemClickListener, and until then clicks are dropped.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemTaskMainRvBinding
import com.selnotro.atwork.modules.task.adapter.ItemTaskClick
import com.selnotro.atwork.modules.task.adapter.TaskMainListTaskRvAdapter
import com.selnotro.atwork.modules.task.model.TaskMainContent

class TaskContentItemView(tabProperty: String, context: Context) : RelativeLayout(context){
    val binding = inflate(ItemTaskMainRvBinding::inflate)

    private var mAdapter: TaskMainListTaskRvAdapter? = null

    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f

    var itemClick:ItemClick?=null

    /**
     * positionGroup is captured by the click handlers, so it must be the group's current index on
     * each bind.
     */
    fun setTaskContent(taskMainContent: TaskMainContent?,positionGroup:Int,tabProperty: String) {
        taskMainContent?.apply {
            binding.tvTaskLabel.text = title
            // the group header is hidden for untitled starred groups and for the done tab
            binding.clTitle.visibility = if ((tabProperty=="star"
                && title.isEmpty()) || tabProperty=="done")
                View.GONE else View.VISIBLE
            binding.vUnreadTip.setNum(num, true)
            // The header only reports the click; flipping isExtend and rebinding are left to the
            // listener.
            binding.clTitle.setOnClickListener {
                itemClick?.onArrowExtendClick(positionGroup)
            }
            if (this.isExtend) {
                binding.rvTaskSubListView.visibility = View.VISIBLE
                binding.ivExtend.setImageResource(R.mipmap.icon_task_arrow_down)
            } else {
                binding.rvTaskSubListView.visibility = View.GONE
                binding.ivExtend.setImageResource(R.mipmap.icon_task_arrow_right)
            }

            val manager = LinearLayoutManager(context)
            binding.rvTaskSubListView.layoutManager = manager
            // A null taskList leaves mAdapter null, so the nested list gets no adapter and no task
            // callbacks are attached.
            mAdapter = taskList?.let {
                TaskMainListTaskRvAdapter(context, it, tabProperty)
            }
            binding.rvTaskSubListView.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
            binding.rvTaskSubListView.setHasFixedSize(true)
            binding.rvTaskSubListView.isNestedScrollingEnabled = false

            // Task rows report only their index within this group, and positionGroup is added here
            // before forwarding.
            mAdapter?.setItemTaskListener(object :ItemTaskClick{
                override fun onTaskDetail(pos: Int) {
                    itemClick?.onItemTaskDetail(positionGroup,pos)
                }

                override fun onTaskComplete(pos: Int) {
                    itemClick?.onCompleteTask(positionGroup,pos)
                }

                override fun onTaskMore(pos: Int) {
                    itemClick?.onTaskMore(positionGroup,pos)
                }

            })
        }
    }

    /**
     * Callbacks take the group index first, then the task index inside that group.
     */
    open interface ItemClick{
        fun onArrowExtendClick(position:Int)
        fun onItemTaskDetail(position:Int,taskPosition:Int)
        fun onCompleteTask(position:Int,taskPos:Int)
        fun onTaskMore(position:Int,taskPos:Int)
    }

    fun setItemClickListener(itemClick: ItemClick){
        this.itemClick = itemClick
    }
}
