/*
 * Opens a screen that hosts one TaskCreateAddMemberListFragment for picking task members of a
 * given kind, and passes activity results on to that fragment.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.task.fragment.TaskCreateAddMemberListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Description:  创建任务选择 人物
 */
class TaskAddMemberListActivity : SingleFragmentActivity() {
    /**
     * Set only in createFragment and stays null until then, so results that arrive earlier are not
     * forwarded.
     */
    private var fragment: TaskCreateAddMemberListFragment? = null


    override fun createFragment(): Fragment =
        TaskCreateAddMemberListFragment().apply { fragment = this }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        const val MEMBER_TYPE = "member_type"
        /**
         * Values stored under MEMBER_TYPE: 0 means helper, 1 follower and 2 executor.
         */
        const val MEMBER_HELPER_TYPE = 0
        const val MEMBER_FOLLOWER_TYPE = 1
        const val MEMBER_EXECUTOR_TYPE = 2


        /**
         * Pass one of the MEMBER_*_TYPE values; it travels as an int extra.
         */
        fun startActivity(context: Context, type:Int) {
            val intent = Intent(context, TaskAddMemberListActivity::class.java)
            intent.putExtra(MEMBER_TYPE, type)
            context.startActivity(intent)
        }
    }
}
