/*
 * Hands the spaces tab the merged list of volumes, associated volumes and group spaces that its
 * VolumeCompatRepository builds.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.model.Volume
import com.prirator.repository.VolumeCompatRepository

class ShareSpaceAndAssociatesVM : ViewModel() {

    var volumeCompatRepository: VolumeCompatRepository? = null

    fun getVolumeCompat(): MediatorLiveData<ArrayList<Volume>>? {
        return volumeCompatRepository?.getCompatList()
    }
}
