/*
 * Hosts the search of one chat's content (SearchChatContentMainFragment): messages, media, files
 * and links, by keyword, sender or date.
 */
package com.selnotro.atwork.modules.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.chat.fragment.SearchChatContentMainFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * startActivity puts the session id, the domain id and the federal-context and discussion flags
 * into the intent. createFragment then hands the whole extras bundle to the fragment as its
 * arguments, so the fragment receives them under exactly these key strings.
 */
class SearchChatContentActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return SearchChatContentMainFragment().apply {
            // With no extras at all, the fragment still gets an empty, non-null arguments bundle.
            arguments = intent.extras ?: Bundle()
        }
    }

    companion object {
        /**
         * Null session or domain ids are stored as null extras, and the screen is started at once
         * from the given activity.
         */
        fun startActivity(activity: Activity, sessionId: String?, domainId: String?, isFederalContext: Boolean, isDiscussion: Boolean) {
            val intent = Intent(activity, SearchChatContentActivity::class.java)
            intent.putExtra("INTENT_SESSION_ID", sessionId)
            intent.putExtra("INTENT_DOMAIN_ID", domainId)
            intent.putExtra("INTENT_IS_FEDERAL_CONTEXT", isFederalContext)
            intent.putExtra("INTENT_IS_DISCUSSION", isDiscussion)
            activity.startActivity(intent)
        }
    }
}
