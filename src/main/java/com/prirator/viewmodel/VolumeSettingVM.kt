/*
 * Exposes the current doc result of a DocListRepository as live data. setRepository must be called
 * first, because reading the lateinit repositoryDoc while unset throws
 * UninitializedPropertyAccessException.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.api.resp.DocsResult
import com.prirator.repository.DocListRepository

class VolumeSettingVM : ViewModel() {

    private lateinit var repositoryDoc: DocListRepository

    fun setRepository(repositoryDoc: DocListRepository) {
        this.repositoryDoc = repositoryDoc
    }


    fun currentDocResult(): MediatorLiveData<DocsResult.Result?> {
        return repositoryDoc.currentDocResult
    }


}
