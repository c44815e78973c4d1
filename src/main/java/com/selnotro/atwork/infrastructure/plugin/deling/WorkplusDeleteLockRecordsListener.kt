/*
 * Told by the door lock plugin of the outcome of deleting a lock's records.
 */
package com.selnotro.atwork.infrastructure.plugin.deling

interface WorkplusDeleteLockRecordsListener {

    fun onDeleted(status: Int)
}
