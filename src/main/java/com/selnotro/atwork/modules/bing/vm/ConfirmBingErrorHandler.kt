/*
 * Handles a failed confirm request by doing nothing, so nothing is emitted to the collector and
 * the user sees no message.
 */
package com.selnotro.atwork.modules.bing.vm

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

import kotlinx.coroutines.flow.FlowCollector

class ConfirmBingErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<BasicResponseJSON>, e: Throwable) {
        //do nth
    }
}
