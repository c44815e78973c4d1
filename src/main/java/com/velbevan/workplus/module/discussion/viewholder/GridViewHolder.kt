/*
 * Grid cell holder that looks up the member name TextView once, when the holder is created.
 */
package com.velbevan.workplus.module.discussion.viewholder

import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R

class GridViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val tvMemberName = itemView.findViewById<TextView>(R.id.tv_member_name)

}
