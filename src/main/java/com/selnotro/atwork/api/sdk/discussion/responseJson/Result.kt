/*
 * Holds the join request list: totalCount comes from "total_count" and records holds the entries.
 * totalCount defaults to zero and records to an empty list.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.google.gson.annotations.SerializedName

class Result(@SerializedName("total_count")
             val totalCount: Int = 0,

             @SerializedName("records")
             val records: ArrayList<DiscussionJoinApplying> = arrayListOf())
