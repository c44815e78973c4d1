/*
 * Hosts a RobotSwitchFragment as a single-fragment activity, and callers build its launching
 * Intent through the static getIntent, which targets this class and adds no extras.
 */
package com.selnotro.atwork.modules.robot.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.robot.fragment.RobotSwitchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class RobotSwitchActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return RobotSwitchFragment()
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, RobotSwitchActivity::class.java)
    }
}
