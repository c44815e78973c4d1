/*
 * Connects voice callbacks to the robot screen. Each partial result is shown as the user's speech.
 * An empty final result shows the retry tip. A failure shows the tip and also stops the animation
 * and the recognizer. A non-empty final result is run as a robot command.
 */
package com.selnotro.atwork.modules.robot.fragment

import android.os.Handler
import android.text.TextUtils

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.modules.robot.voiceListener.VoiceListener
import com.w6s.w6s_voice_to_text.V2TManager

class RobotVoiceCallBackFirst (private val fragment:RobotFragment)  : VoiceListener.VoiceCallBack {
    override fun onFinish(resultStr: String) {
        if (TextUtils.isEmpty(resultStr)) {
            fragment.tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
        } else {
            fragment.talkingShow(resultStr)
            // The progress dialog needs the fragment's context, which is only available while the
            // fragment is attached. If it is detached, the text is shown but no command runs.
            // After one second, the command runs, then the animation and the recognizer stop and
            // the dialog closes.
            if (fragment.isAdded) {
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
