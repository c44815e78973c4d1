/*
 * Requests the doc's media id off the main thread, then passes it to the listener's translate
 * handler or toasts a failure.
 */
package com.prirator.ui.protal

import android.app.Activity
import android.text.TextUtils

import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocShower
import com.prirator.utli.toastMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun translateDoc(fragment: DocsCenterPortalBaseFragment, docShower: DocShower) {
    val request = DocCommonReq.Builder(fragment.lifecycleActivity as Activity)
        .volumeType(docShower.volumeType())
        .volumeId(docShower.volumeId())
        .ownerCode(docShower.ownerCode())
        .itemId(docShower.itemId)
        .ops("forward")
        .build()

    // The repository lookup runs on IO, and execution resumes on the caller's context afterwards.
    val mediaId = withContext(Dispatchers.IO) {
        fetchDocMediaIdForTranslate(request)
    }

    if (TextUtils.isEmpty(mediaId)) {
        toastMessage(fragment.getString(R.string.doc_ops_fail))
        return
    }

    // Skipped silently when docOpsListener is null.
    fragment.docOpsListener?.translateDoc(docShower, mediaId)
}
