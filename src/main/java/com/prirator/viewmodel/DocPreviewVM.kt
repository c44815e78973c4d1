/*
 * Relays translate requests to a DocPreviewRepository, either for the current document or for a
 * given history entry, and exposes the repository's destination id list as live data.
 * setRepository must run before any of these calls.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.api.request.DocCommonReq
import com.prirator.repository.DocPreviewRepository

class DocPreviewVM : ViewModel() {

    private lateinit var repository: DocPreviewRepository

    fun setRepository(repository: DocPreviewRepository) {
        this.repository = repository
    }


    fun translateDoc(request : DocCommonReq) {
        repository.translateDoc(request)
    }

    fun translateDocHistory(request: DocCommonReq,historyId: String) {
        repository.translateDocHistory(request,historyId)
    }

    /**
     * Observers may receive null as well as a list.
     */
    fun getDestIds(): MediatorLiveData<List<String>> {
        return repository.destList
    }


}
