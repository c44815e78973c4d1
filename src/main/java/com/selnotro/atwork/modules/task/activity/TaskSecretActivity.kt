/*
 * Opens the screen hosting TaskSecretFragment; the activity holds no fragment reference and has no
 * onActivityResult override.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.task.fragment.TaskSecretFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TaskSecretActivity: SingleFragmentActivity() {
    override fun createFragment(): Fragment
        =  TaskSecretFragment()


    companion object {

        // Launches with a bare intent, so this screen receives no extras through this path.
        fun startActivity(context: Context) {
            val intent = Intent(context, TaskSecretActivity::class.java)
            context.startActivity(intent)
        }
    }
}
