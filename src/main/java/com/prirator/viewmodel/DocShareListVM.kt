/*
 * Hands the shared-links screen the links its DocShareListRepository loads.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.model.DocShare
import com.prirator.repository.DocShareListRepository

class DocShareListVM : ViewModel() {

    /**
     * Null until setRepository runs; a later call replaces the repository that shareList reads.
     */
    private var repository: DocShareListRepository? = null

    fun setRepository(repository: DocShareListRepository) {
        this.repository = repository
    }

    /**
     * Calls getShareList on every read instead of caching it, and reads null before setRepository.
     */
    val shareList: MediatorLiveData<ArrayList<DocShare>?>?
        get() = repository?.getShareList()
}
