/*
 * Group header row holder; it looks up the title TextView once, when the holder is constructed,
 * not on every bind.
 */
package com.velbevan.workplus.module.discussion.viewholder

import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R

class ExpandGroupViewHolder(itemView: View) : BaseViewHolder(itemView){

    val tvTitle: TextView = itemView.findViewById(R.id.tv_header_title)


}
