/*
 * Header view that inflates its own layout into itself and exposes the recent-use area, its list
 * and two text views to the screen that holds it. It also makes the load-more text open a
 * recent-use activity by explicit class name.
 */
package com.prirator.ui.protal.component

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.prirator.R

class RecentAndFavoriteHeader: LinearLayout {

    /**
     * These are set by initView during construction, so they are ready as soon as the constructor
     * returns.
     */
    lateinit var viewRecentUse: View
    lateinit var rvRecentUse: RecyclerView
    lateinit var tvLoadMore: TextView
    lateinit var tvFavorite: TextView

    constructor(context: Context): super(context) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_recent_and_favorite_header,
            this)
        // Inflating with this view as root attaches the layout to it and returns the root, so the
        // lookups below search this header's own children.
        initView(view!!)
    }

    private fun initView(view: View) {
        viewRecentUse = view.findViewById(R.id.view_recent_use)
        rvRecentUse = view.findViewById(R.id.rv_recent_use)
        tvLoadMore = view.findViewById(R.id.tv_load_recent_doc_more)
        tvFavorite = view.findViewById(R.id.tv_favorite)

        tvLoadMore.setOnClickListener {
            val intent = Intent()
            // The component pairs this app's own package with a fixed class name, so the screen is
            // started directly without matching an intent filter.
            val cn = ComponentName(
                AppUtil.getPackageName(context),
                "com.selnotro.atwork.modules.doc_center.DocRecentUseActivity"
            )
            intent.component = cn
            context.startActivity(intent)
        }
    }

}
