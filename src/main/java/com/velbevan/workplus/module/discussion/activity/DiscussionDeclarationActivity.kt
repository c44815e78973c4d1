/*
 * Hosts a single DiscussionDeclarationFragment in the SingleFragmentActivity shell, creating a new
 * instance with no arguments on each createFragment call.
 */
package com.velbevan.workplus.module.discussion.activity

import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.discussion.fragment.DiscussionDeclarationFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionDeclarationActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionDeclarationFragment()
    }

}
