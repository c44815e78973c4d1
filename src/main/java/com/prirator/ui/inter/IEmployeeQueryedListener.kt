/*
 * Receives the employee an IEmployeeListListener looked up.
 */
package com.prirator.ui.inter

import com.selnotro.atwork.infrastructure.model.Employee

interface IEmployeeQueryedListener {

    fun OnEmployeeQueryed(employee: Employee?)
}
