/*
 * Holds a row view typed as RecentUpdateAppItemView; any other non-null view makes the cast throw.
 */
package com.selnotro.atwork.modules.app.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.app.component.RecentUpdateAppItemView

class RecentUpdateAppVH(view:View) : BaseViewHolder(view){
    val appItemView:RecentUpdateAppItemView? = view as RecentUpdateAppItemView?
}
