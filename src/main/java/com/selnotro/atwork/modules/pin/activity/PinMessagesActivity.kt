/*
 * Opens the pinned-messages screen for one session. startActivity packs the Session into the
 * intent extras, onCreate keeps those extras, and createFragment hands them to a
 * PinMessagesFragment as its arguments.
 */
package com.selnotro.atwork.modules.pin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.pin.fragment.PinMessagesFragment
import com.selnotro.atwork.support.SingleFragmentActivity

const val INTENT_SESSION = "INTENT_SESSION"

class PinMessagesActivity: SingleFragmentActivity() {


    var bundle: Bundle? = null


    companion object {
        fun startActivity(context: Context, session: Session) {
            val bundle = Bundle()
            bundle.putParcelable(INTENT_SESSION, session)
            val intent = Intent(context, PinMessagesActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Stored before super.onCreate, so the bundle is already set if the base class builds the
        // fragment during that call.
        bundle = this.intent.extras

        super.onCreate(savedInstanceState)
    }


    override fun createFragment(): Fragment {
        return PinMessagesFragment().apply {
            arguments = bundle
        }
    }

}
