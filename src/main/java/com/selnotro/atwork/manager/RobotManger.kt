/*
 * Pulls robot instruction records from the server page by page and mirrors them into the local
 * RobotRepository. queryInstruct drives a loop: getNetInstruct fetches one page on
 * DbThreadPoolExecutor, parses it with the shared Gson and passes the data to setDataToSql.
 * setDataToSql applies deletions, updates stored rows and batch-inserts new ones on
 * AsyncTaskThreadPool, then hands control back to queryInstruct. Only after a page shorter than
 * ROBOT_FETCH_LIMIT is the time of the first request saved as the update time and the caller told of success,
 * so every page of one sync is requested against the same stored timestamp.
 */
package com.selnotro.atwork.manager

import android.content.Context
import android.os.AsyncTask
import com.velbevan.db.service.repository.RobotRepository
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.api.sdk.robot.RobotAsyncNetService
import com.selnotro.atwork.api.sdk.robot.RobotSyncNetService
import com.selnotro.atwork.api.sdk.robot.response.GetInstructResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson

class RobotManger {

    companion object {

        val sInstance = RobotManger()
        const val ROBOT_FETCH_LIMIT = 20

        val gson = Gson()

    }


    /**
     * Each page starts the next request from inside the storage callback. For example, skip 0
     * returns 20 records, so the next call uses skip 20; that page returns 7, so the sync ends.
     * The caller's listener is passed down unchanged and is invoked only once, after the final
     * page has been stored or when a page fails.
     */
    fun queryInstruct(context: Context, skip: Int, limit: Int, listener: RobotAsyncNetService.OnSqlListener) {
        queryInstruct(context, skip, limit, listener, System.currentTimeMillis())
    }

    private fun queryInstruct(context: Context, skip: Int, limit: Int, listener: RobotAsyncNetService.OnSqlListener, startTime: Long) {

        getNetInstruct(context, skip, limit, object : RobotAsyncNetService.OnQueryListener {
            override fun onSuccess(instructData: GetInstructResponse.Data) {

                setDataToSql(instructData.records, instructData.deletes, object : RobotAsyncNetService.OnSqlListener {
                    override fun onCallback(isSuccess: Boolean) {

                        if (!isSuccess) {
                            listener.onCallback(false)
                            return
                        }

                        // A full page means more records may remain, so fetch the next page
                        if (instructData.records.count() == ROBOT_FETCH_LIMIT) {
                            queryInstruct(context, skip + ROBOT_FETCH_LIMIT, ROBOT_FETCH_LIMIT, listener, startTime)

                            return
                        }

                        // The timestamp taken before the first request is saved only after the last
                        // page is stored, and it becomes the baseline that getNetInstruct sends
                        // on the next sync.
                        val updateTime = startTime
                        PersonalShareInfo.getInstance().setRobotOrderUpdateTime(context, updateTime)

                        listener.onCallback(true)
                    }
                })

            }

            override fun onFail(massage: String) {
                listener.onCallback(false)
            }

            override fun networkFail(errorCode: Int, errorMsg: String) {
                listener.onCallback(false)
            }
        })
    }

    /**
     * The request runs in doInBackground and the parsing in onPostExecute, so the listener is
     * called back on the main thread. The body is parsed twice: first as BasicResponseJSON to
     * check the status, then as GetInstructResponse only when that check passes. A null result,
     * any other status or missing data goes to NetworkHttpResultErrorHandler with the same
     * listener.
     */
    fun getNetInstruct(context: Context, skip: Int, limit: Int, listener: RobotAsyncNetService.OnQueryListener) {
        object : AsyncTask<Void, Void, HttpResult>() {
            override fun doInBackground(vararg voids: Void): HttpResult? {
                // The stored robot order update time is sent along with skip and limit, so the
                // server is queried relative to the last completed sync.
                return RobotSyncNetService.sInstance.queryRobotInstructionsBasicInfo(context, PersonalShareInfo.getInstance().getRobotOrderUpdateTime(context), skip, limit)
            }


            override fun onPostExecute(httpResult: HttpResult) {
                if (httpResult.result != null) {
                    val basicRepJson = gson.fromJson(httpResult.result, BasicResponseJSON::class.java)

                    // A missing status is treated the same as a non-zero one and falls through to
                    // the error handler.
                    if (basicRepJson.status != null && basicRepJson.status == 0) {
                        val response = gson.fromJson(httpResult.result, GetInstructResponse::class.java)
                        if (response.data != null) {
                            listener.onSuccess(response.data!!)
                            return
                        }
                    }
                }
                NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener)
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance())
    }

    /**
     * This mutates the caller's robotDataList: records that are already stored are removed from
     * it, so only the new ones reach the batch insert. The insert's Boolean result is delivered to
     * the listener on the main thread.
     */
    private fun setDataToSql(robotDataList: ArrayList<RobotData>, deleteIds: ArrayList<String>, listener: RobotAsyncNetService.OnSqlListener) {
        object : AsyncTask<Void, Void, Boolean>() {

            override fun doInBackground(vararg voids: Void): Boolean? {

                // Deletions run before the stored rows are read. As a result, an id that appears
                // both in deleteIds and in the incoming records is no longer found among the
                // stored rows and is inserted again.
                for (i in 0 until deleteIds.count()) {
                    RobotRepository.sInstance.removeDiscussionCategoryRS(deleteIds[i])
                }



                val entryDatas = RobotRepository.sInstance.queryAllRobotData()

                val removeIdList = ArrayList<RobotData>()

                // Instructions already stored are updated in place; only the rest get inserted
                for (i in 0 until entryDatas.count()) {
                    // Every stored id is compared with every incoming id. Matches are collected
                    // rather than removed here, because removing entries would shift the indices
                    // the inner loop is still walking.
                    for (j in 0 until robotDataList.count()) {
                        if (entryDatas[i].id == robotDataList[j].id) {
                            RobotRepository.sInstance.updateReplyNoticeStatus(robotDataList[j])
                            removeIdList.add(robotDataList[j])
                        }

                    }
                }

                for (i in 0 until removeIdList.count()) {
                    // ArrayList.remove drops each match by equality, and these are the same
                    // instances collected above.
                    robotDataList.remove(removeIdList[i])
                }



                return RobotRepository.sInstance.batchInsertRobotInstruct(robotDataList)


            }

            override fun onPostExecute(isSuccess: Boolean) {
                listener.onCallback(isSuccess)
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())

    }


}
