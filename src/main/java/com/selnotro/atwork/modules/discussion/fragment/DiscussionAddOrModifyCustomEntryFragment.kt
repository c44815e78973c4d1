/*
 * Lets the user create a custom quick entry for a discussion, or edit an existing one; an entry is
 * a name, a URL, an uploaded icon and two display switches. The fragment arguments decide the
 * mode: a passed ChatDetailFeature prefills the form and saving modifies it, otherwise saving adds
 * a new feature. The icon goes through the media picker and then an asynchronous upload, whose
 * listener stores the returned media id. Every text change, switch click and upload result calls
 * refreshSaveBtnStatus, so save is enabled only while the name, the URL and the icon media id are
 * all present. Save runs the add or modify flow on the lifecycle scope and goes back on success.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.cordova.plugin.model.MediaSelectedResponseJson
import com.selnotro.atwork.databinding.FragmentDiscussionAddOrModifyCustomEntryBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailDefinition
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.RegSchemaHelper
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.extension.clearText
import com.selnotro.atwork.infrastructure.utils.extension.hasText
import com.selnotro.atwork.infrastructure.utils.extension.lastSelection
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.EditTextUtil
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.ImageCacheHelper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionAddOrModifyCustomEntryFragment : BackHandledFragment(R.layout.fragment_discussion_add_or_modify_custom_entry) {

    /**
     * Bound lazily to the layout passed to the constructor.
     */
    val binding by binding(FragmentDiscussionAddOrModifyCustomEntryBinding::bind)

    /**
     * Title bar views set in findViews; initViews and registerListener use them, so findViews must
     * have run first.
     */
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvRightest: TextView

    /**
     * Non-null means edit mode. It picks the title and the prefill, and it is the object that gets
     * modified on save.
     */
    private var mChatDetailFeature: ChatDetailFeature? = null
    /**
     * Request code that onActivityResult matches to know the result came from the icon picker.
     */
    private val DATA_REQUEST_GET_ICON_IMG = 8
    /**
     * Message id of the most recent icon upload, set each time uploadFile starts one.
     */
    private var iconMediaUploadingMessageId: String? = null
    /**
     * Dialog shown only while an icon uploads; the save operations create their own dialog.
     */
    lateinit var progressDialogHelper: ProgressDialogHelper
    /**
     * Set in initData only if the arguments carry a Discussion; the add and modify calls read its
     * mDiscussionId.
     */
    private lateinit var discussion: Discussion
    /**
     * Local path of the picked icon, which refreshIconImg shows in preference to the media id.
     */
    var iconImagePath: String ?= null
    /**
     * Media id from a finished upload or from the edited feature; it must be non-empty to enable
     * save and becomes the feature icon.
     */
    var iconMediaId: String ?= null
    /**
     * True from the start of an upload until its success or failure callback.
     */
    var iconMediaUploading = false


    /**
     * initData must run before initViews, because initViews reads mChatDetailFeature for the title
     * and the prefill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        registerListener()
    }


    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)


        progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 272 is the result code the media picker returns on a confirmed selection
        if (DATA_REQUEST_GET_ICON_IMG == requestCode && 272 == resultCode) {
            // No selection payload means nothing was picked, so the current icon is kept.
            val selectedMediaList = data?.getParcelableExtra<MediaSelectedResponseJson>("data_select_imgs") ?: return

            // An empty or missing file is ignored, leaving the previous icon and media id in
            // place.
            if (FileUtil.isEmptySize(selectedMediaList.imageURL)) {
                return
            }

            iconImagePath = selectedMediaList.imageURL
            // The picked path is passed through EncryptCacheDisk, and that returned path is what
            // gets uploaded and displayed.
            iconImagePath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(iconImagePath, false)

            // Non-null here because the value was just assigned from the selection.
            uploadFile(iconImagePath!!)
        }
    }


    /**
     * The argument keys are the Class toString values, e.g. "class
     * com.selnotro.atwork.infrastructure.model.discussion.Discussion", so the caller must use
     * the same keys.
     */
    private fun initData() {
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            discussion = it
        }

        arguments?.getParcelable<ChatDetailFeature>(ChatDetailFeature::class.java.toString())?.let {
            mChatDetailFeature = it
        }
    }

    /**
     * Modify title when editing an existing feature, write title when creating one.
     */
    private fun initViews() {
        mChatDetailFeature?.let {
            tvTitle.setText(R.string.modify_qucik_entry)

        } ?: let {
            tvTitle.setText(R.string.write_qucik_entry)
        }

        tvRightest.setText(R.string.save)
        tvRightest.visibility = View.VISIBLE
        // The hint shows the same 50-character limit that registerListener applies.
        binding.etName.hint = getStrings(R.string.length_is_not_more_than_characters, 50)

        // The prefill runs before the save check, so an edit screen whose fields are already
        // complete opens with save enabled.
        initRefreshUI()
        refreshSaveBtnStatus()

        // The keyboard is shown after a 200 ms delay, once the view is laid out.
        binding.etName.postDelayed({
            AtworkUtil.showInput(lifecycleActivity, binding.etName)
        }, 200)
    }


    private fun registerListener() {

        // Caps the name input at 50 characters.
        EditTextUtil.setEditTextMaxCharLengthInput(binding.etName, 50, true, "")

        ivBack.setOnClickListener {
           onBackPressed()
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button appears only while the field has text, and every edit rechecks
            // whether save is allowed.
            override fun afterTextChanged(s: Editable?) {
                binding.ivNameCancel.visibility =
                    if (s == null || s.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                refreshSaveBtnStatus()
            }

        })
        // The underline takes the highlight color while focused; on blur the clear button hides
        // even if text remains.
        binding.etName.setOnFocusChangeListener { view, hasFocus ->
            focusOnLine(binding.vLineName, hasFocus)
            if (hasFocus) {
                binding.ivNameCancel.visibility = if (binding.etName.hasText()) View.VISIBLE else View.GONE
            }else{
                binding.ivNameCancel.visibility = View.GONE
            }
        }
        binding.ivNameCancel.setOnClickListener {
            binding.etName.clearText()
        }

        binding.etUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivUrlCancel.visibility =
                    if (s == null || s.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                refreshSaveBtnStatus()
            }

        })
        binding.etUrl.setOnFocusChangeListener { view, hasFocus ->
            focusOnLine(binding.vLineUrl, hasFocus)
            if (hasFocus) {
                binding.ivUrlCancel.visibility = if (binding.etUrl.hasText()) View.VISIBLE else View.GONE
            }else{
                binding.ivUrlCancel.visibility = View.GONE
            }
        }
        binding.ivUrlCancel.setOnClickListener {
            binding.etUrl.clearText()
        }


        // A click does not flip the switch by itself, so the handler toggles it explicitly and
        // then refreshes the save state.
        binding.swSessionQuickEntryBarDisplay.setOnClickNotPerformToggle {
            binding.swSessionQuickEntryBarDisplay.toggle()
            refreshSaveBtnStatus()
        }
        binding.swSessionDiscussionDisplay.setOnClickNotPerformToggle {
            binding.swSessionDiscussionDisplay.toggle()
            refreshSaveBtnStatus()
        }

        // Opens the media picker outside full mode, limited to selecting one file.
        binding.ivIconAdd.setOnClickListener {
                val imIntent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext).apply {
                    putExtra("DATA_OPEN_FULL_MODE_SELECT", false)

                    val fileLimit = ChooseFilesRequest.FileLimit().apply {
                        mMaxSelectCount = 1
                    }

                    val selectRequest = ChooseMediasRequest().apply {
                        mFileLimit = fileLimit
                    }

                    putExtra("data_choose_image_request", selectRequest)
                }

                // The picker result comes back through onActivityResult with
                // DATA_REQUEST_GET_ICON_IMG.
                startActivityForResult(imIntent, DATA_REQUEST_GET_ICON_IMG)
        }

        // The URL format is checked only here; the save-enable check just requires non-empty text.
        tvRightest.setOnClickListener {
            if (!RegSchemaHelper.isUrlLink(binding.etUrl.text.toString())) {
                toast(R.string.please_input_legal_url)
                return@setOnClickListener
            }

            // In edit mode the existing object is updated in place, so fields not set below keep
            // their values.
            val customEntryFeature = mChatDetailFeature ?: ChatDetailFeature()
            customEntryFeature.name = binding.etName.text.toString()
            // Save is clickable only after inputInfoLegal found iconMediaId non-empty, which this
            // non-null assertion depends on.
            customEntryFeature.icon = iconMediaId!!
            customEntryFeature.feature = "Custom"

            // The two switch states are combined by assembleLayouts; initRefreshUI reads them back
            // from the layouts markers.
            customEntryFeature.layouts = ChatDetailFeature.assembleLayouts(binding.swSessionQuickEntryBarDisplay.isChecked, binding.swSessionDiscussionDisplay.isChecked)

            customEntryFeature.definitions = ChatDetailDefinition(binding.etUrl.text.toString())

            if (mChatDetailFeature == null) {
                addDiscussionTemplateFeature(customEntryFeature)
            } else {
                modifyDiscussionTemplateFeature(customEntryFeature)
            }

        }
    }

    /**
     * Runs the add request on Dispatchers.IO, with a progress dialog shown on start and dismissed
     * on completion; errors are printed and shown to the user.
     */
    private fun addDiscussionTemplateFeature(customEntryFeature: ChatDetailFeature) {
        val progress = ProgressDialogHelper(lifecycleActivity)
        DiscussionTemplateManger
            .addDiscussionTemplateFeature(appContext, discussion.mDiscussionId, customEntryFeature)
            .flowOn(Dispatchers.IO)
            .onStart { progress.show() }
            .onEach {
                // On success it shows a toast and leaves the screen.
                toastOver(R.string.doc_new_share_space_success)
                onBackPressed()
            }
            .onCompletion { progress.dismiss() }
            .catch {
                it.printStackTrace()
                ErrorHandleUtil.handleError(it)
            }
            .launchIn(lifecycleScope)

    }

    /**
     * Same flow as the add path, but calls the modify request and shows the modify-success toast.
     */
    private fun modifyDiscussionTemplateFeature(customEntryFeature: ChatDetailFeature) {
        val progress = ProgressDialogHelper(lifecycleActivity)
        DiscussionTemplateManger
            .modifyDiscussionTemplateFeature(appContext, discussion.mDiscussionId, customEntryFeature)
            .flowOn(Dispatchers.IO)
            .onStart { progress.show() }
            .onEach {
                toastOver(R.string.modify_successfully)
                onBackPressed()
            }
            .onCompletion { progress.dismiss() }
            .catch {
                it.printStackTrace()
                ErrorHandleUtil.handleError(it)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The focused underline uses the skin secondary color; unfocused, it matches the main
     * background.
     */
    private fun focusOnLine(vLine: View, hasFocus: Boolean) {
        if (hasFocus) {
            vLine.setBackgroundColor(SkinThemeResource.getColor(BaseApplicationLike.baseContext, R.color.skin_secondary))
        } else {
            vLine.setBackgroundColor(ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.skin_main_background))

        }
    }

    /**
     * The save text color follows its enabled state: secondary when the input is complete,
     * secondary text otherwise.
     */
    fun refreshSaveBtnStatus() {
        if (inputInfoLegal()) {
            tvRightest.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary))
            tvRightest.isEnabled = true
        } else {
            tvRightest.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
            tvRightest.isEnabled = false
        }
    }

    /**
     * Name, URL and icon media id must all be non-empty, in that order of checks; an empty name
     * returns false immediately.
     */
    private fun inputInfoLegal(): Boolean {
        if (!binding.etName.hasText()) {
            return false
        }

        if (!binding.etUrl.hasText()) {
            return false
        }

        if (StringUtils.isEmpty(iconMediaId)) {
            return false
        }

        return true
    }

    /**
     * The upload state and preview are refreshed first, then the dialog opens, then a fresh UUID
     * tags this upload so its listener matches only its own events.
     */
    private fun uploadFile(imagePath: String) {
        iconMediaUploading = true
        refreshIconImg()
        progressDialogHelper.show()
        val messageId = UUID.randomUUID().toString()
        iconMediaUploadingMessageId = messageId
        val params = UploadFileParamsMaker.newRequest()
            .setType(MediaCenterNetManager.COMMON_FILE)
            .setMsgId(messageId)
            .setFilePath(imagePath)

        MediaCenterNetManager.uploadFile(lifecycleActivity, params)

        // Drops any listener already registered under this id before adding the new one, so no
        // result is delivered twice.
        MediaCenterNetManager.removeMediaUploadListenerById(messageId, MediaCenterNetManager.UploadType.COMMON_FILE)

        val mediaUploadListener = object : MediaCenterNetManager.MediaUploadListener {
            override fun getMsgId(): String = messageId

            override fun getType(): MediaCenterNetManager.UploadType = MediaCenterNetManager.UploadType.COMMON_FILE

            // Each callback removes its listener and dismisses the dialog; success also stores the
            // returned media id and rechecks save.
            override fun uploadSuccess(mediaInfo: String?) {
                MediaCenterNetManager.removeMediaUploadListenerById(messageId, MediaCenterNetManager.UploadType.COMMON_FILE)
                progressDialogHelper.dismiss()
                iconMediaUploading = false
                iconMediaId = mediaInfo
                refreshIconImg()
                refreshSaveBtnStatus()
            }

            // On failure iconMediaId keeps its earlier value, so save stays enabled only if an
            // earlier icon had been uploaded.
            override fun uploadFailed(errorCode: Int, errorMsg: String?, doRefreshView: Boolean) {
                MediaCenterNetManager.removeMediaUploadListenerById(messageId, MediaCenterNetManager.UploadType.COMMON_FILE)
                progressDialogHelper.dismiss()
                iconMediaUploading = false
                refreshSaveBtnStatus()
            }

            override fun uploadProgress(progress: Double) {}
        }

        MediaCenterNetManager.addMediaUploadListener(mediaUploadListener)
    }

    /**
     * A local path wins over a media id. An edited entry shows its stored icon by media id until a
     * new image is picked, and with neither present the icon view is hidden.
     */
    fun refreshIconImg() {
        if (!StringUtils.isEmpty(iconImagePath)) {
            ImageCacheHelper.displayImage(iconImagePath, binding.ivIcon, ImageCacheHelper.getRectOptions(R.mipmap.fail_cover_square_size))

            binding.ivIcon.visibility = View.VISIBLE
            return

        } else if (!StringUtils.isEmpty(iconMediaId)) {
            ImageCacheHelper.displayImageByMediaId(iconMediaId, binding.ivIcon,
                ImageCacheHelper.getRectOptions(R.mipmap.fail_cover_square_size))

            binding.ivIcon.visibility = View.VISIBLE
            return
        }

        binding.ivIcon.visibility = View.GONE
    }

    /**
     * Only in edit mode: fills the name through the feature's localized text, then the URL, the
     * switches and the icon.
     */
    private fun initRefreshUI() {
        val customEntryFeature = mChatDetailFeature ?: return


        DiscussionUIHelper.refreshFeatureI18N(binding.etName.context, binding.etName, customEntryFeature)
        // Moves the cursor to the end of the prefilled name.
        binding.etName.lastSelection()

        binding.etUrl.setText(customEntryFeature.definitions?.url)
        // Each switch is checked when the feature layouts contain its marker.
        binding.swSessionQuickEntryBarDisplay.isChecked = customEntryFeature.layouts.contains("1")
        binding.swSessionDiscussionDisplay.isChecked = customEntryFeature.layouts.contains("2")

        iconMediaId = customEntryFeature.icon
        refreshIconImg()
    }

    /**
     * Hides the keyboard before the base back handling runs, for both the back arrow and a
     * successful save.
     */
    override fun onBackPressed(): Boolean {
        AtworkUtil.hideInput(lifecycleActivity, binding.etName)
        return super.onBackPressed()
    }

}
