package com.selnotro.atwork.modules.aibeacon

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogAiAssistantSheetBottomBinding
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.chat.adapter.AiAssistantAdapter
import com.selnotro.atwork.modules.chat.model.AiAssistant
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.BackHandledFragment
import com.google.gson.Gson
import com.w6s.analyticslib.AnalyticsManager

import java.io.File

class AiBeaconFragment : BackHandledFragment(R.layout.dialog_ai_assistant_sheet_bottom) {
    val binding: DialogAiAssistantSheetBottomBinding by binding(DialogAiAssistantSheetBottomBinding::bind)
    private var aiAssistantAdapter: AiAssistantAdapter? = null

    /**
     * initData runs before registerListener, so the back button is wired even when initData has
     * already called finish() on failure.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    private fun initData() {
        val widgetReleaseDataPath = WidgetManager.getWidgetReleaseDataPath("aibeacon");
        // The path is appended with no separator, so "/data/w/" gives
        // "/data/w/assistant/config.json" and the result depends on the widget path ending in a
        // slash.
        val s = widgetReleaseDataPath + "assistant/config.json"
        // The empty check runs first, so File is never built from a null or empty path; the
        // directory and the config file must both exist.
        if (TextUtils.isEmpty(widgetReleaseDataPath).not() && File(widgetReleaseDataPath).exists() && File(s).exists()) {
                val readText = File(s).readText()
                // parsing, saving the version and building the view all fall back to the error toast
                kotlin.runCatching{
                    val assistant: AiAssistant = Gson().fromJson(readText, AiAssistant::class.java)
                    CommonShareInfo.setAiBeaconVersion(requireContext(), assistant.version)
                    initView(assistant)
                }.onFailure {
                    AtworkToast.showResToast(R.string.widget_error)
                    finish()
                }
        } else {
            AtworkToast.showResToast(R.string.widget_error)
            finish()
        }
    }

    private fun initView(aiAssistant: AiAssistant) {
        binding.titleBarAiBeacon.titleBarCommonTitle.setText(aiAssistant.showTitleBar)
        binding.tvTopic.visibility = if (TextUtils.isEmpty(aiAssistant.showTopic).not()) View.VISIBLE else View.GONE
        binding.tvTopic.text = aiAssistant.showTopic


        binding.tvCopyright.visibility = if (TextUtils.isEmpty(aiAssistant.showCopyRight)) View.GONE else View.VISIBLE
        binding.tvCopyright.text = aiAssistant.showCopyRight

        // The adapter stays null until this point, so the safe call below is the only access to
        // it.
        aiAssistantAdapter = AiAssistantAdapter(requireContext(), aiAssistant.beacons)
        binding.rvAiAssistant.adapter = aiAssistantAdapter

        aiAssistantAdapter?.setOnItemClickListener { _, _, position ->

           val aibeacon =  aiAssistant.beacons[position]
            HashMap<String,String>().also {
                it["action"] = aibeacon.showTitle
                it["action_url"]= aibeacon.action
            }.let{
                // The ai_beacon event is traced for every tap, including widget links that are
                // dropped below because their host is empty.
                AnalyticsManager.INSTANCE.traceEvent("ai_beacon","widget_action",it);
            }

            if (aibeacon.action.startsWith("widget://")){
                // the host names the widget whose local release files are opened
                val parse = Uri.parse(aibeacon.action).host.orEmpty()
                if (TextUtils.isEmpty(parse)){
                    return@setOnItemClickListener
                }
                val url = "file://" + WidgetManager.getWidgetReleaseDataPath(
                    parse)+ aibeacon.action.substringAfterLast("local://")
                AnalyticsManager.INSTANCE.traceEvent("chat-list",parse)
                requireContext().startActivity(
                    WebViewActivity.getIntent(
                        requireContext(),
                        WebViewControlAction.newAction().setHideTitle(true).setFrom(5).setNeedShare(false).setCaptureScreen(false)
                            .setUrl (url)
                    )
                )
            }else{
                requireContext().startActivity(
                    WebViewActivity.getIntent(
                        requireContext(),
                        WebViewControlAction.newAction().setUrl (aibeacon.action)
                    )
                )
            }
        }
    }

    private fun registerListener() {
        binding.titleBarAiBeacon.titleBarCommonBack.setOnClickListener {
            finish()
        }
    }
}
