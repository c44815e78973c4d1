/*
 * Hosts an admin workbench card inside a RelativeLayout. The FragmentActivity constructor keeps
 * the activity, asks WorkbenchCardAdapter for a refresh view matching the given viewType, and puts
 * that view into the flContent container. The AttributeSet constructor, used when inflating from
 * XML, only inflates the layout.
 */
package com.selnotro.atwork.modules.workbench.component.admin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchAdminAdminContentCardBinding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.modules.workbench.adapter.WorkbenchCardAdapter
import com.selnotro.atwork.modules.workbench.component.IWorkbenchCardRefreshView

class WorkbenchAdminAdminContentCardView : RelativeLayout {
    /**
     * Property initializers run before any constructor body, so flContent already exists when the
     * second constructor adds the card view.
     */
    val binding = inflate(ComponentWorkbenchAdminAdminContentCardBinding::inflate)

    lateinit var act: FragmentActivity
    /**
     * Only the FragmentActivity constructor assigns this. Reading it on an instance built from XML
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cardView: IWorkbenchCardRefreshView<out WorkbenchCard>

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        findViews(context)
    }

    constructor(context: FragmentActivity, viewType: Int): super(context) {
        act = context

        findViews(context)

        cardView = WorkbenchCardAdapter.produceWorkbenchCardRefreshView(context, viewType)
        // The adapter returns the interface type, so it is cast to add it to the layout. This
        // throws ClassCastException if the produced object is not a View.
        binding.flContent.addView(cardView as View)
    }


    private fun findViews(context: Context) {

    }
}
