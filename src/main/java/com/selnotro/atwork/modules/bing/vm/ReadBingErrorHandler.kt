/*
 * Ignores failures of the read request, with no emission to the collector and no message to the
 * user.
 */
package com.selnotro.atwork.modules.bing.vm

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

import kotlinx.coroutines.flow.FlowCollector

class ReadBingErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<BasicResponseJSON>, e: Throwable) {
        //do nth
    }
}
