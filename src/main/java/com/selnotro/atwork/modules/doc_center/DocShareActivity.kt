/*
 * Hosts DocShareFragment and passes the launch extras as its arguments. Intent.getExtras returns
 * null when there are no extras, so the fragment then gets null arguments.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.model.Doc
import com.prirator.ui.share.DocShareFragment

/**
 * 文档分享
 */
class DocShareActivity: SingleFragmentActivity() {

    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)

    }

    override fun createFragment(): Fragment {
        val fragment = DocShareFragment()
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        fun startActivity(context: Context, doc: Doc) {
            // The doc goes under the key DocShareFragment reads, as shareDoc puts it.
            val intent = Intent(context, DocShareActivity::class.java)
            intent.putExtra("INTENT_DOC_PARAMS", doc)
            context.startActivity(intent)
        }
    }
}
