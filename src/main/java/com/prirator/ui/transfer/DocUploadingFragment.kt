/*
 * Lists uploads that are still in progress and follows the same flow as the downloading list. The
 * registered repository is passed to the view model, each emitted list drives the empty-state
 * toggle and the adapter, and delete and pause clicks go to the view model.
 */
package com.prirator.ui.transfer

import androidx.lifecycle.ViewModelProvider
import com.prirator.model.DocTransfer
import com.prirator.repository.RepositoryManager
import com.prirator.repository.UploadingTransferRepository
import com.prirator.viewmodel.UploadingTransferVM

/**
 * desc:  正在上传中的任务列表
 */


public class DocUploadingFragment: DocTransferBaseFragment() {
    private lateinit var docTransferVM : UploadingTransferVM

    override fun initData() {
        context ?: return
        // When no repository is registered under this tag, this returns early and nothing is
        // observed.
        val repository =
            RepositoryManager.getInstance().getRepository("UploadingRepository")
                ?: return
        docTransferVM = ViewModelProvider(this).get(UploadingTransferVM::class.java)
        docTransferVM.setRepository(repository as UploadingTransferRepository)

        docTransferVM.getTransferListByStatus().observe(viewLifecycleOwner, {
            showViewStatus(it.data)
            adapter.setNewData(it.data)
        })
    }

    override fun onDeleteClick(id: String) {
        docTransferVM.deleteTransferItem(id)
    }

    override fun onPauseClick(docTransfer: DocTransfer) {
        // The pause request is sent only while the fragment still has a context.
        context?.let {
            docTransferVM.pauseUpload(lifecycleActivity, docTransfer.transferId)
        }
    }
}
