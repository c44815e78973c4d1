/*
 * The pages of the main tabs. Each BeeWorks tab id names the fragment its part provides; the
 * fragment is made by class name, so a part that is not in the app gives an empty page. Tab names
 * come from BeeWorks, where "local://<name>" is a string resource.
 */
package com.selnotro.atwork.modules.main.helper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksTab
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.w6s.ctxApp

object TabHelper {

    private const val LOCAL_PREFIX = "local://"

    private val TAB_FRAGMENTS = mapOf(
        "im" to "com.selnotro.atwork.modules.chat.fragment.ChatListFragment",
        "contact" to "com.selnotro.atwork.modules.contact.fragment.ContactFragment",
        "app" to "com.selnotro.atwork.modules.app.fragment.AppsFragment",
        "me" to "com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment",
        "workbench" to "com.selnotro.atwork.modules.workbench.fragment.WorkbenchFragment",
        "federation_im" to "com.selnotro.atwork.modules.federation.fragment.FederationChatListFragment",
        "federation_contact" to "com.selnotro.atwork.modules.federation.fragment.FederationContactFragment"
    )

    /**
     * A new page for tab, with an arguments Bundle its host can add to.
     */
    @JvmStatic
    fun getTabFragment(activity: FragmentActivity, tab: BeeWorksTab): Fragment {
        val fragment = TAB_FRAGMENTS[tab.tabId.lowercase()]
            ?.let { runCatching { activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, it) }.getOrNull() }
            ?: Fragment()
        fragment.arguments = Bundle()
        (fragment as? NoticeTabAndBackHandledFragment)?.mId = tab.id
        return fragment
    }

    /**
     * The shown name of the BeeWorks tab with this id, or "" when BeeWorks has no such tab.
     */
    @JvmStatic
    fun getTabName(tabId: String): String {
        val name = BeeWorks.getInstance().tabs.firstOrNull { tabId.equals(it.id, ignoreCase = true) }?.name ?: return ""
        if (!name.startsWith(LOCAL_PREFIX)) {
            return name
        }
        val resId = ctxApp.resources.getIdentifier(name.substring(LOCAL_PREFIX.length), "string", ctxApp.packageName)
        return if (0 == resId) name else ctxApp.getString(resId)
    }
}
