/*
 * This fragment edits a discussion's identity label, which is either a short text shown with a
 * color or an uploaded image icon, and saves it to the server. onViewCreated reads the Discussion
 * from the arguments, sets up the views and listeners, then loads the stored template on the IO
 * dispatcher and copies it into the fragment's state. That state is shared by every handler:
 * typeImageSelected, colorPicking, iconMediaId and iconImagePath. Each handler changes it and then
 * calls refreshUI, which redraws the swatches, the icon, the type toggles and the save button.
 * Saving turns the state into one label string, sends a modify request, shows a toast and leaves
 * the screen.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.requestJson.ModifyDiscussionTemplateRequest
import com.selnotro.atwork.databinding.FragmentDiscussionTemplateIdentityBinding
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.infrastructure.utils.extension.clearText
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.extension.hasText
import com.selnotro.atwork.infrastructure.utils.extension.lastSelection
import com.selnotro.atwork.infrastructure.utils.extension.setLegalColorValue
import com.selnotro.atwork.infrastructure.utils.extension.toColor
import com.selnotro.atwork.infrastructure.utils.extension.toColorIntCompat
import com.selnotro.atwork.modules.common.fragment.ChangeAvatarFragment
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.EditTextUtil
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.getCtxApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Builds on ChangeAvatarFragment. Its image-picking and crop flow is started with
 * startChangeAvatar and reports the uploaded media id back through changeAvatar.
 */
class DiscussionTemplateIdentityFragment : ChangeAvatarFragment(R.layout.fragment_discussion_template_identity) {

    companion object {
        /**
         * Maximum number of characters for the label text. It is reapplied after the stored text
         * is loaded.
         */
        const val TEXT_CONTENT_LENGTH_LIMIT = 10
        /**
         * Declared as var because initViews swaps in a different five-color palette for the Hcbm
         * customer. Index 0 to 4 must line up with colorViewArray and with the five core swatch
         * views.
         */
        var INIT_COLORS =
            arrayOf(
                "#3366FF",
                "#F12525",
                "#2EC10A",
                "#FF7E42",
                "#BD10E0"
            )
    }
    private val binding: FragmentDiscussionTemplateIdentityBinding by binding(FragmentDiscussionTemplateIdentityBinding::bind)
    /**
     * Holds a color string with a leading "#". Typing F12525 into etColor makes it "#F12525",
     * which matches swatch index 1 of the default palette.
     */
    private var colorPicking: String = INIT_COLORS.first()
    /**
     * The five clickable swatch frames, in the same order as INIT_COLORS, so a click at index i
     * picks INIT_COLORS[i].
     */
    private lateinit var colorViewArray: Array<View>
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvLeftest: TextView
    private lateinit var tvRightest: TextView
    /**
     * False means text-and-color mode and true means image mode. This flag decides which inputs
     * are enabled, what inputInfoLegal checks and what getLabelInput returns.
     */
    private var typeImageSelected = false

    /**
     * Local path of the cropped image. refreshIconImg prefers it over iconMediaId so a new pick
     * shows before anything is loaded by id.
     */
    private var iconImagePath: String? = null
    /**
     * Media id of the icon. In image mode this id is what gets saved.
     */
    private var iconMediaId: String? = null
    private var iconMediaUploading = false
    private var iconMediaUploadingMessageId: String? = null
    private lateinit var discussion: Discussion

    /**
     * The order matters: the Discussion must be read before the template query uses discussion.id,
     * and listeners must exist before the loaded text triggers afterTextChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        registerListener()
        loadTemplateAndRefreshUI()
    }

    /**
     * Called with the uploaded media id. An empty id still overwrites iconMediaId but leaves the
     * mode and the local path unchanged, so the save button is then disabled in image mode.
     */
    override fun changeAvatar(mediaId: String?) {
        iconMediaId = mediaId
        if (!StringUtils.isEmpty(mediaId)) {
            iconImagePath = cropOutputPath
            typeImageSelected = true
        }
        refreshUI()
        dismissUpdatingHelper()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvLeftest = view.findViewById(R.id.title_bar_common_left_title)
        tvLeftest.setAppTypeFace()
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)

        // Frame views in palette order; registerListener and refreshColorRelatedUI index
        // INIT_COLORS with the same positions.
        colorViewArray = binding.run {
            arrayOf(vColorPick0, vColorPick1, vColorPick2, vColorPick3, vColorPick4)
        }
    }

    private fun initViews() {
        // The palette is replaced before refreshColorBarUI paints it, so the Hcbm colors reach the
        // swatches.
        if (CustomerHelper.isHcbm(AtworkApplicationLike.baseContext)) {
            INIT_COLORS =
                arrayOf(
                    "#3366FF",
                    "#F8C700",
                    "#FF9100",
                    "#A2AD00",
                    "#DF6752",
                )
        }
        tvTitle.setText(R.string.discussion_identity)
        tvRightest.setText(R.string.save)
        tvRightest.visibility = View.VISIBLE
        setEtTextContentMaxCharLengthInput()
        // setLegalColorValue is applied to etColor, and EditTextUtil then caps it at 8 characters.
        // This leaves room for either RRGGBB or AARRGGBB, the two lengths inputInfoLegal accepts.
        binding.etColor.setLegalColorValue()
        EditTextUtil.setEditTextMaxCharLengthInput(binding.etColor, 8, false, "")
        refreshColorBarUI()
        refreshUI()
    }

    private fun refreshColorBarUI() {
        binding.run {
            refreshColorBarUI(
                arrayOf(
                    vColorPickCore0,
                    vColorPickCore1,
                    vColorPickCore2,
                    vColorPickCore3,
                    vColorPickCore4
                )
            )
        }
    }

    private fun setEtTextContentMaxCharLengthInput() {
        EditTextUtil.setEditTextMaxCharLengthInput(
            binding.etTextContent,
            TEXT_CONTENT_LENGTH_LIMIT,
            false,
            ""
        )
    }

    /**
     * Fills each inner core view with its palette color and no stroke; the frames around them are
     * styled separately by refreshColorRelatedUI.
     */
    private fun refreshColorBarUI(viewArray: Array<View>) {
        viewArray.forEachIndexed { index, view ->

            (view.background.mutate() as? GradientDrawable)?.run {
                setColor(INIT_COLORS[index].toColorIntCompat())
                setStroke(0, Color.WHITE)
            }
        }
    }

    private fun initData() {
        // The Discussion is stored under its class name string as the key. If it is absent, the
        // lateinit discussion stays unset while loadTemplateAndRefreshUI reads discussion.id.
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            discussion = it
        }
    }


    /**
     * Queries the discussion off the main thread and maps its template onto the screen state;
     * errors are only printed, leaving the defaults in place.
     */
    private fun loadTemplateAndRefreshUI() {
        DiscussionManager.getInstance()
            .queryDiscussion(
                getAppContext(),
                discussion.id
            )
            .flowOn(Dispatchers.IO)
            .onEach {
                // A color label selects text mode with its stored color, an empty label selects
                // text mode with the default color, and anything else selects image mode with the
                // localized label used as the media id.
                if (it.discussionTemplate.isColorLabel) {
                    typeImageSelected = false
                    colorPicking = it.discussionTemplate.labelColorStr
                } else if (it.discussionTemplate.noLabel()) {
                    typeImageSelected = false
                } else {
                    typeImageSelected = true
                    iconMediaId = context?.run { it.discussionTemplate.getLabelI18n(this) }
                }
                // Filters are cleared so the stored text is set in full even if it is longer than
                // the limit. The length filter is then put back for later typing.
                binding.etTextContent.filters = emptyArray()
                binding.etTextContent.setText(it.discussionTemplate.labelContent)
                binding.etTextContent.lastSelection()
                setEtTextContentMaxCharLengthInput()
                refreshInputStatus()
                refreshUI()
                if (!typeImageSelected) {
                    // In text mode the keyboard is opened 200 ms later, after the view has
                    // settled, rather than during the same pass.
                    binding.etTextContent.postDelayed({
                        AtworkUtil.showInput(lifecycleActivity, binding.etTextContent)
                    }, 200)
                }
            }
            .catch { it.printStackTrace() }
            .launchIn(lifecycleScope)
    }

    /**
     * Image mode disables and unfocuses both text inputs so only the image picker can change the
     * label; text mode re-enables them and moves focus to the text field.
     */
    private fun refreshInputStatus() {
        if (typeImageSelected) {
            binding.etTextContent.isFocusable = false
            binding.etTextContent.isEnabled = false

            binding.etColor.isFocusable = false
            binding.etColor.isEnabled = false
        } else {
            binding.etTextContent.isFocusable = true
            binding.etTextContent.isEnabled = true
            binding.etTextContent.requestFocus()
            binding.etTextContent.isFocusableInTouchMode = true

            binding.etColor.isFocusable = true
            binding.etColor.isEnabled = true
            binding.etColor.isFocusableInTouchMode = true
        }
    }

    /**
     * Rebuilds every mode-dependent view from the current state. touchEtColor is false only when
     * called from etColor's own watcher, which keeps setText from re-triggering that watcher in a
     * loop.
     */
    private fun refreshUI(touchEtColor: Boolean = true) {
        if (typeImageSelected) {
            binding.cbTypeImage.setImageResource(R.mipmap.w6s_skin_img_icon_selected)
            binding.cbTypeText.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)
            binding.tvTextType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_primary_text
                )
            )
            binding.tvImageType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_secondary
                )
            )
        } else {
            binding.cbTypeImage.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)
            binding.cbTypeText.setImageResource(R.mipmap.w6s_skin_img_icon_selected)
            binding.tvTextType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_secondary
                )
            )
            binding.tvImageType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_primary_text
                )
            )
        }
        refreshColorRelatedUI()
        refreshIconImg()
        refreshTypeCheckUI()
        refreshSaveBtnStatus()
        // The color caption is collapsed whenever it holds no text, so it leaves no empty gap.
        binding.tvLabelColor.visibility =
            if (binding.tvLabelColor.hasText()) View.VISIBLE else View.GONE
        // Setting the text here triggers afterTextChanged of etColor
        if (touchEtColor) {
            // The swatch value is written without "#". The watcher adds it back, so colorPicking
            // stays in the form "#RRGGBB".
            binding.etColor.setText(colorPicking.removePrefix("#"))
            binding.etColor.lastSelection()
        }
    }

    private fun refreshTypeCheckUI() {
    }

    /**
     * The frame of the matching swatch gets a white fill with a 1dp ring in its own color; the
     * others are filled solid with no stroke.
     */
    private fun refreshColorRelatedUI() {
        colorViewArray.forEachIndexed { index, view ->
            if (colorPickingMatching(index)) {
                view.setBackgroundResource(R.drawable.shape_pure_grey_rect_bg)
            } else {
                view.setBackgroundResource(R.drawable.shape_pure_grey_bg)
            }
            (view.background.mutate() as? GradientDrawable)?.run {
                if (colorPickingMatching(index)) {
                    setColor(R.color.white.toColor(view.context))
                    setStroke(
                        1f.dp2px,
                        INIT_COLORS[index].toColorIntCompat()
                    )
                } else {
                    setColor(INIT_COLORS[index].toColorIntCompat())
                    setStroke(0, Color.WHITE)
                }
            }
        }
    }

    /**
     * Parses colorPicking, falling back to the skin's secondary color when toColorIntCompat cannot
     * use it.
     */
    private fun getPickingColor(): Int {
        return runCatching { colorPicking.toColorIntCompat() }.getOrDefault(fallbackColor())
    }

    private fun fallbackColor(): Int {
        return SkinThemeResource.getColor(
            AtworkApplicationLike.baseContext,
            R.color.skin_secondary
        )
    }

    /**
     * The comparison ignores case, so a colorPicking of "#3366ff" typed by hand still highlights
     * swatch 0 of "#3366FF".
     */
    private fun colorPickingMatching(index: Int): Boolean {
        val acsBasicColorPicking =
            INIT_COLORS[index].equals(colorPicking, true)
        // The first swatch counts as picked when the color resolves to the fallback color
        val first = 0 == index && getPickingColor() == fallbackColor()
        return acsBasicColorPicking || first
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            AtworkUtil.hideInput(mActivity, binding.etTextContent)
            onBackPressed()
        }
        // A swatch click replaces colorPicking with that palette entry. refreshUI then copies it
        // into etColor, which keeps the text box and the swatches in sync.
        colorViewArray.forEachIndexed { index, view ->
            view.setOnClickListener {
                colorPicking = INIT_COLORS[index]
                refreshUI()
            }
        }
        binding.etColor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Whatever is typed becomes the picked color with "#" added. refreshUI(false) redraws
            // the swatches without writing back into the field being edited.
            override fun afterTextChanged(s: Editable?) {
                colorPicking = "#$s"
                refreshUI(false)
            }
        })
        binding.etTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Any change to the label text re-runs refreshUI so the save button tracks whether the
            // text is empty.
            override fun afterTextChanged(s: Editable?) {
                refreshUI()
            }
        })
        // Switches to text mode, unlocks the inputs and opens the keyboard on the label text.
        binding.cbTypeText.setOnClickListener {
            typeImageSelected = false
            binding.tvTextType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_secondary
                )
            )
            binding.tvImageType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_primary_text
                )
            )
            refreshInputStatus()
            refreshUI()
            AtworkUtil.showInput(mActivity, binding.etTextContent)
        }
        // Switches to image mode. refreshInputStatus locks the text inputs before refreshUI
        // re-evaluates the save button against iconMediaId.
        binding.cbTypeImage.setOnClickListener {
            typeImageSelected = true
            binding.tvTextType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_primary_text
                )
            )
            binding.tvImageType.setTextColor(
                ContextCompat.getColor(
                    getCtxApp(),
                    R.color.skin_secondary
                )
            )
            refreshInputStatus()
            refreshUI()
        }
        binding.ivTextContentCancel.setOnClickListener {
            binding.etTextContent.clearText()
        }

        // The add button and the icon both start the avatar flow, but only in image mode; in text
        // mode taps are ignored.
        binding.ivImageAdd.setOnClickListener {
            if (!typeImageSelected) {
                return@setOnClickListener
            }
            startChangeAvatar()
        }
        binding.ivImageIcon.setOnClickListener {
            if (!typeImageSelected) {
                return@setOnClickListener
            }
            startChangeAvatar()
        }
        // Save: hides the keyboard, builds the label, then sends it as a
        // ModifyDiscussionTemplateRequest for this discussion.
        tvRightest.setOnClickListener {
            AtworkUtil.hideInput(mActivity, binding.etTextContent)
            val labelInput = getLabelInput() ?: return@setOnClickListener
            val updatingHelper = getProgressDialogHelper()

            // The progress dialog is shown when the flow starts and dismissed on completion,
            // whether it succeeds or fails. Success shows a toast and closes the screen; failures
            // are only printed, so the user stays on the page.
            DiscussionTemplateManger.modifyDiscussionTemplate(
                getAppContext(),
                discussion.mDiscussionId,
                ModifyDiscussionTemplateRequest(labelInput)
            )
                .flowOn(Dispatchers.IO)
                .onStart { updatingHelper.show() }
                .onEach {
                    toastOver(R.string.modify_successfully)
                    onBackPressed()
                }
                .onCompletion { updatingHelper.dismiss() }
                .catch { it.printStackTrace() }
                .launchIn(lifecycleScope)
        }
    }

    private fun getProgressDialogHelper(): ProgressDialogHelper {
        // Reuses the inherited updatingHelper when one exists, otherwise creates a dialog helper
        // bound to the hosting activity.
        return updatingHelper ?: ProgressDialogHelper(lifecycleActivity)
    }

    /**
     * Text mode joins the label text and the hex digits with a colon, so "Ops" with color 3366FF
     * becomes "Ops:3366FF". Image mode returns the media id.
     */
    private fun getLabelInput(): String? {
        if (!typeImageSelected) {
            val textContent = binding.etTextContent.run {
                text
            }
            val color = binding.etColor.run {
                text
            }
            return "${textContent}:${color}"
        }
        if (typeImageSelected) {
            return iconMediaId
        }
        return null
    }

    private fun refreshSaveBtnStatus() {
        val itemNeedDisableColor = inputInfoLegal()
        if (itemNeedDisableColor) {
            tvRightest.setTextColor(
                ContextCompat.getColor(
                    AtworkApplicationLike.baseContext,
                    R.color.skin_primary
                )
            )
            tvRightest.isEnabled = true
        } else {
            tvRightest.setTextColor(
                SkinThemeResource.getColor(
                    AtworkApplicationLike.baseContext,
                    R.color.skin_secondary_text
                )
            )
            tvRightest.isEnabled = false
        }
    }

    /**
     * Decides whether the save button is enabled. Text mode needs non-empty text and a color of
     * exactly 6 or 8 characters; image mode needs a non-empty media id.
     */
    private fun inputInfoLegal(): Boolean {
        if (!typeImageSelected) {
            if (!binding.etTextContent.hasText()) {
                return false
            }
            if (!binding.etColor.hasText()) {
                return false
            }
            // For example, "3366FF" or "FF3366FF" passes, while a partial entry such as "3366F"
            // keeps the button disabled.
            if (6 != binding.etColor.text.length && 8 != binding.etColor.text.length) {
                return false
            }
        }
        if (typeImageSelected) {
            if (StringUtils.isEmpty(iconMediaId)) {
                return false
            }
        }
        return true
    }

    /**
     * 刷新ICON图片
     */
    private fun refreshIconImg() {
        // A local image path takes precedence over the media id
        if (!StringUtils.isEmpty(iconImagePath)) {

            ImageCacheHelper.displayImage(
                iconImagePath,
                binding.ivImageIcon,
                ImageCacheHelper.getImageOptions()
            )

            binding.ivImageIcon.visibility = View.VISIBLE
            binding.ivImageAdd.visibility = View.GONE

        } else if (!StringUtils.isEmpty(iconMediaId)) {

            binding.ivImageIcon.visibility = View.VISIBLE

            // Without a local path, the icon is loaded from the server-side media id, as happens
            // after loading an image-type template.
            ImageCacheHelper.displayImageByMediaId(
                iconMediaId,
                binding.ivImageIcon,
                ImageCacheHelper.getImageOptions()
            )

            binding.ivImageAdd.visibility = View.GONE

        } else {

            // With no image at all, only the add button shows, prompting the user to pick one.
            binding.ivImageIcon.visibility = View.GONE
            binding.ivImageAdd.visibility = View.VISIBLE
        }
    }

    /**
     * After the base skin is applied, repaints the palette and the state-dependent colors so they
     * reflect the current selection again.
     */
    override fun applySkin() {
        super.applySkin()
        refreshColorBarUI()
        refreshUI()
    }
}
