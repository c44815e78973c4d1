/*
 * Holds one constant string key for the app-store policy-checked data.
 */
package com.velbevan.workplus.module.appstore.event

object AppstoreEvent {

    const val DATA_APPSTORE_POLICY_CHECKED = "DATA_APPSTORE_POLICY_CHECKED"

}
