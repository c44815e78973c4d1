/*
 * Opens the organization applications view for the logged-in admin. The orgs the user administers
 * are queried: several lead to the applying list, exactly one leads to a web page for that org's
 * applications, and none leads nowhere. In the single-org case, that org's unread application
 * messages are also acknowledged and cleared on a background thread. The page opens at once,
 * without waiting for that work.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Intent
import com.velbevan.db.service.repository.UnreadMessageRepository
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.newmessage.post.notify.OrgNotifyMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.service.ChatService
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.modules.organization.activity.OrgApplyingActivity
import com.selnotro.atwork.modules.route.model.RouteParams
import java.util.concurrent.Executors

class ApplyRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        OrganizationManager.getInstance().queryLoginAdminOrg(activity, object : OrganizationManager.OnQueryLoginAdminOrgSyncListener {
            override fun onSuccess(orgCodeList: MutableList<String>) {
                val intent: Intent
                // For example, two org codes open OrgApplyingActivity and skip the unread
                // clearing, which only the single-org branch performs.
                if (orgCodeList.size > 1) {
                    intent = OrgApplyingActivity.getIntent(activity)

                } else {
                    if (orgCodeList.size == 0) {
                        // An empty list returns before any intent exists, so no screen is opened.
                        return
                    }

                    val orgCode = orgCodeList[0]
                    // The URL template is filled with the org code first and the domain id second.
                    val applyUrl = String.format(UrlConstantManager.getInstance().applyOrgsUrl, orgCode, AtworkConfig.DOMAIN_ID)
                    val action = WebViewControlAction.newAction().setUrl(applyUrl).setNeedShare(false)
                    intent = WebViewActivity.getIntent(activity, action)

                    // clear the unread org applications in the background
                    Executors.newSingleThreadExecutor().execute {
                        val session: Session = Session().apply {

                            // The session is rebuilt from the route's from and type values, so
                            // receipts go to the session the route came from. Both values are null
                            // when no params were given.
                            identifier = this@ApplyRouteAction.routeParams?.from
                            mDomainId = AtworkConfig.DOMAIN_ID
                            type = SessionType.toType(this@ApplyRouteAction.routeParams?.type)
                        }
                        // Receipts are sent for the unread apply messages queried here, before
                        // removeUnreadOrg deletes them. Reversing the order would leave nothing to
                        // acknowledge.
                        ChatService.sendSessionReceiptsSync(activity, session, HashSet( UnreadMessageRepository.getInstance().queryUnreadOrgApplyCountByOrgCode(orgCode)))


                        UnreadMessageRepository.getInstance().removeUnreadOrg(orgCode)
                        ChatSessionDataWrap.getInstance().getSessionSafely(OrgNotifyMessage.FROM, null).clearUnread()
                        SessionRefreshHelper.notifyRefreshSessionAndCount()
                    }
                }

               activity.startActivity(intent)
            }

        })

    }
}
