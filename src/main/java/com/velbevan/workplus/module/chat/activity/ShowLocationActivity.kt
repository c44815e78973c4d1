/*
 * Shows a shared location: startActivity packs the location, optional source message and session
 * id into extras, and onCreate forwards them unchanged to ShowLocationFragment as arguments.
 */
package com.velbevan.workplus.module.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.chat.fragment.ShowLocationFragment
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.support.SingleFragmentActivity

class ShowLocationActivity : SingleFragmentActivity() {

    /**
     * Null when the activity is started without extras, in which case the fragment gets no
     * arguments.
     */
    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured before super.onCreate so it is set even if createFragment runs during it.
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        val fragment: ShowLocationFragment = ShowLocationFragment()
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        fun startActivity(context: Context, sessionId: String, message: ChatPostMessage?, locationBody: ShareChatMessage.LocationBody) {
            val intent: Intent = Intent(context, ShowLocationActivity::class.java)
            val bundle: Bundle = Bundle()
            bundle.putSerializable("BUNDLE_LOCATION_INFO", locationBody)
            // message may be null; the key is then stored with a null value.
            bundle.putSerializable("BUNDLE_SHARE_MESSAGE", message)
            bundle.putString("BUNDLE_SESSION_ID", sessionId)
            intent.putExtras(bundle)

            context.startActivity(intent)
        }
    }

}
