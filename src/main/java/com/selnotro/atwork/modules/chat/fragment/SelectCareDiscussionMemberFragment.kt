/*
 * Shows a discussion's care (watched) members and lets the user add or remove them. On view
 * creation it reads the discussion from the arguments, loads the locally stored care member ids,
 * and asks CareDiscussionMemberVM to load those members; each LiveData emission is merged into
 * careList and shown through the adapter. Adding opens DiscussionMemberSelectActivity with request
 * code 1001, and its result replaces careList from the shared SelectedContactList. Both adding and
 * removing send the whole careList to the server, and only on success are the ids stored locally
 * and the list redrawn.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request.ConversionConfigSettingRequest
import com.selnotro.atwork.databinding.FragmentSelectCareDiscussionMemberBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.chat.adapter.CareDiscussionMemberAdapter
import com.selnotro.atwork.modules.chat.inter.OnCareMemberRemoveListener
import com.selnotro.atwork.modules.chat.vm.CareDiscussionMemberVM
import com.selnotro.atwork.modules.configSettings.manager.ConfigSettingsManager
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.translate.youdao.TranslateLanguageType
import com.w6s.ctxApp

class SelectCareDiscussionMemberFragment : BackHandledFragment(R.layout.fragment_select_care_discussion_member), OnCareMemberRemoveListener {

    private val binding by binding(FragmentSelectCareDiscussionMemberBinding::bind)

    private val careVm : CareDiscussionMemberVM by viewModels()

    private var careAdapter: CareDiscussionMemberAdapter? = null
    private var discussion: Discussion? = null
    /**
     * A HashSet, so the same ShowListItem is held once and order is not kept; the adapter always
     * gets a fresh list copy of it.
     */
    private val careList = hashSetOf<ShowListItem>()

    // The care members as last loaded or saved, put back into careList when a request fails.
    private var savedCareList = listOf<ShowListItem>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        observeData()
        initListener()
    }

    private fun initData() {
       discussion = arguments?.getParcelable("INTENT_DISCUSSION")
       // When no ids are stored, the view model is never called and no adapter is created until a
       // selection or removal succeeds.
       PersonalShareInfo.getInstance().getDiscussionCareMemberIds(requireContext(), discussion?.mDiscussionId)?.let {
           careVm.loadCareMembersByUserIds(requireContext(), ArrayList<String>().apply { addAll(it) }, discussion)
       }
    }

    private fun observeData() {
        careVm.careDiscussionMember.observe(viewLifecycleOwner, {
            // Emissions are merged into the set, not swapped in, so items already present stay.
            careList.addAll(it)
            savedCareList = careList.toList()
            setUpAdapter()
        })
    }

    private fun setUpAdapter() {
        // The first call builds the adapter and attaches it to the RecyclerView; later calls reuse
        // it with a new copy of careList. Both paths end in notifyDataSetChanged below.
        careAdapter = careAdapter.let {
            if(it == null) {
                CareDiscussionMemberAdapter(requireContext(), careList.toMutableList(), this@SelectCareDiscussionMemberFragment).also { adapter ->
                    binding.rvDiscussionMembers.adapter = adapter
                }
            } else {
                it.setNewData(careList.toMutableList())
                it
            }
        }
        careAdapter?.notifyDataSetChanged()
    }

    private fun initListener() {
        binding.titleBarCareDiscussionMember.titleBarCommonTitle.setText(R.string.chat_info_care_members)
        binding.titleBarCareDiscussionMember.titleBarCommonBack.setOnClickListener {
            finish()
        }

        binding.vAddMember.setOnClickListener {

            // Preselects the current care members and lets the picker unselect them, so the result
            // is the complete new list; the picker is capped at 10 members.
            val action = DiscussionMemberSelectControlAction().apply {
                selectedAllowedRemove = true
                selectedContacts = careList.toMutableList()
                discussionId = discussion?.mDiscussionId
                selectMode = 3
                max = 10
            }

            // The picker preselects what SelectedContactList holds, so it is given the care
            // members in place of whatever an earlier picker left there.
            SelectedContactList.setContactList(careList.toList())
            DiscussionMemberSelectActivity.getIntent(ctxApp, action).let {
                // Request code 1001 must match the check in onActivityResult, or the result is
                // ignored.
                requireActivity().startActivityFromFragment(this, it, 1001)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001
            && resultCode == Activity.RESULT_OK) {
            // Clearing first means members unselected in the picker drop out; for example, three
            // members with one unselected leaves two.
            careList.clear()
            careList.addAll(SelectedContactList.getContactList())
            doAddOrRemoteCareMemberRemote()
            // The shared contact list is emptied after use so the next selection does not start
            // with these contacts.
            SelectedContactList.clear()
        }
    }

    override fun onDestroy() {
        // Also cleared here for when the fragment goes away without a picker result.
        SelectedContactList.clear()
        super.onDestroy()
    }

    /**
     * Adds and removes through one path: the request always carries the full careList as watches,
     * so the server state is replaced, not patched.
     */
    private fun doAddOrRemoteCareMemberRemote() {
        val request = ConversionConfigSettingRequest()
        val param = ConversionConfigSettingParticipant(discussion?.mDiscussionId, discussion?.getDomainId(), "Discussion")
        // Sends notifyEnabled as false, and the participant is the discussion with type
        // "Discussion".
        request.notifyEnabled = false
        request.participant = param

        // keep the session's current translation settings in the request
        request.getTranslation().textLanguage = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionTextTranslationName(context, discussion?.mDiscussionId))
        request.getTranslation().voiceToTextLanguage = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionVoiceToTextTranslationName(context, discussion?.mDiscussionId))
        request.getTranslation().voiceLanguage = TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionVoiceToVoiceTranslationName(context, discussion?.mDiscussionId))

        // Only ids are sent; after removing one of three members, the request carries the other
        // two ids.
        request.watches.addAll(careList.map { it.id })

        ConfigSettingsManager.setConversationSettingRemote(request, object : BaseCallBackNetWorkListener  {
            override fun networkFail(errorCode: Int, errorMsg: String) {
               careList.clear()
               careList.addAll(savedCareList)
               ErrorHandleUtil.handleError(errorCode, errorMsg)
            }

            override fun onSuccess() {
                // Local ids and the list view are updated only here; on failure the error is
                // handled and neither is touched.
                PersonalShareInfo.getInstance().setDiscussionCareMemberIds(ctxApp, discussion?.mDiscussionId, careList.map { it.id })
                savedCareList = careList.toList()
                if (view != null) setUpAdapter()
            }

        })
    }

    override fun onRemove(item: ShowListItem) {
        showRemoveDialog(item)
    }

    private fun showRemoveDialog(item: ShowListItem) {
        val popDialog = WorkplusBottomPopDialog()
        popDialog.setTitle(getString(R.string.remove_care_member_title, item.title))
        popDialog.refreshData(getString(R.string.label_remove))
        // Index 0 is the only entry, the remove label set just above.
        popDialog.setItemTextColor(0, ContextCompat.getColor(requireContext(), R.color.skin_color_ff3535))
        popDialog.setItemOnListener {
            popDialog.dismiss()
            // Removal from the set depends on ShowListItem equality matching the item held in
            // careList.
            careList.remove(item)
            doAddOrRemoteCareMemberRemote()
        }
        popDialog.show(parentFragmentManager, SelectCareDiscussionMemberFragment::class.java.simpleName)

    }
}
