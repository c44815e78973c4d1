/*
 * Exposes the favorites collection list from a DocFavoriteListRepository as live data wrapped in
 * Resource. setRepository must run first, because reading the lateinit field while unset throws
 * UninitializedPropertyAccessException.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.model.DocCollection
import com.prirator.repository.DocFavoriteListRepository

import java.util.ArrayList

class FavoriteVM : ViewModel() {

    private lateinit var repository: DocFavoriteListRepository

    fun setRepository(repository: DocFavoriteListRepository) {
        this.repository = repository
    }


    fun getFavoriteList(): LiveData<Resource<ArrayList<DocCollection>>> {
        return repository.getDocCollectionList()
    }


}
