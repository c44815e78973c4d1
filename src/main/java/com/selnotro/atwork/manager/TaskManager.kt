package com.selnotro.atwork.manager

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.db.service.repository.TaskDbRepository
import com.velbevan.db.service.repository.TaskRecycleRepository
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialog.inter.OnTopFlowBtnClickListener
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.TaskSyncNetService
import com.selnotro.atwork.api.sdk.task.responseJson.TaskDetailResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskListResp
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskListResult
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.im.OfflineMessagesReplayStrategyTimeWatcher
import com.selnotro.atwork.modules.bing.component.W6sTopPopupView
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.activity.TaskSecretActivity
import com.selnotro.atwork.modules.task.manager.DataCallbackListener
import com.selnotro.atwork.modules.task.repository.TaskRepository
import com.selnotro.atwork.modules.task.util.getExpireTime
import com.selnotro.atwork.utils.ChatMessageHelper
import com.w6s.module.interModel.TopPopupShower

import java.util.Date
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/**
 * Callers use the companion INSTANCE. The two repositories belong to each instance, while the
 * notice map and the offline cache live in the companion and are shared by all instances.
 */
class TaskManager {

    private val taskMainRepository = TaskDbRepository()
    private val repository = TaskRepository()

    companion object {
        val INSTANCE = TaskManager()

        var taskNoticeList = HashMap<String,Dialog>()

        // Holds the last list passed to cacheOfflineTaskList. getOfflineTaskList hands out this
        // same list rather than a copy, so a later clear also empties what callers hold.
        val cacheOfflineTaskList = arrayListOf<TaskTypeMessage>()

        private val recycleExecutor = Executors.newSingleThreadExecutor()
    }


    /**
     * The insert runs on a shared single-thread executor, and the method returns before
     * it finishes.
     */
    fun addTaskToRecycle(task: Task) {
        recycleExecutor.submit {
            TaskRecycleRepository.sInstance.insertTask(task)
        }
    }


    fun removeTaskFromRecycle(todo_id: String) {
        recycleExecutor.submit {
            TaskRecycleRepository.sInstance.removeTask(todo_id)
        }
    }


    /**
     * The query runs on the IO dispatcher, and the listener is always called on the main thread
     * with the result.
     */
    fun queryAllRecycleTask(listener:DataCallbackListener<ArrayList<Task>>){
        GlobalScope.launch(Dispatchers.IO){
            TaskRecycleRepository.sInstance.queryAllRecycleTask().apply {
                withContext(Dispatchers.Main) {
                    listener.onResult(this@apply)
                }
            }
        }
    }

    fun updateTaskNumAndScheduleData(){
        //发送广播通知
        val intent = Intent("ACTION_TASK_NOTICE_RECEIVER")
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    /**
     * Written only by taskScope as the negation of the boolean the repository emits. It stays true
     * until that flow emits.
     */
    var canTask = true

    /**
     * Replaced wholesale on each emission of taskDiscussionMemberDeny.
     */
    var taskScopeList = arrayListOf<String>()


    /**
     * Every message updates the replay time watcher and triggers a receive broadcast. Offline
     * messages stop there; handleOfflineTaskPop later runs the cached offline list through the
     * same popTaskFloatView filters.
     */
    fun onReceivedTaskMessage(taskTypeMessage: TaskTypeMessage, offline:Boolean){
        OfflineMessagesReplayStrategyTimeWatcher.updateLastMessageTimeDirect(taskTypeMessage)

        //发送广播通知
        val intent = Intent("ACTION_RECEIVE_TASK")
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)

        if (offline){
            return
        }

        popTaskFloatView(taskTypeMessage, false)
    }


    /**
     * Replaces the cache rather than appending, so an empty list clears it.
     */
    fun cacheOfflineTaskList(taskTypeMessageList: List<TaskTypeMessage>){
        cacheOfflineTaskList.clear()
        cacheOfflineTaskList.addAll(taskTypeMessageList)
    }

    fun getOfflineTaskList(): ArrayList<TaskTypeMessage> {
        return cacheOfflineTaskList
    }

    fun clearOfflineTaskList(){
        cacheOfflineTaskList.clear()
    }


    fun popTaskFloatView(taskTypeMessage: TaskTypeMessage, offline: Boolean){
        // Drops messages delivered more than 24 hours ago. 24*60*60*1000 is 86,400,000 ms, so a
        // message delivered 25 hours ago (90,000,000 ms) returns here.
        if(TimeUtil.getCurrentTimeInMillis()-taskTypeMessage.deliveryTime>24*60*60*1000L) {
            return
        }

        // Any message with a non-empty delivery chain is skipped.
        if(taskTypeMessage.mDeliveryChain.size>0) {
            return
        }

        //非自己创建的任务才可以提醒
        if(LoginUserInfo.getInstance().getLoginUserId(appContext) == taskTypeMessage.mKeeperId) return

        // Only these three operations produce a notice; any other operation, including
        // remove_assignee, ends here.
        if(taskTypeMessage.mTaskOperation != "add" && taskTypeMessage.mTaskOperation != "add_assignee" && taskTypeMessage.mTaskOperation != "remind") {
            return
        }

        val userId = LoginUserInfo.getInstance().getLoginUserId(appContext)
        // The current user must be among the assignees; an empty assignee list always returns.
        if(taskTypeMessage.mAssigneeIds.size == 0) {
            return
        }
        if(!taskTypeMessage.mAssigneeIds.contains(userId)){
            return
        }

        if(taskTypeMessage.read == ReadStatus.AbsolutelyRead){
            return
        }

        // A message reaching this point is treated as seen. A read ack for its deliveryId is sent
        // from the user to the message's recipient as a System participant. This happens before
        // the cap check below, so the ack is sent even when no notice is broadcast.
        val loginUserBasic = LoginUserInfo.getInstance().getLoginUserBasic(appContext)
        //发送消息，去发送消息已读回执
        ChatMessageHelper.sendMessage(AckPostMessage.createReadAckPostMessage(ListUtil.makeSingleList(taskTypeMessage.deliveryId), loginUserBasic.mUserId, ParticipantType.User, loginUserBasic.mDomainId, taskTypeMessage.to, ParticipantType.System, taskTypeMessage.mToDomain, 0, ""))


        // The Task is built only from message fields; the keeper becomes the assigner with name,
        // avatar and participant id.
        val task = Task()
        val todoId = Task.TaskTodoId()
        todoId.id = taskTypeMessage.mTaskId
        todoId.domain_id = taskTypeMessage.mDomain
        task.todo_id = todoId
        task.expire_time = taskTypeMessage.mExpireTime
        task.remindTrigger = taskTypeMessage.mRemindTrigger
        task.topic = taskTypeMessage.mTopic
        task.taskOperation = taskTypeMessage.mTaskOperation

        val assigner = TaskParticipants()
        assigner.name = taskTypeMessage.mKeeperName
        assigner.avatar = taskTypeMessage.mKeeperAvatar
        val participantsId = TaskParticipants.ParticipantsId()
        participantsId.participant_id = taskTypeMessage.mKeeperId
        assigner.id = participantsId
        val from = taskTypeMessage.mKeeperId
        task.assigner = assigner
        // At most 5 notices are open at once. The count comes from taskNoticeList, which grows
        // only when popupTaskWindow runs for these broadcasts.
        if (taskNoticeList.size < 5) {
            //发送广播通知
            val intent = Intent("ACTION_TASK_NOTICE")
            intent.putExtra("DATA_TASK_NOTICE", task)
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        }
    }


    fun popupTaskWindow(context: Context, task: Task){
        val taskOperation = task.taskOperation
        var message = ""
        when(taskOperation){
            "add" -> {
                message = context.getString(R.string.task_create_notice_label)
            }
            "add_assignee" -> {
                message =  context.getString(R.string.task_notice_add_assignee)
                message =  context.getString(R.string.task_create_notice_label)
            }
            "remind" -> {
                // The remind text comes from the gap between expiry and trigger time. A gap of 0
                // gives the expired label. A gap of 15*60*1000 = 900,000 ms gives the 15 minute
                // text.
                val diffTime: Long = task.expire_time-task.remindTrigger
                if(diffTime == 0L){
                    message = context.getString(R.string.task_had_expired)
                }else{
                    // Exact 5 minute, 15 minute, 1 hour and 1 day gaps get fixed wording. Any
                    // other gap is shown in whole minutes: 1,800,000 ms / 60000 = 30. Gaps under a
                    // minute show 0.
                    when(diffTime){
                        5*60*1000L -> message = String.format(context.getString(R.string.task_notice_remind),5)
                        15*60*1000L -> message = String.format(context.getString(R.string.task_notice_remind),15)
                        60*60*1000L -> message = String.format(context.getString(R.string.task_notice_hour_remind),1)
                        24*60*60*1000L-> message = String.format(context.getString(R.string.task_notice_day_remind),1)
                        else -> message = String.format(context.getString(R.string.task_notice_remind),(diffTime/60000))
                    }
                }
            }
        }

        val topPop = TopPopupShower()
        topPop.showerIconRes = R.mipmap.icon_task_pop_notice
        // For add and add_assignee the assigner name is put before the message; remind notices
        // show the message alone.
        topPop.showerTitle = if (taskOperation!="remind") task.assigner?.name + " " + message else  message
        topPop.showerContent = ""
        // A deadline line is added only for a positive expiry whose decimal form does not contain
        // the digits 9999.
        if(task.expire_time > 0 && !task.expire_time.toString().contains("9999")){
            val date = Date(task.expire_time)
            topPop.showerSummary2 = context.getString(R.string.task_deadline_title) + getExpireTime(context, date)
        }
        topPop.username = task.topic
        topPop.userAvatar = task.assigner?.id?.participant_id?:""
        topPop.domainId = task.todo_id?.domain_id?:""
        topPop.showerLeftBtnText = appContext.getString(R.string.task_handle_later)
        topPop.showerRightBtnText = appContext.getString(R.string.check_detail)

        val popView =  W6sTopPopupView(context)
        popView.onShow(topPop)
        popView.setOnFloatBtnListener(object : OnTopFlowBtnClickListener{
            override fun onLeftBtnClicked() {
                try{
                    if(popView.dialog.isShowing){
                        removeTaskNotice(task.todo_id?.id!!)
                        popView.dialog.dismiss()
                    }
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRightBtnClicked() {
                try {
                    if(popView.dialog.isShowing) {
                        removeTaskNotice(task.todo_id?.id!!)
                        TaskDetailActivity.startActivity(context, task.todo_id?.id!!)
                        popView.dialog.dismiss()
                    }
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        })
        try{
            if (taskNoticeList.containsKey(task.todo_id?.id!!)){
                taskNoticeList[task.todo_id?.id!!]?.dismiss()
            }
            taskNoticeList[task.todo_id?.id!!] = popView.dialog
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Shows every stored dialog again. Entries are removed only by the popup buttons, so each call
     * reshows every notice not yet handled.
     */
    fun handlePopTask(){
        taskNoticeList.let {
            if(it.size>0){
                for ((_,data) in it){
                    data.show()
                }
            }
        }
    }


     /**
      * Sends each cached offline message through popTaskFloatView, where the 24 hour, assignee and
      * read filters still apply. The cache is not cleared here.
      */
     fun handleOfflineTaskPop(){
         Log.e("taskNotice", "====handleOfflineTask")
         INSTANCE.getOfflineTaskList().let {
             if(it.isNotEmpty()){
                 it.forEach { item->
                     Log.e("taskNotice", "====${item.mTopic}")
                     INSTANCE.popTaskFloatView(item,true)
                 }
             }
         }
         Log.e("taskNotice", "====handleOfflineTask===end")
    }

    /**
     * Frees a slot under the 5 notice cap checked in popTaskFloatView.
     */
    private fun removeTaskNotice(todoId: String){
        TaskManager.taskNoticeList.remove(todoId)
        Log.e("taskNotice", "====removeTaskNotice"+TaskManager.taskNoticeList.size)
    }

    fun hideAllBingFloat(){
    }

    /**
     * Acts only on remove_assignee messages and deletes that single task from the local store. The
     * results and errors of the delete are ignored.
     */
    private fun handleRemoveAssignee(taskTypeMessage: TaskTypeMessage) {
        if (taskTypeMessage.mTaskOperation == "remove_assignee") {
            val taskIdList = arrayListOf<String>()
            taskIdList.add(taskTypeMessage.mTaskId)
            taskMainRepository.batchDelTask(taskIdList)
                .flowOn(Dispatchers.IO)
                .onEach {
                }
                .catch {

                }.launchIn(GlobalScope)
        }
    }


    /**
     * Collected in GlobalScope. Errors are swallowed, leaving canTask at its previous value.
     */
    fun taskScope(context: Context) {
        repository.taskScope(context)
            .flowOn(Dispatchers.IO)
            .onEach {
                canTask = !it
            }
            .catch {
            }.launchIn(GlobalScope)
    }


    /**
     * Errors are swallowed and the previous list is kept.
     */
    fun taskDiscussionMemberDeny(context: Context) {
        repository.taskDiscussionMemberDeny(context)
            .flowOn(Dispatchers.IO)
            .onEach {
                taskScopeList.clear()
                taskScopeList.addAll(it)
            }
            .catch {
            }.launchIn(GlobalScope)
    }



    /**
     * 点击提醒跳转
     */
    fun handleRemindTask(context: Context, todoId: String){
        // The progress dialog is shown before the request starts and is dismissed in
        // onPostExecute, whatever the result.
        val progressDialogHelper: ProgressDialogHelper = ProgressDialogHelper(context)
        progressDialogHelper.show()
        object : AsyncTask<Void, Void, HttpResult>() {
            override fun doInBackground(vararg params: Void?): HttpResult? {
                return TaskSyncNetService.getTaskDetail(appContext, todoId)
            }
            override fun onPostExecute(httpResult: HttpResult) {
                super.onPostExecute(httpResult)
                progressDialogHelper.dismiss()
                if (httpResult.isRequestSuccess) {
                    TaskDetailActivity.startActivity(context, (httpResult.resultResponse as TaskDetailResp).result)
                }else{
                    // On failure the raw result is parsed as JSON. Its status is compared against
                    // two fixed codes, one opening TaskSecretActivity and one showing the
                    // not-found toast. Any other status shows the server's message.
                    try {
                        val jSONObject = JSONObject(httpResult.result)
                        val errorCode = jSONObject.optString("status")
                        val message = jSONObject.optString("message")
                        if (errorCode == "223008") {
                            TaskSecretActivity.startActivity(context)
                        }else if(errorCode == "223001"){
                            AtworkToast.showToast(context.getString(R.string.task_no_exist_or_del))
                        }else{
                            AtworkToast.showToast(message)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }


    /**
     * One sync pass. It fetches changes since the stored refresh time, inserts them, and hands off
     * to resultMyHandleTaskNum, which starts another pass until a page comes back empty. Failed
     * requests end the loop without a callback.
     */
    fun getTaskList(context: Context, listener: TaskMyHandlerListener) {
        try{
            com.selnotro.atwork.infrastructure.shared.PersonalShareInfo.getInstance().getTaskListRefreshTime(context).let { beginT->
                object : AsyncTask<Void, Void, HttpResult>() {
                    override fun doInBackground(vararg params: Void?): HttpResult? {
                        return TaskSyncNetService.getTaskList(context, beginT)
                    }

                    override fun onPostExecute(httpResult: HttpResult) {
                        super.onPostExecute(httpResult)
                        if (httpResult.isRequestSuccess) {
                            var beginTime = beginT
                            val resp = (httpResult.resultResponse as TaskListResp)
                            val taskListResult = resp.result

                            // The onEach below sits between flowOn(IO) and flowOn(Main), so it
                            // runs on the main thread once the insert emits. An error anywhere in
                            // the chain is caught and dropped.
                            taskMainRepository.batchInsertTask(taskListResult.records!!)
                                .flowOn(Dispatchers.IO)
                                .onEach {
                                    if(taskListResult.records!!.size>0){
                                        // The next pass starts one millisecond after the last
                                        // record's modify_time. If that record has modify_time
                                        // 1000, the stored refresh time becomes 1001.
                                        beginTime = taskListResult.records!![taskListResult.records!!.size-1].modify_time!!
                                        beginTime += 1
                                        com.selnotro.atwork.infrastructure.shared.PersonalShareInfo.getInstance().setTaskListRefreshTime(context, beginTime)
                                    }else if(taskListResult.deleted_todo.size > 0) {
                                        beginTime = System.currentTimeMillis()
                                        com.selnotro.atwork.infrastructure.shared.PersonalShareInfo.getInstance().setTaskListRefreshTime(context, beginTime)
                                    }
                                    // Ids that also appear among the returned records are removed
                                    // from the delete list, so tasks just inserted are not deleted
                                    // again. This edits the deleted_todo list in place.
                                    val delTaskIds = taskListResult.deleted_todo
                                    taskListResult.records!!.forEach { task ->
                                        try {
                                            if (delTaskIds.contains(task.todo_id?.id)) {
                                                delTaskIds.remove(task.todo_id?.id)
                                            }
                                        }catch (e:Exception){
                                            e.printStackTrace()
                                        }
                                    }
                                    resultMyHandleTaskNum(taskListResult, context, delTaskIds, listener)
                                }
                                .flowOn(Dispatchers.Main)
                                .onEach {

                                }
                                .catch {
                                }.launchIn(GlobalScope)
                        }
                    }
                }.executeOnExecutor(AsyncTaskThreadPool.getInstance())
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 一个确定性的统计
     */
    private fun resultMyHandleTaskNum(taskListResult: TaskListResult, context: Context, delTaskIds: ArrayList<String>, listener: TaskMyHandlerListener) {
        // Deletions run first, then the whole local table is read, so the count reflects this
        // page's inserts and deletes. The inner callbacks run in GlobalScope's default dispatcher,
        // not on the main thread.
        taskMainRepository.batchDelTask(delTaskIds)
            .flowOn(Dispatchers.IO)
            .onEach {
                taskMainRepository.queryTaskAllTabListData().flowOn(Dispatchers.IO).onEach { allTasks ->
                    val taskList = taskMainRepository.generateTaskListData(allTasks)
                    // A task counts when its tags mark it as received and calcateMyHandlerTask
                    // accepts it. Tags must be non-null.
                    var myHandleTaskList = taskList.filter { task-> task.tags!!.received == true && calcateMyHandlerTask(task) }
                    // An empty page, with no records and no deletions, ends the loop and sets the
                    // chat list flag. Otherwise getTaskList is called again from the refresh time
                    // advanced in this pass.
                    if((taskListResult.records != null && taskListResult.records!!.size==0) && taskListResult.deleted_todo.size==0){
                        ChatListFragment.isRequestMyTaskNum = true
                        listener.result(myHandleTaskList.size)
                    }else{
                        getTaskList(context, listener)
                    }
                    listener.result(myHandleTaskList.size)
                }.catch {
                }.launchIn(GlobalScope)
            }
            .catch {
            }.launchIn(GlobalScope)
    }

    /**
     * A non-positive expire_time always counts. Otherwise TimeUtil.getToday's value decides. For
     * -1, 3..7 and above 7, the task counts only if expire_time is still in the future. For any
     * other value below 3, it counts regardless of expiry.
     */
    private fun calcateMyHandlerTask(task: Task): Boolean {
        val calListDate = TimeUtil.getToday(task.expire_time)
        if(task.expire_time>0) {
            when {
                calListDate == -1 -> {
                    if (task.expire_time > System.currentTimeMillis()) {
                        return true
                    }
                }
                calListDate < 3 -> {
                    return true
                }
                calListDate in 3..7 -> {
                    if ((System.currentTimeMillis() < task.expire_time) && (calListDate in 3..7)) {
                        return true
                    }
                }
                else -> {
                    if ((task.expire_time > System.currentTimeMillis()) && calListDate > 7) {
                        return true
                    }
                }
            }
        } else {
            return true
        }
        return false
    }


    interface TaskMyHandlerListener{
        fun result(myHandleTask: Int)
    }

}
