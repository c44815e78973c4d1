/*
 * Feeds TaskAddTagFlowBean items to a flow layout, inflating one tag row per item with the owning
 * TaskCreateFragment's inflater and showing each item's description with its icon on the left.
 */
package com.selnotro.atwork.modules.task.fragment

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selnotro.atwork.R
import com.selnotro.atwork.modules.task.model.TaskAddTagFlowBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.util.ArrayList

class TaskCreateTagAdapter(
    private val fragment: TaskCreateFragment,
    list: ArrayList<TaskAddTagFlowBean>
) :
    TagAdapter<TaskAddTagFlowBean>(list) {

    /**
     * Inflating against flAddMore with attach false takes layout params from that container
     * without adding the row to it.
     */
    override fun getView(parent: FlowLayout?, position: Int, t: TaskAddTagFlowBean?): View =
        fragment.layoutInflater.inflate(
            R.layout.item_task_create_add_tag,
            fragment.binding.flAddMore,
            false
        ).apply {
            val tvTaskMainTag = findViewById<TextView>(R.id.tv_task_main_tag)
            // Both the item and its icon resource must be non-null, or this throws.
            tvTaskMainTag.text = t!!.desc
            tvTaskMainTag.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(fragment.mActivity, t.icon!!),
                null,
                null,
                null
            )
        }

}
