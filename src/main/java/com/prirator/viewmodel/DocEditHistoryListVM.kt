/*
 * Holds an optional edit-history repository and exposes its history list as live data. The list is
 * null until a repository has been set.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.w6s.model.doc.DocEditHistory
import com.prirator.repository.DocEditHistoryListRepository

import java.util.ArrayList

class DocEditHistoryListVM : ViewModel() {

    private var repository: DocEditHistoryListRepository? = null

    fun setRepository(repository: DocEditHistoryListRepository) {
        this.repository = repository
    }

    /**
     * The getter reads the repository again on each access, so it always reflects whichever
     * repository was set last.
     */
    val docEditHistoryList: MediatorLiveData<ArrayList<DocEditHistory>>?
        get() {
            return repository?.docEditHistoryList
        }


}
