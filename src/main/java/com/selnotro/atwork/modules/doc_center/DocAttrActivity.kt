/*
 * Hosts the fragment that shows the attributes of one document (INTENT_DOC_PARAMS), giving it the
 * launching intent's extras as its arguments. The docs center starts this screen by class name.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.protal.DocAttrFragment

class DocAttrActivity : SingleFragmentActivity() {

    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return DocAttrFragment().apply {
            arguments = bundle
        }
    }
}
