/*
 * An employee as a node of the organization tree, shown and picked like any contact: it wraps the
 * employee and adds the tree state (level, selection) of its node.
 */
package com.selnotro.atwork.api.sdk.organization.responseModel

import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.employee.Position

class EmployeeResult(private val employee: Employee) : ContactModel(), ShowListItem by employee {

    companion object {
        @JvmStatic
        fun buildEmployee(employee: Employee): EmployeeResult = EmployeeResult(employee)
    }

    val userId: String
        get() = employee.userId ?: ""

    val positions: List<Position>
        get() = employee.positions ?: emptyList()

    /** the job title of the employee's first position, "" without one */
    val jobTitle: String
        get() = positions.firstOrNull()?.let { employee.getThreeShowJobTitleFromPosition(it) } ?: ""

    init {
        identifier = userId
    }

    override fun toEmployee(): Employee = employee.apply { select(selected) }

    override fun getId(): String = employee.id ?: ""

    override fun type(): ContactType = ContactType.Employee

    override fun isSelect(): Boolean = selected

    override fun select(isSelect: Boolean) {
        selected = isSelect
    }
}
