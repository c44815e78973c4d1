/*
 * Draws one list item as a title, an optional subtitle and an icon, using view binding. Both
 * constructors apply the text-size handling to the icon once. refreshView can be called repeatedly
 * to show another item.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentWorkbenchItemList1Binding
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchListItem
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.utils.WorkplusTextSizeChangeHelper

class WorkbenchListCard1ItemView : RelativeLayout {

    val binding: ComponentWorkbenchItemList1Binding = inflate(ComponentWorkbenchItemList1Binding::inflate)

    constructor(context: Context?) : super(context){
        findViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        findViews()
    }

    private fun findViews() {
        // Passes the icon view to the app's text-size helper.
        WorkplusTextSizeChangeHelper.handleViewEnlargedTextSizeStatus(binding.ivIcon)
    }

    fun refreshView(workbenchListItem: WorkbenchListItem) {
        binding.apply {
            tvTitle.text = workbenchListItem.title
            // An empty subtitle hides its view, and the else branch makes it visible again for an
            // item that has one after an earlier hide.
            if(StringUtils.isEmpty(workbenchListItem.subTitle)){
                tvSubTitle.visibility = View.GONE
            } else {
                tvSubTitle.text = workbenchListItem.subTitle
                tvSubTitle.visibility = View.VISIBLE
            }

            // Icon type and value come from the item, with the app store loading icon passed as
            // the fallback image.
            ivIcon.refreshIconView(workbenchListItem.iconType, workbenchListItem.iconValue,  R.mipmap.appstore_loading_icon_size)
        }
    }


}
