/*
 * Opens the task module's main screen, hosting TaskMainFragment, after logging an analytics event.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.task.fragment.TaskMainFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.analyticslib.AnalyticsManager

class TaskMainActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {

        return TaskMainFragment()
    }


    companion object {
        fun startActivity(context: Context) {
            // Traced before the intent is built, so the event is recorded on every call even if
            // startActivity then throws.
            AnalyticsManager.INSTANCE.traceEvent("task", "open-event")
            val intent = Intent(context, TaskMainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
