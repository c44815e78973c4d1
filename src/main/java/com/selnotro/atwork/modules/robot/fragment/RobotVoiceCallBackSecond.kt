/*
 * Turns recognition callbacks into robot-screen updates. Partial text is displayed as it arrives.
 * An empty final text produces the retry tip. A failure produces the tip and also halts the
 * animation and the recognizer. A non-empty final text becomes a robot command.
 */
package com.selnotro.atwork.modules.robot.fragment

import android.os.Handler
import android.text.TextUtils

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.modules.robot.voiceListener.VoiceListener
import com.w6s.w6s_voice_to_text.V2TManager

class RobotVoiceCallBackSecond(private val fragment: RobotFragment) : VoiceListener.VoiceCallBack {
    override fun onFinish(resultStr: String) {
        if (TextUtils.isEmpty(resultStr)) {
            fragment.tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
        } else {
            fragment.talkingShow(resultStr)
            // Only an attached fragment has a context for the dialog, so a detached fragment shows
            // the text without running anything. The command waits 1000 ms behind the dialog, and
            // the animation and recognizer are stopped only after the command has been dispatched.
            if (fragment.isAdded()) {
                val progressDialogHelper = ProgressDialogHelper(fragment.context)
                progressDialogHelper.show()
                val handler = Handler()
                handler.postDelayed({

                    fragment.robotOrderAction(resultStr)
                    fragment.stopGif()
                    V2TManager.getInstance().stopRecognizing()

                    progressDialogHelper.dismiss()
                }, 1000)
            }
        }
    }

    override fun onResult(resultStr: String) {
        if (TextUtils.isEmpty(resultStr)) {

        } else
            fragment.talkingShow(resultStr)

    }

    override fun onFail(errorMessage: String, errorCode: Int) {
        fragment.tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
        fragment.stopGif()
        V2TManager.getInstance().stopRecognizing()
    }

}
