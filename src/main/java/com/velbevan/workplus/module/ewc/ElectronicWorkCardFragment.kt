/*
 * Shows the electronic work card's barcode summary. On view creation it sets the title, adds a
 * watermark and creates a progress dialog. It then subscribes to the shared view model's barcode
 * data and only after that requests it. A result with error code 0 fills the card, and any other
 * code hides the card and shows the no-access view. The view model lives in a store kept under
 * "electronic" in VMStores, so any screen using that key gets the same instance.
 */
package com.velbevan.workplus.module.ewc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentElectronicWorkCardInitialBinding
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as VMStores
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp

class ElectronicWorkCardFragment : BackHandledFragment(R.layout.fragment_electronic_work_card_initial) {
    private val binding by binding(FragmentElectronicWorkCardInitialBinding::bind)
    private var loading: ProgressDialogHelper? = null

    // ViewModel shared through the "electronic" store, created on first use
    private val electronicWorkCardVm: ElectronicWorkCardVm by run {
        // The store under "electronic" is reused if present and created and saved otherwise. This
        // fragment is registered with it, and ViewModelLazy builds the view model only on first
        // access.
        val store: VMStore
        if (VMStores.keys.contains("electronic")) {
            store = VMStores["electronic"]!!
        } else {
            store = VMStore()
            VMStores["electronic"] = store
        }
        store.register(this)
        ViewModelLazy(
            ElectronicWorkCardVm::class,
            { store.viewModelStore },
            { ViewModelProvider.NewInstanceFactory() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbWEC.titleBarCommonTitle.text = ctxApp.getString(R.string.electronic_work_card)
        addWatermark(requireActivity())
        // Created before observerData because fetchBarCode shows this dialog immediately.
        loading = ProgressDialogHelper(requireContext())
        observerData()
        registerListener()
    }

    private fun observerData() {
        electronicWorkCardVm.barcodeData.observe(viewLifecycleOwner) {
            loading?.dismiss()
            if (it.errorCode == 0) {
                binding.vMainCard.visibility = View.VISIBLE
                binding.tvTitle.text = it.title
                binding.tvSummary.text = it.operateMsg
                binding.tvInfo.text = it.residueMsg
            } else {
                binding.vMainCard.visibility = View.GONE
                binding.tvNoAccess.visibility = View.VISIBLE
            }
        }
        // Called after observe is attached, so the result of this request reaches the observer.
        fetchBarCode()
    }

    private fun fetchBarCode() {
        // Chooses the English or Chinese loading image from the app locale.
        loading?.show(if (LanguageUtil.isEnLocal(ctxApp)) com.velrolor.R.mipmap.loading_app_store_main_en else com.velrolor.R.mipmap.loading_app_store_main_zh, "")
        electronicWorkCardVm.fetchCardBarCode()
    }

    private fun registerListener() {
        binding.tbWEC.titleBarCommonBack.setOnClickListener {
            finish()
        }
        // Opens the QR code screen and closes this one, so back does not return here.
        binding.tvCreateCode.setOnClickListener{
            ElectronicWorkCardQRCodeActivity.startActivity(requireContext())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
