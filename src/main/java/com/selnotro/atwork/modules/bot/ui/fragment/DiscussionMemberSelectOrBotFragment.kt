/*
 * Hosts a two-tab pager where the user either picks discussion members or picks one bot, and sends
 * the confirm action to whichever tab is showing. onViewCreated sets up the title bar, attaches
 * the click and page listeners, then builds both child fragments from this fragment's arguments,
 * installs them in the pager and colours the tab labels. currentIndex is the shared state: only
 * the page listener writes it, while confirm, tab colouring and result forwarding read it. The
 * order of fragmentList matters, because the casts on confirm expect the member selector at 0 and
 * the bot selector at 1.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionMemberSelectOrBotBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bing.util.getTabMainContentColor
import com.selnotro.atwork.modules.bing.util.getTabSecondaryContentColor
import com.selnotro.atwork.modules.bot.ui.adpater.MemberSelectOrBotTabAdapter
import com.selnotro.atwork.modules.discussion.fragment.DiscussionMemberSelectFragment
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.support.BackHandledFragment
import com.google.android.material.tabs.TabLayout

/**
 * 选择群聊人员或机器人
 */
class DiscussionMemberSelectOrBotFragment: BackHandledFragment(R.layout.fragment_discussion_member_select_or_bot) {

    private val binding by binding(FragmentDiscussionMemberSelectOrBotBinding::bind)

    /**
     * Kept so refreshTab can ask it for each tab's custom view.
     */
    private var adapter: MemberSelectOrBotTabAdapter? = null
    /**
     * Pager position, where 0 is the member page and 1 is the bot page.
     */
    private var currentIndex = 0
    private var discussionMemberSelectControlAction: DiscussionMemberSelectControlAction? = null
    private var tabTitles = ArrayList<String>()
    private var botList: ArrayList<Bot>? = null
    /**
     * Order is member selector first, then bot selector; it is indexed by currentIndex both on
     * confirm and when forwarding activity results.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
        initData()
    }

    private fun initView() {
        binding.apply {
            vMemberSelectOrBotTitle.titleBarCommonTitle.text = getString(R.string.select)
            vMemberSelectOrBotTitle.titleBarCommonRightText.text = getString(R.string.ok)
            vMemberSelectOrBotTitle.titleBarCommonBack.visibility = View.VISIBLE
        }
    }

    private fun registerListener(){
        binding.apply {
            vMemberSelectOrBotTitle.titleBarCommonBack.setOnClickListener {
                finish()
            }
            vMemberSelectOrBotTitle.titleBarCommonRightText.setOnClickListener {
                // Confirm goes to the page on screen; each cast holds only while fragmentList
                // keeps its fixed order.
                if (currentIndex == 0){
                    (fragmentList[0] as DiscussionMemberSelectFragment).submit()
                }else{
                    (fragmentList[1] as DiscussionSelectBotFragment).submit()
                }
            }

            binding.vpMemberSelectOrBot.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // This is the only place currentIndex changes, so confirm and result
                    // forwarding follow the page the user last settled on.
                    currentIndex = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
    }

    private fun initData(){
        tabTitles.add(getString(R.string.chat_group_members))
        tabTitles.add(getString(R.string.bot))

        // Both values are read only when arguments exist; otherwise they stay null and are handed
        // to the children as null.
        arguments?.let {
            discussionMemberSelectControlAction = requireArguments().getParcelable<DiscussionMemberSelectControlAction>(
                "DATA_DISCUSSION_MEMBER_SELECT_CONTROL_ACTION"
            )
            botList = requireArguments().getParcelableArrayList("DATA_BOT_LIST")
        }

        fragmentList.add(DiscussionMemberSelectFragment().apply {
            arguments = Bundle().apply {
                // Tells the member selector to run with the bot flag on, together with the
                // caller's control action.
                putBoolean("VALUE_SHOW_BOT",true)
                putParcelable("DATA_DISCUSSION_MEMBER_SELECT_CONTROL_ACTION", discussionMemberSelectControlAction)
            }
        })
        fragmentList.add(DiscussionSelectBotFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("DATA_BOT_LIST",botList)
            }
        })

        // The child fragment manager nests both pages inside this fragment rather than in the
        // activity.
        adapter = MemberSelectOrBotTabAdapter(childFragmentManager, fragmentList, tabTitles)
        binding.vpMemberSelectOrBot.adapter = adapter
        // setupWithViewPager creates one tab per adapter page, titled from tabTitles; refreshTab
        // must run after it, since it reads tabCount and the created tabs.
        binding.tlMemberSelectOrBot.setupWithViewPager(binding.vpMemberSelectOrBot)

        // Custom views are assigned here before the selection listener is attached, because
        // tabSelected and tabUnselected force-unwrap customView.
        refreshTab()
        binding.tlMemberSelectOrBot.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabSelected(tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabUnselected(tab)
                }
            }

            // Reselecting re-applies the selected colour, so the label keeps its main colour.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabSelected(tab)
                }
            }

        })
    }

    /**
     * With isInNew false, only the existing custom views are recoloured. Example: with two tabs
     * and currentIndex 0, tab 0 gets the main colour and tab 1 the secondary one.
     */
    private fun refreshTab(isInNew:Boolean = true) {
        val tabCount = binding.tlMemberSelectOrBot.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tlMemberSelectOrBot.getTabAt(i) ?: continue
            if (isInNew) {
                tab.customView = adapter?.getTabView(mActivity as Context, i)
            }

            if (currentIndex == i) {
                tabSelected(tab)
            } else {
                tabUnselected(tab)
            }
        }
    }

    private fun tabSelected(tab: TabLayout.Tab) {
        // Throws if the tab has no custom view; refreshTab sets one on every tab before any
        // listener can call this.
        tab.customView!!.findViewById<TextView>(R.id.tv_custom)
            .apply {
                this.setTextColor(getTabMainContentColor())
            }
    }

    private fun tabUnselected(tab: TabLayout.Tab) {
        tab.customView!!.findViewById<TextView>(R.id.tv_custom)
            .apply {
                this.setTextColor(getTabSecondaryContentColor())
            }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with request code 1001 or 1002 go to the child on the current
        // page; cancelled or other results reach only super. Example: code 1002 with RESULT_OK
        // while on the bot tab goes to DiscussionSelectBotFragment.
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            fragmentList[currentIndex].onActivityResult(requestCode, resultCode, data)
        }else if(requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            fragmentList[currentIndex].onActivityResult(requestCode, resultCode, data)
        }
    }
}
