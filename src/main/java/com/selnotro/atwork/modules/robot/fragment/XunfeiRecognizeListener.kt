/*
 * Passes speech-recognition events on to a VoiceListener.VoiceCallBack. Every result is forwarded
 * whether or not it is the last one. The end of recognition always reports an empty string to
 * onFinish. Errors are passed on only when both the code and the message are non-null.
 */
package com.selnotro.atwork.modules.robot.fragment

import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.modules.robot.voiceListener.VoiceListener

class XunfeiRecognizeListener(private val callback: VoiceListener.VoiceCallBack) : V2TRecognizeListener {

    override fun onBeginOfRecognizing() {}

    override fun onEndOfRecognizing() {
        callback.onFinish("")
    }

    override fun onRecognizeResult(results: String, isLast: Boolean) {
        callback.onResult(results)

    }


    override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {
        errorMsg?.let {
            errorCode?.let { code ->
                callback.onFail(it, code)
            }
        }

    }

}
