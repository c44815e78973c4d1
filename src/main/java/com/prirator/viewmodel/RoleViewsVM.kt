/*
 * Hands a members screen the roles and members its RoleViewsRepository loads.
 */
package com.prirator.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.prirator.api.resp.RoleViewsResp
import com.prirator.repository.RoleViewsRepository

class RoleViewsVM : ViewModel() {

    var repository: RoleViewsRepository? = null

    val roleViews: MediatorLiveData<RoleViewsResp.Result>?
        get() = repository?.roleViews
}
