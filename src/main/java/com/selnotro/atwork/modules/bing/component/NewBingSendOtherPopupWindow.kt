/*
 * Shows a full-screen, cancelable dialog holding one switch whose starting state comes from
 * isActivity. Each tap on the switch flips it and reports the new state to the optional listener,
 * and the dialog stays open. A tap on the root view closes the dialog.
 */
package com.selnotro.atwork.modules.bing.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.PopupNewBingSendOtherBinding
import com.selnotro.atwork.modules.bing.listener.OnBingSendOtherActionListener

class NewBingSendOtherPopupWindow(val isActivity: Boolean, val listener: OnBingSendOtherActionListener?) : BasicUIDialogFragment() {

    val binding : PopupNewBingSendOtherBinding by binding(PopupNewBingSendOtherBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_new_bing_send_other, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        isCancelable = true

        binding.vRootView.setOnClickListener { dismiss() }

        // The handler flips the switch itself and only then reads isChecked, so the listener
        // always gets the state after the tap: starting from false, one tap passes true.
        binding.wsSendOther.setOnClickNotPerformToggle {
            binding.wsSendOther.toggle()
            listener?.onToggle(binding.wsSendOther.isChecked)
        }
        // This sets the starting state in code and is not a click, so the click handler above does
        // not run and onToggle is not called for it.
        binding.wsSendOther.isChecked = isActivity
    }
}
