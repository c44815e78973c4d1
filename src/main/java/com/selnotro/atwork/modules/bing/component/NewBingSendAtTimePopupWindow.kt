/*
 * Shows a full-screen, cancelable dialog that gives the time a message is set to be sent and lets
 * the user delete that schedule or choose another time. The text is triggerTime formatted with a
 * fixed label. Delete and change each close the dialog first and then call the optional listener.
 * A tap on the root view only closes it.
 */
package com.selnotro.atwork.modules.bing.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.PopupNewBingSendAtTimeBinding
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.bing.listener.OnBingSendAtTimePopupActionListener

class NewBingSendAtTimePopupWindow(val triggerTime: Long, val listener: OnBingSendAtTimePopupActionListener?) : BasicUIDialogFragment() {

    /**
     * Built by the generated bind function, which needs an inflated view, so it is read only from
     * onViewCreated on.
     */
    val binding: PopupNewBingSendAtTimeBinding by binding(PopupNewBingSendAtTimeBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_new_bing_send_at_time, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // The window is stretched to the whole screen so a tap on vRootView, the area around
            // the popup, can reach its dismiss listener.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        isCancelable = true

        // Two spaces separate the time, formatted with getTimeFormat6, from the label string.
        binding.tvSendTime.text = TimeUtil.getStringForMillis(triggerTime, TimeUtil.getTimeFormat6(appContext)) + "  " + getString(R.string.bing_send_on_time)
        binding.ivDelete.setOnClickListener {
            // The dialog closes before the listener runs; with a null listener the tap only closes
            // the dialog.
            dismiss()
            listener?.onDelete()
        }

        binding.tvChangeTime.setOnClickListener {
            dismiss()
            listener?.onChange()
        }

        binding.vRootView.setOnClickListener { dismiss() }
    }
}
