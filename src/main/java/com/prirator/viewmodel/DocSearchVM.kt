/*
 * Exposes a DocSearchRepository's search results as live data. The lateinit repository must be set
 * before getSearchList is called, or an UninitializedPropertyAccessException is thrown.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.model.DocShower
import com.prirator.repository.DocSearchRepository

class DocSearchVM : ViewModel() {

    private lateinit var repository: DocSearchRepository

    fun setRepository(repository: DocSearchRepository) {
        this.repository = repository
    }


    fun getSearchList(): MediatorLiveData<List<DocShower>> {
        return repository.getSearchList()
    }


}
