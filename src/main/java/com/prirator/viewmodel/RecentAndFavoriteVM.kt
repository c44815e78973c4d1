/*
 * Combines three repositories behind one view model: one for recent-use collections, one for
 * favorite collections, and one for expiring documents and their renewal. Each repository has its
 * own setter, and each getter needs only its own repository to be set. A screen can therefore
 * inject only the sources it reads.
 */
package com.prirator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prirator.Resource
import com.prirator.api.request.DocCommonReq
import com.prirator.model.Doc
import com.prirator.model.DocCollection
import com.prirator.repository.DocExpiringRepository
import com.prirator.repository.DocFavoriteListRepository
import com.prirator.repository.RecentUseListRepository

import java.util.ArrayList

class RecentAndFavoriteVM : ViewModel(){

    /**
     * All three fields are lateinit and independent of each other. For example, calling
     * getExpiringDocList after only setRecentUseRepository throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expiringDocRepository: DocExpiringRepository
    private lateinit var recentUseRepository: RecentUseListRepository
    private lateinit var favoriteRepository: DocFavoriteListRepository

    fun setRecentUseRepository(repository: RecentUseListRepository) {
        recentUseRepository = repository
    }

    fun setExpiringDocRepository(repository: DocExpiringRepository) {
        expiringDocRepository = repository
    }

    fun getRecentDocList(): LiveData<Resource<ArrayList<DocCollection>>> {
        return recentUseRepository.getDocCollectionList()
    }

    fun setFavoriteRepository(repository: DocFavoriteListRepository) {
        favoriteRepository = repository
    }

    fun getFavoriteList(): LiveData<Resource<ArrayList<DocCollection>>> {
        return favoriteRepository.getDocCollectionList()
    }

    fun getExpiringDocList(expiringTime: Long): LiveData<Resource<ArrayList<Doc>>> {
        return expiringDocRepository.getExpiringDocList(expiringTime)
    }

    /**
     * The caller gets nothing back from this view model: the request is handed to the repository
     * and the method returns.
     */
    fun renewExpireDoc(request: DocCommonReq) {
        expiringDocRepository.renewExpireDoc(request)
    }
}
