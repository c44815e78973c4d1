/*
 * One row of the local task table: the task flattened to columns (keeper, source and conversation
 * split into plain fields, attachments and source metadata as lists) together with the current
 * user's tags, roles and derived counts the task lists sort and filter by.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.BingAttachment

/**
 * Holds a task record as plain mutable properties that Gson maps to and from the key in each
 * SerializedName; the camelCase properties such as hasAssignee, roleStatus and assigneesCount
 * still travel under snake_case keys like has_assignee. Every constructor parameter has a default,
 * so a record can be built with no arguments and filled in afterwards. Times and counts start at
 * 0, flags at false, topic at "" and attachments and roles as empty lists. The ids, names, status,
 * priority, description and source_metadata start as null, so code that reads them must handle
 * null.
 */
class TaskDBData(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("domain_id")
    var domain_id: String? = null,

    @SerializedName("keeper_id")
    var keeper_id: String? = null,

    @SerializedName("keeper_name")
    var keeper_name: String? = null,

    @SerializedName("keeper_avatar")
    var keeper_avatar: String? = null,

    @SerializedName("source_id")
    var source_id: String? = null,

    @SerializedName("source_type")
    var source_type: String? = null,

    @SerializedName("source_content")
    var source_content: String? = null,

    @SerializedName("source_time")
    var source_time: Long = 0,

    @SerializedName("source_metadata")
    var source_metadata: ArrayList<TaskSourceMetadata>? = null,

    @SerializedName("create_time")
    var create_time: Long = 0,

    @SerializedName("modify_time")
    var modify_time: Long = 0,

    @SerializedName("conversation_id")
    var conversation_id: String? = null,

    @SerializedName("conversation_type")
    var conversation_type: String? = null,

    @SerializedName("topic")
    var topic: String = "",

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("priority")
    var priority: String? = null,

    @SerializedName("attachments")
    var attachments: ArrayList<BingAttachment> = arrayListOf(),

    @SerializedName("remind_trigger")
    var remind_trigger: Long = 0,

    @SerializedName("expire_time")
    var expire_time: Long = 0,

    @SerializedName("openness")
    var openness: Boolean = false,

    @SerializedName("complete_time")
    var complete_time: Long = 0,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("starred")
    var starred: Boolean = false,

    @SerializedName("done")
    var done: Boolean = false,

    @SerializedName("expired")
    var expired: Boolean = false,

    @SerializedName("recycled")
    var recycled: Boolean = false,

    @SerializedName("ongoing")
    var ongoing: Boolean = false,

    @SerializedName("received")
    var received: Boolean = false,

    @SerializedName("assigned")
    var assigned: Boolean = false,

    @SerializedName("followed")
    var followed: Boolean = false,

    @SerializedName("collaborated")
    var collaborated: Boolean = false,

    @SerializedName("roles")
    var roles: ArrayList<String> = arrayListOf(),

    @SerializedName("has_assignee")
    var hasAssignee: Boolean = false,

    /**
     * Whether the current user, as an assignee, has finished the task.
     */
    @SerializedName("role_status")
    var roleStatus: Boolean = false,

    @SerializedName("assignees_count")
    var assigneesCount: Int = 0,

    @SerializedName("in_progress_assignees_count")
    var inProgressAssigneesCount: Int = 0,

    @SerializedName("assignee_complete_time")
    var assigneeCompleteTime: Long = 0
)
