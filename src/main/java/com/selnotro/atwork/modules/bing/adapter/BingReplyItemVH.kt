/*
 * Holds the avatar, title, time and content container of one reply row, looked up once when the
 * holder is created.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.R

class BingReplyItemVH(itemView: View) : BaseViewHolder(itemView) {

    val ivReplyAvatar: ImageView = itemView.findViewById(R.id.ivReplyAvatar)
    val tvReplyTitle: TextView = itemView.findViewById(R.id.tvReplyTitle)
    val tvReplyTime: TextView = itemView.findViewById(R.id.tvReplyTime)
    /**
     * Emptied and refilled with content views on every bind.
     */
    val vReplyContent: LinearLayout = itemView.findViewById(R.id.vReplyContent)

}
