/*
 * Developer screen for editing, saving and switching between named API configurations stored by
 * BeeWorksTestApiData. When the activity is created, it makes sure a default setting exists, takes
 * the BeeWorks singleton and the current label, and fills the form through refreshInfoUI. Saving
 * copies the form values onto the held beeworks object, turns HTTPS checks off, stores the device
 * id, writes the object as JSON under the label and re-initialises BeeWorks. Switching a label
 * reloads that stored JSON into the form. Going back offers to kill the process so the stored
 * configuration takes effect on restart.
 */
package com.selnotro.atwork.modules.dev.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeWorksLogin
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksZoom
import com.selnotro.atwork.infrastructure.beeworks.security.BeeworksSecurity
import com.selnotro.atwork.infrastructure.beeworks.security.BeeworksSecurityHttp
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.dev.BeeWorksTestApiData
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.net.security.needSupervisor
import com.selnotro.atwork.modules.dev.manager.ApiSettingManager
import com.selnotro.atwork.modules.lite.manager.LiteManager
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.textfield.TextInputEditText

/**
 * Views are bound in findViews, labelled in initViews and filled in refreshInfoUI. Every other
 * method reads or writes these lateinit fields, so all three must have run before any listener
 * fires.
 */
class ApiSettingFragment : BackHandledFragment() {

    /**
     * Key of the configuration being edited. It stays empty until onActivityCreated. handleSave
     * compares the label field against it to tell an overwrite from a rename.
     */
    private var label: String = ""

    private lateinit var ivBack: ImageView
    private lateinit var ivTitle: TextView
    private lateinit var tvRightest: TextView
    private lateinit var tvRightest2: TextView
    private lateinit var etLabel: TextInputEditText
    private lateinit var etApiAddress: TextInputEditText
    private lateinit var etSocketAddress: TextInputEditText
    private lateinit var etAdminUrl: TextInputEditText
    private lateinit var etDomainId: TextInputEditText
    private lateinit var etCurrentDomainId: TextInputEditText
    private lateinit var etDeviceId: TextInputEditText
    private lateinit var etProfile: TextInputEditText
    private lateinit var etZoomUrl: TextInputEditText
    private lateinit var etZoomAppKey: TextInputEditText
    private lateinit var etZoomAppSecret: TextInputEditText
    private lateinit var etZoomWebDomain: TextInputEditText
    private lateinit var cbLoginEncrypt: AppCompatCheckBox
    private lateinit var cbHttpsSslPinning: AppCompatCheckBox
    private lateinit var cbLoginEntryDidEnable: AppCompatCheckBox
    private lateinit var btSave: Button
    private lateinit var btScanQrCode: Button

    /**
     * Starts as the live BeeWorks singleton, so save mutates the running config. After switchLabel
     * it holds a separately parsed copy instead.
     */
    private lateinit var beeworks: BeeWorks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_api_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerListener()
    }

    /**
     * The default setting is checked first, then beeworks and label are loaded. refreshInfoUI must
     * come last because its default argument reads the lateinit beeworks.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ApiSettingManager.checkInitDefaultApiSetting()
        beeworks = BeeWorks.getInstance()
        label = BeeWorksTestApiData.getInstance().getCurrentTestApiDataKeyShow(BaseApplicationLike.baseContext)
        refreshInfoUI()
    }


    /**
     * Request code 377 carries a BeeWorks JSON under "result". The parsed object only fills the
     * form; nothing is stored until Save, and save rebuilds from the form fields plus the held
     * beeworks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            377 -> {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // json 数据统一用 result 这个 key 值
                    val dataJsonValue = data.extras?.getString("result")
                    val beeworks = JsonUtil.fromJson(dataJsonValue, BeeWorks::class.java)

                    // A null parse result falls through to the toast, leaving the form unchanged.
                    beeworks?.also {
                        refreshInfoUI(it)

                    } ?: toast("不是 beeworks json :)")
                }

                return
            }

            else -> {
            }
        }

    }

    /**
     * Binds every lateinit view. initViews and registerListener dereference these, so this must
     * have run before onViewCreated calls them.
     */
    override fun findViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivTitle = view.findViewById(R.id.title_bar_common_title)
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)
        tvRightest2 = view.findViewById(R.id.title_bar_common_right2_text)
        etLabel = view.findViewById(R.id.et_label)
        etApiAddress = view.findViewById(R.id.et_api_address)
        etSocketAddress = view.findViewById(R.id.et_socket_address)
        etAdminUrl = view.findViewById(R.id.et_admin_url)
        etDomainId = view.findViewById(R.id.et_domain_id)
        etCurrentDomainId = view.findViewById(R.id.et_current_domain_id)
        etDeviceId = view.findViewById(R.id.et_device_id)
        etProfile = view.findViewById(R.id.et_profile)
        etZoomUrl = view.findViewById(R.id.et_zoom_url)
        etZoomAppKey = view.findViewById(R.id.et_zoom_appKey)
        etZoomAppSecret = view.findViewById(R.id.et_zoom_appSecret)
        etZoomWebDomain = view.findViewById(R.id.et_zoom_webDomain)
        cbLoginEncrypt = view.findViewById(R.id.cb_login_encrypt)
        cbHttpsSslPinning = view.findViewById(R.id.cb_https_ssl_pinning)
        cbLoginEntryDidEnable = view.findViewById(R.id.cb_login_did)
        btSave = view.findViewById(R.id.save)
        btScanQrCode = view.findViewById(R.id.scan_qrcode)
    }

    /**
     * The right text opens the label switcher and the second right text clears all stored test
     * data.
     */
    private fun initViews() {
        ivTitle.text = "API 设置"
        tvRightest.text = "切换"
        tvRightest.visibility = View.VISIBLE
        tvRightest2.text = "清除"
        tvRightest2.visibility = View.VISIBLE
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }
        // On confirm, this wipes every stored test configuration, rebuilds the BeeWorks singleton,
        // clears LiteManager configs and closes the screen without the kill prompt that
        // onBackPressed shows.
        tvRightest2.setOnClickListener {
            AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                    .setContent("确定清除修改的配置吗?")
                    .setClickBrightColorListener {
                        BeeWorksTestApiData.getInstance().clearBeeWorksTestApiData(BaseApplicationLike.baseContext)
                        BeeWorks.getInstance().reInitBeeWorks(BaseApplicationLike.baseContext)
                        LiteManager.clearConfigs()
                        finish()
                    }
                    .show()
        }
        // Lists all stored keys with the current one preselected; picking one goes through
        // switchLabel. When fragmentManager is null the dialog is simply not shown.
        tvRightest.setOnClickListener {
            val baseContext = BaseApplicationLike.baseContext
            val allTestApiDataKeyList = BeeWorksTestApiData.getInstance().getTestApiKeyList(baseContext)
            val currentTestApiDataKeyShow = BeeWorksTestApiData.getInstance().getCurrentTestApiDataKeyShow(baseContext)
            val apiSettingChoiceDialog = SkinW6sSelectDialogFragment()
            // The dialog is shown on this FragmentManager, the receiver of run.
            fragmentManager?.run {
                apiSettingChoiceDialog.setData(CommonPopSelectData(allTestApiDataKeyList, currentTestApiDataKeyShow))
                        .setOnClickItemListener(object : W6sSelectDialogFragment.OnClickItemListener {
                            override fun onClick(position: Int, value: String) {
                                switchLabel(value)
                            }
                        })
                        .show(this, "w6sSelectDialogFragment")

            }
        }
        btSave.setOnClickListener {
            handleSave()
        }
        // Camera permission is requested first. On grant the scanner starts with the
        // DATA_FROM_CORDOVA extra; on denial a settings alert points the user to the permission.
        btScanQrCode.setOnClickListener {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(lifecycleActivity, arrayOf(Manifest.permission.CAMERA), object : PermissionsResultAction() {
                override fun onGranted() {
                    val qrcodeIntent = QrcodeScanActivity.getIntent(lifecycleActivity)
                    qrcodeIntent.putExtra("DATA_FROM_CORDOVA", true)
                    startActivityForResult(qrcodeIntent, 377)
                }

                override fun onDenied(permission: String) {
                    AtworkUtil.popAuthSettingAlert(lifecycleActivity, permission)
                }
            })
        }
    }

    /**
     * Persists value as the current key and re-initialises the singleton. It then parses the JSON
     * stored under value into beeworks, so the form shows that entry and later saves mutate this
     * parsed copy rather than the singleton.
     */
    fun switchLabel(value: String) {
        label = value
        BeeWorksTestApiData.getInstance().setCurrentTestApiDataKey(BaseApplicationLike.baseContext, value)
        BeeWorks.getInstance().reInitBeeWorks(BaseApplicationLike.baseContext)
        beeworks = JsonUtil.fromJson(BeeWorksTestApiData.getInstance().getBeeWorksTestApiData(BaseApplicationLike.baseContext, value), BeeWorks::class.java)
        refreshInfoUI()
        toastOver("切换成功")
    }

    /**
     * Validation requires label, API address, adminUrl and domainId. Device id may be empty only
     * if AtworkConfig.DEVICE_ID is empty too. For example, an empty field with DEVICE_ID "abc" is
     * rejected, while both empty passes.
     */
    private fun handleSave() {
        val labelStr = etLabel.text.toString()
        val apiUrl = etApiAddress.text.toString()
        val socketAddress = etSocketAddress.text.toString()
        val adminUrl = etAdminUrl.text.toString()
        val domainId = etDomainId.text.toString()
        val deviceId = etDeviceId.text.toString()
        val profile = etProfile.text.toString()
        val zoomUrl = etZoomUrl.text.toString()
        val isLoginEncrypt = cbLoginEncrypt.isChecked
        val isHttpsSslPinning = cbHttpsSslPinning.isChecked

        // 没 label / api 地址 / adminUrl / domainId, 或者已有设备 id 却没填, 则不能保存, 其他可以有
        if ((TextUtils.isEmpty(labelStr) || TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(adminUrl)) ||
                (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(AtworkConfig.DEVICE_ID)) ||
                TextUtils.isEmpty(domainId)) {
            AtworkToast.showToast("请输入完整label, api地址, adminUrl, domainId, deviceId")
            return
        }

        // 没变化, 则保存
        if (label == labelStr) {
            // With the label unchanged, the entry under that label is overwritten and no switch
            // happens.
            save()
            return
        }

        // With a renamed label, for example "dev" edited to "dev2", the bright button keeps both
        // entries and switches to "dev2". "更新处理" first removes "dev", so only "dev2" remains, and
        // then switches to it.
        AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                .setContent("配置名称已经修改, 请问是否保存为新的配置?")
                .setClickBrightColorListener {
                    save { newLabel -> switchLabel(newLabel) }
                }
                .setDeadBtnText("更新处理")
                .setClickDeadColorListener {
                    BeeWorksTestApiData.getInstance().removeBeeWorksTestApiData(BaseApplicationLike.baseContext, label)
                    save { newLabel -> switchLabel(newLabel) }
                }
                .show()
    }


    /**
     * Reads every field again rather than reusing handleSave's values. useImmediately runs last,
     * after the JSON is written, so switchLabel can read back the entry just saved.
     */
    fun save(useImmediately: ((label: String) -> Unit)? = null) {
        val labelStr = etLabel.text.toString()
        val apiUrl = etApiAddress.text.toString()
        val socketAddress = etSocketAddress.text.toString()
        val adminUrl = etAdminUrl.text.toString()
        val domainId = etDomainId.text.toString()
        val deviceId = etDeviceId.text.toString()
        val isLoginEncrypt = cbLoginEncrypt.isChecked
        val isHttpsSslPinning = cbHttpsSslPinning.isChecked
        val isLoginEntryDidEnable = cbLoginEntryDidEnable.isChecked
        val profile = etProfile.text.toString()
        val zoomUrl = etZoomUrl.text.toString()
        val zoomAppKey = etZoomAppKey.text.toString()
        val zoomAppSecret = etZoomAppSecret.text.toString()
        val zoomWebDomain = etZoomWebDomain.text.toString()


        // Set before refreshInfoUI at the end, so the label field shows the saved name.
        label = labelStr
        // Form values are written into the held object, which is the singleton unless switchLabel
        // has replaced it.
        beeworks.config.apiUrl = apiUrl
        beeworks.config.imHost = socketAddress
        beeworks.config.adminUrl = adminUrl
        beeworks.config.domainId = domainId
        beeworks.config.beeWorkEncryption.mLogin = isLoginEncrypt

        // Security objects are created on beeworks, so they end up in the JSON below.
        if (null == beeworks.security) {
            beeworks.security = BeeworksSecurity()
        }
        if (null == beeworks.security.securityHttps) {
            beeworks.security.securityHttps = BeeworksSecurityHttp()
        }
        // 测试配置下关闭 https 校验, 并忽略远端下发
        beeworks.security.securityHttps?.also {
            it.enabled = false
            it.ignoreRemote = true
        }

        beeworks.config.profile = profile
        // Created lazily so the four Zoom fields always have a target, even for configs stored
        // without Zoom data.
        if (null == beeworks.config.beeWorksZoom) {
            beeworks.config.beeWorksZoom = BeeWorksZoom()
        }
        beeworks.config.beeWorksZoom?.also {
            it.url = zoomUrl
            it.appKey = zoomAppKey
            it.appSecret = zoomAppSecret
            it.webDomain = zoomWebDomain
        }

        if (null == beeworks.beeworksLogin) {
            beeworks.beeworksLogin = BeWorksLogin()
        }
        beeworks.beeworksLogin?.also {
            // The checkbox maps to entry "did" or "default"; refreshInfoUI reads it back with a
            // case-insensitive "did" comparison.
            if (isLoginEntryDidEnable) {
                it.entry = "did"
            } else {
                it.entry = "default"
            }
        }

        // The same device id goes to both shared stores and to the in-memory AtworkConfig, which
        // handleSave's validation and refreshInfoUI read. An empty value is written as is.
        CommonShareInfo.setDeviceId(AtworkApplicationLike.baseContext, deviceId)
        CommonShareInfo.setDeviceIdRaw(AtworkApplicationLike.baseContext, deviceId)
        AtworkConfig.DEVICE_ID = deviceId

        // Stored under labelStr, so an existing entry with that label is replaced.
        BeeWorksTestApiData.getInstance().setBeeWorksTestApiData(BaseApplicationLike.baseContext, labelStr, JsonUtil.toJson(beeworks))
        // Re-initialised after writing so the singleton is rebuilt once the new entry is stored.
        BeeWorks.getInstance().reInitBeeWorks(BaseApplicationLike.baseContext)

        refreshInfoUI()
        AtworkToast.showToast("保存成功")
        useImmediately?.invoke(labelStr)
    }

    /**
     * Defaults to the held beeworks; the scan result passes its own. Null links in the safe-call
     * chains leave a field blank. With an empty label, the current stored key is shown instead.
     */
    private fun refreshInfoUI(beeworks: BeeWorks? = this.beeworks) {
        if (StringUtils.isEmpty(label)) {
            etLabel.setText(BeeWorksTestApiData.getInstance().getCurrentTestApiDataKeyShow(BaseApplicationLike.baseContext))
        } else {
            etLabel.setText(label)
        }
        etApiAddress.setText(beeworks?.config?.apiUrl)
        etSocketAddress.setText(beeworks?.config?.imHost)
        etAdminUrl.setText(beeworks?.config?.adminUrl)
        etDomainId.setText(beeworks?.config?.domainId)
        // Shows the runtime domain id for comparison with the edited one; save never reads this
        // field.
        etCurrentDomainId.setText(AtworkConfig.DOMAIN_ID)
        etDeviceId.setText(AtworkConfig.DEVICE_ID)
        etProfile.setText(beeworks?.config?.profile)
        etZoomUrl.setText(beeworks?.config?.beeWorksZoom?.url)
        etZoomAppKey.setText(beeworks?.config?.beeWorksZoom?.appKey)
        etZoomAppSecret.setText(beeworks?.config?.beeWorksZoom?.appSecret)
        etZoomWebDomain.setText(beeworks?.config?.beeWorksZoom?.webDomain)
        // Comparing with true turns a null chain into unchecked.
        cbLoginEncrypt.isChecked = true == beeworks?.config?.beeWorkEncryption?.mLogin
        // Reflects needSupervisor() rather than the stored config.
        cbHttpsSslPinning.isChecked = needSupervisor()
        cbLoginEntryDidEnable.isChecked = "did".equals(beeworks?.beeworksLogin?.entry, true)
    }


    /**
     * Returning true consumes back, so dismissing the dialog keeps the screen open. Confirming
     * kills this process by pid and then calls exitProcess(0).
     */
    override fun onBackPressed(): Boolean {
        AtworkAlertDialog(this.mActivity, AtworkAlertDialog.Type.SIMPLE)
                .setContent("确定 kill 进程重启生效配置吗？")
                .setClickBrightColorListener {
                    android.os.Process.killProcess(android.os.Process.myPid())
                    kotlin.system.exitProcess(0)
                }
                .show()
        return true
    }

}
