/*
 * Shows a workflow callback item's sub-items in a RecyclerView, or a no-data text when there are
 * none. A progress bar can be made visible from elsewhere through a local broadcast. On
 * construction the view registers a receiver with LocalBroadcastManager for
 * ACTION_REFRESH_DATA_LOADING, so any sender of that action calls showLoading. After a non-empty
 * list is bound, refreshViews hides the bar again after a delay.
 */
package com.selnotro.atwork.modules.workbench.component

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkflowCallbackListViewBinding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackItem
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.workbench.adapter.WorkFlowCallbackAdapter

/**
 * Action string that senders must broadcast locally to make this view show its progress bar.
 */
const val ACTION_REFRESH_DATA_LOADING = "ACTION_REFRESH_DATA_LOADING"

class WorkbenchWorkflowSubListView(val activity: Activity) : RelativeLayout(activity) {

    private lateinit var adapter: WorkFlowCallbackAdapter

    /**
     * Declared before the init block, so it is already assigned when initView registers it.
     */
    private val refreshDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showLoading()
        }
    }

    /**
     * Runs before binding is assigned, so initView must only register the receiver and not touch
     * the views.
     */
    init {
        initView()
    }

    val binding = inflate(ComponentWorkflowCallbackListViewBinding::inflate)

    private fun initView() {
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshDataReceiver, IntentFilter(ACTION_REFRESH_DATA_LOADING))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshDataReceiver)
        initView()
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshDataReceiver)
        super.onDetachedFromWindow()
    }

    fun refreshViews(subItem: WorkflowCallbackItem, workbenchCard: WorkbenchCard?) {
        // The empty case hides the progress bar at once and returns before the delayed hide.
        if (ListUtil.isEmpty(subItem.subItems)) {
            binding.progressBar.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvCallbackList.visibility = View.GONE
            return
        }
        binding.tvNoData.visibility = View.GONE
        binding.rvCallbackList.visibility = View.VISIBLE
        // A new adapter is built on every call, replacing the list shown before.
        adapter = WorkFlowCallbackAdapter(activity, subItem.subItems)
        binding.rvCallbackList.adapter = adapter
        // Hides the bar 2500 ms after a non-empty list is bound, whether or not more loading
        // broadcasts arrive meanwhile.
        binding.progressBar.postDelayed({
            binding.progressBar.visibility = View.GONE
        }, 2500)
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }
}
