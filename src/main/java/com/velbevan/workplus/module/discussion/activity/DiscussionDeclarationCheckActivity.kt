/*
 * Hosts a single DiscussionDeclarationCheckFragment in the SingleFragmentActivity shell, creating
 * a new instance with no arguments on each createFragment call.
 */
package com.velbevan.workplus.module.discussion.activity

import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.discussion.fragment.DiscussionDeclarationCheckFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionDeclarationCheckActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionDeclarationCheckFragment()
    }

}
