/*
 * Hosts TestComposeFragment as the one fragment that createFragment returns to
 * SingleFragmentActivity.
 */
package com.selnotro.atwork.modules.main.activity

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity

class TestComposeActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return TestComposeFragment()
    }
}
