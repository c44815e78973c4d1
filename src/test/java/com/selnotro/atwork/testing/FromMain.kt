package com.selnotro.atwork.testing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.app.fragment.AppsFragment
import com.selnotro.atwork.modules.appStore.ui.activity.AppSearchActivity
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.ChatInfoActivity
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.friend.activity.AddNewFriendsActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionListActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.setting.activity.W6sSettingActivity
import com.selnotro.atwork.testing.TestLogin.open
import com.selnotro.atwork.testing.TestLogin.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The screens the tests reach as the user does: from the main screen, by the taps that lead to them. */
object FromMain {

    /** The main screen, as the launcher leaves it once logged in. */
    fun main(context: Context): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup().get()

    /** Taps the messages tab's strip entry titled [titleRes]; the screen it opens. */
    fun stripEntry(main: MainActivity, titleRes: Int): Intent {
        val chats = main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView()
        listOf(R.id.v_item_0_layout_flow_above_chat_list, R.id.v_item_1_layout_flow_above_chat_list, R.id.v_item_2_layout_flow_above_chat_list, R.id.v_item_3_layout_flow_above_chat_list)
            .map { chats.findViewById<TextView>(it) }.first { View.VISIBLE == it.visibility && main.getString(titleRes) == it.text.toString() }.performClick()
        return TestLogin.nextScreen(main)
    }

    /** Taps the messages tab's "+" and the menu's row titled [titleRes]; the screen it opens. */
    fun plusMenuEntry(main: MainActivity, titleRes: Int): Intent {
        tapShown(main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView()
            .findViewById(R.id.iv_popup_more_in_area_new))
        val menu = shadowOf(main.application).latestPopupWindow.contentView
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, main.getString(titleRes), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
        return TestLogin.nextScreen(main)
    }

    /** Taps the "me" tab's row titled [titleRes]; the screen it opens. */
    fun meRow(main: MainActivity, titleRes: Int): Intent {
        val list = main.supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single().requireView().findViewById<ListView>(R.id.me_function_items)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SystemItem)?.mTitle == main.getString(titleRes) }
        list.performItemClick(null, position, position.toLong())
        return TestLogin.nextScreen(main)
    }

    /** Taps the row titled [titleRes] of a settings list; the screen it opens. */
    fun settingsRow(screen: Activity, titleRes: Int): Intent {
        val title = screen.getString(titleRes)
        val rows = screen.findViewById<RecyclerView>(R.id.rvSettingList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == title }
        }.performClick()
        return TestLogin.nextScreen(screen)
    }

    /** The settings page the "me" tab's Settings row opens. */
    fun settingsPage(main: MainActivity): W6sSettingActivity = open(meRow(main, R.string.setting))

    /** Its account-and-security page. */
    fun accountPage(main: MainActivity): W6sSettingActivity = open(settingsRow(settingsPage(main), R.string.account_and_secure))

    /** The account-and-security page: the "me" tab's Settings, then Account and security. */
    fun accountAndSecurity(context: Context): W6sSettingActivity = accountPage(main(context))

    /** The chat of the session [identifier], opened by tapping its row on the messages tab. */
    fun chat(context: Context, identifier: String): ChatDetailActivity = chatScreen(context, identifier).get()

    /** The same chat as its controller, for a test that takes the chat to the back and brings it to the front again. */
    fun chatScreen(context: Context, identifier: String): ActivityController<ChatDetailActivity> {
        val opened = sessionRow(main(context), identifier)
        assertEquals(ChatDetailActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, opened).setup()
    }

    /** Taps the row of the session [identifier] in the session list of [screen] (the main screen's messages tab, or the discussion helper); the screen it opens. */
    fun sessionRow(screen: FragmentActivity, identifier: String): Intent {
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.chat_list_view)
        var row = -1
        waitUntil {
            val sessions = list.adapter as BaseQuickAdapter<*, *>
            row = sessions.data.indexOfFirst { (it as Session).identifier == identifier }.let { if (it < 0) -1 else it + sessions.headerLayoutCount }
            row >= 0
        }
        list.scrollToPosition(row)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return TestLogin.nextScreen(screen)
    }

    /** The group's chat, opened from the contacts tab's "my groups". */
    fun groupChat(context: Context, discussion: Discussion): ChatDetailActivity {
        val main = main(context)
        main.getTabMapData().getValue("contact").performClick()
        val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView().findViewById<ListView>(R.id.contact_list_view)
        (0 until contacts.headerViewsCount).map { contacts.adapter.getView(it, null, contacts) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, context.getString(R.string.title_discussion), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        val groups = open<DiscussionListActivity>(TestLogin.nextScreen(main))
        val list = groups.findViewById<ListView>(R.id.lw_items)
        val position = { (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as Discussion).mDiscussionId == discussion.mDiscussionId } }
        waitUntil { null != position() }
        list.performItemClick(null, position()!!, 0)
        return open(TestLogin.nextScreen(groups))
    }

    /** The App tab's search: [text] searched, its first result tapped; the screen that opens. */
    fun appSearchResult(context: Context, text: String): Intent {
        val main = main(context)
        main.getTabMapData().getValue("app").performClick()
        main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single().requireView().findViewById<View>(R.id.iv_search).performClick()
        val search = open<AppSearchActivity>(TestLogin.nextScreen(main))
        val field = search.findViewById<EditText>(R.id.et_search_content)
        val results = search.findViewById<RecyclerView>(R.id.rvAppSearchResult)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { (results.adapter?.itemCount ?: 0) > 0 }
        results.measure(0, 0)
        results.layout(0, 0, 1080, 1920)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return TestLogin.nextScreen(search)
    }

    /** The profile of the first person the contacts tab's "+" add friend finds for [keyword]. */
    fun foundPersonsProfile(context: Context, keyword: String): PersonalInfoActivity {
        val main = main(context)
        main.getTabMapData().getValue("contact").performClick()
        tapShown(main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById(R.id.iv_popup_more_in_area_new))
        val menu = shadowOf(context as Application).latestPopupWindow.contentView
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, context.getString(R.string.add_new_friend), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
        val search = open<AddNewFriendsActivity>(TestLogin.nextScreen(main))
        val box = search.findViewById<View>(R.id.v_search_bar).findViewById<EditText>(R.id.et_search_content)
        box.setText(keyword)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResults)
        waitUntil { (results.adapter?.itemCount ?: 0) > 0 }
        results.measure(0, 0)
        results.layout(0, 0, 1000, 2000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return open(TestLogin.nextScreen(search))
    }

    /** Taps the row of [screen] labelled [labelRes], laid out on a phone-sized screen: the label shows, and it, its row and every area holding them have a size. */
    fun tapRow(screen: Activity, labelRes: Int) = tapLabel(screen.window.decorView, screen.getString(labelRes))

    /** Taps the row labelled [label] in [root] (a screen's, a dialog's or a popup's view), as [tapRow] does. */
    fun tapLabel(root: View, label: String) {
        AppTab.layOut(root)
        val shown = ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single { shows(it, root) && (it as TextView).text.toString() == label }
        val row = generateSequence(shown) { it.parent as? View }.first { it.isClickable }
        assertTrue("$label has no size", generateSequence(shown) { it.parent as? View }.all { 0 < it.width && 0 < it.height })
        row.performClick()
    }

    /** Taps the view [id] of [screen] (a picture without a label), laid out on a phone-sized screen: it shows, and it and every area holding it have a size. */
    fun tapShown(screen: Activity, id: Int) = tapShown(screen, screen.findViewById<View>(id))

    /**
     * Taps [view] as a user does, laid out on a phone-sized screen: it shows (in a pop-up too), it and every area holding it
     * have a size, and an icon shows its picture.
     */
    fun tapShown(view: View) {
        AppTab.layOut(view.rootView)
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is not shown", shows(view, view.rootView))
        assertTrue("$name has no size", generateSequence(view) { it.parent as? View }.all { 0 < it.width && 0 < it.height })
        assertTrue("$name shows no picture", view !is ImageView || null != view.drawable)
        view.performClick()
    }

    private fun shows(view: View, root: View): Boolean = generateSequence(view) { if (it === root) null else it.parent as? View }.all { View.VISIBLE == it.visibility }

    /** The contrast ratio (1 to 21) of [label]'s text against the fill of its shape, a fill that lets the screen through taken on white. */
    fun contrastOnItsShape(label: TextView): Double {
        val fill = (label.background as GradientDrawable).color?.defaultColor ?: Color.TRANSPARENT
        return ColorUtils.calculateContrast(label.currentTextColor, ColorUtils.compositeColors(fill, Color.WHITE))
    }

    /** Taps the row of [screen] labelled [labelRes], the screen laid out as a phone lays it out (1080x1920 px): the label shows, and it, its row and every area holding them have a size. */
    fun tapLabel(screen: Activity, labelRes: Int) = tapRow(screen.window.decorView, screen.getString(labelRes))

    /** Taps the row labelled [label] inside [root] (a screen's, a dialog's or a popup's view), laid out as a phone lays it out (1080x1920 px); only [within] is searched for the label. */
    fun tapRow(root: View, label: String, within: View = root) {
        layOutOnAPhone(root)
        val shown = ArrayList<View>().also { within.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown && (it as TextView).text.toString() == label }
        val row = generateSequence(shown) { it.parent as? View }.first { it.isClickable }
        assertTrue("$label has no size", generateSequence(shown) { if (it === root) null else it.parent as? View }.all { 0 < it.width && 0 < it.height })
        row.performClick()
    }

    /** Taps [view] of [screen], a picture or a text the screen fills, the screen laid out as a phone lays it out: it shows, and it and every area holding it have a size. */
    fun tapShown(screen: Activity, view: View) {
        layOutOnAPhone(screen.window.decorView)
        val name = screen.resources.getResourceEntryName(view.id)
        assertTrue("$name does not show", view.isShown)
        assertTrue("$name has no size", generateSequence(view) { it.parent as? View }.all { 0 < it.width && 0 < it.height })
        view.performClick()
    }

    private fun layOutOnAPhone(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Taps the chat input's "+" as it shows with its picture (unless its panel is open already), then the entry of its
     * panel labelled [labelRes], on the panel's page that holds it, as it shows with a size.
     */
    fun plusPanelEntry(chat: Activity, labelRes: Int) {
        val panel = chat.findViewById<View>(R.id.chat_detail_chat_more_view)
        if (!panel.isShown) tapShown(chat.findViewById<View>(R.id.iv_chat_more))
        val pages = panel.findViewById<ViewPager>(R.id.vp_more)
        val label = chat.getString(labelRes)
        for (page in 0 until pages.adapter!!.count) {
            pages.setCurrentItem(page, false)
            AppTab.layOut(chat.window.decorView)
            val onThisPage = ArrayList<View>().also { pages.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
                .any { IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] in 0 until pages.width }
            if (onThisPage) return tapLabel(chat.window.decorView, label)
        }
        throw AssertionError("the + panel has no $label")
    }

    /** The chat's info screen, opened by the chat's "more". */
    fun chatInfo(chat: ChatDetailActivity): ChatInfoActivity {
        chat.findViewById<View>(R.id.title_bar_main_more_btn).performClick()
        return open(TestLogin.nextScreen(chat))
    }
}
