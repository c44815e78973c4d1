/*
 * Fingerprint lock screen: once the view exists it prepares a ResultApi, reads the "can_back"
 * argument, sets up the title bar and listeners, then warns with a dialog if system fingerprint
 * authentication is not enabled. Tapping the fingerprint icon hands off to startToAuth, and
 * onSuccess clears BiometricAuthenticationRouter with the current time before letting it act on
 * the hosting activity. Leaving the screen is allowed only when canCancelBack is true, which
 * governs both the title bar's visibility and the back handling. The login link picks a Hcbm login
 * route or the fallback login activity, depending on CustomerHelper.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBiometricAuthenticationFingerprintLockBinding
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.modules.biometricAuthentication.isFingerPrintSystemEnable
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFallbackLoginActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.support.IBmwAuth
import com.selnotro.atwork.support.ResultApi
import com.selnotro.atwork.support.isShowing
import com.selnotro.atwork.support.routeHcbmLogin
import com.w6s.ctxApp

class BiometricAuthenticationFingerPrintLockFragment : BasicFingerPrintLockFragment(), IBmwAuth {

    /**
     * Kept so checkFingerPrint can skip creating a second dialog while one is still showing.
     */
    private var alertDialog: AtworkAlertDialog? = null
    private var canBack = false
    private lateinit var ivBack: ImageView
    private var resultApi: ResultApi<*>? = null
    private lateinit var tvTitle: TextView

    val binding: FragmentBiometricAuthenticationFingerprintLockBinding by binding(FragmentBiometricAuthenticationFingerprintLockBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_biometric_authentication_fingerprint_lock, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultApi = ResultApi(mBaseActivity).apply {
            initial()
        }
        // Missing arguments or a missing key both give false, so leaving is disabled unless the
        // launcher asks for it.
        canBack = arguments?.getBoolean("can_back", false) ?: false
        initUI()
        registerListener()

        // Runs on every view creation, so a recreated view checks the system setting again.
        checkFingerPrint()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
    }

    fun onSuccess() {
        // Clearing comes before action; if the fragment has no activity, only the clear happens.
        BiometricAuthenticationRouter.clear(System.currentTimeMillis())
        lifecycleActivity?.let {
            BiometricAuthenticationRouter.action(it)
        }
    }

    private fun canCancelBack(): Boolean {
        // Either condition is enough: a pending router action or an explicit "can_back" argument.
        return BiometricAuthenticationRouter.shouldAction() || canBack
    }

    private fun initUI() {
        tvTitle.text = getStrings(R.string.fingerprint_auth)
        // Hiding the title bar removes the back button when leaving is not allowed.
        if (canCancelBack()) {
            binding.titleBiometricAuthentication.root.visibility = View.VISIBLE
        } else {
            binding.titleBiometricAuthentication.root.visibility = View.GONE
        }
    }

    private fun registerListener() {
        ivBack.setOnClickListener { onBackPressed() }
        binding.ivFingerPrintAuth.setOnClickListener {
            startToAuth()
        }

        binding.tvLogin.setOnClickListener {
            // The customer check alone decides which login flow opens.
            if (CustomerHelper.isHcbm(ctxApp)) {
                isShowing
                routeHcbmLogin(requireActivity(), false)
            } else {
                lifecycleActivity?.let {
                    BiometricAuthenticationFallbackLoginActivity.routeBiometricAuthenticationFallbackLogin(it)
                }
            }
        }
    }

    override fun getFakeStatusBar(): View {
        return binding.vFakeStatusbar
    }

    public override fun onBackPressed(): Boolean {
        // When leaving is not allowed, back does nothing and the activity stays.
        if (canCancelBack()) {
            // result code reported when the lock screen is left without authenticating
            mActivity.setResult(-2887)
            finish()
        }
        // Returns false on both paths.
        return false
    }

    @Suppress("DEPRECATION")
    private fun checkFingerPrint() {
        // The warning dialog appears only when system fingerprint authentication is off.
        if (isFingerPrintSystemEnable) {
            return
        }

        if (alertDialog?.isShowing == true) {
            return
        }

        lifecycleActivity?.run {
            alertDialog = AtworkAlertDialog(this, AtworkAlertDialog.Type.SIMPLE).setContent(R.string.notice_to_set_system_biometric_authentication).hideDeadBtn()
                .apply {
                    show()
                }
        }
    }
}
