/*
 * Fetches the doc's media id on the IO dispatcher and hands it to the fragment's listener for
 * summarizing, or toasts a failure.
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

suspend fun summarizeDoc(fragment: DocsCenterPortalBaseFragment, docShower: DocShower) {
    val request = DocCommonReq.Builder(fragment.lifecycleActivity as Activity)
        .volumeType(docShower.volumeType())
        .volumeId(docShower.volumeId())
        .ownerCode(docShower.ownerCode())
        .itemId(docShower.itemId)
        .ops("forward")
        .build()

    val mediaId = withContext(Dispatchers.IO) {
        fetchDocMediaId(request)
    }

    // An empty id stops here, so the listener never receives it.
    if (TextUtils.isEmpty(mediaId)) {
        toastMessage(fragment.getString(R.string.doc_ops_fail))
        return
    }

    // With no listener attached, the fetched id is dropped without any message.
    fragment.docOpsListener?.summaryDoc(docShower, mediaId)
}
