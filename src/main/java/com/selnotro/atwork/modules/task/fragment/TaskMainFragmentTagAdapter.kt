/*
 * Turns TaskTagFlowBean items into tag views for the fragment's flow layout, labelling each tag
 * with its description and, usually, its count. The flow layout calls onSelected and unSelected to
 * swap between the white-on-selected style and the grey unselected style. Selecting a tag also
 * stores its position as the fragment's current tab.
 */
package com.selnotro.atwork.modules.task.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.task.model.TaskTagFlowBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TaskMainFragmentTagAdapter(private val fragment: TaskMainFragment, list: ArrayList<TaskTagFlowBean>) : TagAdapter<TaskTagFlowBean>(list) {
    override fun getView(parent: FlowLayout?, position: Int, bean: TaskTagFlowBean?): View {
        // attachToRoot is false, so the flow layout's params are used but the returned view is not
        // added here.
        val view = fragment.layoutInflater.inflate(R.layout.item_task_main_tag, fragment.binding.flTaskLayout, false)
        val tvTaskMainTag = view.findViewById<TextView>(R.id.tv_task_main_tag)
        // Tags with no items and the "done" tag show no count
        if (bean?.num == 0 || fragment.taskFlowList[position].property == "done") {
            tvTaskMainTag.text = bean?.desc
        } else {
            tvTaskMainTag.text = "${bean?.desc} ${bean?.num}"
        }
        return view
    }

    override fun onSelected(position: Int, view: View?) {
        fragment.currentTab = position
        view!!.findViewById<TextView>(R.id.tv_task_main_tag).setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.white))
        view.findViewById<TextView>(R.id.tv_task_main_tag).setBackgroundResource(R.drawable.shape_task_main_tag_selected)
    }

    override fun unSelected(position: Int, view: View?) {
        view!!.findViewById<TextView>(R.id.tv_task_main_tag).setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.color_666B71))
        view.findViewById<TextView>(R.id.tv_task_main_tag).setBackgroundResource(R.drawable.shape_task_main_tag_unselected)
    }
}
