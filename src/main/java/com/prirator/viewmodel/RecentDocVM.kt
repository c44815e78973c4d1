/*
 * Exposes the recent-use collection list from a RecentUseListRepository as live data wrapped in
 * Resource. The repository must be injected through setRepository before getRecentDocList runs,
 * because the field is lateinit.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.model.DocCollection
import com.prirator.repository.RecentUseListRepository

import java.util.ArrayList

class RecentDocVM : ViewModel(){

    private lateinit var repository: RecentUseListRepository

    fun setRepository(repository: RecentUseListRepository) {
        this.repository = repository
    }

    fun getRecentDocList(): LiveData<Resource<ArrayList<DocCollection>>> {
        return repository.getDocCollectionList()
    }

}
