/*
 * Lets a fragment pick a work status icon in a transparent single-fragment activity and get the
 * choice back through a callback. startActivity registers
 * WorkStatusIconSelectActivityResultContract under a fixed key and launches it with no input. The
 * contract turns the returned intent into a WorkStatusIcon, and the callback runs only when an
 * icon comes back.
 */
package com.selnotro.atwork.modules.workStatus.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.velbevan.ktx.activity.registerActivityResultDirectly
import com.selnotro.atwork.modules.workStatus.model.WorkStatusIcon
import com.selnotro.atwork.modules.workStatus.ui.fragment.WorkStatusIconSelectFragment
import com.selnotro.atwork.support.SingleFragmentTransparentActivity

class WorkStatusIconSelectActivity : SingleFragmentTransparentActivity() {

    override fun createFragment(): Fragment {
        return WorkStatusIconSelectFragment()
    }

    companion object {

        fun startActivity(
            fragment: Fragment,
            block: (WorkStatusIcon) -> Unit
        ) {
            // The lambda drops a null result, so returning without an icon, for example after a
            // cancel, never calls block.
            fragment.registerActivityResultDirectly("WorkStatusIconSelectActivityResultContract", WorkStatusIconSelectActivityResultContract()) { workStatusIcon: WorkStatusIcon? ->
                workStatusIcon?.let { selectedWorkStatusIcon ->
                    block(selectedWorkStatusIcon)
                }
            }.launch(null)

            // Zero enter and exit animations, so the transparent screen appears over the caller
            // without a transition.
            fragment.requireActivity().overridePendingTransition(0, 0)

        }

        fun getIntent(context: Context): Intent {
            return Intent(context, WorkStatusIconSelectActivity::class.java)
        }
    }


    class WorkStatusIconSelectActivityResultContract : ActivityResultContract<Void?, WorkStatusIcon?>() {

        override fun parseResult(resultCode: Int, intent: Intent?): WorkStatusIcon? {
            return intent?.let {
                // A missing intent or any result other than RESULT_OK yields null. Otherwise the
                // icon is read under its class's toString key, which the selecting side has to use
                // when setting the result.
                if (resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    it.getParcelableExtra<WorkStatusIcon>(WorkStatusIcon::class.java.toString())
                }
            }
        }

        override fun createIntent(context: Context, input: Void?): Intent {
            return getIntent(context)
        }
    }
}
