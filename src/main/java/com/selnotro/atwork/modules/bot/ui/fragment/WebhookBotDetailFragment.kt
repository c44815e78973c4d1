/*
 * Displays one webhook bot for viewing or editing, covering its names, description, avatar,
 * webhook address and optional security rules, and saves the edits. The bot, its conversation
 * context and an owner-or-admin flag are read from the fragment arguments. initBotDataUI copies
 * them into the views and sets the three security toggle flags. The listeners then change those
 * flags and the text fields. submit reads the views back into the same Bot instance and sends it
 * through BotManager.addBot. A custom avatar takes a separate path: gallery pick (request 2), then
 * crop (request 819), then a media upload whose media id lands in currentUploadAvatar.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.permission.checkRequestStoragePermissions
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.FragmentWebhookDetailBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotSecuritySettings
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.bot.data.local.cache.BotCache
import com.selnotro.atwork.modules.bot.event.BotEventDispatcher
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.ui.webhookFrom
import com.selnotro.atwork.modules.bot.ui.adpater.WebhookIconSelectAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.CropHelper
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.atwork.utils.ImageViewUtil
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.ctxApp
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * A two-step form. Non-admins get a read-only view, because initBotDataUI hides the editing
 * controls and disables the text fields.
 */
class WebhookBotDetailFragment : BackHandledFragment(R.layout.fragment_webhook_detail) {

    /**
     * Created in initData, so it must not be touched before onViewCreated. It is shown and
     * dismissed around every network flow and the avatar upload.
     */
    lateinit var progressDialog: ProgressDialogHelper
    private val binding: FragmentWebhookDetailBinding by binding(FragmentWebhookDetailBinding::bind)
    /**
     * True while the preset-avatar mode is chosen. submit requires an uploaded avatar only when
     * this is false.
     */
    var preSetIcon = true
    private var ownerOrAdmin: Boolean = false
    /**
     * Read lazily from the arguments under the class-name key; the !! throws if the caller did not
     * supply it. It is passed to every BotManager call and also gives sourceId after a save.
     */
    private val conversationContext: SourceContext by lazy {
        arguments?.getParcelable(SourceContext::class.java.toString())!!
    }

    //当前选择的 头像的 mediaId
    var currentSelectAvatar = ""

    //当前上传的 头像的 mediaId
    var currentUploadAvatar = ""

    //预设头像
    var mPreSetAdapter: WebhookIconSelectAdapter? = null

    /**
     * Source image URI, kept between the gallery result and the crop result so CropHelper can
     * repair the crop intent.
     */
    private var mImagePathUriOriginal: Uri? = null

    /**
     * Output path returned with the crop intent; onCropResult needs it after the cropper returns.
     */
    private var mCropOutputPath: String? = null

    //自定义关键字
    var mCustomKeyWordSelected = false

    //ip白名单
    var mIpWhiteSelected = false

    //密钥验证
    var mSecretVerifySelected = false

    /**
     * Alphabet for generated secrets: 26 upper, 26 lower, 10 digits and 13 symbols, 75 characters
     * in all. CHAR_SET_LENGTH is therefore 75.
     */
    val CHAR_SET: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789?:;[]=<>-_/@^"
    val CHAR_SET_LENGTH = CHAR_SET.length

    /**
     * The same instance is changed in place by submit and then sent to addBot. The !! throws if
     * "DATA_BOT" is missing.
     */
    private val bot: Bot by lazy {
        arguments?.getParcelable("DATA_BOT")!!
    }

    /**
     * initData runs before registerListener. The setText calls made while filling the form
     * therefore happen before any TextWatcher is attached, and they do not change the confirm
     * button's dimming.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    /**
     * The !! fails when the fragment has no arguments at all. A missing key only yields false.
     */
    private fun initData() {
        ownerOrAdmin = arguments?.getBoolean("DATA_OWNER_OR_ADMIN")!!
        binding.vTitleBarCommon.titleBarCommonTitle.text = resources.getString(R.string.webhook_bot_detail)
        binding.vTitleBarCommon.titleBarCommonRightText.text = resources.getString(R.string.confirm)
        binding.vTitleBarCommon.titleBarCommonRightText.setTextColor(resources.getColor(R.color.skin_color_3366ff))
        binding.llFirstStep.etBotDesc.setText(String.format(resources.getString(R.string.webhook_enter_add_desc), webhookFrom(conversationContext)))
        // The plain description text is set first because highLightText leaves the view untouched
        // when the highlight phrase is absent.
        binding.llFirstStep.tvWebhookDesc.text = String.format(resources.getString(R.string.webhook_add_desc), webhookFrom(conversationContext))
        highLightText(binding.llFirstStep.tvWebhookDesc, String.format(resources.getString(R.string.webhook_add_desc), webhookFrom(conversationContext)), resources.getString(R.string.webhook_develop_doc))

        //头像选择初始化
        updateSelectBtnStyle(true)
        // The adapter owns the preset icon list; the grid click handler selects one item at a time
        // within it.
        mPreSetAdapter = WebhookIconSelectAdapter(mActivity)
        binding.llFirstStep.gridPreIcon.adapter = mPreSetAdapter

        //加载进度条
        progressDialog = ProgressDialogHelper(context)


        //高亮提示文字
        highLightText(binding.llSecondStep.tvCustomKeyWord, resources.getString(R.string.webhook_custom_key_word_tip), resources.getString(R.string.webhook_custom_key_word_highlight))
        // For this call and the next, the text comes only from highLightText. If a highlight
        // phrase is missing from its tip, the view keeps the text it had from the layout.
        highLightText(binding.llSecondStep.tvIpWhite, resources.getString(R.string.webhook_ip_white_tip), resources.getString(R.string.webhook_ip_white_highlight))
        highLightText(binding.llSecondStep.tvSecretKey, resources.getString(R.string.webhook_key_verification), resources.getString(R.string.webhook_key_verification_highlight))

        //初始化 bot 信息
        initBotDataUI()
    }

    /**
     * Wires every control. Each security option has an icon and a label that both toggle the same
     * flag, so the two handlers stay identical.
     */
    fun registerListener() {
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener {
            finish()
        }
        //第一步
        binding.llFirstStep.ivPresetSelect.setOnClickListener {
            // The guard skips restyling when the chosen mode is clicked again; the same pattern
            // applies to the other three mode handlers.
            if (!preSetIcon) {
                preSetIcon = true;
                updateSelectBtnStyle(true)
            }
        }
        binding.llFirstStep.tvPresetSelect.setOnClickListener {
            if (!preSetIcon) {
                preSetIcon = true;
                updateSelectBtnStyle(true)
            }
        }
        binding.llFirstStep.ivUploadSelect.setOnClickListener {
            if (preSetIcon) {
                preSetIcon = false;
                updateSelectBtnStyle(false)
            }
        }
        binding.llFirstStep.tvUploadSelect.setOnClickListener {
            if (preSetIcon) {
                preSetIcon = false;
                updateSelectBtnStyle(false)
            }
        }
        // Single selection: clear every item, mark the clicked one, and remember its avatar id.
        // The !! throws if the clicked item has no avatar.
        binding.llFirstStep.gridPreIcon.setOnItemClickListener { parent, view, i, l ->
            mPreSetAdapter?.getDataList()?.forEach {
                it.selected = false
            }
            mPreSetAdapter?.getItem(i)?.selected = true
            currentSelectAvatar = mPreSetAdapter?.getItem(i)?.avatar!!
            mPreSetAdapter?.notifyDataSetChanged()
        }
        // Each of the three first-step watchers checks its own new text plus the other two fields,
        // trimmed. The confirm button is undimmed only when all three are non-empty; for example,
        // clearing the English name dims it at once.
        binding.llFirstStep.etBotName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let {
                    if (charSequence.isNotEmpty()
                            && binding.llFirstStep.etBotDesc.text.trim().isNotEmpty()
                            && binding.llFirstStep.etBotEnName.text.trim().isNotEmpty()) {
                        updateRightTextBtnUI(true)
                    } else {
                        updateRightTextBtnUI(false)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.llFirstStep.etBotEnName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let {
                    if (charSequence.isNotEmpty()
                            && binding.llFirstStep.etBotDesc.text.trim().isNotEmpty()
                            && binding.llFirstStep.etBotName.text.trim().isNotEmpty()) {
                        updateRightTextBtnUI(true)
                    } else {
                        updateRightTextBtnUI(false)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.llFirstStep.etBotDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let {
                    if (charSequence.isNotEmpty()
                            && binding.llFirstStep.etBotName.text.trim().isNotEmpty()
                            && binding.llFirstStep.etBotEnName.text.trim().isNotEmpty()) {
                        updateRightTextBtnUI(true)
                    } else {
                        updateRightTextBtnUI(false)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.llSecondStep.ivCustomWord.setOnClickListener {
            mCustomKeyWordSelected = !mCustomKeyWordSelected
            updateSelectBtnStatus(mCustomKeyWordSelected, binding.llSecondStep.ivCustomWord, binding.llSecondStep.llCustomKeyWord)
        }
        binding.llSecondStep.tvCustomKeyWord.setOnClickListener {
            mCustomKeyWordSelected = !mCustomKeyWordSelected
            updateSelectBtnStatus(mCustomKeyWordSelected, binding.llSecondStep.ivCustomWord, binding.llSecondStep.llCustomKeyWord)
        }
        binding.llSecondStep.ivIpWhite.setOnClickListener {
            mIpWhiteSelected = !mIpWhiteSelected
            updateSelectBtnStatus(mIpWhiteSelected, binding.llSecondStep.ivIpWhite, binding.llSecondStep.llIpWhite)
        }
        binding.llSecondStep.tvIpWhite.setOnClickListener {
            mIpWhiteSelected = !mIpWhiteSelected
            updateSelectBtnStatus(mIpWhiteSelected, binding.llSecondStep.ivIpWhite, binding.llSecondStep.llIpWhite)
        }
        // Turning secret verification on also fills the field with a fresh 24-character secret,
        // but only when it is empty. Turning it off and on again keeps the earlier secret.
        binding.llSecondStep.ivSecretVetify.setOnClickListener {
            mSecretVerifySelected = !mSecretVerifySelected
            updateSelectBtnStatus(mSecretVerifySelected, binding.llSecondStep.ivSecretVetify, binding.llSecondStep.llSecretVerify)
            binding.llSecondStep.etSecretVerify.visibility = if (mSecretVerifySelected) View.VISIBLE else View.GONE
            generateSecretVerify()
        }
        binding.llSecondStep.tvSecretKey.setOnClickListener {
            mSecretVerifySelected = !mSecretVerifySelected
            updateSelectBtnStatus(mSecretVerifySelected, binding.llSecondStep.ivSecretVetify, binding.llSecondStep.llSecretVerify)
            binding.llSecondStep.etSecretVerify.visibility = if (mSecretVerifySelected) View.VISIBLE else View.GONE
            generateSecretVerify()
        }
        // Both copy actions place the trimmed field text on the clipboard.
        binding.llSecondStep.tvCopyWebhookAddress.setOnClickListener {
            copy(binding.llSecondStep.etWebhookAddress.text.trim().toString())
        }
        binding.llSecondStep.tvCopyWebhookKeyVerify.setOnClickListener {
            copy(binding.llSecondStep.etSecretVerify.text.trim().toString())
        }
        binding.llSecondStep.tvResetWebhookAddress.setOnClickListener {
            AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.webhook_reset_tip)
                .setClickBrightColorListener { dialog ->
                    dialog?.dismiss()
                    resetWebhookAddress()
                }.show()
        }
        // Unlike generateSecretVerify, a confirmed reset always replaces the secret, even when one
        // is already present.
        binding.llSecondStep.tvResetWebhookKeyVerify.setOnClickListener {
            AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.webhook_reset_secret_tip)
                .setClickBrightColorListener { dialog ->
                    dialog?.dismiss()
                    binding.llSecondStep.etSecretVerify.setText(generateRandomString())
                }.show()
        }
        // More than 10 non-empty lines shows the keyword limit tip; blank lines do not count. When
        // the field is emptied the tip keeps its last visibility.
        binding.llSecondStep.etKeyWordDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let {
                    if (charSequence.isNotEmpty()) {
                        val split = charSequence.split("\n")
                        var list = split.filter { it.isNotEmpty() }
                        binding.llSecondStep.tvErrorKeyWordTip.visibility = if (list.size > 10) View.VISIBLE else View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Shows the count tip above 10 entries. The IP-format tip is only ever hidden here, once
        // every line, blank ones included, matches isIpAddress; submit is what shows it.
        binding.llSecondStep.etIpWhiteDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                var allIpsValid = true
                charSequence?.let {
                    if (charSequence.isNotEmpty()) {
                        val split = charSequence.split("\n")
                        var list = split.filter { it.isNotEmpty() }
                        binding.llSecondStep.tvErrorIpTip.visibility = if (list.size > 10) View.VISIBLE else View.GONE
                        // Loops over the raw split, so the empty piece after a trailing newline
                        // fails the regex and keeps the format tip as it is.
                        for (line in split) {
                            val isValidIp = isIpAddress(line)
                            if (!isValidIp) {
                                allIpsValid = false
                            }
                        }
                    }
                }
                if (allIpsValid) {
                    binding.llSecondStep.tvErrorUrlTip.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.vTitleBarCommon.titleBarCommonRightText.setOnClickListener {
            submit()
        }

        // While the keyword field can scroll, the parent is asked not to steal vertical drags, so
        // the field itself scrolls. Returning false lets the EditText still handle the touch
        // normally.
        binding.llSecondStep.etKeyWordDesc.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        v?.parent?.requestDisallowInterceptTouchEvent(true)

                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if ((v as EditText).canVerticalScroll()) {
                            (v as EditText).parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            (v as EditText).parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }
        })
        // Removing the key listener makes the webhook address read-only while leaving it
        // selectable.
        binding.llSecondStep.etWebhookAddress.setKeyListener(null)
        // Consumes the key event only for key codes 0x15 and 0x16 when the action equals
        // ACTION_DOWN. Every other key is left to default handling.
        binding.llSecondStep.etWebhookAddress.setOnKeyListener { view, i, keyEvent -> (i == 0x00000015 || i == 0x00000016) && keyEvent.action == MotionEvent.ACTION_DOWN }

        // The gallery is opened only after storage permission is granted. Request code 2 is
        // matched in onActivityResult.
        binding.llFirstStep.ivAddIcon.setOnClickListener {
            checkRequestStoragePermissions(mActivity) {
                IntentUtil.getPhotoFromLibrary(this@WebhookBotDetailFragment, 2)
            }

        }

    }

    /**
     * Tests whether the text overflows the padded view and is not pinned at an edge. Example:
     * layout height 300, view height 200 and padding 10+10 give range2 = 300 - 180 = 120; at
     * scrollY 0, 0 < 119 holds, so it returns true. When the text fits, range2 is negative and
     * both tests fail.
     */
    private fun EditText.canVerticalScroll(): Boolean {
        val offset: Int = scrollY
        // 文本总高度与可见区域高度之差
        val range2 = layout.height - (height - compoundPaddingTop - compoundPaddingBottom)
        return range2 != 0 && (offset > 0 || offset < range2 - 1)
    }

    /**
     * Disables the confirm text and dims it to half opacity to signal that the form is incomplete.
     */
    fun updateRightTextBtnUI(isEnable: Boolean) {
        binding.vTitleBarCommon.titleBarCommonRightText.isEnabled = isEnable
        if (isEnable) {
            binding.vTitleBarCommon.titleBarCommonRightText.alpha = 1.0f
        } else {
            binding.vTitleBarCommon.titleBarCommonRightText.alpha = 0.5f
        }
    }

    /**
     * In upload mode, either the add button or the uploaded image is shown, depending on whether
     * an upload has already finished.
     */
    fun updateSelectBtnStyle(isPreSet: Boolean) {
        if (isPreSet) {
            binding.llFirstStep.ivPresetSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_select)
            binding.llFirstStep.ivUploadSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_unselect)
            //预设头像
            binding.llFirstStep.gridPreIcon.visibility = View.VISIBLE
            binding.llFirstStep.ivAddIcon.visibility = View.GONE
            binding.llFirstStep.ivUploadIcon.visibility = View.GONE
        } else {
            binding.llFirstStep.ivPresetSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_unselect)
            binding.llFirstStep.ivUploadSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_select)
            binding.llFirstStep.gridPreIcon.visibility = View.GONE
            if (currentUploadAvatar.isEmpty()) {
                binding.llFirstStep.ivAddIcon.visibility = View.VISIBLE
                binding.llFirstStep.ivUploadIcon.visibility = View.GONE
            } else {
                binding.llFirstStep.ivAddIcon.visibility = View.GONE
                binding.llFirstStep.ivUploadIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Colors only the first occurrence. Example: text "see docs here" with "docs" gives start 4
     * and end 8. If the phrase is absent, the method returns before setting any text.
     */
    private fun highLightText(textView: TextView, text: String, specificText: String) {
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(specificText)

        if (startIndex == -1) {
            return
        }
        val endIndex = startIndex + specificText.length

        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.skin_color_3366ff)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * Asks the server for a new webhook path and shows it behind the API host prefix. flowOn(Main)
     * covers the upstream, onStart and onEach. onCompletion dismisses the progress dialog on
     * success and on error alike, and catch only logs.
     */
    private fun resetWebhookAddress() {
        BotManager.resetWebhook(requireContext(), bot.id, conversationContext)
            .onStart {
                progressDialog.show()
            }
            .onEach {
                binding.llSecondStep.etWebhookAddress.setText(webhookSchemeHostAddress + it.webhook)
                AtworkToast.showToast(ctxApp.resources.getString(R.string.reset_successfully))
            }
            .flowOn(Dispatchers.Main)
            .onCompletion {
                progressDialog.dismiss()
            }
            .catch { e ->
                e.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Checks run in order, and the first empty required field stops the method. An empty
     * description returns without a toast.
     */
    private fun submit() {
        if (binding.llFirstStep.etBotName.text.trim().isEmpty()) {
            AtworkToast.showToast(ctxApp.resources.getString(R.string.input_bot_name))
            return
        }
        if (binding.llFirstStep.etBotEnName.text.trim().isEmpty()) {
            AtworkToast.showToast(ctxApp.resources.getString(R.string.input_bot_en_name))
            return
        }
        if (binding.llFirstStep.etBotDesc.text.trim().isEmpty()) {
            return
        }

        if (!preSetIcon && currentUploadAvatar.isEmpty()) {
            AtworkToast.showToast(ctxApp.resources.getString(R.string.webhook_select_icon))
            return
        }

        // Security settings are created on first save, so the apply block below always has a
        // target.
        if (bot.securitySettings == null) {
            bot.securitySettings = BotSecuritySettings()
        }

        var pass = true
        // Both lists are cleared and rebuilt from the text fields each time, so repeated submits
        // do not accumulate entries. An unchecked option saves an empty list, or an empty secret.
        bot.securitySettings?.apply {
            keyWords.clear()
            allowIps.clear()
            if (mSecretVerifySelected) {
                secret = binding.llSecondStep.etSecretVerify.text.toString()
            } else {
                secret = ""
            }
            if (mCustomKeyWordSelected) {
                var keyWordDesc = binding.llSecondStep.etKeyWordDesc.text.trim().toString()
                if (keyWordDesc.isNullOrEmpty()) {
                    keyWords = arrayListOf()
                } else {
                    // More than 10 keywords blocks the save. Empty lines are skipped and the rest
                    // are kept in their typed order.
                    val split = keyWordDesc?.split("\n")
                    var list = split?.filter { it.isNotEmpty() }
                    if (list?.size!! > 10) {
                        binding.llSecondStep.tvErrorKeyWordTip.visibility = View.VISIBLE
                        pass = false
                    }
                    split?.let {
                        split.forEach {
                            if (it.isNotEmpty()) {
                                keyWords.add(it)
                            }
                        }
                    }
                }
            } else {
                keyWords = arrayListOf()
            }
            if (mIpWhiteSelected) {
                var ipDesc = binding.llSecondStep.etIpWhiteDesc.text.trim().toString()
                if (ipDesc.isNullOrEmpty()) {
                    allowIps = arrayListOf()
                } else {
                    val split = ipDesc?.split("\n")
                    var list = split?.filter { it.isNotEmpty() }
                    if (list?.size!! > 10) {
                        binding.llSecondStep.tvErrorIpTip.visibility = View.VISIBLE
                        pass = false
                    }
                    split?.let {
                        split.forEach {
                            if (it.isNotEmpty()) {
                                allowIps.add(it)
                            }
                            val match = isIpAddress(it)
                            if (it.isNotEmpty() && !match) {
                                pass = false
                                binding.llSecondStep.tvErrorUrlTip.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                allowIps = arrayListOf()
            }
        }
        // Names and description are written into the bot before the pass check, so a blocked
        // submit still leaves them changed on the in-memory bot.
        bot.botInfo.apply {
            name = binding.llFirstStep.etBotName.text.trim().toString()
            enName = binding.llFirstStep.etBotEnName.text.trim().toString()
            desc = binding.llFirstStep.etBotDesc.text.trim().toString()
            avatar = if (preSetIcon) currentSelectAvatar else currentUploadAvatar
        }
        if (!pass) {
            return;
        }
        // After a save, the cached bot list for the conversation is broadcast as a change event
        // and the screen closes. The dialog and error handling follow the same pattern as
        // resetWebhookAddress.
        BotManager.addBot(requireContext(), bot, conversationContext)
            .onStart {
                progressDialog.show()
            }
            .onEach {
                val sourceId = conversationContext.sourceId!!
                var botList = BotCache.getConversationBots(sourceId)
                BotEventDispatcher.dispatchBotChangeEvent(ctxApp, botList.orEmpty())
                finish()
            }
            .flowOn(Dispatchers.Main)
            .onCompletion {
                progressDialog.dismiss()
            }
            .catch { e ->
                e.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Shows or hides an option's content area and swaps its checkbox icon to match the flag.
     */
    private fun updateSelectBtnStatus(isSelected: Boolean, iv: ImageView, contentLayout: View) {
        contentLayout.visibility = if (isSelected) View.VISIBLE else View.GONE
        if (isSelected) {
            iv.setImageResource(R.mipmap.icon_agreement_selected)
        } else {
            iv.setImageResource(R.mipmap.icon_agreement_unselected)
        }
    }

    fun copy(content: String) {
        val cmb = ctxApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("newPlainTextLabel", content))
        AtworkToast.showToast(context?.getString(R.string.copied))
    }

    /**
     * Generates a secret only when the field is blank after trimming.
     */
    private fun generateSecretVerify() {
        val secretVerifySelected = binding.llSecondStep.etSecretVerify.text.trim().isEmpty()
        if (secretVerifySelected) {
            val generateRandomString = generateRandomString()
            binding.llSecondStep.etSecretVerify.setText(generateRandomString)
        }
    }

    /**
     * Each of the 24 characters is drawn independently: nextInt(75) picks an index from 0 to 74
     * into CHAR_SET using SecureRandom.
     */
    private fun generateRandomString(): String {
        val random = SecureRandom()
        val targetStringLength = 24
        val builder = StringBuilder(targetStringLength)

        for (i in 0 until targetStringLength) {
            val randomIndex = random.nextInt(CHAR_SET_LENGTH)
            builder.append(CHAR_SET[randomIndex])
        }

        return builder.toString()
    }

    private fun isIpAddress(input: String): Boolean {
        return isValidIP(input)
    }

    fun isValidIP(input: String): Boolean {
        val ipPattern =
            "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$".toRegex()
        return ipPattern.matches(input)
    }

    /**
     * Fills the form from the bot. Lists are shown one entry per line, each followed by a newline,
     * so ["a","b"] becomes "a\nb\n".
     */
    fun initBotDataUI() {
        currentSelectAvatar = bot.botInfo.avatar ?: ""
        binding.llFirstStep.etBotName.setText(bot.botInfo.name)
        binding.llFirstStep.etBotEnName.setText(bot.botInfo.enName)
        binding.llFirstStep.etBotDesc.setText(bot.botInfo.desc)
        binding.llSecondStep.etWebhookAddress.setText(webhookSchemeHostAddress + bot.webhook)
        val keyWords = bot.securitySettings?.keyWords
        var keyWordDesc = StringBuilder()
        keyWords?.let {
            keyWords.forEach {
                keyWordDesc.append(it).append("\n")
            }
        }
        val ipWhites = bot.securitySettings?.allowIps
        var ipWhiteDesc = StringBuilder()
        ipWhites?.let {
            ipWhites.forEach {
                ipWhiteDesc.append(it).append("\n")
            }
        }
        binding.llSecondStep.etKeyWordDesc.setText(keyWordDesc)
        binding.llSecondStep.etIpWhiteDesc.setText(ipWhiteDesc)
        binding.llSecondStep.etSecretVerify.setText(bot.securitySettings?.secret)
        binding.tvCreatorName.text = bot.botInfo.creator?.name


        // An option starts checked, with its area visible, only when the saved data has keywords,
        // IPs or a non-empty secret.
        bot.securitySettings?.run {
            if (this.keyWords.size > 0) {
                mCustomKeyWordSelected = true
                updateSelectBtnStatus(true, binding.llSecondStep.ivCustomWord, binding.llSecondStep.llCustomKeyWord)
            }
            if (allowIps.size > 0) {
                mIpWhiteSelected = true
                updateSelectBtnStatus(true, binding.llSecondStep.ivIpWhite, binding.llSecondStep.llIpWhite)
            }
            if (secret.length > 0) {
                mSecretVerifySelected = true
                binding.llSecondStep.etSecretVerify.visibility = View.VISIBLE
                updateSelectBtnStatus(true, binding.llSecondStep.ivSecretVetify, binding.llSecondStep.llSecretVerify)
            }
        }

        //只有创建者 或者 管理员才可以修改 否则只能看
        if (!ownerOrAdmin) {
            binding.vTitleBarCommon.titleBarCommonRightText.visibility = View.GONE
            binding.llSecondStep.root.visibility = View.GONE
            binding.llFirstStep.llIcon.visibility = View.GONE
            binding.llFirstStep.llPreIcon.visibility = View.GONE
            binding.llFirstStep.rlGrid.visibility = View.GONE
            binding.llFirstStep.etBotName.isEnabled = false
            binding.llFirstStep.etBotEnName.isEnabled = false
            binding.llFirstStep.etBotDesc.isEnabled = false
        }

        ImageViewUtil.setRect(binding.llFirstStep.ivUploadIcon, 8F)
        binding.llSecondStep.etKeyWordDesc.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Read fresh on every access and prefixed to the bot's webhook path for display.
     */
    val webhookSchemeHostAddress: String
        get() = UrlConstantManager.getInstance().w6sApiWithoutVersionUrl

    /**
     * Compares the logged-in user id with the bot owner's id.
     */
    fun isCreator(): Boolean {
        return LoginUserInfo.getInstance().getLoginUserId(ctxApp) == bot.botInfo.owner?.ownerId
    }

    /**
     * Request 2 turns the picked image into a crop request (819). Request 819 hands the cropped
     * result to the upload step. A null result intent returns early in both branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (data == null) {
                    return
                }
                var uriTemp: Uri? = data.data
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Media-documents URIs are converted when possible. If the conversion returns
                    // null, the original URI is kept.
                    if ("com.android.providers.media.documents" == uriTemp!!.authority) {
                        val changeUri = IntentUtil.changeDocumentsToNormal(uriTemp)
                        if (changeUri != null) {
                            uriTemp = changeUri
                        }
                    }

                }

                mImagePathUriOriginal = uriTemp
                //裁剪图片
                val cropIntent = CropHelper.getCropImageIntent(mActivity, uriTemp)
                val resultIntent = cropIntent.intent
                mCropOutputPath = cropIntent.originalOutputPath
                startActivityForResult(resultIntent, 819)
            }
        } else if (requestCode == 819) {
            if (data == null) {
                return
            }
            //接收裁剪后的URL地址
            onCropResult(data)
        }
    }


    /**
     * Uploads the cropped file under a fresh UUID message id. The listener reports that id so the
     * media manager can route this upload's callbacks to it.
     */
    private fun onCropResult(data: Intent) {
        CropHelper.makeCropIntentCompatible(data, mCropOutputPath, mImagePathUriOriginal)

        val cropFilePath = CropHelper.getCropFilePath(getLifecycleActivity(), data)
        progressDialog.show()

        val messageId = UUID.randomUUID().toString()
        val paramsMaker = UploadFileParamsMaker.newRequest()
            .setType(MediaCenterNetManager.IMAGE_FILE)
            .setMsgId(messageId)
            .setFilePath(cropFilePath)
            .setNeedCheckSum(false)
            .setExpireLimit(-1)
        MediaCenterNetManager.uploadFile(ctxApp, paramsMaker)
        MediaCenterNetManager.addMediaUploadListener(object : MediaCenterNetManager.MediaUploadListener {

            override fun getMsgId(): String {
                return messageId
            }

            override fun getType(): MediaCenterNetManager.UploadType? {
                return null
            }

            // The media id is stored for submit's avatar check and is also used to show the
            // uploaded image in place of the add button.
            override fun uploadSuccess(mediaInfo: String) {
                progressDialog.dismiss()

                currentUploadAvatar = mediaInfo
                binding.llFirstStep.ivAddIcon.visibility = View.GONE
                binding.llFirstStep.ivUploadIcon.visibility = View.VISIBLE
                ImageDisplayHelper.displayImage(binding.llFirstStep.ivUploadIcon, DisplayInfo().apply { mediaId = mediaInfo })
            }

            override fun uploadProgress(progress: Double) {
            }

            // The progress dialog is dismissed and the failure record removed only when
            // doRefreshView is set. If removal throws, the dialog is still dismissed.
            override fun uploadFailed(errorCode: Int, errorMsg: String?, doRefreshView: Boolean) {
                if (doRefreshView) {
                    try {
                        progressDialog.dismiss()
                        MediaCenterNetManager.removeUploadFailList(messageId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        progressDialog.dismiss()
                    }
                }
            }
        })
    }
}
