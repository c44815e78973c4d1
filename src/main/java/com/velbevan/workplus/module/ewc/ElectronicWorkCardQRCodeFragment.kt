/*
 * Shows an electronic work card with the signed-in user's name and account and a QR code drawn
 * from a barcode that ElectronicWorkCardVm fetches. Tapping the code or the refresh label calls
 * fetchBarCode, which shows a loading dialog and asks the view model for a new barcode. The
 * observer in observerData hides the dialog, draws the code and schedules the next fetch after the
 * returned duration. Screen brightness is raised while the fragment is resumed and restored on
 * pause.
 */
package com.velbevan.workplus.module.ewc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.qrcode.hms.scan.api.HmsCodeUtilImpl
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentElectronicWorkQrCodeCardBinding
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as VMStores
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp
import java.util.Timer
import java.util.TimerTask

class ElectronicWorkCardQRCodeFragment : BackHandledFragment(R.layout.fragment_electronic_work_qr_code_card) {

    private val binding by binding(FragmentElectronicWorkQrCodeCardBinding::bind)
    private var timeTask: TimerTask? = null
    private var timer: Timer? = null
    private var countDownRunnable: Runnable? = null
    /**
     * Brightness read in onResume and written back in onPause; the value 1f only applies until the
     * first resume.
     */
    private var defaultLight = 1f
    private var loading: ProgressDialogHelper? = null
    // view model store shared under the "electronic" key
    private val store = let {
        val key = "electronic"
        // Reuses the store already held under the key, or else creates one and puts it in
        // VMStores, so later fragments get the same store.
        return@let if (VMStores.containsKey(key)) VMStores[key] as VMStore else VMStore().apply {
            VMStores[key] = this
        }
    }.apply {
        this.register(this@ElectronicWorkCardQRCodeFragment)
    }
    /**
     * Built from the shared store's viewModelStore, so the view model and its last barcode live as
     * long as that store rather than this fragment.
     */
    private val electronicWorkCardVm: ElectronicWorkCardVm by ViewModelLazy(
        ElectronicWorkCardVm::class,
        { store.viewModelStore },
        { ViewModelProvider.NewInstanceFactory() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addWatermark(requireActivity())
        loading = ProgressDialogHelper(requireContext())
        observerData()
        registerListener()
    }

    override fun onResume() {
        super.onResume()
        // Saves the current brightness before forcing 255, so onPause can restore it.
        defaultLight = AppUtil.getLight(mActivity)
        AppUtil.setLight(mActivity, 255f)
    }

    override fun onPause() {
        super.onPause()
        AppUtil.setLight(mActivity, defaultLight)
    }

    private fun observerData() {
        AtworkApplicationLike.getLoginUserData().observe(viewLifecycleOwner) {
            binding.tvUsername.text = it.mName
            binding.tvUserAccount.text = it.mUsername
        }

        electronicWorkCardVm.barcodeData.observe(viewLifecycleOwner) {
            loading?.dismiss()
            if (it.errorCode == 0) {
                // The timer is scheduled before the residueNum check, so another fetch still
                // happens after duration even when no refreshes are left.
                startTimer(it.duration)
                // With residueNum 0, the limit tip replaces the refresh label and the previous QR
                // image stays on screen.
                if (it.residueNum == 0) {
                    binding.vMaxTip.visibility = View.VISIBLE
                    binding.tvCardRefresh.visibility = View.GONE
                    return@observe
                }
                // A null bitmap also leaves the previous image in place.
                HmsCodeUtilImpl().createQRCode(it.barCode, 300)?.apply {
                    binding.ivWorkCardQrCode.setImageBitmap(this)
                }
            } else {
                AtworkToast.showToast(it.errorMsg)
            }
        }
    }

    private fun fetchBarCode() {
        loading?.show(if (LanguageUtil.isEnLocal(ctxApp))
            com.velrolor.R.mipmap.loading_app_store_main_en else
            com.velrolor.R.mipmap.loading_app_store_main_zh, "")
        electronicWorkCardVm.fetchCardBarCode()
    }

    private fun registerListener() {
        binding.tvCardRefresh.setOnClickListener {
            fetchBarCode()
        }
        binding.ivWorkCardQrCode.setOnClickListener {
            fetchBarCode()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivGuide.setOnClickListener {
            DomainSettingsManager.getInstance().getEnvValue("EPASS_GUIDE_URL")?.apply {
                // If the guide URL is absent or empty, the tap does nothing.
                if (this.isNotEmpty()) {
                    startActivity(
                        WebViewActivity.getIntent(
                            requireContext(),
                            WebViewControlAction.newAction().setUrl(this).setNeedShare(true)
                        )
                    )
                }
            }
        }
    }

    private fun startTimer(duration: Long) {
        resetTimer()
        timer = Timer()
        // duration is in milliseconds, as Timer.schedule expects. When it elapses, the task drops
        // this timer and fetches again, and that result's observer starts the next timer, which
        // makes a refresh loop.
        timeTask = object : TimerTask() {
            override fun run() {
                resetTimer()
                activity?.runOnUiThread { fetchBarCode() }
            }
        }
        timeTask?.let { timer?.schedule(it, duration) }
        // The label first shows the current time, then advances one second per tick from that
        // value rather than rereading the clock.
        binding.tvCountdown.text =
            TimeUtil.getStringForMillis(TimeUtil.getCurrentTimeInMillis(), TimeUtil.getTimeFormat13(requireContext()))
        countDownRunnable?.let { binding.tvCountdown.removeCallbacks(it) }
        countDown(TimeUtil.getCurrentTimeInMillis() + 1000)
    }

    private fun countDown(time: Long) {
        countDownRunnable = Runnable {
            // Stops the one-second chain once the fragment is no longer added, so the binding is
            // not touched after removal.
            if (isAdded) {
                binding.tvCountdown.text =
                    TimeUtil.getStringForMillis(time, TimeUtil.getTimeFormat13(requireContext()))
                countDown(time + 1000)
            }
        }
        countDownRunnable?.let { binding.tvCountdown.postDelayed(it, 1000) }
    }

    private fun resetTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        // Cancelling here keeps a pending timer from fetching after the fragment is gone.
        resetTimer()
        super.onDestroy()
    }
}
