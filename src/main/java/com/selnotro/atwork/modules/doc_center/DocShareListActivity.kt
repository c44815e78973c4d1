/*
 * Hosts DocShareListFragment, passing the launch extras, which hold the DocIntentParams, as its
 * arguments. The screen is started for a result, so the calling activity gets the outcome in
 * onActivityResult with request code 10053.
 */
package com.selnotro.atwork.modules.doc_center

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.REQUEST_CODE_TRASH
import com.prirator.api.request.DocIntentParams
import com.prirator.ui.setting.DocShareListFragment

/**
 * 文档分享列表
 */
class DocShareListActivity: SingleFragmentActivity() {

    private var bundle: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured before super.onCreate so createFragment can attach it.
        bundle = intent.extras
        super.onCreate(savedInstanceState)

    }

    override fun createFragment(): Fragment {
        val fragment = DocShareListFragment()
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        fun startActivity(context: Activity, intentParams: DocIntentParams) {
            val intent = Intent(context, DocShareListActivity::class.java)
            intent.putExtra("INTENT_DOC_PARAMS", intentParams)
            // Needs an Activity, not just a Context, because the result must go back to the
            // caller.
            context.startActivityForResult(intent, REQUEST_CODE_TRASH)
        }
    }
}
