/*
 * Footer row of the news summary list, holding a loading view, a fail view and an end view from
 * one layout. Binding resets it to the end state, and showLoading later swaps the loading and end
 * views.
 */
package com.selnotro.atwork.modules.newsSummary.adapter.holder

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.newsSummary.data.DataCallBack
import com.selnotro.atwork.modules.newsSummary.data.NewsSummaryRVData

class EndHolder(itemView: View) : RvBaseHolder(itemView) {

    private val loadingView: LinearLayout = itemView.findViewById(R.id.load_more_loading_view)

    private val failView: FrameLayout = itemView.findViewById(R.id.load_more_load_fail_view)

    private val endView: RelativeLayout = itemView.findViewById(R.id.load_more_load_end_view)


    /**
     * Ignores all its arguments, so every rebind drops a loading state set earlier and shows only
     * the end view.
     */
    override fun bindHolder(activity: Activity, rvData: NewsSummaryRVData, dataCallBack: DataCallBack<NewsSummaryRVData>) {
        loadingView.visibility = View.GONE
        failView.visibility = View.GONE
        endView.visibility = View.VISIBLE
    }

    /**
     * Never changes failView.
     */
    fun showLoading(isShow: Boolean){
        if (isShow){
            loadingView.visibility = View.VISIBLE
            endView.visibility = View.GONE
        }else {
            loadingView.visibility = View.GONE
            endView.visibility = View.VISIBLE
        }
    }

}
