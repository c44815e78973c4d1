/*
 * Shows a full-width, frameless dialog while the user holds the chat record button, and runs
 * voice-to-text recognition with a slide-up-to-cancel gesture. The host passes the button's touch
 * stream to handleMotionEvent. ACTION_DOWN shows the dialog and starts V2TManager with
 * v2tListener. ACTION_MOVE moves the send area and trash zone and switches between RECORDING and
 * CANCEL. ACTION_UP dismisses the dialog and stops recognition after a delay. setData must run
 * before the dialog is shown, because onViewCreated reads the button's screen position and height
 * from the arguments. The cancel thresholds are only known after the first layout pass.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setImageAndSkinPaint
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.component.IRootViewListener
import com.selnotro.atwork.databinding.FragmentDialogChatRecordVoiceBinding
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.chat.component.voice.WaveMode
import com.selnotro.atwork.modules.voip.support.qsy.utils.VibratorUtil
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.ctxApp
import com.w6s.w6s_voice_to_text.V2TManager
import java.util.LinkedList
import kotlin.math.abs

class ChatRecordVoiceToTextDialogFragment : DialogFragment() {

    val binding by binding(FragmentDialogChatRecordVoiceBinding::bind)

    /**
     * Passed to V2TManager.startRecognizing on each accepted ACTION_DOWN; while null, the dialog
     * still opens but recognition is never started.
     */
    var v2tListener: V2TRecognizeListener? = null

    /**
     * Offset between the touched view's position and the raw touch point, captured on ACTION_DOWN.
     */
    private var dX = 0f
    private var dY = 0f

    // 往上滑左右取消范围
    var legalMoveSpace = -1f

    // 底部安全线,超过开始渐变
    var redLineTouch = -1f

    /**
     * Starts as STILL, becomes RECORDING on each press, and is toggled between RECORDING and
     * CANCEL by upward drags; handleModeRefresh uses it as its default mode.
     */
    private var mMode = Mode.STILL

    /**
     * Set when a press comes too soon after the previous release; while it is set, MOVE and UP are
     * ignored apart from the delayed stop scheduled on UP.
     */
    private var timeIntervalTooShort = false

    private var amplitudeHandling = 0.0
    /**
     * Index 0 is the record button's x and index 1 its y, in pixels; only initData assigns it, so
     * reading it earlier throws.
     */
    private lateinit var locationData: IntArray

    private var ivRecordHeight = 0

    /**
     * Written 500 ms after each ACTION_UP; the starting value of -1 lets the very first press pass
     * the 400 ms check.
     */
    private var lastEndTime = -1L

    /**
     * Both fields are filled only by initData during onViewCreated, so this stays false until the
     * view exists, even if setData was already called.
     */
    fun isDataReady() = ::locationData.isInitialized || ivRecordHeight > 0

    private var originalTrashWidth = -1

    /**
     * Caches the trash width on the first call, so the widths that ACTION_MOVE sets later never
     * replace the baseline that widening and resetting go back to.
     */
    private fun getOriginalTrashWidth(): Int {
        if (-1 == originalTrashWidth) {
            originalTrashWidth = binding.flTrash.width
        }

        return originalTrashWidth
    }

    //录音的不同模式
    enum class Mode {
        RECORDING, // 开始录音
        CANCEL //上滑取消
        , STILL
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, 0);

        Logger.e("ivRecord", "create");
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Logger.e("ivRecord", "attach");
    }

    /**
     * Inflates without a parent, then makes the dialog window transparent, unpadded and as wide as
     * the screen, so the layout can line up with the host screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_chat_record_voice, null)

        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light)

        getDialog()?.let {
            it.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

            it.window?.decorView?.setPadding(0, 0,0, 0)

            it.window?.apply {
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                }
            }

            // Marks the window as not needing the input method, so it can sit over the keyboard
            // area.
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }

        view.findViewById<W6sIconicImageView>(R.id.ivTrash).setColorFilter(Color.parseColor("#ffffff"))

        return view
    }

    @SuppressLint("DrawAllocation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because locationData and ivRecordHeight are read further down.
        initData()

        binding.rlHandleLooseSendArea.visibility = View.GONE
        binding.flTrash.visibility = View.GONE

        binding.vInputVolume.run {
            setShowGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setWaveMode(WaveMode.LEFT_RIGHT)
            setLineColor(ContextCompat.getColor(AtworkApplicationLike.baseContext, R.color.white))
            setLineWidth(DensityUtil.dip2px(3.7f))
            setLineSpace(DensityUtil.dip2px(3.7f))
            // Seeds the wave with the minimum bar heights before any amplitude arrives.
            updateBodyList(getAmplitudeWaveList(0.0))
            start()
        }

        handleModeRefresh()

        // The function area takes the stored keyboard height, so the dialog's lower panel matches
        // the area under the host's input bar.
        ViewUtil.setHeight(binding.flFunctionArea, CommonShareInfo.getKeyBoardHeight(context))

        val inputModelIncludeBinding = binding.vChatDetailInputInclude
        inputModelIncludeBinding.hideAll()

        val recordLocX = locationData[0]
        val recordLocY = locationData[1].toFloat()
        if (activity is IRootViewListener) {
            Logger.e("ivRecord", "IRootViewListener")
            val rootHeight = (activity as IRootViewListener).rootHeight

            // A root height of -1 is taken as unknown; the dialog closes without placing ivRecord.
            if (-1 == rootHeight) {
                dismissAllowingStateLoss()
                return
            }

            // The margin is measured from the root's bottom. For example, root 2000, button y 1700
            // and height 150 give a margin of 150, so ivRecord's bottom edge lands on the host
            // button's bottom edge.
            val bottomMargin = (rootHeight - recordLocY - ivRecordHeight).toInt()

            ViewUtil.setBottomMargin(binding.ivRecord, bottomMargin)
        }

        // 绘制前根据垃圾桶区域的尺寸计算取消的滑动范围
        binding.rlContentTop.doOnPreDraw {
            Logger.e("ivRecord", "doOnPreDraw")
            // For example, a trash bottom margin of 120 and a height of 100 give redLineTouch 60
            // and legalMoveSpace 110.
            redLineTouch = (((binding.flTrash.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?:0) / 2).toFloat()

            legalMoveSpace = redLineTouch + binding.flTrash.height/2
        }

        VibratorUtil.Vibrate(this.context, 100)


    }

    @SuppressLint("ClickableViewAccessibility")
    fun handleMotionEvent(activity: FragmentActivity, view: View, motionEvent: MotionEvent) : Boolean {
        LogUtil.e("handleMotionEvent motionEvent -> $motionEvent")
        when(motionEvent.action) {
            MotionEvent.ACTION_MOVE -> { // 移动事件发生后执行代码的区域
                Log.e("ivRecord", "move is add = $isAdded")
                // Until show has attached the fragment, moves are dropped.
                if (!isAdded) return true

                if (timeIntervalTooShort) {
                    return true
                }

                // 实现往上或者往下滑动
                if (0f > motionEvent.y) {
                    var y = motionEvent.y
                    // Clamps the drag at legalMoveSpace; the send area moves up by y while the
                    // trash moves down by the same amount.
                    if (legalMoveSpace < abs(y)) {
                        y = -legalMoveSpace
                    }
                    binding.rlHandleLooseSendArea.translationY = y
                    binding.flTrash.translationY = abs(y)
                    //初步判断松开取消区域
                    if (redLineTouch <= abs(y)) {
                        //梯度变化就设置这里
                        mMode = Mode.CANCEL
                        // Progress from the red line to the limit: with 60 and 110, y = -85 gives
                        // 25/50 = 0.5, so the trash is half-widened toward the send area's width
                        // and its alpha is 63.
                        val range = (abs(y) - redLineTouch)/(legalMoveSpace - redLineTouch)
                        LogUtil.e("range : $range")

                        val width = binding.rlHandleLooseSendArea.width - getOriginalTrashWidth()
                        val value = width * range + getOriginalTrashWidth()
                        ViewUtil.setWidth(binding.flTrash, value.toInt())

                        handleModeRefresh(cancelRange = range)
                    } else {
                        mMode = Mode.RECORDING
                        ViewUtil.setWidth(binding.flTrash, getOriginalTrashWidth())
                        handleModeRefresh()
                    }
                    LogUtil.e("rlLooseSend  " + binding.rlHandleLooseSendArea.y.toString() + " flTrash  " + binding.flTrash.y.toString() + "   ")

                } else {
                    // When the finger drops back to or below the view's top, only the offsets
                    // reset; the mode and trash width keep their last values.
                    binding.rlHandleLooseSendArea.translationY = 0f
                    binding.flTrash.translationY = 0f
                }
            }

            MotionEvent.ACTION_DOWN -> {
                dX = view.x - motionEvent.getRawX()
                dY = view.y - motionEvent.getRawY()

                // An active VoIP call blocks recording with a toast; no dialog is shown and
                // nothing is started.
                if (VoipHelper.isHandlingVoipCall()) {
                    AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
                    return true
                }

                val currentTime = TimeUtil.getCurrentTimeInMillis()


                timeIntervalTooShort = false
                mMode = Mode.RECORDING

                // lastEndTime is stamped 500 ms after release, so a new press must come at least
                // about 900 ms after the previous release.
                if (currentTime - lastEndTime < 400L) {
                    LogUtil.e("Audio", "time interval down ")
                    timeIntervalTooShort = true
                    return true
                }

                Logger.e("ivRecord", "show")
                // The show call is skipped if the dialog is already attached, so repeated downs
                // never add it twice.
                if (!isAdded) show(activity.supportFragmentManager, "ChatRecordVoiceDialogFragment")

                this.v2tListener?.let {
                    V2TManager.getInstance().startRecognizing(ctxApp, hashMapOf<String, String>(), it)
                }

            }
            MotionEvent.ACTION_UP -> {
                // The stop and the end timestamp are delayed by 500 ms. They are scheduled before
                // the checks below, so even ignored presses update lastEndTime.
                AtworkApplicationLike.delayRunOnMainThreadOnTime({
                    lastEndTime = TimeUtil.getCurrentTimeInMillis()

                    V2TManager.getInstance().stopRecognizing()
                }, 500)


                if (timeIntervalTooShort) {
                    return true
                }

                if (!isAdded) return true

                dismiss()

            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel stops recognition at once and dismisses the dialog, but does not update
                // lastEndTime.
                V2TManager.getInstance().stopRecognizing()

                if (isAdded) dismissAllowingStateLoss()
            }
            else -> {
            }
        }
        return true
    }

    private fun initData() {

        arguments?.run {
            // Throws if the arguments lack the location array; if there are no arguments at all,
            // nothing is assigned.
            locationData = getIntArray(DATA_RECORD_LOGO_LOCATION)!!

            ivRecordHeight = getInt(DATA_RECORD_LOGO_SIZE, 0)
        }

    }

    /**
     * Replaces the arguments with a fresh bundle under the companion keys; call it before show,
     * since initData reads it when the view is created.
     */
    fun setData(locationData: IntArray, ivRecordHeight : Int) {

        this.arguments = Bundle().apply {
            putIntArray(DATA_RECORD_LOGO_LOCATION, locationData)
            putInt(DATA_RECORD_LOGO_SIZE, ivRecordHeight)
        }

    }

    /**
     * RECORDING and STILL share the idle look. CANCEL swaps in the cancel icon, fades the trash
     * background by cancelRange, and shows the cancel tip.
     */
    private fun handleModeRefresh(mode: Mode = mMode, cancelRange:Float = 0f) {
        when(mode) {

            Mode.RECORDING -> {
                refreshUIStill()
            }

            Mode.CANCEL -> {
                ImageDisplayHelper.displayImage(binding.ivLooseSendCoverBg, DisplayInfo().apply {
                    iconRes = R.mipmap.icon_chat_voice_loose_to_cancel
                    tintColorInt = ctxApp.resources.getColor(R.color.skin_accent0)
                    sizeDp = 17f
                })

                if (binding.flTrash.background is GradientDrawable) {
                    val background: GradientDrawable = binding.flTrash.background as GradientDrawable

                    background.setColor(ContextCompat.getColor(AtworkApplicationLike.baseContext, R.color.skin_accent0))

                    // Alpha falls from 127 at the red line to 0 at legalMoveSpace.
                    binding.flTrash.background.alpha = (127 * (1 - cancelRange)).toInt()


                }

                binding.tvTip.setText(R.string.recording_cancel_tip)
            }

            Mode.STILL -> {
                refreshUIStill()
            }
        }
    }

    /**
     * Restores full alpha and the base colour on the trash background, undoing what the CANCEL
     * branch changed.
     */
    private fun refreshUIStill() {
        //录音之前
        binding.ivRecord.setBackgroundResource(R.drawable.skin_shape_secondary_oval_common)
        binding.rlHandleLooseSendArea.setBackgroundResource(R.drawable.skin_shape_secondary_radius_180)
        binding.ivLooseSendCoverBg.setImageAndSkinPaint(R.mipmap.icon_chat_voice_loose_to_send, R.color.skin_secondary)

        if (binding.flTrash.background is GradientDrawable) {
            val background: GradientDrawable = binding.flTrash.background as GradientDrawable
            background.alpha = 255

            background.setColor(ContextCompat.getColor(AtworkApplicationLike.baseContext, R.color.transparent_70))
        }


        binding.tvTip.setText(R.string.recording_slide_up_tip)
    }


    /**
     * Builds 12 bar heights as a rising ramp followed by its mirror, using integer division. For
     * example, a wave of 28 gives step 4 and [4, 8, 12, 16, 20, 24, 24, 20, 16, 12, 8, 4].
     */
    private fun getAmplitudeWaveList(amplitude: Double): LinkedList<Int> {
        amplitudeHandling = amplitude
        val amplitudeWave = getAmplitudeWave(amplitudeHandling.toInt())
        val arrayList = LinkedList<Int>()

        for (item in 1..6) {
            arrayList.add(amplitudeWave / 6 * item)
        }
        arrayList.addAll(arrayList.reversed())
        LogUtil.e(arrayList.toString())

        return arrayList
    }

    /**
     * Scales the amplitude by 10 and floors it at 28. A negative value or 2 yields 28, while 5
     * yields 50.
     */
    private fun getAmplitudeWave(amplitude: Int): Int {
        var tempAmplitude = amplitude
        tempAmplitude = if (tempAmplitude < 0) 0 else tempAmplitude * 10
        if (tempAmplitude <= 0 || 28 > tempAmplitude) tempAmplitude = 28
        return tempAmplitude
    }

    /**
     * Argument keys shared by setData and initData.
     */
    companion object {
        const val DATA_RECORD_LOGO_SIZE = "DATA_RECORD_LOGO_SIZE"
        const val DATA_RECORD_LOGO_LOCATION = "DATA_RECORD_LOGO_LOCATION"
    }

}
