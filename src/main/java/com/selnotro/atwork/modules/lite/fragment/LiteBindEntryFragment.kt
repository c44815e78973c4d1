/*
 * Shows the entry screen for binding. Tapping the entry text asks for the camera permission at
 * runtime. If it is granted, the QR code scanner opens; if it is denied, an alert points to the
 * permission settings. The layout is inflated in onCreateView and the click listener is attached
 * in onViewCreated, so the binding is only read once the view exists.
 */
package com.selnotro.atwork.modules.lite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentLiteBindEntryBinding
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.yanzhenjie.permission.AndPermission

class LiteBindEntryFragment : BackHandledFragment(){

    val binding by binding(FragmentLiteBindEntryBinding::bind)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lite_bind_entry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
    }

    override fun findViews(view: View) {

    }

    private fun registerListener() {
        binding.tvEntry.setOnClickListener {
            AndPermission.with(lifecycleActivity)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted {
                    startActivity(QrcodeScanActivity.getIntent(context))
                }
                .onDenied {
                    // it is the list of denied permissions, and only the first is passed to the
                    // alert; here that is always the camera permission, because it is the only one
                    // requested.
                    AtworkUtil.popAuthSettingAlert(context, it[0], false)
                }
                .start()
        }
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
