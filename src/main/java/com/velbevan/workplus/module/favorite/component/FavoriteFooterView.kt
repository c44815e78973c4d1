/*
 * Shows the favorites storage footer. The constructor inflates its layout and finds the text view,
 * and setFooterText fills that view with used and remaining space.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.utils.FileHelper

class FavoriteFooterView(context: Context?) : LinearLayout(context) {
    var footer: View? = null
    var footerText: TextView? = null

    init {
        val ctx = context
        val mInflater = ctx?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        footer = mInflater.inflate(R.layout.view_favorite_footer, this)
        footerText = footer?.findViewById(R.id.favorite_cost_view)
    }

    /**
     * @param cost 已使用的容量
     * @param left 剩余的容量
     */
    public fun setFooterText(cost: Long, left: Long) {
        val footerStr = context.getString(R.string.fav_total_cost)
        // Both byte counts are first turned into readable sizes and then placed into
        // fav_total_cost in order: used, then remaining.
        val strFormat = String.format(footerStr, FileHelper.getFileSizeStr(cost), FileHelper.getFileSizeStr(left))
        footerText?.text = strFormat
    }

}
