/*
 * Told by the door lock plugin of the records read from a lock, and how many there are in all.
 */
package com.selnotro.atwork.infrastructure.plugin.deling

interface WorkplusGetLockRecordsListener {

    fun onRead(totalCount: Int, records: List<Any>?)
}
