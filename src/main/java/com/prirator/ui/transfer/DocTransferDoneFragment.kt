/*
 * Lists finished transfers newest first and opens a preview when a row is tapped. Each list the
 * view model emits is kept in doneList, sorted in place by finishTime in descending order and
 * given to the adapter, so a tapped position indexes the same order the user sees. preview then
 * builds a Doc whose file type comes from the name's extension and starts the preview screen, or
 * shows a toast when that type cannot be previewed.
 */
package com.prirator.ui.transfer

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.db.util.ListUtil
import com.prirator.R
import com.prirator.model.DocTransfer
import com.prirator.repository.DoneTransferRepository
import com.prirator.repository.RepositoryManager
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.startActivity
import com.prirator.viewmodel.DoneTransferVM

/**
 * @desc: 传输完成的Fragment
 *
 */
class DocTransferDoneFragment: DocTransferBaseFragment() {

    private lateinit var docTransferVM : DoneTransferVM
    /**
     * This is the same list object the adapter was last given, and row clicks read from it by
     * position.
     */
    private var doneList : ArrayList<DocTransfer>? = arrayListOf()

    override fun initData() {
        context ?: return
        val repository =
            RepositoryManager.getInstance().getRepository("DoneTransferRepositoryTag")
                ?: return
        docTransferVM = ViewModelProvider(this).get(DoneTransferVM::class.java)
        docTransferVM.setRepository(repository as DoneTransferRepository)

        docTransferVM.getTransferListByStatus().observe(viewLifecycleOwner, {
            doneList = it.data
            showViewStatus(it.data)
            // Sorting in place also reorders doneList, because both names refer to the same list.
            it.data?.sortByDescending {
                it.finishTime
            }
            adapter.setNewData(it.data)
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            if (ListUtil.isEmpty(doneList)) return@setOnItemClickListener
            doneList?.let {
                preview(it[position])
            }
        }
    }

    private fun preview(docTransfer: DocTransfer) {
        var suffix = ""
        // Only the text after the last dot is used, so "a.tar.gz" yields "gz"; a name with no dot
        // keeps the empty suffix.
        if (docTransfer.displayName.contains(".")) {
            suffix = docTransfer.displayName.split(".").last()
        }
        val fileType = FileData.getFileTypeByExtension(suffix)
        // Images always pass this check; other files pass only when isSupportPreviewOnline accepts
        // the name.
        if (FileData.FileType.File_Image != fileType && !isSupportPreviewOnline(docTransfer.displayName)) {
            AtworkToast.showResToast(R.string.doc_not_support_preview_online_no_right)
            return
        }
        // 构造Doc对象
        val params = Intent()
        val doc = docTransfer.convertToDoc()
        doc.fileType = fileType.string
        params.putExtra("INTENT_DOC_PARAMS", doc)
        // The preview screen is started by class name, with the Doc stored under
        // "INTENT_DOC_PARAMS".
        startActivity(context, "com.selnotro.atwork.modules.doc_center.DocPreviewActivity", params)
    }

    override fun onDeleteClick(id: String) {
        docTransferVM.deleteTransferItem(id)
    }

    /**
     * Pause clicks on finished rows do nothing.
     */
    override fun onPauseClick(docTransfer: DocTransfer) {
    }
}
