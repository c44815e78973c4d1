/*
 * Shows federations as a vertical RecyclerView list. The adapter is built around federationList
 * itself, so refreshFederations replaces that list's contents in place and then forces a full
 * rebind instead of handing the adapter a new list.
 */
package com.selnotro.atwork.modules.federation.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.federation.adapter.FederationsAdapter
import com.w6s.ctxApp

@SuppressLint("ViewConstructor")
class FederationsView(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet) {

    private val federationList = ArrayList<Federation>()
    private val adapter = FederationsAdapter(federationList)

    init {
        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        setAdapter(adapter)
        // Top padding is 6dp, plus the status bar height when StatusBarUtil reports status bar
        // mode support.
        val offset = 6F.getDp2px()
        setPadding(
            paddingLeft,
            if (StatusBarUtil.supportStatusBarMode()) {
                offset + StatusBarUtil.getStatusBarHeight(ctxApp)
            } else offset,
            paddingRight,
            paddingBottom
        )
    }

    fun refreshFederations(federations: List<Federation>) {
        // Clearing before adding means an empty input leaves the list empty.
        federationList.clear()
        federationList.addAll(federations)
        adapter.notifyDataSetChanged()
    }
}
