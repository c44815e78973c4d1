/*
 * Dialog asking for the fingerprint. It starts matching once shown and allows
 * MAX_FINGER_PRINT_FAIL_CONTINUOUS_COUNT misses; a match reports onSucceed and closes the dialog,
 * and closing it in any way reports onDialogDismiss.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentFingerprintAuthBinding
import com.selnotro.atwork.modules.biometricAuthentication.MAX_FINGER_PRINT_FAIL_CONTINUOUS_COUNT
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint

/**
 * One instance serves a single check. startToAuth sets the listener before show, and every outcome
 * is reported through it.
 */
class FingerPrintDialogFragment : DialogFragment() {

    /**
     * A plain field that is not saved with the fragment's state. If the dialog is recreated it is
     * null, and the ?. calls simply skip reporting.
     */
    var fingerPrintAuthListener: IFingerPrintAuthListener? = null

    private var _binding: FragmentFingerprintAuthBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept so that onDismiss can stop the matching that startIdentify began.
     */
    private var fingerprintIdentify: FingerprintIdentify? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFingerprintAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAuth.setText(R.string.fingerprint_auth)
        binding.tvFingerPrintGuide.setText(R.string.fingerprint_touch_sensor)
        binding.tvCancel.setOnClickListener { dismiss() }
        startIdentify()
    }

    private fun startIdentify() {
        // init must run before startIdentify on the same instance.
        val identify = FingerprintIdentify(requireContext())
        identify.init()
        fingerprintIdentify = identify
        // The count passed here is the number of consecutive misses allowed before the library
        // gives up. onNotMatch gets the attempts still left.
        identify.startIdentify(MAX_FINGER_PRINT_FAIL_CONTINUOUS_COUNT, object : BaseFingerprint.IdentifyListener {
            override fun onSucceed() {
                // onSucceed fires before the dismiss, and the dismiss then runs onDismiss. A match
                // therefore reports onSucceed and then onDialogDismiss, in that order.
                fingerPrintAuthListener?.onSucceed()
                // Allows state loss because the match can arrive after the host's state has been
                // saved.
                dismissAllowingStateLoss()
            }

            override fun onNotMatch(availableTimes: Int) {
                // _binding?. because the callback can arrive after the view has been destroyed.
                _binding?.tvFingerPrintGuide?.text = getString(R.string.fingerprint_not_match_left, availableTimes)
            }

            override fun onFailed(isDeviceLocked: Boolean) {
                // Only the guide text changes; the dialog stays open until the user cancels it.
                _binding?.tvFingerPrintGuide?.setText(R.string.fingerprint_auth_failed)
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every way out, whether cancel, a match or a system dismiss, stops the sensor here before
        // the listener hears of it.
        fingerprintIdentify?.cancelIdentify()
        fingerPrintAuthListener?.onDialogDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun startToAuth(fragment: Fragment, listener: IFingerPrintAuthListener) {
            FingerPrintDialogFragment().apply {
                // Shown in the calling fragment's child manager, so the dialog belongs to that
                // fragment.
                fingerPrintAuthListener = listener
            }.show(fragment.childFragmentManager, "FingerPrintDialogFragment")
        }
    }
}
