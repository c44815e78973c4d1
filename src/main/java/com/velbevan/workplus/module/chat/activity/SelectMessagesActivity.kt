/*
 * Opens a message picker for one session and hands all of the launching intent's extras to
 * SelectMessagesFragment as its arguments. Callers pass either a Session or just its id, plus the
 * ids to preselect, and get the answer back through request code 1099.
 */
package com.velbevan.workplus.module.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.chat.fragment.SelectMessagesFragment
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.support.SingleFragmentActivity

class SelectMessagesActivity : SingleFragmentActivity() {

    private lateinit var fragment: SelectMessagesFragment
    private lateinit var bundle: Bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws if the activity was started without extras; reading them before
        // super.onCreate means bundle is set even if createFragment runs inside it.
        bundle = intent.extras!!
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        fragment = SelectMessagesFragment()
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        /**
         * Only one of DATA_SESSION or DATA_SESSION_ID is ever set, depending on which overload is
         * called.
         */
        fun startActivityForResult(activity: Activity, session: Session, preSelectedIds: ArrayList<String>) {
            val intent =  Intent(activity, SelectMessagesActivity::class.java)
            intent.putExtra("DATA_SESSION", session as Parcelable)
            intent.putStringArrayListExtra("DATA_PRE_SELECT_LIST", preSelectedIds)
            activity.startActivityForResult(intent, 1099)
        }
        fun startActivityForResult(activity: Activity, sessionId: String, preSelectedIds: ArrayList<String>) {
            activity.startActivityForResult(getIntent(activity, sessionId, preSelectedIds), 1099)
        }
        fun getIntent(activity: Activity, sessionId: String, preSelectedIds: ArrayList<String>): Intent {
            val intent =  Intent(activity, SelectMessagesActivity::class.java)
            intent.putExtra("DATA_SESSION_ID", sessionId)
            intent.putStringArrayListExtra("DATA_PRE_SELECT_LIST", preSelectedIds)
            return intent
        }
    }

}
