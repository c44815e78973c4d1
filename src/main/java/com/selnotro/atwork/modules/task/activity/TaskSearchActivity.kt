/*
 * Opens the task search screen, hosting a new TaskSearchFragment; unlike the creation and detail
 * screens it keeps no fragment field and does not override onActivityResult.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.task.fragment.TaskSearchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TaskSearchActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment
        = TaskSearchFragment()


    companion object {

        // Sets no extras or flags.
        fun startActivity(context: Context) {
            val intent = Intent(context, TaskSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
