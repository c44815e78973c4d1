/*
 * What to do once runtime permissions are asked for: onGranted when all are held, else onDenied
 * with the first one refused.
 */
package com.selnotro.atwork.infrastructure.permissions

abstract class PermissionsResultAction {

    abstract fun onGranted()

    abstract fun onDenied(permission: String)
}
