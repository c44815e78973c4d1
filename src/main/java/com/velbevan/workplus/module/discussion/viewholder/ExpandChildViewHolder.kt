/*
 * Child row holder that adds nothing beyond the inherited drag and expand state.
 */
package com.velbevan.workplus.module.discussion.viewholder

import android.view.View

class ExpandChildViewHolder(itemView: View) : BaseViewHolder(itemView) {

}
