/*
 * Confirms binding to the domain named in a LiteBindConfig argument. It shows the domain in a
 * prompt. On OK it saves the config, clears app data and sends the user back through login. Cancel
 * and back both finish the screen without saving. onViewCreated calls initData before initUI,
 * because initUI reads the lateinit config.
 */
package com.selnotro.atwork.modules.lite.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentLiteBindScanBinding
import com.selnotro.atwork.modules.lite.manager.LiteManager
import com.selnotro.atwork.modules.lite.module.LiteBindConfig
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.support.BackHandledFragment

class LiteBindScanFragment : BackHandledFragment() {

    val binding by binding(FragmentLiteBindScanBinding::bind)


    /**
     * Set only by initData, from the fragment arguments.
     */
    private lateinit var liteBindConfig: LiteBindConfig


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_lite_bind_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUI()
        registerListener()
    }

    override fun findViews(view: View) {

    }

    private fun initData() {
        arguments?.getParcelable<LiteBindConfig>(LiteBindConfig::class.java.toString())?.let {
            liteBindConfig = it
        }
    }

    private fun initUI() {
        binding.tvBindNotifyContent.text = getStrings(R.string.bind_lite_config, liteBindConfig.domainName)

        // mutate() gives this view its own drawable state, so the alpha of 0x7F (127 of 255, about
        // half opacity) does not change other views that share the same background. A background
        // that is not a GradientDrawable is left as it is.
        binding.tvCancel.background.let {
            (it as? GradientDrawable)?.mutate()
        }?.apply {
            alpha = 0x7F
        }
    }

    private fun registerListener() {
        binding.tvCancel.setOnClickListener {
            onBackPressed()
        }

        binding.tvOK.setOnClickListener {
            // The config is saved first, then the toast is shown, and only after that are app data
            // cleared and login restarted with no extra arguments.
            LiteManager.updateBindConfig(liteBindConfig)

            AtworkToast.showResToast(R.string.bind_successfully)

            //重新登录
            AtworkApplicationLike.clearData()

            HandleLoginService.toLoginHandle(lifecycleActivity, null, false)
        }
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

}
