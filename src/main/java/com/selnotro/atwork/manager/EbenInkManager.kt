/*
 * The handwriting panel of EBEN ink devices, for web apps (ThirdPartyPlugin.showPanel): the panel
 * is a dialog the user writes into; what is written comes back as text, or the user cancels.
 */
package com.selnotro.atwork.manager

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.w6s.inter.OnPenalResultCallback

class EbenInkManager private constructor() {

    private var inited = false

    fun initEbenInk() {
        inited = true
    }

    fun showPanel(activity: Activity, fragmentManager: FragmentManager?, callback: OnPenalResultCallback) {
        if (!inited) return
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onResult(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onCancel() }
            .setOnCancelListener { callback.onCancel() }
            .show()
    }

    companion object {
        private val instance = EbenInkManager()

        @JvmStatic
        fun getInstance(): EbenInkManager = instance
    }
}
