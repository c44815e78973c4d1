/*
 * Holds the image and progress text views found in one inflated item layout, looked up once when
 * the holder is built.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.R

class AnnoImageItemViewHolder(itemView: View): BaseViewHolder(itemView) {
    var ivContent: ImageView = itemView.findViewById(R.id.iv_content)
    var tvProgress: TextView = itemView.findViewById(R.id.tv_progress)
}
