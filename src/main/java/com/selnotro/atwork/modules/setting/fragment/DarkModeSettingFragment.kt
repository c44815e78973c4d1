/*
 * Declares a back-handled fragment whose findViews hook binds no views.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.view.View

import com.selnotro.atwork.support.BackHandledFragment

class DarkModeSettingFragment : BackHandledFragment() {

    override fun findViews(view: View) {

    }

}
