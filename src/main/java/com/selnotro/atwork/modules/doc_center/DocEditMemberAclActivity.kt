/*
 * Hosts the member ACL editing fragment and passes the launching intent's extras to it as
 * arguments. The extras are stored before super.onCreate so bundle is set when createFragment
 * reads it, and back press just uses the default behaviour.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.assistant.DocEditMemberAclFragment

class DocEditMemberAclActivity: SingleFragmentActivity() {

    private lateinit var fragment: DocEditMemberAclFragment
    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        fragment = DocEditMemberAclFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
