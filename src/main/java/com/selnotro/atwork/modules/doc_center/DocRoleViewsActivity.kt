/*
 * Hosts the fragment that shows the members holding one role of a volume or item
 * (INTENT_CHECK_ROLE_PARAMS), giving it the launching intent's extras as its arguments. The docs
 * center starts this screen by class name.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.assistant.DocRoleViewsFragment

class DocRoleViewsActivity : SingleFragmentActivity() {

    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return DocRoleViewsFragment().apply {
            arguments = bundle
        }
    }
}
