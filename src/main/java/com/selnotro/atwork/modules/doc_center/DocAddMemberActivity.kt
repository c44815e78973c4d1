/*
 * Hosts the add-member fragment and gives it the launching intent's extras as its arguments. The
 * extras are read before super.onCreate, so bundle is already set whenever createFragment runs.
 * Back press empties the shared SelectedContactList before the activity closes.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.assistant.DocAddMemberFragment

class DocAddMemberActivity: SingleFragmentActivity() {

    private var bundle: Bundle? = null
    private lateinit var fragment: DocAddMemberFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }
    override fun createFragment(): Fragment {
        fragment = DocAddMemberFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onBackPressed() {
        SelectedContactList.clear()
        super.onBackPressed()
    }
}
