/*
 * Shows the detail fragment for one document, fed by the extras that startActivity puts into the
 * intent. bundle is filled before super.onCreate so that createFragment can pass it on as the
 * fragment's arguments.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.model.Doc
import com.prirator.model.VolumeInfo
import com.prirator.ui.protal.DocDetailFragment

class DocDetailActivity: SingleFragmentActivity() {

    private var bundle: Bundle? = null

    companion object {
        /**
         * Both extras end up in DocDetailFragment's arguments, so renaming a key here changes what
         * the fragment finds.
         */
        fun startActivity(context: Context, doc: Doc, volumeInfo: VolumeInfo) {
            val intent = Intent(context, DocDetailActivity::class.java)
            intent.putExtra("INTENT_DOC_PARAMS", doc)
            intent.putExtra("INTENT_VOLUME_INFO", volumeInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }
    override fun createFragment(): Fragment {
        val fragment = DocDetailFragment()
        fragment.arguments = bundle
        return fragment
    }
}
