/*
 * Told by the door lock plugin of the outcome of opening a door.
 */
package com.selnotro.atwork.infrastructure.plugin.deling

interface WorkplusOpenDoorCallbackListener {

    fun onResult(status: Int, message: String)
}
