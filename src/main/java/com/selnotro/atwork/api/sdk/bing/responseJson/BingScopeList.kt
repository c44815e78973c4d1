/*
 * Gson model whose "result" lists type strings alongside Task.Source.Metadata entries. Both lists
 * start empty, so a missing key gives an empty list rather than null.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class BingScopeList(@SerializedName("result") var result: Result = Result()) : BasicResponseJSON() {

    class Result(
        @SerializedName("type") var type : ArrayList<String> = arrayListOf(),
        @SerializedName("metadata") var metadata : ArrayList<Task.Source.Metadata> = arrayListOf()
    )
}
