/*
 * Fragment version of the capture screen. Its flashlight view is a TextView whose label and
 * selected flag follow the torch. Here the flashlight id defaults to -1, so no flashlight view is
 * used unless a subclass returns a real id. After the base UI is set up, the view is passed to
 * cameraScan.bindFlashlightView. onPause puts the label back to its off state.
 */
package com.velbevan.qrcode.ui

import android.view.View
import android.widget.TextView

import com.velbevan.qrcode.api.R
import com.velbevan.qrcode.viewfinderview.ViewfinderView
import com.king.mlkit.vision.camera.BaseCameraScanFragment

abstract class BaseCaptureFragment<T> : BaseCameraScanFragment<T>() {

    protected var viewfinderView: ViewfinderView? = null
    protected var ivFlashlight: TextView? = null

    override fun initUI() {
        val viewfinderViewId = getViewfinderViewId()
        // As in the activity, an id of 0 or -1 skips the lookup, and the view stays null.
        if (viewfinderViewId != 0 && viewfinderViewId != -1) {
            viewfinderView = rootView.findViewById(viewfinderViewId)
        }
        val flashlightId = getFlashlightId()
        if (flashlightId != 0 && flashlightId != -1) {
            ivFlashlight = rootView.findViewById(flashlightId)
            ivFlashlight?.setOnClickListener { onClickFlashlight() }
        }
        super.initUI()
        // This runs after super.initUI. If cameraScan is still null, no view is bound, and a null
        // ivFlashlight is passed when no flashlight id was set.
        cameraScan?.bindFlashlightView(ivFlashlight)
    }

    open fun getViewfinderViewId(): Int {
        return R.id.viewfinderView
    }

    open fun getFlashlightId(): Int {
        return -1
    }

    protected open fun onClickFlashlight() {
        toggleTorchState()
    }

    protected open fun toggleTorchState() {
        cameraScan?.let {
            val isTorch = it.isTorchEnabled()
            it.enableTorch(!isTorch)
            // isTorch is the state before the toggle. If the torch was on, it is now off and the
            // label reads light_up; otherwise the label reads light_close.
            ivFlashlight?.setText(getString(if (isTorch) R.string.light_up else R.string.light_close))
            ivFlashlight?.isSelected = !isTorch
        }
    }

    protected fun showLightStatus(isLight: Boolean) {
        ivFlashlight?.visibility = if (isLight) View.VISIBLE else View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Only a visible flashlight view is reset to the light_up label and unselected, matching a
        // torch that is treated as off after pause.
        if (ivFlashlight != null && ivFlashlight?.visibility == View.VISIBLE) {
            ivFlashlight?.setText(getString(R.string.light_up))
            ivFlashlight?.isSelected = false
        }
    }
}
