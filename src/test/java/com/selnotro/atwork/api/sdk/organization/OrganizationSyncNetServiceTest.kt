package com.selnotro.atwork.api.sdk.organization

import com.selnotro.atwork.api.sdk.organization.requstModel.QueryOrganizationViewRequest
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeesTreeResponseJson
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.OrgEndpoints

@RunWith(RobolectricTestRunner::class)
class OrganizationSyncNetServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        BeeWorks.getInstance().config.apiUrl = server.baseUrl()
    }

    @After
    fun stopServer() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun anOrgsTopListsItsDepartmentsThenItsEmployeesAsTreeNodes() {
        val aliceId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        val bobId = server.store.addAccount("workplus", "bob", "secret", "Bob")
        val orgs = OrgEndpoints.of(server)
        val rootId = orgs.addOrganization("acme", "Acme")
        val salesId = orgs.addDepartment(rootId, "Sales")
        orgs.addEmployee(rootId, aliceId, "CEO")
        orgs.addEmployee(salesId, bobId, "Seller")
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply { accessToken = server.store.issueToken(aliceId).accessToken })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply { mUserId = aliceId; mDomainId = "workplus" })

        val result = OrganizationSyncNetService.getInstance().queryOrganizationViewByCode(context,
            QueryOrganizationViewRequest().apply { orgCode = "acme" })

        val top = (result.resultResponse as EmployeesTreeResponseJson).result!!.single()
        assertEquals(listOf(rootId, "Acme", 2), listOf(top.identifier, top.name, top.allEmployeeCount))
        val nodes = top.contactModels
        assertEquals(listOf(salesId, aliceId), nodes.map { it.identifier })
        assertEquals("Sales", (nodes[0] as OrganizationResult).name)
        assertEquals("CEO", (nodes[1] as EmployeeResult).jobTitle)
    }
}
