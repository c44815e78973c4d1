/*
 * Hosts the trash fragment and passes the launch extras to it as its arguments. The extras are
 * read before super.onCreate so they are ready for createFragment.
 */
package com.selnotro.atwork.modules.doc_center

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.REQUEST_CODE_TRASH
import com.prirator.api.request.DocIntentParams
import com.prirator.ui.setting.DocTrashFragment

/**
 * 进入回收站
 */
class DocTrashActivity : SingleFragmentActivity(){
    private var bundle : Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return DocTrashFragment().apply {
            arguments = bundle
        }
    }

    companion object {
        /**
         * Stores the params under "INTENT_DOC_PARAMS" and starts the screen for a result with
         * request code REQUEST_CODE_TRASH, which the calling Activity must match in onActivityResult.
         */
        fun startActivity(context: Activity, intentParams : DocIntentParams){
            val intent = Intent(context, DocTrashActivity::class.java)
            intent.putExtra("INTENT_DOC_PARAMS", intentParams)
            context.startActivityForResult(intent, REQUEST_CODE_TRASH)
        }
    }
}
