/*
 * Opens the task recycle screen, hosting a new TaskRecycleFragment; the activity keeps no
 * reference to the fragment and has no onActivityResult override.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.task.fragment.TaskRecycleFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TaskRecycleActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return TaskRecycleFragment()
    }


    companion object {

        /**
         * Launches with no extras or flags.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, TaskRecycleActivity::class.java)
            context.startActivity(intent)
        }
    }
}
