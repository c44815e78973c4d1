/*
 * Shows a bottom sheet that lists who reacted with each sticker, with one pager page and one
 * styled tab per sticker. The caller passes the reaction list and the sticker to open on through
 * setMessageClients, before the view is created. onViewCreated then expands the sheet, builds the
 * pager and tabs from that list, and wires up the close button. Tab appearance comes entirely from
 * custom tab views, which are recolored whenever the selection changes.
 */
package com.selnotro.atwork.modules.chat.component

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogReactionMessageSheetBottomBinding
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage
import com.selnotro.atwork.modules.chat.adapter.ReactionMessageListPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import java.util.concurrent.CopyOnWriteArrayList

class ReactionMessageBottomSheet: BottomSheetDialogFragment(R.layout.dialog_reaction_message_sheet_bottom) {

    val binding: DialogReactionMessageSheetBottomBinding by binding(DialogReactionMessageSheetBottomBinding::bind)

    private var reactionMessageListPagerAdapter: ReactionMessageListPagerAdapter? = null

    /**
     * The reference is replaced wholesale by setMessageClients, not copied. Until that call the
     * list stays empty, which gives a pager with no pages.
     */
    private var reactionReactions = CopyOnWriteArrayList<ReactionMessage>()
    /**
     * This sticker's tab starts selected; if no reaction matches it, the first tab is used.
     */
    var currentEmoji: String = ""


    /**
     * Must be called before onViewCreated, because initAdapter reads both values only once, at
     * that point.
     */
    fun setMessageClients(reactionReactions: CopyOnWriteArrayList<ReactionMessage>, currentEmoji: String) {
        this.reactionReactions = reactionReactions
        this.currentEmoji = currentEmoji
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initAdapter()
        registerListener()
    }

    private fun initView() {
        // The indicator is hidden because the custom tab backgrounds set in tabSelected and
        // tabUnSelect show the selection instead.
        binding.tlSticker.setSelectedTabIndicatorColor(Color.TRANSPARENT)

        // The fragment's root view sits inside the sheet container, and the behavior is taken from
        // that container. The sheet opens fully expanded, and skipping the collapsed state means
        // dragging down hides it rather than stopping halfway.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view?.parent as View)
        behavior.setSkipCollapsed(true)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initAdapter() {
        // Keeps the last matching index. For example, with reactions [A, B, C] and currentEmoji B,
        // the pager opens at page 1.
        var tabIndex = 0
        reactionReactions.withIndex().forEach {
            if (it.value.sticker == currentEmoji) {
                tabIndex = it.index
            }
        }

        // Entries whose sticker is the more-popup marker get no page or tab.
        reactionMessageListPagerAdapter = ReactionMessageListPagerAdapter(requireContext(), reactionReactions.filter { it.sticker != IconMorePopup })
        binding.rvUserItem.apply {
            adapter = reactionMessageListPagerAdapter
            // Keeps up to four pages on either side of the current one alive while swiping.
            offscreenPageLimit = 4
        }
        // Creates one tab per adapter page and replaces any earlier tabs, so custom views can only
        // be attached after this call.
        binding.tlSticker.setupWithViewPager(binding.rvUserItem)

        binding.rvUserItem.setCurrentItem(tabIndex)

        // The range includes tabCount itself; getTabAt returns null for that index, and ?.apply
        // skips it.
        for (i in 0..binding.tlSticker.tabCount) {
            binding.tlSticker.getTabAt(i)?.apply {
                customView = reactionMessageListPagerAdapter!!.getTabView(requireContext(), i)
                if (i == tabIndex) {
                    // The first styling is applied by hand because the selection listener is
                    // attached only further down, after setCurrentItem has already run.
                    tabSelected(this)
                } else {
                    tabUnSelect(this)
                }
            }
        }

        binding.tlSticker.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are left alone, since tabSelected and tabUnSelect
                // dereference it with !!.
                if (tab.customView != null) {
                    tabSelected(tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    tabUnSelect(tab)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }

    private fun registerListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun tabSelected(tab: TabLayout.Tab) {
        // Both the count text color and the root background are swapped. The colors and drawables
        // are resolved from the application context.
        tab.customView!!.findViewById<TextView>(R.id.tvMemberCount).setTextColor(getTabSelectTextColor())
        tab.customView!!.findViewById<View>(R.id.vRoot).background = getTabSelectBg()
    }

    private fun tabUnSelect(tab: TabLayout.Tab) {
        tab.customView!!.findViewById<TextView>(R.id.tvMemberCount).setTextColor(getTabUnselectTextColor())
        tab.customView!!.findViewById<View>(R.id.vRoot).background = getTabUnselectBg()
    }

    private fun getTabSelectTextColor(): Int {
        return ContextCompat.getColor(ctxApp, R.color.white)
    }

    private fun getTabUnselectTextColor(): Int {
        return ContextCompat.getColor(ctxApp, R.color.skin_color_666B71)
    }

    private fun getTabSelectBg(): Drawable? {
        return ContextCompat.getDrawable(
            ctxApp,
            R.drawable.skin_shape_reaction_message_tab_selected
        )
    }

    private fun getTabUnselectBg(): Drawable? {
        return ContextCompat.getDrawable(
            ctxApp,
            R.drawable.skin_shape_reaction_message_tab_unselect
        )
    }
}
