/*
 * One cell of a workbench app-container card, showing either an add placeholder or an app's icon
 * and localized title. Callers drive it through the wrapper overload of refreshView, which picks
 * placeholder or app, sets the remove button, then hands app display to the AppBundles overload.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentWorkbenchItemAppContainer0Binding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.modules.workbench.model.WorkbenchAppContainerItemDataWrapper
import com.selnotro.atwork.utils.AppIconHelper

class WorkbenchAppContainer0ItemView : RelativeLayout {

    /**
     * Inflated while the properties are set up, before either constructor body runs, so every
     * method can use it.
     */
    val binding = inflate(ComponentWorkbenchItemAppContainer0Binding::inflate)

    constructor(context: Context) : super(context) {
        findViews()
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        findViews()
        initViews()
    }



    fun refreshView(itemDataWrapper: WorkbenchAppContainerItemDataWrapper, workbenchCard: WorkbenchCard?) {
        // A null bundle marks an empty slot.
        if (itemDataWrapper.appBundle == null) {
            binding.ivAppIcon.setImageResource(R.mipmap.icon_item_workbench_card_app_add)
            binding.tvAppName.text = ""
            binding.tvAppName.visibility = View.GONE
            binding.ivAppRemove.visibility = View.GONE

        } else {

            // A null card hides the remove button.
            binding.ivAppRemove.visibility = if(workbenchCard?.adminDisplay == true) View.VISIBLE else View.GONE
            refreshView(itemDataWrapper.appBundle!!)
        }
    }

    /**
     * Leaves the remove button's visibility untouched, so direct callers keep its earlier state.
     */
    fun refreshView(appBundle: AppBundles) {
        AppIconHelper.setAppIcon(context, appBundle, binding.ivAppIcon, true)
        binding.tvAppName.text = appBundle.getTitleI18n(BaseApplicationLike.baseContext)
        binding.tvAppName.visibility = View.VISIBLE



    }






    private fun findViews() {


    }

    private fun initViews() {

    }
}
