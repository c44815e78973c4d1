/*
 * Lets the user create a webhook bot: a name, an English name, a description and an avatar that is
 * either a preset icon or a gallery image that is cropped and uploaded. Text watchers keep the
 * title-bar next-step button's look in step with whether all three fields are filled. The
 * next-step click validates the fields again, builds a Bot and sends it through BotManager.addBot.
 * The gallery result starts a crop, and the crop result is uploaded to the media center, whose
 * media id becomes currentUploadAvatar. preSetIcon picks which avatar is sent, and a local
 * broadcast closes the screen once the next step confirms the add.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.permission.checkRequestStoragePermissions
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.FragmentAddWebhookBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotInfo
import com.selnotro.atwork.infrastructure.model.bot.BotOwner
import com.selnotro.atwork.infrastructure.model.bot.BotSecuritySettings
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.ui.WEBHOOKTYPE
import com.selnotro.atwork.modules.bot.ui.webhookFrom
import com.selnotro.atwork.modules.bot.ui.activity.AddWebhookNextStepActivity
import com.selnotro.atwork.modules.bot.ui.adpater.WebhookIconSelectAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.CropHelper
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.atwork.utils.ImageViewUtil
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.ctxApp
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AddWebhookFragment : BackHandledFragment(R.layout.fragment_add_webhook){
    private val binding: FragmentAddWebhookBinding by binding(FragmentAddWebhookBinding::bind)

    /**
     * Output path the crop intent was built with, kept from launching the crop until onCropResult
     * hands it to CropHelper.makeCropIntentCompatible.
     */
    private var mCropOutputPath: String? = null

    /** 选中的原图uri  */
    private var mImagePathUriOriginal: Uri? = null

    /**
     * Adapter for the preset icon grid; initData reads dataList[0], so the list must hold at least
     * one item.
     */
    var mPreSetAdapter: WebhookIconSelectAdapter? = null
    /**
     * Created in initData and shown or dismissed by handleAddBot and the upload listener, so it
     * must not be touched before onViewCreated.
     */
    lateinit var progressDialog: ProgressDialogHelper // Loading提示对话框

    /**
     * True while the preset grid is the avatar source and false in upload mode; only the four
     * select listeners change it, and handleAddBot and the next-step validation read it.
     */
    var preSetIcon = true

    /**
     * Read once, on first access, from the arguments under the SourceContext class name; the !!
     * throws if that argument is absent, and because initData reads it first, this fails while the
     * view is being created.
     */
    private val conversationContext by lazy {
        arguments?.getParcelable<SourceContext>(SourceContext::class.java.toString()) !!
    }

    /**
     * Avatar of the chosen preset icon; it starts as the first preset item and then follows grid
     * taps, so preset mode always has a value to send.
     */
    var currentSelectAvatar = ""
    /**
     * Media id from the last successful upload; while it is empty, upload mode fails validation
     * and shows the add placeholder instead of an image.
     */
    var currentUploadAvatar = ""

    /**
     * Finishes this screen when the next-step flow broadcasts DATA_WEBHOOK_ADD_CONFIRM locally;
     * registered in initData and unregistered in onDestroy.
     */
    private var mBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "DATA_WEBHOOK_ADD_CONFIRM" -> finish()
            }
        }
    }

    /**
     * initData must run before registerListener because the listeners use the adapter and the
     * progress dialog it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUI()
        registerListener()
    }

    /**
     * Starts with the next-step text dimmed and preset mode selected, and pre-fills the
     * description, so at first only the two name fields are empty.
     */
    fun initData(){
        binding.vTitleBarCommon.titleBarCommonRightText.text = resources.getString(R.string.bot_next_step)
        binding.vTitleBarCommon.titleBarCommonRightText.setTextColor(resources.getColor(R.color.skin_color_3366ff))
        updateRightTextBtnUI(false)

        binding.llFirstStep.etBotDesc.setText(String.format(resources.getString(R.string.webhook_enter_add_desc), webhookFrom(conversationContext)))
        binding.llFirstStep.tvWebhookDesc.text = String.format(resources.getString(R.string.webhook_add_desc), webhookFrom(conversationContext))
        // Colours the developer-doc phrase inside the description just set; if the phrase is
        // absent, the plain text from the line above stays.
        highLightText(binding.llFirstStep.tvWebhookDesc, String.format(resources.getString(R.string.webhook_add_desc), webhookFrom(conversationContext)), resources.getString(R.string.webhook_develop_doc))
        updateSelectBtnStyle(true)
        mPreSetAdapter = WebhookIconSelectAdapter(mActivity)
        binding.llFirstStep.gridPreIcon.adapter = mPreSetAdapter
        progressDialog = ProgressDialogHelper(context)
        // Default avatar, so a user who never taps the grid still sends a preset avatar.
        currentSelectAvatar = mPreSetAdapter!!.getDataList()[0].avatar

        val filter = IntentFilter()
        filter.addAction("DATA_WEBHOOK_ADD_CONFIRM")
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadCastReceiver, filter)
    }

    private fun initUI(){
        binding.vTitleBarCommon.titleBarCommonTitle.setText(R.string.add_custom_webhook_bot)
        ImageViewUtil.setRect(binding.llFirstStep.ivUploadIcon, 8F)
    }

    fun registerListener(){
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener {
            finish()
        }

        // The icon and the label of each option share the same handling; the guard skips the
        // redraw when that mode is already active.
        binding.llFirstStep.ivPresetSelect.setOnClickListener {
            if (!preSetIcon){
                preSetIcon = true

                updateSelectBtnStyle(true)
            }
        }
        binding.llFirstStep.tvPresetSelect.setOnClickListener {
            if (!preSetIcon){
                preSetIcon = true

                updateSelectBtnStyle(true)
            }
        }

        binding.llFirstStep.ivUploadSelect.setOnClickListener {
            if (preSetIcon){
                preSetIcon = false

                updateSelectBtnStyle(false)
            }
        }
        binding.llFirstStep.tvUploadSelect.setOnClickListener {
            if (preSetIcon){
                preSetIcon = false

                updateSelectBtnStyle(false)
            }
        }

        // Single selection: clears every item's flag, marks the tapped item, records its avatar
        // and redraws the grid; the !! throws if getItem returns null.
        binding.llFirstStep.gridPreIcon.setOnItemClickListener { _, _, i, _ ->
            mPreSetAdapter?.getDataList()?.forEach { it.selected = false }
            mPreSetAdapter?.getItem(i)?.selected = true

            currentSelectAvatar = mPreSetAdapter?.getItem(i)?.avatar !!

            mPreSetAdapter?.notifyDataSetChanged()
        }

        binding.llFirstStep.etBotName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each of the three watchers tests its own new text untrimmed and the other two fields
            // trimmed; the click handler trims all three again before it accepts them.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                if (s.isNotEmpty() && binding.llFirstStep.etBotDesc.text.toString().trim().isNotEmpty() && binding.llFirstStep.etBotEnName.text.toString().trim().isNotEmpty()){
                    updateRightTextBtnUI(true)
                }else{
                    updateRightTextBtnUI(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.llFirstStep.etBotEnName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                if (s.isNotEmpty() && binding.llFirstStep.etBotDesc.text.toString().trim().isNotEmpty() && binding.llFirstStep.etBotName.text.toString().trim().isNotEmpty()){
                    updateRightTextBtnUI(true)
                }else{
                    updateRightTextBtnUI(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.llFirstStep.etBotDesc.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                if (s.isNotEmpty() && binding.llFirstStep.etBotName.text.toString().trim().isNotEmpty() && binding.llFirstStep.etBotEnName.text.toString().trim().isNotEmpty()){
                    updateRightTextBtnUI(true)
                }else{
                    updateRightTextBtnUI(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Checks run in order: name, English name, description, then the upload avatar; the first
        // failure ends the click before handleAddBot.
        binding.vTitleBarCommon.titleBarCommonRightText.setOnClickListener {
            if (binding.llFirstStep.etBotName.text.toString().trim().isEmpty()){
                AtworkToast.showToast(ctxApp.resources.getString(R.string.input_bot_name))
                return@setOnClickListener
            }

            if (binding.llFirstStep.etBotEnName.text.toString().trim().isEmpty()){
                AtworkToast.showToast(ctxApp.resources.getString(R.string.input_bot_en_name))
                return@setOnClickListener
            }

            if (binding.llFirstStep.etBotDesc.text.toString().trim().isEmpty()){
                return@setOnClickListener
            }

            // An uploaded avatar is required only in upload mode, because preset mode always has
            // currentSelectAvatar from initData.
            if (!preSetIcon && currentUploadAvatar.isEmpty()){
                AtworkToast.showToast(ctxApp.resources.getString(R.string.webhook_select_icon))
                return@setOnClickListener
            }

            handleAddBot()
        }

        // 2: 相册选图的请求码
        binding.llFirstStep.ivAddIcon.setOnClickListener {
            // After the storage permission check, opens the gallery with request code 2, whose
            // result is handled in onActivityResult.
            checkRequestStoragePermissions(mActivity!!) { IntentUtil.getPhotoFromLibrary(this@AddWebhookFragment, 2) }
        }

        binding.llFirstStep.ivUploadIcon.setOnClickListener {
            checkRequestStoragePermissions(mActivity!!) { IntentUtil.getPhotoFromLibrary(this@AddWebhookFragment, 2) }
        }
    }

    /**
     * Enabled with alpha 1 when enable is true, disabled with alpha 0.5 otherwise; the right text's
     * click handler still validates the fields itself.
     */
    fun updateRightTextBtnUI(enable: Boolean) {
        binding.vTitleBarCommon.titleBarCommonRightText.isEnabled = enable
        if (enable) {
            binding.vTitleBarCommon.titleBarCommonRightText.alpha = 1f
        } else {
            binding.vTitleBarCommon.titleBarCommonRightText.alpha = 0.5f
        }
    }

    /**
     * Works like a radio pair: in upload mode the placeholder ivAddIcon shows until an upload has
     * succeeded, and after that ivUploadIcon shows the uploaded image.
     */
    fun updateSelectBtnStyle(preSet: Boolean){
        if (preSet){
            binding.llFirstStep.ivPresetSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_select)
            binding.llFirstStep.ivUploadSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_unselect)

            binding.llFirstStep.gridPreIcon.visibility = View.VISIBLE
            binding.llFirstStep.ivAddIcon.visibility = View.GONE
            binding.llFirstStep.ivUploadIcon.visibility = View.GONE
        }else{
            binding.llFirstStep.ivPresetSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_unselect)
            binding.llFirstStep.ivUploadSelect.setImageResource(R.mipmap.icon_sync_msgs_setting_select)

            binding.llFirstStep.gridPreIcon.visibility = View.GONE

            if (currentUploadAvatar.isEmpty()){
                binding.llFirstStep.ivAddIcon.visibility = View.VISIBLE
                binding.llFirstStep.ivUploadIcon.visibility = View.GONE
            }else{
                binding.llFirstStep.ivAddIcon.visibility = View.GONE
                binding.llFirstStep.ivUploadIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Colours only the first occurrence of specificText. For example, text "see doc here" with
     * "doc" gives start 4 and end 7. The exclusive span keeps text added at either edge
     * uncoloured, and the method returns without touching textView when the phrase is missing.
     */
    private fun highLightText(textView: TextView, text: String, specificText: String){
        val spannableString = SpannableString(text)
        val start = text.indexOf(specificText)
        if (start == -1) return
        val end = start + specificText.length
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.skin_color_3366ff))
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * Builds the bot with the current domain and login user as owner, the webhook type, trimmed
     * field values, the avatar chosen by preSetIcon, and default security settings.
     */
    private fun handleAddBot(){
        val bot = Bot()
        val botInfo = BotInfo()
        botInfo.avatar = if (preSetIcon) currentSelectAvatar else currentUploadAvatar
        botInfo.owner = BotOwner(AtworkConfig.DOMAIN_ID, LoginUserInfo.getInstance().getLoginUserId(context))
        botInfo.type = WEBHOOKTYPE
        botInfo.name = binding.llFirstStep.etBotName.text.toString().trim()
        botInfo.enName = binding.llFirstStep.etBotEnName.text.toString().trim()
        botInfo.desc = binding.llFirstStep.etBotDesc.text.toString().trim()
        bot.botInfo = botInfo
        bot.securitySettings = BotSecuritySettings()

        // flowOn(Main) runs the upstream steps, including onStart and onEach, on the main thread.
        // onCompletion dismisses the dialog on success, failure or cancellation. The catch after
        // it only prints, so a failed add leaves the user on this screen, and
        // launchIn(lifecycleScope) ties the request to the fragment's lifecycle.
        BotManager.addBot(requireContext(), bot, conversationContext)
            .onStart {
                progressDialog.show()
            }
            .onEach { botJsonList ->
                if (botJsonList.isNotEmpty()) {
                    // Only the first returned bot JSON is passed on; with an empty list nothing
                    // opens and the screen stays.
                    AddWebhookNextStepActivity.startActivity(mActivity, botJsonList[0], conversationContext)
                }
            }
            .flowOn(Dispatchers.Main)
            .onCompletion {
                progressDialog.dismiss()
            }
            .catch {
                it.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Chain: request 2 (gallery pick) launches the crop with request 819, and the crop result is
     * uploaded in onCropResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 相册选图返回
            2 -> {
                // Any result except a cancel is handled, but only if it carries data.
                if (resultCode != Activity.RESULT_CANCELED) {
                    data ?: return

                    //选中的图片的imagePath
                    var imagePathUri = data.data
                    //4.4之后的版本 uri处理
                    if (Build.VERSION.SDK_INT >= 19) {
                        // On API 19 and above, URIs from the media documents provider are
                        // converted with IntentUtil.changeDocumentsToNormal, and a null conversion
                        // keeps the original; the !! throws if the result carries no URI.
                        if ("com.android.providers.media.documents" == imagePathUri!!.authority) {
                            val uri = IntentUtil.changeDocumentsToNormal(imagePathUri)
                            if (uri != null) {
                                imagePathUri = uri
                            }
                        }
                    }
                    // Kept so onCropResult can pass the picked URI to makeCropIntentCompatible.
                    mImagePathUriOriginal = imagePathUri

                    val cropIntent = CropHelper.getCropImageIntent(mActivity, imagePathUri)
                    // Saved now because the crop result arrives in a later onActivityResult call.
                    mCropOutputPath = cropIntent.originalOutputPath
                    startActivityForResult(cropIntent.intent, 819)
                }
            }

            // 裁剪返回
            819 -> {
                // A crop result without data is ignored; the result code is not checked here.
                data ?: return

                onCropResult(data)
            }

            else -> {
            }
        }
    }

    /**
     * Resolves the cropped file and uploads it as an image. The listener is matched to this upload
     * through getMsgId. On success it stores the media id and shows the image, and on failure it
     * clears the dialog only when doRefreshView is set.
     */
    private fun onCropResult(data: Intent) {
        val originalOutputPath = mCropOutputPath
        CropHelper.makeCropIntentCompatible(data, originalOutputPath, mImagePathUriOriginal)
        val finalPath = CropHelper.getCropFilePath(lifecycleActivity, data)

        progressDialog.show()
        // A fresh id per upload ties the listener to this transfer and names the failed entry to
        // remove.
        val messageId = UUID.randomUUID().toString()

        val builder = UploadFileParamsMaker.newRequest()
            .setType(MediaCenterNetManager.IMAGE_FILE)
            .setMsgId(messageId)
            .setFilePath(finalPath)
            .setNeedCheckSum(false)
            .setExpireLimit(-1L)

        MediaCenterNetManager.uploadFile(ctxApp, builder)
        val mediaUploadListener = object : MediaCenterNetManager.MediaUploadListener {
            override fun getMsgId(): String {
                return messageId
            }

            override fun uploadSuccess(mediaInfo: String) {
                progressDialog.dismiss()

                // This is the value validation and handleAddBot read in upload mode.
                currentUploadAvatar = mediaInfo

                // Switches straight to the image view, so a later switch back to upload mode keeps
                // showing it through updateSelectBtnStyle.
                binding.llFirstStep.ivAddIcon.visibility = View.GONE
                binding.llFirstStep.ivUploadIcon.visibility = View.VISIBLE

                val displayInfo = DisplayInfo()
                displayInfo.mediaId = mediaInfo
                ImageDisplayHelper.displayImage(binding.llFirstStep.ivUploadIcon, displayInfo)
            }

            override fun uploadFailed(errorCode: Int, errorMsg: String?, doRefreshView: Boolean) {
                // When doRefreshView is false, the dialog stays shown; if removing the failed
                // entry throws, the catch still dismisses it.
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

            override fun getType(): MediaCenterNetManager.UploadType? {
                return null
            }

            override fun uploadProgress(progress: Double) {

            }
        }

        MediaCenterNetManager.addMediaUploadListener(mediaUploadListener)
    }

    /**
     * Uses the same LocalBroadcastManager instance for mActivity that initData registered with, so
     * the receiver stops once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadCastReceiver)
    }


}
