/*
 * Binds one workflow callback entry into a row: title, icon, up to three text lines, two labels, a
 * divider and up to two action buttons. A click on the row opens the entry's detail through
 * WorkflowCallbackHelper, and a button click either jumps or runs the button's alert actions.
 * Every handled click is also reported to AnalyticsManager as a "workbench"/"workflow" event
 * carrying the entry's texts plus an action type and value. The view binding is inflated into this
 * layout once, and refresh is called for each entry to bind it.
 */
package com.selnotro.atwork.modules.workbench.component

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentWorkflowCallbackItemBinding
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackSubItem
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.workbench.manager.WorkflowCallbackHelper
import com.w6s.analyticslib.AnalyticsManager
import java.util.HashMap

class WorkbenchWorkflowItemView(val activity: Activity) : LinearLayout(activity) {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before binding is
     * assigned; initView must not touch binding.
     */
    init {
        initView()
    }

    val binding = inflate(ComponentWorkflowCallbackItemBinding::inflate)

    private fun initView() {
    }

    fun refresh(item: WorkflowCallbackSubItem, isLast: Boolean) {
        binding.tvUserName.text = item.title
        val ivAvatar = binding.ivAvatar
        ivAvatar.refreshIconView(item.iconType, item.iconValue, R.drawable.shape_tag_gray_bg_in_chat_item)
        binding.tvLine1.text = item.firstText
        // GONE, not INVISIBLE, so an empty line takes no space and the lines below move up.
        binding.tvLine1.visibility = if (item.firstText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvLine2.text = item.secondText
        binding.tvLine2.visibility = if (item.secondText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvLine3.text = item.thirdText
        binding.tvLine3.visibility = if (item.thirdText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvDateTime.text = item.firstLabel
        binding.tvFrom.text = item.secondLabel
        // INVISIBLE keeps the divider's space on the last row while hiding it; other rows show it.
        binding.diver.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        rootView.setOnClickListener {
            // With no detail the click does nothing, and no analytics event is sent.
            if (item.detail == null) return@setOnClickListener
            AnalyticsManager.INSTANCE.traceEvent("workbench", "workflow", HashMap<String, String>().apply {
                put("title", item.title)
                put("first_text", item.firstText)
                put("second_text", item.secondText)
                put("third_text", item.thirdText)
                put("first_label", item.firstLabel)
                put("second_label", item.secondLabel)
                put("action_type", "detail")
                // Falls back to an empty string so the map never holds null.
                put("action_value", item.detail?.url ?: "")
            })
            WorkflowCallbackHelper.toDetail(activity, item.detail)
        }
        binding.tvAction1.visibility = View.GONE
        binding.tvAction2.visibility = View.GONE
        // With no buttons, no action view is made visible and no button listener is set.
        if (item.isEmptyButtons) {
            return
        }
        // Index 0 binds tvAction1 and every later index binds tvAction2, so with three buttons the
        // third overwrites the second's text and click handler.
        item.buttons.forEachIndexed { index, button ->
            if (index == 0) {
                binding.tvAction1.visibility = View.VISIBLE
                binding.tvAction1.text = button.displayValue

                // Starts as the button's display text; a jump click with a non-empty action list
                // replaces it with the first action's requestUrl, or "" when that is null. The var
                // is captured by the listener, so a replaced value stays for later clicks.
                var actionValue = button.displayValue
                binding.tvAction1.setOnClickListener {
                    // The first button copies its actions into its alert before branching, so this
                    // happens for jump clicks too; the second button copies them only on the alert
                    // branch.
                    button.alert?.setActions(button.actions)
                    if (button.actionType == "jump") {
                        if (!ListUtil.isEmpty(button.actions)) {
                            actionValue = button.actions?.get(0)?.requestUrl ?: ""
                        }
                        WorkflowCallbackHelper.jumpDetail(activity, button)
                    } else {
                        WorkflowCallbackHelper.executeAlertAction(activity, button.alert)
                    }
                    // Unlike the row click event, the button events carry no third_text entry.
                    AnalyticsManager.INSTANCE.traceEvent("workbench", "workflow", HashMap<String, String>().apply {
                        put("title", item.title)
                        put("first_text", item.firstText)
                        put("second_text", item.secondText)
                        put("first_label", item.firstLabel)
                        put("second_label", item.secondLabel)
                        put("action_type", button.actionType)
                        put("action_value", actionValue)
                    })
                }
            } else {
                binding.tvAction2.visibility = View.VISIBLE
                binding.tvAction2.text = button.displayValue

                var actionValue = button.displayValue
                binding.tvAction2.setOnClickListener {
                    if (button.actionType == "jump") {
                        if (!ListUtil.isEmpty(button.actions)) {
                            actionValue = button.actions?.get(0)?.requestUrl ?: ""
                        }
                        WorkflowCallbackHelper.jumpDetail(activity, button)
                    } else {
                        button.alert?.setActions(button.actions)
                        WorkflowCallbackHelper.executeAlertAction(activity, button.alert)
                    }
                    AnalyticsManager.INSTANCE.traceEvent("workbench", "workflow", HashMap<String, String>().apply {
                        put("title", item.title)
                        put("first_text", item.firstText)
                        put("second_text", item.secondText)
                        put("first_label", item.firstLabel)
                        put("second_label", item.secondLabel)
                        put("action_type", button.actionType)
                        put("action_value", actionValue)
                    })
                }
            }
        }
    }
}
