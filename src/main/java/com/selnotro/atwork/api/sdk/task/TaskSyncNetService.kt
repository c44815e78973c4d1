package com.selnotro.atwork.api.sdk.task

import android.content.Context

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.bing.responseJson.BingScopeList
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskAddMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskDelMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskHandleTaskRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.api.sdk.task.responseJson.TaskCreatePermissionResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskCreateResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskDetailResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskListResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResp
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

import org.json.JSONObject

/**
 * Holds no fields. Every method reads the access token and URL template afresh on each call, so a
 * changed login token is picked up by the next request.
 */
object TaskSyncNetService {

    /**
     * Posts a new task built from postTaskRequest. On network success, the reply is parsed as
     * TaskCreateResp.
     */
    fun newTask(context: Context?, postTaskRequest: PostTaskRequest?): HttpResult {

        // String.format fills the template's slots in argument order, so here only the token is
        // supplied. A template with more slots than arguments would throw
        // MissingFormatArgumentException.
        val url = String.format(
            UrlConstantManager.getInstance().newTask(),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        // run makes the shared component the receiver, so postHttp is called unqualified. The run
        // block's value, the HttpResult after apply, is what the method returns.
        return HttpURLConnectionComponent.getInstance().run {
            postHttp(
                url,
                JsonUtil.toJson(postTaskRequest)
            ).apply {
                // A failed request skips this parse step entirely, so the caller receives the
                // HttpResult as the network layer left it and must branch on isNetSuccess itself.
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskCreateResp::class.java))
                }
            }
        }
    }

    /**
     * Fetches the task list from beginTime, a Long placed straight into the URL with no range
     * check.
     */
    fun getTaskList(context: Context?, beginTime: Long): HttpResult {

        // beginTime fills the template's first slot and the token fills the second. For beginTime
        // 1500, the first slot receives 1500 and the second the token, so argument order must
        // match the template's placeholder order.
        val url = String.format(
            UrlConstantManager.getInstance().taskList,
            beginTime,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            // A GET with no body, followed by the same success check, which here parses
            // TaskListResp.
            getHttp(url).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskListResp::class.java))
                }
            }
        }

    }


    /**
     *获取工作细节
     */
    fun getTaskDetail(context: Context?, todoId: String): HttpResult {
        val url = String.format(
            UrlConstantManager.getInstance().taskDetail(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )
        return HttpURLConnectionComponent.getInstance().run {
            getHttp(url).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskDetailResp::class.java))
                }
            }
        }
    }


    /**
     * 发起方将任务置为未完成
     */
    fun assignerUnCompleteTask(context: Context?, todoId: String): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().assignerUnComplete(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            // The body is JsonUtil's serialization of a new JSONObject with no entries, not the
            // empty string sent by finishTask and starTask.
            postHttp(url, JsonUtil.toJson(JSONObject())).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 执行者将任务置为未完成
     */
    fun assigneeUnCompleteTask(context: Context?, todoId: String): HttpResult {

        // Same request shape and body as assignerUnCompleteTask; the two methods differ only in
        // the URL template they format.
        val url = String.format(
            UrlConstantManager.getInstance().assigneeUnComplete(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(JSONObject())).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 强制完成任务
     */
    fun finishTask(context: Context?, todoId: String): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().forceDoneTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, "").apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 添加执行者
     */
    fun addExecutor(
        context: Context?,
        todoId: String,
        requestJson: PostTaskAddMemberRequest
    ): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().taskAddExecutor(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            // The add and remove methods for executors, followers and collaborators all post their
            // request object this way and all parse TaskParticipantsResp. Only the template and
            // the request type differ between them.
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     * 移除执行者
     */
    fun removeExecutor(
        context: Context?,
        todoId: String,
        requestJson: PostTaskDelMemberRequest
    ): HttpResult {

        // Removal takes a PostTaskDelMemberRequest rather than the add request type, so add and
        // remove bodies are serialized from different classes.
        val url = String.format(
            UrlConstantManager.getInstance().taskRemoveExecutor(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     * 添加关注者
     */
    fun addFollower(
        context: Context?,
        todoId: String,
        requestJson: PostTaskAddMemberRequest
    ): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().taskAddFollowers(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     *移除关注
     */
    fun removeFollower(
        context: Context?,
        todoId: String,
        requestJson: PostTaskDelMemberRequest
    ): HttpResult {

        // Removes followers using the same delete request type as executor and collaborator
        // removal.
        val url = String.format(
            UrlConstantManager.getInstance().taskRemoveFollowers(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     *添加协作者
     */
    fun addCollaborator(
        context: Context?,
        todoId: String,
        requestJson: PostTaskAddMemberRequest
    ): HttpResult {

        // Collaborator add, posting the serialized PostTaskAddMemberRequest to the
        // taskAddCollaborators template.
        val url = String.format(
            UrlConstantManager.getInstance().taskAddCollaborators(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     *移除协作者
     */
    fun removeCollaborator(
        context: Context?,
        todoId: String,
        requestJson: PostTaskDelMemberRequest
    ): HttpResult {

        // Collaborator removal, posting the serialized PostTaskDelMemberRequest to the
        // taskRemoveCollaborators template.
        val url = String.format(
            UrlConstantManager.getInstance().taskRemoveCollaborators(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     *任务执行者做完成
     */
    fun assignerMarkComplete(
        context: Context?,
        todoId: String,
        requestJson: PostTaskHandleTaskRequest
    ): HttpResult {

        // The URL comes from the completeAssigneeTask template. The PostTaskHandleTaskRequest body
        // is serialized, and the reply is read only as BasicResponseJSON.
        val url = String.format(
            UrlConstantManager.getInstance().completeAssigneeTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     *任务执行者做未完成
     */
    fun assignerMarkUnComplete(
        context: Context?,
        todoId: String,
        requestJson: PostTaskHandleTaskRequest
    ): HttpResult {

        // Takes the same body type as assignerMarkComplete but sends it to the restartAssigneeTask
        // template instead.
        val url = String.format(
            UrlConstantManager.getInstance().restartAssigneeTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, JsonUtil.toJson(requestJson)).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 收藏
     */
    fun starTask(context: Context?, todoId: String): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().starTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, "").apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 取消收藏
     */
    fun unStarTask(context: Context?, todoId: String): HttpResult {

        // Mirror of starTask, formatted against the unStarTask template. The response is only a
        // BasicResponseJSON status.
        val url = String.format(
            UrlConstantManager.getInstance().unStarTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, "").apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }


    /**
     * 更新工作
     */
    fun updateTask(
        context: Context?,
        todoId: String,
        postTaskRequest: PostTaskRequest?
    ): HttpResult {
        val url = String.format(
            UrlConstantManager.getInstance().updateTask(), todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(
                url,
                JsonUtil.toJson(postTaskRequest)
            ).apply {
                if (this.isNetSuccess) {
                    // Unlike newTask, the reply here is parsed as TaskDetailResp rather than
                    // TaskCreateResp.
                    result(NetGsonHelper.fromNetJson(this.result, TaskDetailResp::class.java))
                }
            }
        }
    }

    /**
     * 删除任务
     */
    fun recycleTask(context: Context?, requestJson: PostTaskRecycleRequest): HttpResult {
        val url = String.format(
            UrlConstantManager.getInstance().recycleTask(),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(
                url,
                JsonUtil.toJson(requestJson)
            ).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     * 还原任务
     */
    fun unRecycleTask(context: Context?, requestJson: PostTaskRecycleRequest): HttpResult {
        // Same shape as recycleTask, using the unRecycleTask template, with the reply also parsed
        // as TaskParticipantsResp.
        val url = String.format(
            UrlConstantManager.getInstance().unRecycleTask(),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(
                url,
                JsonUtil.toJson(requestJson)
            ).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, TaskParticipantsResp::class.java))
                }
            }
        }
    }

    /**
     * 删除（发起方）
     */
    fun assignerDelTask(context: Context?, todoId: String): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().reCallTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            postHttp(url, "").apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 完成任务
     */
    fun completeTask(context: Context?, todoId: String): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().completeTask(),
            todoId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            // The body is JsonUtil's serialization of the literal string "{}". This is a different
            // call from the JSONObject body used by the two uncomplete methods.
            postHttp(url, JsonUtil.toJson("{}")).apply {
                if (this.isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     *验证是否有创建工作入口的权限
     */
    fun checkNewTaskPermission(context: Context?): HttpResult {

        val url = String.format(
            UrlConstantManager.getInstance().checkNewTaskPermission(),
            AtworkConfig.DOMAIN_ID,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            getHttp(url).apply {
                if (this.isNetSuccess) {
                    // TaskCreatePermissionResp is parsed only on network success; on failure, no
                    // permission data is attached by this method.
                    result(
                        NetGsonHelper.fromNetJson(
                            this.result,
                            TaskCreatePermissionResp::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * 获取任务范围
     */
    fun taskScope(context: Context?): HttpResult {
        // A GET keyed by the domain id and the token, with no body and the same success-only
        // parse.
        val url = String.format(
            UrlConstantManager.getInstance().taskScope(),
            AtworkConfig.DOMAIN_ID,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            getHttp(url).apply {
                if (this.isNetSuccess) {
                    // The reply is mapped to the generic BasicResponseJSON type, not to a
                    // task-specific class.
                    result(NetGsonHelper.fromNetJson(this.result, BasicResponseJSON::class.java))
                }
            }
        }
    }

    /**
     * 禁用群聊
     */
    fun taskDiscussionMemberDeny(context: Context?): HttpResult {
        // A GET against the taskDiscussionMemberDeny template, filled with the domain id first and
        // the token second, with no request body.
        val url = String.format(
            UrlConstantManager.getInstance().taskDiscussionMemberDeny(),
            AtworkConfig.DOMAIN_ID,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )

        return HttpURLConnectionComponent.getInstance().run {
            getHttp(url).apply {
                if (this.isNetSuccess) {
                    // The reply is parsed into BingScopeList from the bing package, the only
                    // response type in this file taken from outside the task package.
                    result(NetGsonHelper.fromNetJson(this.result, BingScopeList::class.java))
                }
            }
        }
    }

}
