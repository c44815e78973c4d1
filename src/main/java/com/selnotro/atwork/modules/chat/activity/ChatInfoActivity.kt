/*
 * The info screen of a chat (the title bar's "more"): its members or contact, mute, pin to top,
 * translation, search and the group's settings. The screen is FederationChatInfoFragment, which
 * serves chats with users and groups of this domain and of federations alike.
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.modules.federation.fragment.FederationChatInfoFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.ctxApp

class ChatInfoActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return FederationChatInfoFragment().apply { arguments = intent.extras ?: Bundle() }
    }

    companion object {
        @JvmStatic
        fun getIntent(type: SessionType?, identifier: String?, domainId: String?, orgId: String?): Intent {
            return Intent(ctxApp, ChatInfoActivity::class.java)
                .putExtra("CHAT_INFO_TYPE", type)
                .putExtra("DATA_CHAT_IDENTIFIER", identifier)
                .putExtra("DATA_CHAT_DOMAIN_ID", domainId)
                .putExtra("DATA_ORG_ID", orgId)
        }
    }
}
