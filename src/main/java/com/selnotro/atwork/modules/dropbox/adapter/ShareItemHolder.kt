/*
 * Wraps one row of the share adapter. item returns the row view cast to DropboxShareItem or
 * DropboxTimelineItemView, and any other view class fails the cast.
 */
package com.selnotro.atwork.modules.dropbox.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.dropbox.component.DropboxShareItem
import com.selnotro.atwork.modules.dropbox.component.DropboxTimelineItemView

class ShareItemHolder(itemView: View) : BaseViewHolder(itemView) {

    val item: View
       get() {
           return if (itemView is DropboxShareItem) {
               itemView
           } else {
               itemView as DropboxTimelineItemView
           }
       }


}
