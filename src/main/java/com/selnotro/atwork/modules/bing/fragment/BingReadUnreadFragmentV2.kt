/*
 * Who confirmed one bing and who did not, as two tabs of names. The sponsor may urge those who did
 * not confirm yet, and add recipients through the contact picker; the bing, refreshed by the view
 * model, redraws both tabs.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBingReadUnreadBinding
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.bing.activity.BingUrgeActivity
import com.selnotro.atwork.modules.bing.vm.BingReadUnreadVM
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingMember

class BingReadUnreadFragmentV2 : BingBaseFragment() {

    companion object {
        /**
         * Request code of the contact picker, checked in onActivityResult before any result is
         * used.
         */
        const val REQUEST_SELECT_MEMBERS = 1
    }

    private var _binding: FragmentBingReadUnreadBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val readUnreadVM: BingReadUnreadVM by viewModels()

    /** confirmed first, then not confirmed */
    private val memberLists = arrayOf(arrayListOf<BingMember>(), arrayListOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBingReadUnreadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bing id comes from the host activity's intent; a missing extra gives an empty id,
        // which is passed on as is.
        val bingId = mActivity.intent.getStringExtra("DATA_BING_ROOM_ID").orEmpty()

        binding.vBingReadUnreadTitle.titleBarCommonTitle.text = getString(R.string.bing_readed)
        binding.vBingReadUnreadTitle.titleBarCommonBack.setOnClickListener { mActivity.finish() }
        binding.vpBingReadUnread.adapter = MemberPagerAdapter()
        // The adapter is set before the tabs are linked, so the tabs take their titles (with
        // counts) from it.
        binding.tlReadUnreadLayout.setupWithViewPager(binding.vpBingReadUnread)
        binding.tvUrge.text = getString(R.string.bing_urge)
        binding.tvUrge.setOnClickListener { BingUrgeActivity.startActivity(mActivity, bingId) }

        // Observing starts before the cache load so the loaded bing reaches refresh; null values
        // are skipped.
        readUnreadVM.bing.observe(viewLifecycleOwner) { it?.let { refresh(it) } }
        readUnreadVM.loadBingInCache(bingId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request, or a cancelled picker, leaves the members untouched.
        if (REQUEST_SELECT_MEMBERS != requestCode || Activity.RESULT_OK != resultCode) {
            return
        }
        // Without a loaded bing there is nothing to add members to.
        val bing = readUnreadVM.bing.value ?: return
        // Ids of the current recipients. Picking A and B when A is already a recipient adds only
        // B.
        val known = bing.members.map { it.memberId.memberId }.toSet()
        val added = ContactHelper.transferBingMemberList(SelectedContactList.getContactList())
            .filter { it.memberId.memberId !in known }
        // The shared picked-contacts list is emptied once read, whether or not anyone was new.
        SelectedContactList.clear()
        if (added.isNotEmpty()) {
            readUnreadVM.addMembers(mActivity, bing, ArrayList(added))
        }
    }

    private fun refresh(bing: Bing) {
        // The same two list objects are refilled rather than replaced, because each page's adapter
        // holds a reference to its list.
        memberLists[0].apply { clear(); addAll(bing.getConfirmList()) }
        memberLists[1].apply { clear(); addAll(bing.getUnConfirmList()) }
        // With getItemPosition returning POSITION_NONE, this rebuilds both pages and re-reads the
        // tab titles, so the counts follow.
        binding.vpBingReadUnread.adapter?.notifyDataSetChanged()

        // The urge button appears only for the bing's creator, and only while someone has not
        // confirmed.
        binding.tvUrge.visibility = if (bing.isBingCreator() && memberLists[1].isNotEmpty()) View.VISIBLE else View.GONE
        binding.vBingReadUnreadTitle.titleBarCommonRightText.visibility = if (bing.isBingCreator()) View.VISIBLE else View.GONE
        binding.vBingReadUnreadTitle.titleBarCommonRightText.text = getString(R.string.bing_add_member)
        // The listener is set again on each refresh; the newer one simply replaces the older.
        binding.vBingReadUnreadTitle.titleBarCommonRightText.setOnClickListener { selectMembers() }
    }

    private fun selectMembers() {
        // Emptied first so that, on return, the shared list holds only this pick.
        SelectedContactList.clear()
        val controlAction = UserSelectControlAction().apply {
            // The picker accepts at most 500 contacts.
            max = 500
            isSuggestiveHideMe = true
            selectMode = UserSelectActivity.SelectMode.SELECT
        }
        // The request code must stay REQUEST_SELECT_MEMBERS, or onActivityResult ignores the
        // result.
        mActivity.startActivityForResult(UserSelectActivity.getIntent(mActivity, controlAction), REQUEST_SELECT_MEMBERS)
    }

    private inner class MemberPagerAdapter : PagerAdapter() {

        override fun getCount() = memberLists.size

        /**
         * Page 0 is titled with the confirmed count and page 1 with the unconfirmed count, each
         * filled with its list's size.
         */
        override fun getPageTitle(position: Int): CharSequence =
            getString(if (0 == position) R.string.bing_confirmed_count else R.string.bing_unconfirmed_count, memberLists[position].size.toString())

        /**
         * Each page's key object is the RecyclerView returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        /**
         * Marks every page as stale on each change, so pages are destroyed and built again with
         * fresh adapters.
         */
        override fun getItemPosition(`object`: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val members = memberLists[position]
            val list = RecyclerView(container.context)
            list.layoutManager = LinearLayoutManager(container.context)
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // The row layout's root is a TextView, which onBindViewHolder casts to.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

                override fun getItemCount() = members.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val member = members[position]
                    // The readable name is filled in by the helper; the member id is shown if no
                    // name is found.
                    ContactShowNameHelper.setReadableNames(SetReadableNameParams.newSetReadableNameParams()
                        .setTextView(holder.itemView as TextView).setUserId(member.memberId.memberId)
                        .setDomainId(member.memberId.domainId).setFailName(member.memberId.memberId))
                }
            }
            container.addView(list)
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same RecyclerView that instantiateItem added.
            container.removeView(`object` as View)
        }
    }
}
