/*
 * Holds only the callback contract that a voice listener uses to report string results and
 * failures with a code.
 */
package com.selnotro.atwork.modules.robot.voiceListener

class VoiceListener {
    interface VoiceCallBack {
        fun onFinish(resultStr: String)

        fun onResult(resultStr: String)

        fun onFail(errorMessage: String, errorCode: Int)
    }
}
