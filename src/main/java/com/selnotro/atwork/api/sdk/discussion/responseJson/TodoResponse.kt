package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoInRest
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TodoResponse: BasicResponseJSON() {

  @SerializedName("result")
  var result: Result = Result()

  /**
   * This nested Result is separate from the package-level Result used for join requests.
   */
  class Result {

    @SerializedName("todo")
    var todo: TodoInRest = TodoInRest()
  }
}
