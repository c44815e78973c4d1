/*
 * Parses a friend search reply into a total count and a list of matched users.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty Result when the reply omits result.
 */
class SearchFriendsResp(
        @SerializedName("result")
        var result: Result = Result()
) : BasicResponseJSON() {

        class Result(
                @SerializedName("total_count")
                var totalCount: Int = 0,

                @SerializedName("users")
                var users: ArrayList<User> = ArrayList()
        )
}
