/*
 * Shows one document in a single DocPreviewFragment, with the launch extras (the Doc and its
 * VolumeInfo) passed as the fragment's arguments. While the activity is alive it listens on the
 * in-process LocalBroadcastManager for ACTION_QRCODE_RESULT and gives the scanned string to
 * QrcodeManager. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.qrcode.service.QrcodeManager
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.model.Doc
import com.prirator.model.VolumeInfo
import com.prirator.ui.protal.DocPreviewFragment

class DocPreviewActivity : SingleFragmentActivity() {

    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured before super.onCreate so the bundle is ready when createFragment runs.
        bundle = intent.extras
        super.onCreate(savedInstanceState)
        registerQrcodeReceiver()

    }

    override fun createFragment(): Fragment {
        val docPreviewFragment = DocPreviewFragment()
        docPreviewFragment.arguments = bundle
        return docPreviewFragment
    }

    companion object {
        /**
         * Action and extra key that a scan result broadcast must use for this activity to handle
         * it.
         */
        const val ACTION_QRCODE_RESULT = "ACTION_QRCODE_RESULT"

        const val DATA_QRCODE_RESULT = "data"

        /**
         * Both values go in as intent extras under INTENT_DOC_PARAMS and INTENT_VOLUME_INFO and
         * reach the fragment through its arguments.
         */
        fun startActivity(context: Context, doc: Doc, volumeInfo: VolumeInfo) {
            val intent = Intent(context, DocPreviewActivity::class.java)
            intent.putExtra("INTENT_DOC_PARAMS", doc)
            intent.putExtra("INTENT_VOLUME_INFO", volumeInfo)
            context.startActivity(intent)
        }

    }


    /**
     * Created when the activity is constructed, so it already exists when onCreate registers it.
     * Broadcasts with any other action are ignored.
     */
    private val mQrcodeReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
            when (intent.action) {
                ACTION_QRCODE_RESULT -> {
                    val data = intent.getStringExtra(DATA_QRCODE_RESULT)
                    // The raw string extra is passed unchanged, even if it is null.
                    QrcodeManager.getInstance().handleSelfProtocol(this@DocPreviewActivity, data)
                }
            }
        }
    }

    private fun registerQrcodeReceiver() {
        val filter= android.content.IntentFilter()
        filter.addAction(ACTION_QRCODE_RESULT)
        mQrcodeReceiver?.let {
            // The local manager delivers only broadcasts sent inside this app process.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(it, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mQrcodeReceiver?.let {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }
}
