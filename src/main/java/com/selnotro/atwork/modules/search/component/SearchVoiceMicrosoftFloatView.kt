/*
 * Turns a press-and-hold into a voice search. Pressing down checks the microphone permission and
 * starts speech recognition through the shared V2TManager, and releasing stops it. Recognizer
 * callbacks reach the OnSearchVoiceViewHandleListener as onStart, onTalking and onCancel. The view
 * switches between a talking mode, with a running wave animation, and a still mode, with a press
 * prompt. handleDestroy releases the recognizer when the owner is done with the view.
 */
package com.selnotro.atwork.modules.search.component

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentSearchVoiceFloatActionBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.search.component.searchVoice.ISearchVoiceView
import com.selnotro.atwork.modules.search.component.searchVoice.OnSearchVoiceViewHandleListener
import com.selnotro.atwork.modules.search.model.TalkingRecognizeResult
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.w6s_voice_to_text.V2TManager
import java.util.HashMap

class SearchVoiceMicrosoftFloatView : FrameLayout, ISearchVoiceView {

    var onSearchVoiceViewListener: OnSearchVoiceViewHandleListener? = null

    /**
     * Property initializers run before the secondary constructor bodies, so binding is already
     * inflated when findViews configures the wave view.
     */
    val binding: ComponentSearchVoiceFloatActionBinding =
        inflate(ComponentSearchVoiceFloatActionBinding::inflate)


    constructor(context: Context) : super(context) {
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        findViews()
    }

    /**
     * 寻找各个组件
     */
    private fun findViews() {
        //初始化波纹动画
        initWaveView()
    }


    override fun setOnSearchVoiceViewHandleListener(listener: OnSearchVoiceViewHandleListener) {
        this.onSearchVoiceViewListener = listener
    }

    override fun handleInit() {
        //do nothing
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // When CommonUtil.isFastTrigger(1000) reports true, the press is consumed but
                // recognition does not start.
                if (CommonUtil.isFastTrigger(1000)) {
                    return true
                }

                //handle on start action
                onSearchVoiceViewListener?.onStart()

                startRecognize()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                V2TManager.instance.stopRecognizing()

                // Called on release as well as from the end and error callbacks, so the still mode
                // and onCancel can run more than once for one press.
                handleCancelAction()
            }
        }

        // Returning true consumes ACTION_DOWN, which Android requires before it delivers the
        // matching ACTION_UP to this view.
        return true
    }

    /**
     * 开始识别
     */
    private fun startRecognize() {

        //check permissions
        if (!PermissionsManager.getInstance()
                .hasPermission(AtworkApplicationLike.baseContext, Manifest.permission.RECORD_AUDIO)) {
            // The listener is told about the missing permission before the system request is
            // shown.
            noPermissionCallback()

            // The view's context must be an Activity, or this cast throws.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context as Activity, arrayOf(
                Manifest.permission.RECORD_AUDIO), object : PermissionsResultAction() {
                // A grant does not start recognition, so the user has to press again.
                override fun onGranted() {
                }

                override fun onDenied(permission: String) {
                    AtworkUtil.popAuthSettingAlert(context, permission)
                }
            })

            return
        }

        doStartRecognize()
    }


    /**
     * 进行语音识别
     */
    private fun doStartRecognize() {
        // An empty parameter map is passed, so the recognizer runs with its own settings. Partial
        // and final texts arrive through onRecognizeResult, with isLast marking the final one.
        V2TManager.instance.startRecognizing(context, HashMap(), object : V2TRecognizeListener {
            override fun onBeginOfRecognizing() {
                onSearchVoiceViewListener?.onStart()
            }

            override fun onEndOfRecognizing() {
                handleCancelAction()
            }

            override fun onRecognizeResult(results: String, isLast: Boolean) {
                onSearchVoiceViewListener?.onTalking(TalkingRecognizeResult(isLast, results, true))
            }

            override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {

                handleCancelAction()
            }

        })

        //wave mode
        talkingMode()
    }

    /**
     * Always resets the UI before notifying the listener, so the prompt shows press_talking again
     * by the time onCancel runs.
     */
    fun handleCancelAction() {
        //still mode
        stillMode()

        //handle on cancel action
        onSearchVoiceViewListener?.onCancel()
    }



    private fun initWaveView() {
        binding.waveView.apply {
            // The wave animates from a 30dp radius out to 80dp, converted to pixels.
            maxRadius = DensityUtil.dip2px(80f)
            initialRadius = DensityUtil.dip2px(30f)
            color = ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.skin_primary)
            setAlpha(100)
            speed = 1000

        }

    }

    /**
     * 静默模式 UI 初始化
     */
    private fun stillMode() {

        with(binding) {

            tvVoiceStateGuide.setText(R.string.press_talking)

            waveView.stop()

        }

    }

    /**
     * 录音模式 UI 初始化
     */
    private fun talkingMode() {
        with(binding) {

            tvVoiceStateGuide.setText(R.string.release_searching)

            waveView.start()

        }
    }

    override fun noPermissionCallback() {
        onSearchVoiceViewListener?.noPermission()
    }


    override fun handleDestroy() {
        // Releases the shared V2TManager instance, not only this view's session.
        V2TManager.instance.release()
    }
}
