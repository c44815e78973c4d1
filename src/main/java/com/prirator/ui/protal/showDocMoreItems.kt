/*
 * Shows a bottom pop-up of actions for one document item, limited to what that item's ACL allows.
 * The ACL is fetched on the IO dispatcher and turned into localized labels, and the dialog opens
 * only if that list is non-empty. A tapped label dismisses the dialog and is matched against
 * string resources to choose the action. Several actions write into the fragment's shared
 * docCommonReq before calling helpers that read it.
 */
package com.prirator.ui.protal

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.prirator.DocOpsCopyMode
import com.prirator.DocOpsMoveMode
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocShower
import com.prirator.utli.toastMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun DocsCenterPortalBaseFragment.showDocMoreItems(docShower: DocShower) {
    // Gives the item the fragment's owner code before its ACL is fetched; later actions read it
    // back through ownerCode().
    docShower.ownerCode(docCommonReq.ownerCode)
    val mMoreBottomPopDialog = WorkplusBottomPopDialog()
    val data = withContext(Dispatchers.IO){
        getCurrentDocAcl(docShower)
    }
    // The directory flag is true only when docType is exactly "directory".
    val uis: ArrayList<String> = makePermissionPopUpList(
        docShower.docType() == "directory",
        docShower.convertDoc(),
        data.acl,
        false
    )
    // An empty list means no permitted operation, so the user gets a toast and no dialog is shown.
    if (uis.isEmpty()){
        toastMessage(getString(R.string.doc_ops_no_auth))
        return
    }
    mMoreBottomPopDialog.refreshData(uis.toTypedArray())
    mMoreBottomPopDialog.setItemOnListener(object : WorkplusBottomPopDialog.ItemOnListener {
        override fun onItemClicked(itemName: String) {
            mMoreBottomPopDialog.dismiss()
            // Labels are compared as localized text, so they must come from the same resources
            // makePermissionPopUpList uses; a label matching no branch only dismisses the dialog.
            if (itemName == getString(R.string.doc_more_item_share)) {
                shareDoc(docShower)
            } else if (itemName == getString(R.string.doc_more_item_download)) {
                downloadDoc(docShower)
            } else if (itemName == getString(R.string.doc_more_item_file_ai_summary)) {
                // The click callback is not suspending, so suspend actions are launched in
                // lifecycleScope, after showDocMoreItems has already returned.
                lifecycleScope.launch(Dispatchers.Main){
                    summarizeDoc(this@showDocMoreItems, docShower)
                }
            } else if (itemName == getString(R.string.doc_more_item_file_ai_qa)) {
                lifecycleScope.launch(Dispatchers.Main){
                    fileAiQa(docShower)
                }
            } else if (itemName == getString(R.string.doc_more_item_assist_member)) {
                showDocRoleViews(docShower, currentDocResult.acl)
            } else if (itemName == getString(R.string.doc_more_item_favorite)) {
                // commonReq is the same object as docCommonReq, so ops and itemId stay set on the
                // fragment's shared request afterwards.
                val commonReq = docCommonReq
                commonReq.ops = "favorite"
                commonReq.itemId = docShower.itemId
                addDocToRecentUse(commonReq)
            } else if (itemName == getString(R.string.doc_copy)) {
                doDocOps(docShower, DocOpsCopyMode)
            } else if (itemName == getString(R.string.docs_move)) {
                doDocOps(docShower, DocOpsMoveMode)
            } else if (itemName == getString(R.string.doc_more_item_rename)) {
                // renameFileDialog takes no item argument, so the target id must be on the shared
                // request before it is called.
                docCommonReq.itemId = docShower.itemId
                renameFileDialog()
            } else if (itemName == getString(R.string.doc_edit_online)) {
                editDoc(docShower.convertDoc())
            } else if (itemName == getString(R.string.docs_delete)) {
                val itemIds = ArrayList<String>()
                itemIds.add(docShower.itemId)
                showDeleteDocDialog(itemIds, false)
            } else if (itemName == getString(R.string.doc_more_item_attri)) {
                showDocAttr(docShower)
            } else if (itemName == getString(R.string.doc_more_item_preview)) {
                addRecentDoc(docShower.itemId)
                previewDoc(docShower, docCommonReq)
            } else if (itemName == getString(R.string.doc_more_item_send_link)) {
                sendDoc(docShower, "link", "")
            } else if (itemName == getString(R.string.doc_more_item_send_copy)) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Builds a separate request from the item's own volume and owner values, so
                    // the shared docCommonReq is left unchanged.
                    val request = DocCommonReq.Builder(lifecycleActivity)
                        .volumeType(docShower.volumeType())
                        .volumeId(docShower.volumeId())
                        .ownerCode(docShower.ownerCode())
                        .itemId(docShower.itemId)
                        .ops("forward")
                        .build()
                    // Fetch the media id of the forwarded copy off the main thread
                    val mediaId = withContext(Dispatchers.IO){
                        fetchDocMediaIdAlt(request)
                    }
                    // A null or empty media id counts as failure; only a non-empty id is sent as
                    // "forward_copy".
                    if (TextUtils.isEmpty(mediaId)) {
                        toastMessage(getString(R.string.doc_ops_fail))
                    } else {
                        sendDoc(docShower, "forward_copy", mediaId)
                    }
                }
            } else if (itemName == getString(R.string.doc_edit_history)) {
                showEditHistory(docShower)
            }
        }
    })
    mMoreBottomPopDialog.show(parentFragmentManager, "Show_more_item")
}
