/*
 * An organization as a node of the organization tree: its id, name and code, how many employees
 * it has in all, and what is listed under it (sub-organizations first, then employees), which the
 * tree screens expand, select and count.
 */
package com.selnotro.atwork.api.sdk.organization.responseModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.infrastructure.model.Employee

class OrganizationResult : ContactModel() {

    /** the org's node id, read from the reply's "id" into ContactModel.identifier */
    var orgId: String
        get() = identifier
        set(value) {
            identifier = value
        }

    @SerializedName("org_code")
    var orgCode: String = ""

    /** employees in this organization and all below it */
    @SerializedName("employee_count")
    var allEmployeeCount: Int = 0

    @SerializedName("children")
    var children: List<OrganizationResult> = emptyList()

    @SerializedName("employees")
    var employees: List<Employee> = emptyList()

    /** whether its children are shown */
    @Transient
    var expand: Boolean = false

    @Transient
    private var nodes: List<ContactModel>? = null

    /** the sub-organizations, then the employees, the same objects on every call */
    val contactModels: List<ContactModel>
        get() = nodes ?: ((children ?: emptyList()) + (employees ?: emptyList()).map { EmployeeResult.buildEmployee(it) }).also { nodes = it }

    /** the employees among contactModels */
    val employeeResults: List<EmployeeResult>
        get() = contactModels.filterIsInstance<EmployeeResult>()

    fun subContactModel(): List<ContactModel> = contactModels

    override fun getId(): String = orgId

    override fun type(): ContactType = ContactType.Organization

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<OrganizationResult> {
        override fun createFromParcel(source: Parcel): OrganizationResult = Gson().fromJson(source.readString(), OrganizationResult::class.java)

        override fun newArray(size: Int): Array<OrganizationResult?> = arrayOfNulls(size)
    }
}
