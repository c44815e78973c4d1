/*
 * Shows an organization's service apps in two groups, apps that notify and apps that are muted,
 * and lets the user switch notifications for one app or for a whole group at once. When the view
 * is created, the fragment asks SettingVm for the org's apps. When they arrive, it wraps each app
 * as a muted content row, installs the adapter and requests the server's conversation settings for
 * all of them. The settings result, single toggles and bulk toggles all change notifyStatus in
 * informationNumberApps, then call updateRvDataView, which rebuilds the adapter's list from it. A
 * progress dialog is shown before each change request and hidden when its result is observed.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.BatchConversionConfigSettings
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request.ConversionConfigSettingRequest
import com.selnotro.atwork.databinding.FragmentBatchInformationNumberSettingChildBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.setting.InformationNotifyStatus
import com.selnotro.atwork.modules.setting.InformationNumberApp
import com.selnotro.atwork.modules.setting.InformationOneKeyType
import com.selnotro.atwork.modules.setting.adapter.BatchInformationNumberSettingAdapter
import com.selnotro.atwork.modules.setting.adapter.ItemInformationNumberClick
import com.selnotro.atwork.modules.setting.vm.SettingVm
import com.selnotro.atwork.support.BackHandledFragment

class BatchInformationNumberSettingChildFragment : BackHandledFragment() {
    /**
     * Backing view binding, assigned in onCreateView. The binding getter throws if it is read
     * before that.
     */
    private var _binging: FragmentBatchInformationNumberSettingChildBinding? = null
    private val binding get() = _binging!!
    private lateinit var mAdapter: BatchInformationNumberSettingAdapter
    /**
     * Source list with one entry per app. It holds every app's notifyStatus and expandStatus, and
     * displayInformationNumberApps is always derived from it.
     */
    private val informationNumberApps: MutableList<InformationNumberApp> by lazy {
        mutableListOf()
    }

    /**
     * The same list instance is handed to the adapter. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps reading it.
     */
    private val displayInformationNumberApps: MutableList<InformationNumberApp> = mutableListOf()

    /**
     * Org code from the fragment arguments. If there are no arguments it is null, and
     * requestServiceAppData queries nothing.
     */
    private val mOrgCode: String? by lazy { arguments?.getString("ORG_COE", "") }

    private lateinit var progressDialogHelper: ProgressDialogHelper

    private val appListVm: SettingVm by lazy {
        SettingVm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binging = FragmentBatchInformationNumberSettingChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here so that every observer below can show or hide the dialog.
        progressDialogHelper = ProgressDialogHelper(mActivity)
        requestServiceAppData()
        observeData()
    }

    /**
     * 观察配置数据，拿到结果后刷新列表
     */
    private fun observeData() {
        appListVm.appListLiveData.observe(viewLifecycleOwner) {
            initAdapter(it)
        }

        appListVm.conversationSettingsLiveData.observe(viewLifecycleOwner) {
            handleData(it)
        }

        // The boolean is the bulk target. With true, status is CLOSE, so every muted app is
        // flipped to START. With false, every START app becomes CLOSE.
        appListVm.informationNotifyStatus.observe(viewLifecycleOwner) {
            hideProgressDialog()
            val status = if(it) {
                InformationNotifyStatus.CLOSE
            } else {
                InformationNotifyStatus.START
            }

            val targetExpandStatus = displayInformationNumberApps.firstOrNull { header ->
                header.oneClickType == if(it) {
                    InformationOneKeyType.ONE_CLICK_CLOSE_NOTIFY
                } else {
                    InformationOneKeyType.ONE_CLICK_START_NOTIFY
                }
            }?.expandStatus ?: true

            for (item in informationNumberApps.filter {
                it.notifyStatus == status
            }) {
                item.expandStatus = targetExpandStatus
                item.notifyStatus = if(it) {
                    InformationNotifyStatus.START
                } else {
                    InformationNotifyStatus.CLOSE
                }
            }

            updateRvDataView()

            if(it) { // 全部开启通知提醒
                AtworkToast.showToast(getString(R.string.information_number_meesage_multi_start_notify_success))
            } else { // 全部关闭通知提醒
                AtworkToast.showToast(getString(R.string.information_number_meesage_multi_close_notify_success))
            }
        }

        // Carries a pair of the new enabled flag and the app id. Only the matching app in
        // informationNumberApps takes the new status.
        appListVm.informationSingleNotifyStatus.observe(viewLifecycleOwner) {
            hideProgressDialog()
            val notifyStatus = it.first
            val appId = it.second
            val status = if(notifyStatus) {
                InformationNotifyStatus.START
            } else {
                InformationNotifyStatus.CLOSE
            }

            informationNumberApps.filter {
                it.app?.mAppId == appId
            }[0].notifyStatus = status

            updateRvDataView()

            if(notifyStatus) { // 开启通知提醒
                AtworkToast.showToast(getString(R.string.information_number_meesage_start_notify_success))
            } else { // 关闭通知提醒
                AtworkToast.showToast(getString(R.string.information_number_meesage_close_notify_success))
            }
        }
    }


    /**
     * 初始化列表
     */
    private fun initAdapter(apps: List<App>) {
        // With no apps, the empty view is shown and the method returns before the adapter is
        // created or settings are requested.
        if (apps.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
            binding.rvApps.visibility = View.GONE
            return
        }

        // Every app starts as a muted CONTENT row until handleData applies the server's settings.
        informationNumberApps.run {
            clear()
            apps.forEach {
                add(InformationNumberApp().apply {
                    app = it
                    notifyStatus = InformationNotifyStatus.CLOSE
                    oneClickType = InformationOneKeyType.CONTENT
                })
            }
        }

        val manager = LinearLayoutManager(context)
        // The adapter gets displayInformationNumberApps, which stays empty until updateRvDataView
        // fills it.
        mAdapter = BatchInformationNumberSettingAdapter(displayInformationNumberApps)
        binding.rvApps.layoutManager = manager
        binding.rvApps.adapter = mAdapter
        registerAdapterListener()
        // 请求数据
        requestBatchConversationSettings(informationNumberApps)
    }

    /**
     * 处理接口返回的数据
     */
    private fun handleData(conversationSettings: List<ConversionConfigSettingItem>) {
        // For each app, the first setting whose participant clientId equals the app id decides its
        // status. Apps with no matching setting keep their current status.
        for (item in informationNumberApps) {
            for (conversationSettingItem in conversationSettings) {
                if(item.app?.mAppId == conversationSettingItem.participant?.clientId) {
                    // An app with mPushCollapsed true whose setting is still initial stays muted
                    // whatever notifyEnabled says. Otherwise notifyEnabled true maps to START and
                    // false to CLOSE.
                    if(item.app?.mPushCollapsed == true && conversationSettingItem.initial) {
                        item.notifyStatus = InformationNotifyStatus.CLOSE
                    } else {
                        item.notifyStatus = if(conversationSettingItem.notifyEnabled) {
                            InformationNotifyStatus.START
                        } else {
                            InformationNotifyStatus.CLOSE
                        }
                    }
                    break
                }
            }
        }

        updateRvDataView()
    }

    /**
     * 更新adapter里的数据，刷新adapter
     */
    private fun updateRvDataView() {
        val startList = informationNumberApps.filter {
            it.notifyStatus == InformationNotifyStatus.START
        }
        val closeList = informationNumberApps.filter {
            it.notifyStatus == InformationNotifyStatus.CLOSE
        }

        // 记录清空前两个分组的展开状态，重建列表后沿用
        val expandStatusBeforeChanged1 = displayInformationNumberApps.firstOrNull {
            it.oneClickType == InformationOneKeyType.ONE_CLICK_CLOSE_NOTIFY
        }?.expandStatus ?: true
        val expandStatusBeforeChanged2 = displayInformationNumberApps.firstOrNull {
            it.oneClickType == InformationOneKeyType.ONE_CLICK_START_NOTIFY
        }?.expandStatus ?: true

        // 清空原数据
        displayInformationNumberApps.clear()

        // 由通知列表插入"全部关闭"item
        if(startList.isNotEmpty()) {
            // Display order is: the close-all header (only if some app notifies), the expanded
            // notifying apps, the start-all header (only if some app is muted), then the expanded
            // muted apps. For example, A START, B CLOSE and C CLOSE, all expanded, gives
            // [closeAll, A, startAll, B, C]. Collapsing the muted group gives [closeAll, A,
            // startAll].
            displayInformationNumberApps.add(InformationNumberApp().apply {
                oneClickType = InformationOneKeyType.ONE_CLICK_CLOSE_NOTIFY
                notifyStatus = InformationNotifyStatus.START
                // 保持原有的展开状态
                expandStatus = expandStatusBeforeChanged1
            })
        }

        // 通知列表
        displayInformationNumberApps.addAll(startList.filter { it.expandStatus })
        // 由免扰列表插入"全部开启"item
        if(closeList.isNotEmpty()) {
            displayInformationNumberApps.add(InformationNumberApp().apply {
                oneClickType = InformationOneKeyType.ONE_CLICK_START_NOTIFY
                notifyStatus = InformationNotifyStatus.CLOSE
                // 保持原有的展开状态
                expandStatus = expandStatusBeforeChanged2
            })
        }

        // 免扰列表
        displayInformationNumberApps.addAll(closeList.filter { it.expandStatus })

        // 刷新adapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 注册adapter的回调事件
     */
    private fun registerAdapterListener() {
        mAdapter.setInformationNumberItemClickListener(object : ItemInformationNumberClick {
            override fun onItemContentStatusSwitch(item: InformationNumberApp) {
                startProgressDialog()

                // The switch always requests the opposite of the current state, so a START app
                // asks for notifyEnabled false.
                val notifyEnabled = item.notifyStatus != InformationNotifyStatus.START
                val s = ConversionConfigSettingRequest()
                s.participant = ConversionConfigSettingParticipant().apply {
                    this.type = "APP"
                    this.clientId = item.app?.mAppId
                    this.domainIid = item.app?.mDomainId
                }
                s.notifyEnabled = notifyEnabled
                // The row's status is not changed here. It changes only when
                // informationSingleNotifyStatus reports the result.
                appListVm.setConversationSettings("APP", s, notifyEnabled,item.app?.mAppId!!)
            }

            // Sets expandStatus on every app in the given group. Apps whose flag is false are then
            // left out of the displayed list.
            override fun expandItemContent(expandStatus: Boolean, notifyStatus: InformationNotifyStatus) {
                val list = informationNumberApps.filter {
                    it.notifyStatus == notifyStatus
                }

                for (item in list) {
                    item.expandStatus = expandStatus
                    updateRvDataView()
                }
            }

            // The dialog stays up until informationNotifyStatus delivers the bulk result.
            override fun doOneKeyNotifyStatus(oneKeyType: InformationOneKeyType?) {
                startProgressDialog()
                handleOneKeyNotifyStatus(oneKeyType)
            }
        })
    }

    // 处理全部开启通知和全部关闭通知操作
    private fun handleOneKeyNotifyStatus(oneKeyType: InformationOneKeyType?) {
        // Start-all sends every muted app with notifyEnabled true, and close-all sends every
        // notifying app with false. A null or CONTENT type sends no request.
        when(oneKeyType) {
            InformationOneKeyType.ONE_CLICK_START_NOTIFY -> {
                val modifyNotifyStatusList = buildBatchModifyNotifyStatus(informationNumberApps.filter {
                    it.notifyStatus == InformationNotifyStatus.CLOSE
                }.toMutableList(), true)
                appListVm.batchModifyConversationSettings(modifyNotifyStatusList, true)
            }
            InformationOneKeyType.ONE_CLICK_CLOSE_NOTIFY -> {
                val modifyNotifyStatusList = buildBatchModifyNotifyStatus(informationNumberApps.filter {
                    it.notifyStatus == InformationNotifyStatus.START
                }.toMutableList(), false)
                appListVm.batchModifyConversationSettings(modifyNotifyStatusList, false)
            }
            else -> {}
        }
    }

    /**
     * 请求接口数据
     */
    private fun requestServiceAppData() {
        mOrgCode?.let {
            appListVm.queryLocalServiceAppByOrgId(it)
        }
    }

    /**
     * 请求批量通知配置接口
     */
    private fun requestBatchConversationSettings(list: MutableList<InformationNumberApp>) {
        val bat = buildBatchConversionConfigSettings(list)
        appListVm.requestBatchConversationSettings(bat)
    }

    /**
     * Only CONTENT entries become participants. Each participant is typed "APP" and carries the
     * app's id and domain id.
     */
    private fun buildBatchConversionConfigSettings(informationApps: MutableList<InformationNumberApp>): BatchConversionConfigSettings {
        val bcs = BatchConversionConfigSettings()
        bcs.participants = mutableListOf()
        informationApps.filter {
            it.oneClickType == InformationOneKeyType.CONTENT
        }.forEach {
            val s = ConversionConfigSettingParticipant().apply {
                this.clientId = it.app?.mAppId
                this.domainIid = it.app?.mDomainId
                this.type = "APP"
            }
            bcs.participants?.add(s)
        }
        return bcs
    }

    /**
     * 一键修改通知状态的类型
     * @param: dataList 需要修改的列表
     */
    private fun buildBatchModifyNotifyStatus(dataList: MutableList<InformationNumberApp>, status: Boolean): MutableList<ConversionConfigSettingItem> {
        // Builds one item per app, each with the same participant fields and the same
        // notifyEnabled flag.
        return mutableListOf<ConversionConfigSettingItem>().apply {
            dataList.forEach {
                add(ConversionConfigSettingItem().apply {
                    this.participant = ConversionConfigSettingParticipant().apply {
                        this.clientId = it.app?.mAppId
                        this.domainIid = it.app?.mDomainId
                        this.type = "APP"
                    }
                    this.notifyEnabled = status
                })
            }
        }


    }

    private fun startProgressDialog() {
        // The check keeps repeated requests from showing the dialog a second time.
        if (!progressDialogHelper.isShowing) {
            progressDialogHelper.show()
        }
    }

    private fun hideProgressDialog() {
        // The dialog is dismissed only while the fragment has an activity and the dialog is
        // actually showing.
        mActivity?.let {
            if (progressDialogHelper.isShowing) {
                progressDialogHelper.progressDialog.dismiss()
            }
        }
    }
}
