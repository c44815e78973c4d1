/*
 * Shows a dialog fragment listing three values, each after a localized label: the AtworkConfig
 * device ID, the DeviceUtil display name and the Android release version. Copy joins the three
 * displayed lines with newlines, puts them on the clipboard as plain text and shows a success
 * toast. Cancel dismisses the dialog.
 */
package com.velbevan.workplus.component

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.DeviceUtil

class DeviceInfoDialog: DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_device_info, container)

        findView(view)

        return view
    }

    fun findView(view: View) {
        val tvDeviceCode = view.findViewById<TextView>(R.id.tv_device_code)
        val tvDeviceName = view.findViewById<TextView>(R.id.tv_device_name)
        val tvDeviceType = view.findViewById<TextView>(R.id.tv_device_type)

        // If context is null, Kotlin's nullable string concatenation writes the literal "null"
        // where the label would be.
        tvDeviceCode.text = context?.getString(R.string.device_code) + " " + AtworkConfig.DEVICE_ID

        tvDeviceName.text = context?.getString(R.string.device_name) + " " + DeviceUtil.getShowName()

        tvDeviceType.text = context?.getString(R.string.device_type) + " " + "Android " + Build.VERSION.RELEASE

        val tvCopy = view.findViewById<TextView>(R.id.tv_copy)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        tvCopy.setOnClickListener {
            val stringBuilder = StringBuilder()
            // The copy reads the views' current text, so it matches exactly what the dialog shows,
            // labels included.
            val deviceCodeText = tvDeviceCode.text
            val deviceNameText = tvDeviceName.text
            val deviceTypeText = tvDeviceType.text
            stringBuilder.append(deviceCodeText).append("\n").append(deviceNameText).append("\n").append(deviceTypeText)

            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is only the clip's label and is not part of the copied text.
            val clip = ClipData.newPlainText("newPlainTextLabel", stringBuilder.toString())
            clipboard.setPrimaryClip(clip)

            AtworkToast.showResToast(R.string.copy_success)
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
