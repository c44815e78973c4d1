/*
 * Opens the expiring-documents fragment, giving it the DocIntentParams from startActivity as an
 * argument under INTENT_DOC_PARAMS. bundle is stored before super.onCreate so createFragment can
 * pass it on.
 */
package com.selnotro.atwork.modules.doc_center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.REQUEST_CODE_TRASH
import com.prirator.api.request.DocIntentParams
import com.prirator.ui.setting.DocExpiringFragment

class DocExpiringActivity: SingleFragmentActivity() {
    private var bundle: Bundle? = null
    companion object {
        fun startActivity(context: Activity, intentParams: DocIntentParams) {
            val intent = Intent(context, DocExpiringActivity::class.java)
            intent.putExtra("INTENT_DOC_PARAMS", intentParams)
            // The activity is started for a result with request code REQUEST_CODE_TRASH, so the calling
            // activity receives this screen's result in its onActivityResult.
            context.startActivityForResult(intent, REQUEST_CODE_TRASH)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }
    override fun createFragment(): Fragment {
        val fragment = DocExpiringFragment()
        fragment.arguments = bundle
        return fragment
    }
}
