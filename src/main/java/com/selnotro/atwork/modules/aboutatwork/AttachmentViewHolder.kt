/*
 * Holds one feedback attachment row and exposes its root view as a FeedbackAttachmentItemView, so
 * adapters can fill it directly.
 */
package com.selnotro.atwork.modules.aboutatwork

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.aboutatwork.component.FeedbackAttachmentItemView

class AttachmentViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var item: FeedbackAttachmentItemView

    init {
        // The cast throws unless the row view is a FeedbackAttachmentItemView.
        item = itemView as FeedbackAttachmentItemView
    }
}
