/*
 * The callbacks the robot assistant's instruction sync reports through.
 */
package com.selnotro.atwork.api.sdk.robot

import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.api.sdk.robot.response.GetInstructResponse

/**
 * Holds only the two callback types used by the robot instruction sync. It has no members of its
 * own.
 */
class RobotAsyncNetService {

    /**
     * onSuccess gets the parsed instruction data, and onFail gets a message. NetWorkFailListener
     * adds its own network failure callbacks.
     */
    interface OnQueryListener : NetWorkFailListener {
        fun onSuccess(instructData: GetInstructResponse.Data)

        fun onFail(massage: String)
    }

    /**
     * Reports only whether the step went through.
     */
    interface OnSqlListener {
        fun onCallback(isSuccess: Boolean)
    }
}
