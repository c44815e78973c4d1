/*
 * Looks up an employee for a docs-center screen; the host answers through the queried listener.
 */
package com.prirator.ui.inter

interface IEmployeeListListener {

    fun OnEmployeeQuery(userId: String, orgCode: String, listener: IEmployeeQueryedListener?)
}
