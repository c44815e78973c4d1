package com.velbevan.workplus.ui.component

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.databinding.ViewBottomTimePickerBinding
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import java.util.Calendar

/**
 * A date picker at the bottom of the screen, opened on the current choice and limited to dates
 * up to maxTime (when above 0). OK reports the picked day as milliseconds (at the current choice's
 * time of day). One the framework recreates (no-argument constructor) opens on today, unbounded and
 * without a listener.
 */
class WorkplusBottomTimePicker(private val selectedTime: Long = 0, private val maxTime: Long = 0) : BasicUIDialogFragment() {

    fun interface OnDatePickListener {
        fun onPick(millis: Long)
    }

    private var dataPickListener: OnDatePickListener? = null

    fun setDataPickListener(listener: OnDatePickListener) {
        dataPickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewBottomTimePickerBinding.inflate(inflater, container, false)
        val calendar = Calendar.getInstance().apply {
            if (0 < selectedTime) timeInMillis = selectedTime
        }
        binding.dpPicker.minDate = System.currentTimeMillis() - 1000
        if (0 < maxTime) {
            binding.dpPicker.maxDate = maxTime
        }
        binding.dpPicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            calendar.set(binding.dpPicker.year, binding.dpPicker.month, binding.dpPicker.dayOfMonth)
            dataPickListener?.onPick(calendar.timeInMillis)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
