/*
 * One page of the app-access review screen: the applications of one app (all apps when appId is
 * empty) with the page's status and keyword. On the "applying" page the admin may approve every
 * application at once. Each page keeps its own view model.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewAppApplyListPagerViewBinding
import com.selnotro.atwork.modules.appStore.ui.adapter.AppApplyListAdapter
import com.selnotro.atwork.modules.appStore.vm.AppApplyListVM
import com.w6s.model.app.AppApplyConfig
import com.w6s.ctxApp
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.modules.appStore.model.ApplyAppOpsReq

@SuppressLint("ViewConstructor")
class AppApplyListPagerView(
    fa: FragmentActivity,
    private val fragment: Fragment,
    private val appId: String,
    private val status: String,
    private val kw: String
) : FrameLayout(fa) {

    val binding = inflate(ViewAppApplyListPagerViewBinding::inflate)

    /** A view model of this page alone: a page built again must not get the last decision (sticky) again. */
    private val vm: AppApplyListVM = ViewModelProvider(fragment)["$status:$appId:${++pagesBuilt}", AppApplyListVM::class.java]

    private val applyList: MutableList<AppApplyItem> = mutableListOf()

    private val adapter = AppApplyListAdapter(fragment, applyList, vm, status)

    private val listObserver = Observer<List<AppApplyItem>> {
        applyList.clear()
        applyList.addAll(it)
        adapter.notifyDataSetChanged()
    }

    init {
        binding.rvAppApply.layoutManager = LinearLayoutManager(context)
        binding.rvAppApply.adapter = adapter
        binding.vAppApplyOps.visibility = if ("applying" == status) View.VISIBLE else View.GONE
        binding.tvApproveAll.setOnClickListener {
            vm.onApproveAllAppApply(Gson().toJson(ApplyAppOpsReq("approved")))
        }
        vm.appApplyList.observe(fragment.viewLifecycleOwner, listObserver)
        // The page, not each row, tells the result once, and not again for a result that came
        // before it observed; only -1 skips the refresh broadcast.
        var replay = vm.appApplyOps.value != null
        vm.appApplyOps.observe(fragment.viewLifecycleOwner) {
            if (replay) {
                replay = false
                return@observe
            }
            if (2 == it) fetch()
            AtworkToast.showResToast(
                when (it) {
                    0 -> R.string.app_apply_ops_approve_success
                    1 -> R.string.app_apply_ops_reject_success
                    2 -> R.string.app_apply_ops_approve_all_success
                    else -> R.string.app_apply_ops_fail
                }
            )
            if (it != -1) LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent(ACTION_FRESH))
        }
        fetch()
    }

    private fun fetch() {
        vm.fetchAppApplyListRemote(AppApplyConfig(appId = appId, kw = kw), status)
    }

    /**
     * An application of [refreshAppId] was handled: this page loads again if it shows that app
     * (or all apps).
     */
    fun refreshAppId(refreshAppId: String) {
        if (refreshAppId.isNotEmpty() && (appId.isEmpty() || appId == refreshAppId)) {
            fetch()
        }
    }

    fun clear() {
        vm.appApplyList.removeObserver(listObserver)
        applyList.clear()
        adapter.notifyDataSetChanged()
    }

    private companion object {
        var pagesBuilt = 0
    }
}
