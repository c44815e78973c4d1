/*
 * Response for fetching robot instructions, with a result block holding a total count, robot
 * records and ids of deleted entries.
 */
package com.selnotro.atwork.api.sdk.robot.response

import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class GetInstructResponse :BasicResponseJSON(){

    /**
     * Null until set by parsing, so callers must null-check it before reading the lists.
     */
    @SerializedName("result")
    var data: Data?=null

    class Data{
        @SerializedName("total_count")
        var totalCount:String =""

        @SerializedName("records")
        var records:ArrayList<RobotData> =ArrayList()

        @SerializedName("deletes")
        var deletes:ArrayList<String> =ArrayList()
    }
}
