/*
 * Registers an IUserSelectScopeProvider and returns it later. The getter is nullable, so callers
 * must handle the case where none has been registered.
 */
package com.velbevan.workplus.api.organization

import com.velbevan.workplus.api.organization.spi.IUserSelectScopeProvider

interface IUserSelectScopeApi {

    fun registerUserSelectScopeProvider(userSelectScopeProvider: IUserSelectScopeProvider)

    fun getUserSelectScopeProvider(): IUserSelectScopeProvider?
}
