/*
 * Hands the trash screen the trashed items its DocTrashRepository loads.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.model.DocCollection
import com.prirator.repository.DocTrashRepository

class DocTrashVM : ViewModel() {

    /**
     * Null until setRepository runs, and trashList is null until then.
     */
    private var repository: DocTrashRepository? = null

    fun setRepository(repository: DocTrashRepository) {
        this.repository = repository
    }

    /**
     * Each read calls getDocCollectionList again, so read it once and observe that LiveData rather
     * than reading it repeatedly.
     */
    val trashList: LiveData<Resource<ArrayList<DocCollection>>>?
        get() = repository?.getDocCollectionList()
}
