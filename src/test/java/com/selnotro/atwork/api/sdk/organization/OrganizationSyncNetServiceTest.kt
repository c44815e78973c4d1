package com.selnotro.atwork.api.sdk.organization

import com.selnotro.atwork.api.sdk.organization.requstModel.QueryOrganizationViewRequest
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeesTreeResponseJson
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.testing.TestLogin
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
        server = TestLogin.startServer()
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
        // Acme's root holds Sales and Alice; Bob sits one level down in Sales.
        val salesId = orgs.addDepartment(rootId, "Sales")
        orgs.addEmployee(rootId, aliceId, "CEO")
        orgs.addEmployee(salesId, bobId, "Seller")
        TestLogin.logIn(context, server, aliceId)

        val result = OrganizationSyncNetService.getInstance().queryOrganizationViewByCode(context,
            QueryOrganizationViewRequest().apply { orgCode = "acme" })

        val top = (result.resultResponse as EmployeesTreeResponseJson).result!!.single()
        // The count of 2 includes Bob in Sales. The child nodes are only Sales and Alice, with the
        // department before the employee.
        assertEquals(listOf(rootId, "Acme", 2), listOf(top.identifier, top.name, top.allEmployeeCount))
        val nodes = top.contactModels
        assertEquals(listOf(salesId, aliceId), nodes.map { it.identifier })
        // Departments come back as OrganizationResult and employees as EmployeeResult.
        assertEquals("Sales", (nodes[0] as OrganizationResult).name)
        assertEquals("CEO", (nodes[1] as EmployeeResult).jobTitle)
    }
}
