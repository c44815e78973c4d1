/*
 * Screen for adding an app entry to a discussion's template, or for editing one that already
 * exists. The fragment arguments supply the discussion and, in edit mode only, the existing
 * feature. Picking an app opens a selection activity, and its result is kept as a new feature that
 * takes precedence over the original. The title, icon, display group and save button are all
 * redrawn from that effective feature. Saving writes the two switch states into the feature's
 * layouts, then runs an add or a modify flow that shows a toast and finishes the screen on
 * success.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.selnotro.atwork.databinding.FragmentDiscussionAddOrModifyAppEntryBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.chat.refreshChatDetailFeatureIcon
import com.selnotro.atwork.modules.discussion.activity.DiscussionFeatureSelectAppActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.selnotro.atwork.modules.organization.getOrganizationIfMultiPopSelectDialog
import com.selnotro.atwork.support.BackHandledFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionAddOrModifyAppEntryFragment : BackHandledFragment(R.layout.fragment_discussion_add_or_modify_app_entry) {
    companion object {
        /**
         * Request code that onActivityResult matches to recognise results from the app selection
         * activity.
         */
        const val REQUEST_DATA_SELECT_FEATURE = 9
    }

    /**
     * Assigned only when the arguments carry a Discussion, and read later by the select-app and
     * save handlers.
     */
    lateinit var discussion: Discussion

    val binding by binding(FragmentDiscussionAddOrModifyAppEntryBinding::bind)

    /**
     * Feature passed in for editing. When it is null the screen is in add mode, which changes the
     * title, the default switch states and which save branch runs.
     */
    private var mChatDetailFeature: ChatDetailFeature? = null
    /**
     * Latest app returned by the selection activity. getShowAppFeature prefers it over
     * mChatDetailFeature.
     */
    private var newDiscussionAppFeature: ChatDetailFeature? = null

    private lateinit var progressDialogHelper: ProgressDialogHelper

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvRightest: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData has to run before initViews, because initViews uses mChatDetailFeature to
        // choose the title and the switch states.
        initData()
        initViews()
        registerListener()
    }

    override fun findViews(view: View) = with(view) {
        tvTitle = findViewById(R.id.title_bar_common_title)
        ivBack = findViewById(R.id.title_bar_common_back)
        tvRightest = findViewById(R.id.title_bar_common_right_text)

        progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_DATA_SELECT_FEATURE -> {
                if (Activity.RESULT_OK == resultCode) {
                    // The extra key is the class's toString(), the same key convention initData
                    // uses for arguments. A null intent or a missing extra leaves the selection
                    // null.
                    newDiscussionAppFeature = data?.getParcelableExtra(ChatDetailFeature::class.java.toString())
                    refreshUI()
                    refreshSaveBtnStatus()
                }

            }
        }
    }


    private fun initData() {
        // Arguments are keyed by Class.toString(), so the caller must use the identical key, e.g.
        // the string "class " followed by the fully qualified class name.
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            discussion = it
        }
        arguments?.getParcelable<ChatDetailFeature>(ChatDetailFeature::class.java.toString())?.let {
            mChatDetailFeature = it
        }
    }

    private fun initViews() {
        if (null == mChatDetailFeature) {
            tvTitle.setText(R.string.add_qucik_entry)
        } else {
            tvTitle.setText(R.string.edit_discussion_app)
        }

        tvRightest.setText(R.string.save)
        tvRightest.visibility = View.VISIBLE

        initSwitchBtnCheckUI()
        refreshUI()
        refreshSaveBtnStatus()
    }

    private fun initSwitchBtnCheckUI() {
        val feature = mChatDetailFeature
        // In add mode both display switches start checked.
        if (feature == null) {
            binding.swSessionQuickEntryBarDisplay.isChecked = true
            binding.swSessionDiscussionDisplay.isChecked = true
            return
        }

        // layout "1": quick entry bar, layout "2": discussion display
        binding.swSessionQuickEntryBarDisplay.isChecked = feature.layouts.contains("1")
        // Example: layouts holding "1" but not "2" checks only the quick entry bar switch.
        binding.swSessionDiscussionDisplay.isChecked = feature.layouts.contains("2")
    }


    private fun refreshUI() {
        val showAppFeature = getShowAppFeature()
        showAppFeature?.apply {
            DiscussionUIHelper.refreshFeatureI18N(binding.tvAppName.context, binding.tvAppName, this)
        }

        if (showAppFeature == null) {
            binding.ivSelectApp.visibility = View.GONE
        } else {
            binding.ivSelectApp.refreshChatDetailFeatureIcon(showAppFeature)
            binding.ivSelectApp.visibility = View.VISIBLE
        }

        // A null feature leaves the group visible. The group is hidden only when the shown feature
        // reports it is for chat detail entry only.
        binding.groupDiscussionDisplay.visibility = if (showAppFeature?.isOnlyChatDetailEntryFeatures() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.clSelectApp.setOnClickListener {
            // Declared as var so the organization-picker callback can replace it before launching
            // the selector.
            var orgCode = discussion.orgCodeCompatible

            if (orgCode.isNullOrEmpty()) {
                // let the user pick an organization first when several are available
                getOrganizationIfMultiPopSelectDialog(it.context) { organization ->
                    orgCode = organization.mOrgCode
                    DiscussionFeatureSelectAppActivity.startActivityForResult(
                        this@DiscussionAddOrModifyAppEntryFragment,
                        discussion,
                        getShowAppFeature(),
                        orgCode,
                        REQUEST_DATA_SELECT_FEATURE
                    )
                }
            } else {
                DiscussionFeatureSelectAppActivity.startActivityForResult(
                    this@DiscussionAddOrModifyAppEntryFragment,
                    discussion,
                    getShowAppFeature(),
                    orgCode,
                    REQUEST_DATA_SELECT_FEATURE
                )
            }
        }

        // The click listener does not toggle the switch on its own, so the toggle happens here and
        // the save button state is recomputed afterwards.
        binding.swSessionDiscussionDisplay.setOnClickNotPerformToggle {
            binding.swSessionDiscussionDisplay.toggle()
            refreshSaveBtnStatus()
        }

        binding.swSessionQuickEntryBarDisplay.setOnClickNotPerformToggle {
            binding.swSessionQuickEntryBarDisplay.toggle()
            refreshSaveBtnStatus()
        }

        tvRightest.setOnClickListener {
            val originalFeature = mChatDetailFeature

            if (originalFeature == null) {
                // In add mode, saving does nothing until an app has been selected.
                val newFeature = newDiscussionAppFeature?: return@setOnClickListener
                with(newFeature) {
                    layouts = ChatDetailFeature.assembleLayouts(
                        binding.swSessionQuickEntryBarDisplay.isChecked,
                        binding.swSessionDiscussionDisplay.isChecked
                    )
                    addDiscussionTemplateFeature(newFeature)
                }
            } else {
                // The original id is captured separately because the feature being saved may be a
                // newly chosen app with a different id. It tells the modify call which entry to
                // replace.
                val originalId = originalFeature.id
                // When no new app was picked, the original feature is saved again, so changing
                // only the switches still updates its layouts.
                val modifyFeature = newDiscussionAppFeature?: mChatDetailFeature?: return@setOnClickListener
                with(modifyFeature) {
                    // Layouts are assigned on the feature object itself, so mChatDetailFeature is
                    // changed in place when it is the one being saved.
                    layouts = ChatDetailFeature.assembleLayouts(
                        binding.swSessionQuickEntryBarDisplay.isChecked,
                        binding.swSessionDiscussionDisplay.isChecked
                    )
                    modifyDiscussionTemplateFeature(modifyFeature, originalId)
                }
            }
        }
    }

    private fun getShowAppFeature(): ChatDetailFeature? {
        return newDiscussionAppFeature?: mChatDetailFeature
    }

    private fun refreshSaveBtnStatus() {
        // The save button's enabled state and colour both follow inputInfoLegal.
        if (inputInfoLegal()) {
            tvRightest.setTextColor(ContextCompat.getColor(AtworkApplicationLike.baseContext, R.color.skin_primary))
            tvRightest.isEnabled = true
        } else {
            tvRightest.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
            tvRightest.isEnabled = false
        }
    }

    /**
     * The input counts as valid if a new app is selected, or if the edited feature has a non-empty
     * id. Example: add mode with no selection gives false, so save stays disabled.
     */
    private fun inputInfoLegal(): Boolean {
        newDiscussionAppFeature?.let {
            return true
        }

        return !StringUtils.isEmpty(mChatDetailFeature?.id)
    }


    private fun modifyDiscussionTemplateFeature(
        modifyEntryFeature: ChatDetailFeature,
        originalId: String,

        ) {
        // A fresh helper is created per request instead of reusing the progressDialogHelper field.
        val progressHelper = ProgressDialogHelper(lifecycleActivity)
        DiscussionTemplateManger.modifyDiscussionTemplateAppFeature(
            appContext,
            discussion.mDiscussionId,
            modifyEntryFeature,
            originalId
        )
            .flowOn(Dispatchers.IO)
            .onStart {
                progressHelper.show()
            }
            .onEach {
                toastOver(R.string.modify_successfully)
                // The screen closes after the first emitted value, and the user sees the success
                // toast.
                finish()
            }
            .onCompletion { cause ->
                progressHelper.dismiss()
            }
            .catch { e ->
                e.printStackTrace()
            }.launchIn(lifecycleScope)
    }


    /**
     * Follows the same flow pattern as modifyDiscussionTemplateFeature but uses the add endpoint
     * and a different success message.
     */
    private fun addDiscussionTemplateFeature(newEntryFeature: ChatDetailFeature) {
        val progressHelper = ProgressDialogHelper(lifecycleActivity)
        DiscussionTemplateManger.addDiscussionTemplateFeature(
            appContext,
            discussion.mDiscussionId,
            newEntryFeature
        )
            .flowOn(Dispatchers.IO)
            .onStart {
                // The progress dialog appears when collection starts in lifecycleScope, before the
                // IO work begins.
                progressHelper.show()
            }
            .onEach {
                toastOver(R.string.doc_new_share_space_success)
                // On success the screen finishes. On failure it stays open with the selection
                // kept, so the user can tap save again.
                finish()
            }
            .onCompletion { cause ->
                progressHelper.dismiss()
            }
            .catch { e ->
                e.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }
}
