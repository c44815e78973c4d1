/*
 * Passes a share request and an optional FragmentActivity to the shareDoc method of a
 * ShareDocRepository. Nothing is returned, and the repository must be set through setRepository
 * before createShareDoc is called.
 */
package com.prirator.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.prirator.api.request.DocCommonReq
import com.prirator.repository.ShareDocRepository

class ShareFileVM : ViewModel() {

    private lateinit var repository: ShareDocRepository

    fun setRepository(repository: ShareDocRepository) {
        this.repository = repository
    }


    fun createShareDoc(context: FragmentActivity?, request: DocCommonReq) {
        repository.shareDoc(context, request)
    }


}
