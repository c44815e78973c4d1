/*
 * Fetches volume info on the IO dispatcher, then starts the share screen by class name with the
 * converted document and the volume info as intent extras.
 */
package com.prirator.ui.protal

import android.content.Intent

import com.prirator.model.DocShower
import com.prirator.utli.startActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareDoc(docShower: DocShower, docsCenterPortalBaseFragment: DocsCenterPortalBaseFragment) {
    val volumeInfo = withContext(Dispatchers.IO) {
        shareDocVolumeInfo(docsCenterPortalBaseFragment)
    }

    val intent = Intent()
    // These are the same extra keys the preview flow uses.
    intent.putExtra("INTENT_DOC_PARAMS", docShower.convertDoc())
    intent.putExtra("INTENT_VOLUME_INFO", volumeInfo)
    startActivity(docsCenterPortalBaseFragment.context, "com.selnotro.atwork.modules.doc_center.DocShareActivity", intent)
}
