/*
 * Shows the admin entry card of the workbench as four clickable rows. Each row starts a different
 * screen: the organization management web page for the current org, adding or modifying a
 * workbench, switching workbenches, and the workbench admin screen. Both constructors wire the
 * click listeners, so the card works whether it is built in code or inflated from XML. The refresh
 * callbacks leave the view unchanged, because the rows do not depend on card data.
 */
package com.selnotro.atwork.modules.workbench.component.admin

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.databinding.ComponentWorkbenchAdminBinding
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchAdminCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.workbench.activity.admin.WorkbenchAdminAddOrModifyActivity
import com.selnotro.atwork.modules.workbench.activity.admin.WorkbenchAdminAdminActivity
import com.selnotro.atwork.modules.workbench.activity.admin.WorkbenchAdminSwitchActivity
import com.selnotro.atwork.modules.workbench.component.IWorkbenchCardRefreshView
import com.selnotro.atwork.utils.animation.startActivityByNoAnimation

class WorkbenchAdminCardView : RelativeLayout, IWorkbenchCardRefreshView<WorkbenchAdminCard> {

    val binding = inflate(ComponentWorkbenchAdminBinding::inflate)
    /**
     * Nothing in this class assigns it, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var workbenchCard: WorkbenchAdminCard

    override val viewType: Int
       get() = WorkbenchCardType.ADMIN.hashCode()

    constructor(context: Context): super(context) {
        findViews(context)

        registerListener()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        findViews(context)

        registerListener()
    }

    private fun findViews(context: Context) {

    }

    override fun refresh(workbenchCard: WorkbenchAdminCard) {
    }

    private fun registerListener() {
        binding.llAdminOrg.setOnClickListener {
            // The manager URL is a format template filled with the current organization id. For
            // example, a template ending in "?orgId=%s" with org "abc" becomes "?orgId=abc".
            var orgManagerUrl = UrlConstantManager.getInstance().orgManagerUrl
            val orgId = PersonalShareInfo.getInstance().getCurrentOrg(AtworkApplicationLike.baseContext)
            orgManagerUrl = String.format(orgManagerUrl, orgId)

            // Opens the page in the in-app web view with sharing turned off.
            val action = WebViewControlAction.newAction().setUrl(orgManagerUrl).setNeedShare(false)
            val intent: Intent = WebViewActivity.getIntent(context, action)

            context.startActivity(intent)
        }

        binding.llAdminAddWorkbench.setOnClickListener {
            // The add and switch screens open without a transition animation, while the org and
            // admin screens use the default one.
            context.startActivityByNoAnimation(WorkbenchAdminAddOrModifyActivity.getIntent(context))
        }

        binding.llAdminSwitchWorkbench.setOnClickListener {
            context.startActivityByNoAnimation(WorkbenchAdminSwitchActivity.getIntent(context))
        }

        binding.llAdminAdminWorkbench.setOnClickListener {
            context.startActivity(WorkbenchAdminAdminActivity.getIntent(context))
        }

    }

    override fun refreshView(workbenchCard: WorkbenchAdminCard) {
    }
}
