/*
 * Holds one ServiceColumnItemView as a row; the cast at construction throws ClassCastException if
 * any other view type is passed.
 */
package com.velbevan.workplus.module.chat.adapter

import android.view.View
import com.velbevan.workplus.module.chat.component.ServiceColumnItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class ServiceColumnItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var messageItemView: ServiceColumnItemView = itemView as ServiceColumnItemView
}
