/*
 * Fetches the document's volume info off the main thread, then opens the preview screen by class
 * name or shows a toast. The screen receives the converted document and the volume info as intent
 * extras.
 */
package com.prirator.ui.protal

import android.content.Intent

import com.velbevan.workplus.ui.component.AtworkToast
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocShower
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.startActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun previewDoc(
    docShower: DocShower,
    docsCenterPortalBaseFragment: DocsCenterPortalBaseFragment,
    docCommonReq: DocCommonReq,
) {
    val docMetaData = docShower.convertDoc()
    // The lookup runs on the IO dispatcher and finishes before the support check, so it happens
    // even when the toast branch follows.
    val volumeInfo = withContext(Dispatchers.IO) {
        previewDocVolumeInfo(docCommonReq)
    }

    // Images always qualify; any other file qualifies only when its display name passes the
    // online-preview check.
    if (docShower.fileType() == "image" || isSupportPreviewOnline(docMetaData.docDisplayName())) {
        val intent = Intent()
        intent.putExtra("INTENT_DOC_PARAMS", docMetaData)
        intent.putExtra("INTENT_VOLUME_INFO", volumeInfo)
        startActivity(docsCenterPortalBaseFragment.context, "com.selnotro.atwork.modules.doc_center.DocPreviewActivity", intent)
    } else {
        AtworkToast.showResToast(R.string.doc_not_support_preview_online_no_right)
    }
}
