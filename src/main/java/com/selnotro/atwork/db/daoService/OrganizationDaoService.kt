package com.selnotro.atwork.db.daoService

import android.content.Context
import com.velbevan.db.service.repository.OrganizationRepository
import com.selnotro.atwork.infrastructure.model.orgization.Organization

/**
 * Access to the orgs of the logged-in user stored on this device.
 */
class OrganizationDaoService {

    fun queryLoginLocalOrganizationsSync(context: Context): List<Organization> =
        OrganizationRepository.getInstance().queryLoginOrganizationsSync(context)

    companion object {
        private val instance = OrganizationDaoService()

        @JvmStatic
        fun getInstance(): OrganizationDaoService = instance
    }
}
