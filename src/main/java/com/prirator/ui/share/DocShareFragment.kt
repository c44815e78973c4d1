/*
 * Builds a share link request for one document from options the user picks on screen.
 * onViewCreated runs initView, initData and initListener in that order, because each step uses the
 * views or arguments the one before it set up. The listeners write the chosen options into fields:
 * password type, password, download flag and expiry time. When the create-share view is clicked,
 * makeRequestJson reads those fields, and the resulting DocCommonReq with ops "share" goes to
 * ShareFileVM.createShareDoc through the ShareDocRepository that initData attached.
 */
package com.prirator.ui.share

import org.apache.commons.lang3.RandomStringUtils
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.WorkplusBottomTimePicker
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.databinding.FragmentDocShareBinding
import com.prirator.model.Doc
import com.prirator.model.VolumeInfo
import com.prirator.repository.ShareDocRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.utli.getDocCreateDateViewTime
import com.prirator.viewmodel.ShareFileVM

import java.security.SecureRandom

import org.json.JSONObject

/**
 * 分享页面
 */
class DocShareFragment : DocsCenterBaseFragment(R.layout.fragment_doc_share) {

    val binding by binding(FragmentDocShareBinding::bind)

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors: DocExecutors = DocExecutors.getInstance()

    /**
     * Assigned only in initView; touching any of these earlier throws, because they are lateinit.
     */
    private lateinit var ivBack: ImageView
    private lateinit var ivTitle: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvPasswordType: TextView
    private lateinit var viewEditPassword: View
    private lateinit var etEditPassword: EditText
    private lateinit var scAllowDownload: WorkplusSwitchCompat
    private lateinit var tvShareLimit: TextView
    private lateinit var viewCreateShare: View
    private lateinit var tvValidTime: TextView
    private lateinit var ivShare: ImageView

    /**
     * Both are set in initData; the repository must be attached before the first createShareDoc
     * call from a click.
     */
    private lateinit var shareDocVM: ShareFileVM
    private lateinit var repository:ShareDocRepository
    /**
     * Stays null when the INTENT_DOC_PARAMS argument is absent, and then the create-share click
     * does nothing.
     */
    private var doc: Doc? = null
    /**
     * Defaults are used when INTENT_VOLUME_INFO is absent; its shareItemDefaultMills and
     * expireAfterMills drive the default expiry and the picker bound.
     */
    private var volumeInfo: VolumeInfo = VolumeInfo()

    /**
     * 分享参数
     */
    // 0: 随机密码, 1: 自定义密码
    private var passwordType: Int = 0

    //默认密码(您可以输入密码， 也可以使用随机分享密码哦)
    private var password = RandomStringUtils.random(4, 0, 0, true, true, null, SecureRandom())
    /**
     * Tracks the switch state and is sent as "downloadable".
     */
    private var allowDownload = true

    //有效期默认时间
    private var validTime: Long = TimeUtil.getCurrentTimeInMillis()

    //分享次数默认-1
    private var viewTime: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initData()
        initListener()
    }

    private fun initView(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivTitle = view.findViewById(R.id.title_bar_common_title)
        tvCancel = view.findViewById(R.id.title_bar_common_right_text)
        tvPasswordType = view.findViewById(R.id.tv_password_type)
        viewEditPassword = view.findViewById(R.id.view_self_define_password)
        etEditPassword = view.findViewById(R.id.et_self_define_password)
        scAllowDownload = view.findViewById(R.id.switch_allow_download)
        tvShareLimit = view.findViewById(R.id.tv_share_limit)
        viewCreateShare = view.findViewById(R.id.view_create_share)
        tvValidTime = view.findViewById(R.id.tv_valid_time)
        ivShare = view.findViewById(R.id.iv_share)
        // Tints the share icon with the current skin's primary color, which needs an attached
        // context.
        ivShare.setColorFilter(SkinThemeResource.getColor(context!!, R.color.skin_icf_primary))
    }

    private fun initData() {
        ivBack.setImageResource(R.mipmap.icon_back)
        ivTitle.text = getString(R.string.doc_share_file)
        shareDocVM = ViewModelProvider(this).get(ShareFileVM::class.java)

        // Arguments must be non-null here, or the !! throws.
        if (arguments!!.get("INTENT_DOC_PARAMS") != null) {
            doc = arguments!!["INTENT_DOC_PARAMS"] as Doc
        }
        if (arguments!!["INTENT_VOLUME_INFO"] != null) {
            volumeInfo = arguments!!["INTENT_VOLUME_INFO"] as VolumeInfo
        }

        // validTime was set to the current time when the fragment was constructed; for example,
        // with shareItemDefaultMills of 86,400,000 the default expiry is one day after that.
        validTime += volumeInfo.shareItemDefaultMills
        tvValidTime.text = getDocCreateDateViewTime(validTime, TimeUtil.getTimeFormat3(context!!))
        repository = ShareDocRepository(executors)
        shareDocVM.setRepository(repository)
    }

    private fun initListener() {
        ivBack.setOnClickListener { lifecycleActivity?.finish() }

        tvPasswordType.setOnClickListener {

            // The chosen option is recognised by comparing its text with the doc_random_password
            // string, so the array entries must match that string exactly.
            val dialog = WorkplusBottomPopDialog()
            val dataList = resources.getStringArray(R.array.doc_share_password_types)
            dialog.refreshData(dataList)
            // passwordType doubles as the index of the highlighted item, so the random option must
            // be entry 0 of the array.
            dialog.setItemTextColor(
                passwordType,
                ContextCompat.getColor(context!!, R.color.skin_secondary)
            )
            dialog.setItemOnListener {
                tvPasswordType.text = it
                if (it == getString(R.string.doc_random_password)) {
                    passwordType = 0
                    // The custom text is cleared because makeRequestJson prefers any non-empty
                    // custom text over the password field; a fresh random 4-character alphanumeric
                    // password then replaces the old one.
                    etEditPassword.setText("")
                    password = RandomStringUtils.random(4, 0, 0, true, true, null, SecureRandom())
                    viewEditPassword.visibility = View.GONE
                } else {
                    passwordType = 1
                    viewEditPassword.visibility = View.VISIBLE
                }

                dialog.dismiss()
                tvPasswordType.text = it
            }
            dialog.show(parentFragmentManager, "DocShareFragment")
        }

        // A click here does not flip the switch by itself, so the listener toggles it and then
        // reads isChecked.
        scAllowDownload.setOnClickNotPerformToggle {
            scAllowDownload.toggle()
            allowDownload = scAllowDownload.isChecked
        }

        // The input dialog accepts only digits, and an empty entry is ignored so the previous
        // label stays; the label text itself is the limit that makeRequestJson parses.
        tvShareLimit.setOnClickListener {
            val dialog =
                AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.INPUT)
            dialog.setTitleText(R.string.doc_open_share_line_times_limit)
            dialog.setCancelable(true)

            dialog.setOnEditInputListener { text ->
                if (TextUtils.isEmpty(text)) {
                    return@setOnEditInputListener
                }
                tvShareLimit.text = text
                ScreenUtils.hideInput(lifecycleActivity)
            }
            dialog.setClickBrightColorListener {}
            dialog.setInputType(InputType.TYPE_CLASS_NUMBER)
            dialog.show()
        }

        viewCreateShare.setOnClickListener {

            // With no document there is no id to share, so nothing is sent.
            if (doc == null) {
                return@setOnClickListener
            }

            val req = DocCommonReq.Builder(lifecycleActivity)
                .volumeId(doc!!.volumeId)
                .volumeType(doc!!.volumeType)
                .ownerCode(doc!!.ownerCode)
                .parentId(doc!!.parentId)
                .ops("share")
                .params(makeRequestJson())
                .build()
            shareDocVM.createShareDoc(lifecycleActivity, req)
        }

        tvValidTime.setOnClickListener {
            // The bound stays 0 when expireAfterMills is 0; otherwise it is now plus that value,
            // for example now + 2,592,000,000 ms for thirty days, and it is passed to the picker
            // with the current validTime.
            var nowSharelimit :Long  = 0
            if (volumeInfo.expireAfterMills!=0L){
                nowSharelimit = TimeUtil.getCurrentTimeInMillis() + volumeInfo.expireAfterMills
            }
            var bottomTimePicker = WorkplusBottomTimePicker(validTime, nowSharelimit)
            bottomTimePicker.setDataPickListener { millis ->

                bottomTimePicker.dismiss()
                // The picked time replaces validTime, which the next request sends as expire_time.
                validTime = millis
                tvValidTime.text =
                    getDocCreateDateViewTime(validTime, TimeUtil.getTimeFormat3(context!!))

            }
            bottomTimePicker.show(parentFragmentManager, "DocShareFragment")
        }

    }

    /**
     * Make the request json format：
     * {"id":"e364e964aa874089ff31245bd1ca6cdd", "type":"id", "password":"abcd", "expire_time":1594285585683, "view_limit":100, "downloadable":true}
     */
    private fun makeRequestJson(): String {

        // Keys match the format shown above; doc is non-null at the only call site.
        return JSONObject().apply {
            put("id", doc?.id)
            put("type", "id")
            // Non-empty custom text wins and also overwrites the stored password, so later
            // requests reuse it.
            if (!TextUtils.isEmpty(etEditPassword.text)) {
                password = etEditPassword.text.toString()
            }
            put("password", password)
            put("expire_time", validTime)
            // view_limit is included only when the limit label has text, parsed as an Int; a value
            // beyond the Int range is sent as Int.MAX_VALUE.
            if (!TextUtils.isEmpty(tvShareLimit.text)) {
                put("view_limit", tvShareLimit.text.toString().toIntOrNull() ?: Int.MAX_VALUE)
            }
            put("downloadable", allowDownload)
        }.toString()
    }

}
