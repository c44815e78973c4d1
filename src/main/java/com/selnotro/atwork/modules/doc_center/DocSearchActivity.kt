/*
 * Hosts DocSearchFragment, passing the launch extras as its arguments. AI beacon is enabled when
 * the "aibeacon" widget entry is non-empty.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.protal.DocSearchFragment

/**
 * 搜索
 */
class DocSearchActivity : SingleFragmentActivity() {
    private var bundle: Bundle? = null
    private lateinit var fragment: DocSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch intent must carry extras; if it has none, the !! throws here before the base
        // onCreate runs.
        bundle = intent.extras!!
        super.onCreate(savedInstanceState)

    }

    override fun createFragment(): Fragment {
        fragment = DocSearchFragment(isAiSupport = !TextUtils.isEmpty(WidgetManager.getWidgetEntry("aibeacon", null, null)))
        fragment.arguments = bundle
        return fragment
    }


}
