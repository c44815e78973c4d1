/*
 * Base screen for camera scanning that finds an optional viewfinder and flashlight view before the
 * base class sets up its UI. Clicking the flashlight view goes through onClickFlashlight to
 * toggleTorchState. That flips the torch on cameraScan and mirrors the new state in the view's
 * selected flag. Subclasses can return other ids to use their own layout.
 */
package com.velbevan.qrcode.ui

import android.view.View

import com.velbevan.qrcode.api.R
import com.velbevan.qrcode.viewfinderview.ViewfinderView
import com.king.mlkit.vision.camera.BaseCameraScanActivity

abstract class BaseCaptureActivity<T> : BaseCameraScanActivity<T>() {

    protected var viewfinderView: ViewfinderView? = null
    protected var ivFlashlight: View? = null

    override fun initUI() {
        val viewfinderViewId = getViewfinderViewId()
        // An id of 0 or -1 means there is no such view, so a subclass can return either to skip
        // the lookup.
        if (viewfinderViewId != 0 && viewfinderViewId != -1) {
            viewfinderView = findViewById(viewfinderViewId)
        }
        val viewId = getFlashlightId()
        if (viewId != 0 && viewId != -1) {
            ivFlashlight = findViewById(viewId)
            ivFlashlight?.setOnClickListener { onClickFlashlight() }
        }
        // The views are found before the base class initialises, so they are already set when
        // super.initUI runs.
        super.initUI()
    }

    open fun getViewfinderViewId(): Int {
        return R.id.viewfinderView
    }

    open fun getFlashlightId(): Int {
        return R.id.ivFlashlight
    }

    protected open fun onClickFlashlight() {
        toggleTorchState()
    }

    protected open fun toggleTorchState() {
        // Nothing happens while cameraScan is null. Otherwise the torch is flipped, and the view
        // is selected only while the torch is on.
        cameraScan?.let {
            val isTorch = it.isTorchEnabled()
            it.enableTorch(!isTorch)
            ivFlashlight?.isSelected = !isTorch
        }
    }
}
