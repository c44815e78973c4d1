/*
 * Cordova plugin that routes JavaScript statistics calls by action name to three handlers: writing
 * a log line, fetching operation logs through a background task, and reading today's online
 * duration. Each handler answers through the given CallbackContext, either immediately or from an
 * asynchronous callback.
 */
package com.selnotro.atwork.cordova.plugin.eventLog

import android.text.TextUtils
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.eventLog.model.GetEventLogsRequest
import com.selnotro.atwork.cordova.plugin.eventLog.model.GetTodayUseDurationResponse
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.log.service.BehaviorLogService
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

/**
 * js 侧发送的统计日志, 都会到这里来
 * */
class EventLogPlugin: CordovaPlugin() {


    /**
     * Returning true marks the action as handled; any other action name returns false, so Cordova
     * reports the action as unknown.
     */
    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {

        when(action) {
            "getEventLogs" -> {
                getEventLogs(rawArgs,callbackContext)
                return true
            }

            "log" -> {
                log(rawArgs, callbackContext)
                return true
            }

            "getTodayUseDuration" -> {
                getTodayUseDuration(callbackContext)
                return true
            }
        }
        return false
    }


    private fun log(rawArgs: String, callbackContext: CallbackContext) {
        try {
            // Empty or empty-array arguments are rejected before parsing. Only the first array
            // element's log field is read, and a missing field or bad JSON throws into the catch,
            // which reports error.
            if (TextUtils.isEmpty(rawArgs) || "[]" == rawArgs) {
                callbackContext.error()
            } else {
                val jsonArray = JSONArray(rawArgs)
                if (jsonArray.length() > 0) {
                    val jsonObject = jsonArray.getJSONObject(0)
                    val log = jsonObject.get("log")
                    Logger.e("CORDOVA_LOG", log.toString())
                    callbackContext.success()
                } else {
                    callbackContext.error()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            callbackContext.error()
        }

    }



    /**
     * 获取今日用户在线总时长
     * */
    private fun getTodayUseDuration(callbackContext: CallbackContext) {
       // The service computes the duration asynchronously, so success is sent from its callback as
       // a duration response.
       BehaviorLogService.getInstance().countClientVisitDurationToday {
           callbackContext.success(GetTodayUseDurationResponse(it))
       }

    }

    /**
     * 获取用户的一些操作日志
     * */
    private fun getEventLogs(rawArgs: String, callbackContext: CallbackContext) {

        // The let block always yields a non-null value, so the elvis branch only fires when
        // parsing returns null. Both failures send code -1.
        NetGsonHelper.fromCordovaJson(rawArgs, GetEventLogsRequest::class.java)?.let {
            if (!it.isLegal()) {
                callbackContext.error(CordovaBasicResponse(-1))
                Unit
            } else {
                GetEventLogsTask(it, callbackContext).executeOnExecutor(AsyncTaskThreadPool.getInstance())
            }
        } ?: callbackContext.error(CordovaBasicResponse(-1))

    }


}
