/*
 * Reads the behaviour logs of the asked type and time span off the main thread and answers the
 * page with them (EventLogPlugin.getEventLogs).
 */
package com.selnotro.atwork.cordova.plugin.eventLog

import android.os.AsyncTask
import com.selnotro.atwork.cordova.plugin.eventLog.model.GetEventLogsRequest
import com.selnotro.atwork.cordova.plugin.eventLog.model.GetEventLogsResponse
import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem
import com.velbevan.db.service.repository.BehaviorLogRepository
import org.apache.cordova.CallbackContext

class GetEventLogsTask(
    private val request: GetEventLogsRequest,
    private val callbackContext: CallbackContext
) : AsyncTask<Void, Void, List<LogItem>>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): List<LogItem> {
        return BehaviorLogRepository.queryLogItems(request.type, request.from, request.to) ?: emptyList()
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: List<LogItem>) {
        callbackContext.success(GetEventLogsResponse(result))
    }
}
