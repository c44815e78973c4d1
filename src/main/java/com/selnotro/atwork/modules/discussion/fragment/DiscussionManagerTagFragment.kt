/*
 * Declares three top-level integer constants shared across this package.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionManagerTagBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.extension.subListSafely
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionMemberTagsManagerAdapter
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagCompat
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagItemInfo
import com.selnotro.atwork.modules.discussion.util.OnUserTagOptListener
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.EditTextUtil
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.db.util.ListUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

const val REQUEST_DATA_SELECT_MEMBERS = 16
const val GRID_SPAN_COUNT = 5
const val TAG_INPUT_LIMIT = 16

/*
 * Shows the tags of a discussion group and lets the user add, rename and delete tags and attach or
 * detach members, all through a list of tag sections. Every change goes through a
 * DiscussionTemplateManger flow that shows a progress dialog, then calls refreshUI, which
 * re-queries the discussion and rebuilds dataList through doRefreshUI. dataList is the same list
 * instance the adapter renders, so it must be rebuilt in place and followed by
 * notifyDataSetChanged. Adapter callbacks arrive through OnUserTagOptListener. Adding members goes
 * out to DiscussionMemberSelectActivity, and the result is handled in onActivityResult using the
 * tag remembered in tagAddingMembers.
 */
class DiscussionManagerTagFragment: BackHandledFragment(R.layout.fragment_discussion_manager_tag), OnUserTagOptListener {

    private lateinit var tvTitle: TextView

    private lateinit var ivBack: ImageView

    private lateinit var tvRightest: TextView

    /**
     * View binding for the layout; the tag RecyclerView lives here, while the title bar views are
     * looked up by id in findViews.
     */
    private val binding: FragmentDiscussionManagerTagBinding by binding(FragmentDiscussionManagerTagBinding::bind)


    /**
     * Read from the arguments in initData; every server call and refresh uses its id, so it must
     * be set before refreshUI runs.
     */
    private lateinit var discussion: Discussion

    /**
     * One entry per tag, in sorted tag order; it is handed to the adapter by reference, so it is
     * cleared and refilled rather than replaced.
     */
    private val dataList = ArrayList<DiscussionMemberTagCompat>()

    private var adapter: DiscussionMemberTagsManagerAdapter? = null

    //当前触发添加人员的标签
    private  var tagAddingMembers: DiscussionMemberTag? = null

    /**
     * Ids of tags whose member grid the user expanded; entries are only ever added, so a tag stays
     * expanded while this fragment lives.
     */
    private val expandTagIdList = ArrayList<String>()

    /**
     * Created in findViews and shared by every request flow: shown on start and dismissed on
     * completion, whether the flow succeeded or failed.
     */
    private lateinit var progressDialogHelper: ProgressDialogHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs first so that discussion is set before any listener can fire a request
        // that reads it.
        initData()
        initViews()
        registerListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load of the tag list happens here, after the view and the adapter are in
        // place.
        refreshUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_DATA_SELECT_MEMBERS is the request code used by onItemClickMemberAdd, so only
        // results from the member picker are handled.
        if (requestCode == REQUEST_DATA_SELECT_MEMBERS && Activity.RESULT_OK == resultCode) {
            //处理添加的人员
            tagAddingMembers?.let { tagAddingMembers ->
                val currentSelectingContacts = SelectedContactList.getContactList()
                // Members already carrying the tag are subtracted, so only new ones are sent; e.g.
                // tag has A and B, picker returns A, B and C, and only C is added.
                val membersWithTagDefault = getMemberListInHandlingTag(tagAddingMembers.id)

                val needAddMembers = currentSelectingContacts.filter { item -> membersWithTagDefault.none { it.id == item.id }  }

                DiscussionTemplateManger.setDiscussionTagMemberMaps(appContext, discussion.id, tagAddingMembers.id, needAddMembers)
                    .flowOn(Dispatchers.IO)
                    .onStart { progressDialogHelper.show() }
                    .onEach {
                        // Waits 1.5 seconds after the flow emits before re-querying the discussion
                        // and showing the toast.
                        delay(1500)
                        refreshUI()
                        toast(R.string.add_successfully)
                    }.onCompletion {
                        progressDialogHelper.dismiss()
                    }.catch {
                        it.printStackTrace()
                        ErrorHandleUtil.handleError(it)
                    }.launchIn(lifecycleScope)
            }
        }
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)
        // The progress dialog is tied to the hosting activity, not to the fragment view.
        progressDialogHelper = ProgressDialogHelper(lifecycleActivity)

        // The adapter gets dataList itself plus an empty view for when no tags exist, and reports
        // item actions back to this fragment.
        adapter = DiscussionMemberTagsManagerAdapter(requireContext(), dataList).apply {
            setEmptyView(R.layout.layout_common_nothing)
            emptyLayout?.findViewById<TextView>(R.id.tv_no_data)?.setText(R.string.common_empty_tags)
            userTagOptListener = this@DiscussionManagerTagFragment
        }
        binding.rvTagList.adapter = adapter
    }

    private fun initData() {
        arguments?.let {
            // The discussion is stored under its class name as the key; if it is absent,
            // discussion stays uninitialised and later accesses throw.
            it.getParcelable<Discussion>(Discussion::class.java.toString())?.let { d -> discussion = d }
        }
    }

    private fun initViews() {
        // Relies on findViews having already assigned the title bar views.
        tvTitle.setText(R.string.discussion_member_tag_manager)
        tvTitle.setAppTypeFace()

        tvRightest.setText(R.string.common_add)
        tvRightest.visibility = View.VISIBLE
    }

    private fun registerListener() {
        ivBack.setOnClickListener { onBackPressed() }
        // The right-hand title button opens an input dialog for a new tag name; an empty name
        // shows a hint toast and keeps the dialog open.
        tvRightest.setOnClickListener {
            val dialog = AtworkAlertDialog(context, AtworkAlertDialog.Type.INPUT)
            dialog.setOnEditInputListener {
                if (TextUtils.isEmpty(it)) {
                    AtworkToast.showResToast(R.string.discussion_manager_tag_name_empty)
                    return@setOnEditInputListener
                }

                dialog?.dismiss()
                addDiscussionMemberTag(it)
            }

            dialog.setClickBrightColorListenerWithDismiss { }
            dialog.setTitleText(getString(R.string.add_member_tag))
            dialog.setInputHint(R.string.please_input_tag_name)
            dialog.show()

            // Caps the input length of the dialog's text field; the keyboard is shown 200 ms
            // later, after the dialog has been laid out.
            EditTextUtil.setEditTextMaxCharLengthInput(dialog.mEtInputContent, TAG_INPUT_LIMIT, true, "")
            tvRightest.handler.postDelayed(object : Runnable{
                override fun run() {
                    AtworkUtil.showInput(lifecycleActivity, dialog.mEtInputContent)
                }

            }, 200)
        }
    }

    /**
     * Leaves remove mode for every tag and redraws the list.
     */
    private fun cleanRemoveMode() {
        adapter?.tagInRemoveMode = null
        adapter?.notifyDataSetChanged()
    }

    /**
     * onItemClickMemberAdd
     */
    private fun onItemClickMemberAdd(discussionMemberItemInfoHandling: DiscussionMemberContactItemInfo) {
        // The selection list is shared state, so it is cleared before the picker opens, and the
        // tag is remembered for onActivityResult.
        SelectedContactList.clear()
        tagAddingMembers = discussionMemberItemInfoHandling.tag
        // The picker is preloaded with the members the tag already has.
        val selectedContactList = getMemberListInHandlingTag(discussionMemberItemInfoHandling.tag?.id)

        val action = DiscussionMemberSelectControlAction()
        action.discussionId = discussion.id
        action.selectedContacts = selectedContactList
        action.selectMode = 3
        action.filterMe = false

        DiscussionMemberSelectActivity.getIntent(requireContext(), action).let { startActivityForResult(it, REQUEST_DATA_SELECT_MEMBERS) }
    }

    private fun getMemberListInHandlingTag(tagId: String?): List<ShowListItem> {
        // Expects dataList to hold an entry for tagId, because the first match is indexed
        // directly; it returns the contacts of that entry, skipping ADD/REMOVE items, which have
        // no contact.
        return dataList.filter { it.discussionMemberTagItemInfo.tag.id == tagId }[0].discussionTagMembers.mapNotNull { it.contact }
    }

    /**
     * onItemRemoveMemberClick
     */
    private fun onItemRemoveMemberClick(discussionMemberContactItemInfo: DiscussionMemberContactItemInfo) {
        // Sends a one-element list with the contact of the clicked item; the item must carry both
        // a tag and a contact.
        DiscussionTemplateManger.removeDiscussionTagMemberMaps(appContext, discussion.id, discussionMemberContactItemInfo.tag!!.id, arrayListOf(discussionMemberContactItemInfo.contact!!))
            .flowOn(Dispatchers.IO)
            .onStart { progressDialogHelper.show() }
            .onEach {
                refreshUI()
                toast(R.string.delete_success)
            }.onCompletion {
                progressDialogHelper.dismiss()
            }.catch {
                it.printStackTrace()
            }.launchIn(lifecycleScope)
    }


    /**
     * onItemRemoveTagClick
     */
    private fun onItemRemoveTagClick(discussionMemberTagItemInfo: DiscussionMemberTagItemInfo) {
        //当前标签下, 有关联通讯录成员, 不可删除
        dataList.filter {
            // Looks up the current section of the tag so that its member items can be checked
            // before deleting.
            it.discussionMemberTagItemInfo.tag.id == discussionMemberTagItemInfo.tag.id
        }.also {
            if (!ListUtil.isEmpty(it)) {
                // A tag with any CONTACT item still has members, so the delete is refused with a
                // toast and no request is sent.
                if (it[0].discussionTagMembers.filter {
                    it.type == DiscussionMemberItemInfoType.CONTACT
                    }.isNotEmpty()) {
                    toast(R.string.cannot_remove_tag_mapping_member)
                    return
                }
            }
        }

       // Only reached for a tag with no member items; the UI is rebuilt once the server call
       // emits.
       DiscussionTemplateManger.removeDiscussionMemberTag(appContext, discussion.id, discussionMemberTagItemInfo.tag.id)
           .flowOn(Dispatchers.IO)
           .onStart { progressDialogHelper.show() }
           .onEach {
               refreshUI()
               toast(R.string.delete_success)
           }.onCompletion {
               progressDialogHelper.dismiss()
           }.catch {
               it.printStackTrace()
           }.launchIn(lifecycleScope)

    }

    /**
     * onItemModifyTagClick
     */
    private fun onItemModifyTagClick(discussionMemberTag: DiscussionMemberTag) {
        // Opens the same input dialog as for adding, prefilled with the current name; an empty
        // name is rejected with a toast.
        val dialog = AtworkAlertDialog(context, AtworkAlertDialog.Type.INPUT)
        dialog.setOnEditInputListener {
            if (TextUtils.isEmpty(it)) {
                AtworkToast.showResToast(R.string.discussion_manager_tag_name_empty)
                return@setOnEditInputListener
            }

            // The passed tag object is renamed in place before the request is sent.
            discussionMemberTag.name = it
            modifyDiscussionMemberTag(discussionMemberTag)
            dialog?.dismiss()
        }

        dialog.setClickBrightColorListenerWithDismiss { }
        dialog.setTitleText(getString(R.string.modify_member_tag))
        dialog.setInputEditContent(discussionMemberTag.name)
        dialog.setInputHint(R.string.please_input_tag_name)
        dialog.show()

        // Same input cap and delayed keyboard as the add dialog.
        EditTextUtil.setEditTextMaxCharLengthInput(dialog.mEtInputContent, TAG_INPUT_LIMIT, true, "")
        tvRightest.handler.postDelayed(object : Runnable{
            override fun run() {
                AtworkUtil.showInput(lifecycleActivity, dialog.mEtInputContent)
            }

        }, 200)
    }




    /**
     *  remote modifyDiscussionMemberTag
     */
    private fun modifyDiscussionMemberTag(discussionMemberTag: DiscussionMemberTag) {
        // Sends the renamed tag for this discussion and refreshes the list on success.
        DiscussionTemplateManger.modifyDiscussionMemberTag(appContext, discussion.id, discussionMemberTag)
            .flowOn(Dispatchers.IO)
            .onStart { progressDialogHelper.show() }
            .onEach {
                refreshUI()
                toast(R.string.modify_successfully)
            }.onCompletion {
                progressDialogHelper.dismiss()
            }.catch {
                it.printStackTrace()
            }.launchIn(lifecycleScope)
    }

    /**
     * remote addDiscussionMemberTag
     */
    private fun addDiscussionMemberTag(inputContent: String) {
        // The new tag gets its id from a random UUID created here, before the server call.
        val memberTag = DiscussionMemberTag(id = UUID.randomUUID().toString(), name = inputContent)
        DiscussionTemplateManger.addDiscussionMemberTag(appContext, discussion.id, memberTag)
            .flowOn(Dispatchers.IO)
            .onStart { progressDialogHelper.show() }
            .onEach {
                refreshUI()
                toast(R.string.add_successfully)
            }.onCompletion { progressDialogHelper.dismiss() }
            .catch {
                it.printStackTrace()
            }.launchIn(lifecycleScope)
    }

    /**
     *  刷新讨论组信息
     */
    private fun refreshUI() {
        // Queries the discussion again (the true flag is passed on to queryDiscussion) and
        // rebuilds the list on the main scope; errors are only printed.
        DiscussionManager.getInstance().queryDiscussion(appContext, discussion.id, true)
            .flowOn(Dispatchers.IO)
            .onEach {  doRefreshUI(it) }
            .catch {
                it.printStackTrace()
            }.launchIn(lifecycleScope)
    }

    /**
     * 刷新UI
     */
    private fun doRefreshUI(discussion: Discussion) {
        // Rebuilt from scratch every time, so expansion state comes only from expandTagIdList.
        dataList.clear()

        // Tags are sorted by their natural order; a discussion with no tags leaves dataList empty,
        // and the adapter's empty view is shown.
        discussion.discussionTemplate.tags?.also { list ->
            list.sorted().onEach { tag ->
                dataList.add(DiscussionMemberTagCompat().apply {
                    discussionMemberTagItemInfo = getTitleWithTag(discussion, tag)
                    discussionTagMembers.addAll(getMemberGroupWithTag(discussion, tag, this))
                })
            }
        }

        adapter?.notifyDataSetChanged()
    }

    private fun getTitleWithTag(discussion: Discussion, tag: DiscussionMemberTag): DiscussionMemberTagItemInfo {
        // Counts the members whose tag ids contain this tag; e.g. 3 matching members give the
        // count text "(3)", and 0 gives an empty string.
        return discussion.mMemberList.count {
            it.tags?.contains(tag.id) == true
        }.let {
            val tagTitle = if (it == 0) tag.name else "${tag.name}"
            val countDesc = if (it == 0) "" else "($it)"

            DiscussionMemberTagItemInfo(tag, tagTitle, countDesc)
        }
    }

    /**
     * 获取对应标签下的讨论组成员
     */
    private fun getMemberGroupWithTag(discussion: Discussion, tag: DiscussionMemberTag, compat: DiscussionMemberTagCompat): MutableList<DiscussionMemberContactItemInfo> {
        // Members are matched by tag id first, then their full contact records are taken from
        // mMemberContactList by id, keeping that list's order.
        val membersWithTag = discussion.mMemberList.filter {
            it.tags?.contains(tag.id) == true
        }

        //装配完整讨论组成员人员信息
        val discussionMemberInfoListWithTag: MutableList<DiscussionMemberContactItemInfo> = discussion.mMemberContactList.filter { item ->  membersWithTag.any { item.id == it.id } }.map {
                DiscussionMemberContactItemInfo(DiscussionMemberItemInfoType.CONTACT, tag, it)
            }.toMutableList()

       // Full means every discussion member carries the tag, comparing the matched contacts with
       // mMemberList; none means no contact matched.
       val tagHasDiscussionMemberSize = discussionMemberInfoListWithTag.size
       val isTagWithFullMember = tagHasDiscussionMemberSize == discussion.mMemberList.size
       val isNoTagWithAnyMember = tagHasDiscussionMemberSize == 0

        // Partly tagged: the whole list is shown when expanded, otherwise it is cut to 8 contacts,
        // followed by the ADD and REMOVE items.
        if (!isTagWithFullMember && !isNoTagWithAnyMember) {

            // Expanded tags show every contact, and showMore is cleared so the expand control is
            // hidden.
            if (expandTagIdList.contains(tag.id)) {
                addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.ADD, tag)
                addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.REMOVE, tag)

                compat.showMore = false
                return discussionMemberInfoListWithTag
            }

            //原始列表第一个需要添加人员按钮, 所以大于8时进行"展开"
             if (discussionMemberInfoListWithTag.size > 8) {
                 //如果讨论组成员大于8, 只取8个
                 val rawList = discussionMemberInfoListWithTag.subListSafely(
                     0,
                     8
                 )!!.toMutableList()

                 // e.g. 20 members, 10 of them tagged, not expanded: the first 8 contacts plus ADD
                 // and REMOVE make 10 items, and showMore is set.
                 addOptTag(rawList, DiscussionMemberItemInfoType.ADD, tag)
                 addOptTag(rawList, DiscussionMemberItemInfoType.REMOVE, tag)

                 compat.showMore = true
                 return rawList
            }

            // 8 or fewer tagged contacts: all of them plus ADD and REMOVE, and showMore is left as
            // it is.
            addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.ADD, tag)
            addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.REMOVE, tag)

            return discussionMemberInfoListWithTag

        } else if (isTagWithFullMember && !isNoTagWithAnyMember) {
            // Expanded full tags return the whole list, and showMore is not touched here.
            if (expandTagIdList.contains(tag.id)) {
                addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.ADD, tag)
                addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.REMOVE, tag)

                return discussionMemberInfoListWithTag
            }

            // e.g. 12 members, all tagged: the first 9 contacts plus ADD and REMOVE make 11 items,
            // and showMore is set.
            if (discussionMemberInfoListWithTag.size > 9) {
                //如果讨论组成员大于9, 只取9个
                val rawList = discussionMemberInfoListWithTag.subListSafely(
                    0,
                    9
                )!!.toMutableList()
                addOptTag(rawList, DiscussionMemberItemInfoType.ADD, tag)
                addOptTag(rawList, DiscussionMemberItemInfoType.REMOVE, tag)

                compat.showMore = true
                return rawList
            }
            addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.ADD, tag)
            addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.REMOVE, tag)

            return discussionMemberInfoListWithTag

        } else if (!isTagWithFullMember && isNoTagWithAnyMember) {
            // So an empty tag still shows a way to add members.
            addOptTag(discussionMemberInfoListWithTag, DiscussionMemberItemInfoType.ADD, tag)

            return discussionMemberInfoListWithTag

        } else {
            // Reached only when both flags hold, i.e. the discussion has no members at all; the
            // list stays empty, without ADD or REMOVE.
            return discussionMemberInfoListWithTag
        }
    }

    /**
     * Appends an action item of the given type for the tag; it carries no contact.
     */
    private fun addOptTag(memberInfoListWithTag: MutableList<DiscussionMemberContactItemInfo>, type: DiscussionMemberItemInfoType, tag: DiscussionMemberTag) {
        memberInfoListWithTag.add(DiscussionMemberContactItemInfo(type, tag))
    }

    override fun onTagEdit(discussionMemberTag: DiscussionMemberTag) {
       onItemModifyTagClick(discussionMemberTag)
    }

    override fun onAddMemberAction(discussionMemberItemInfoHandling: DiscussionMemberContactItemInfo) {
        onItemClickMemberAdd(discussionMemberItemInfoHandling)
    }

    override fun onDeleteMemberAction(discussionMemberItemInfoHandling: DiscussionMemberContactItemInfo) {
        // Toggles remove mode: the first press marks this item's tag, and any later press clears
        // remove mode, whichever tag it came from.
        if (adapter?.tagInRemoveMode == null) {
            adapter?.tagInRemoveMode = discussionMemberItemInfoHandling.tag
            adapter?.notifyDataSetChanged()
        } else cleanRemoveMode()

    }

    override fun onRemoveMember(discussionMemberContactItemInfo: DiscussionMemberContactItemInfo) {
       onItemRemoveMemberClick(discussionMemberContactItemInfo)
    }

    override fun onDeleteTag(discussionMemberTagItemInfo: DiscussionMemberTagItemInfo) {
        onItemRemoveTagClick(discussionMemberTagItemInfo)
    }

    override fun onShowExpand(compat: DiscussionMemberTagCompat) {
        // Records the tag as expanded, then rebuilds the list so that getMemberGroupWithTag
        // returns its full member list.
        expandTagIdList.add(compat.discussionMemberTagItemInfo.tag.id)

        refreshUI()
        adapter?.notifyDataSetChanged()
    }


}
