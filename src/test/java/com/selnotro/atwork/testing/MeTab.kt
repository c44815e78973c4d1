package com.selnotro.atwork.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.setting.activity.W6sSettingActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen's "me" tab and the settings pages its rows lead to, as the tests of their jobs tap them. */
object MeTab {

    /** Taps the "me" tab's row with this title and returns the screen it opens. */
    fun openFromMeTab(main: MainActivity, titleRes: Int): Intent {
        val meTab = main.supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single()
        val list = meTab.requireView().findViewById<ListView>(R.id.me_function_items)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SystemItem)?.mTitle == main.getString(titleRes) }
        list.performItemClick(null, position, position.toLong())
        TestLogin.waitUntil { null != shadowOf(main).peekNextStartedActivity() }
        return shadowOf(main).nextStartedActivity
    }

    /** The settings page the me tab's "Settings" row opens. */
    fun settingsPage(main: MainActivity) = open<W6sSettingActivity>(openFromMeTab(main, R.string.setting))

    /** Its account-and-security page. */
    fun accountPage(main: MainActivity) = open<W6sSettingActivity>(tapRow(settingsPage(main), R.string.account_and_secure))

    /** Taps the row with this title of the screen's settings list and returns the screen it opens. */
    fun tapRow(screen: Activity, titleRes: Int): Intent {
        val title = screen.getString(titleRes)
        val rows = screen.findViewById<RecyclerView>(R.id.rvSettingList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == title }
        }.performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /** The screen [intent] names, checked to be a [T], started. */
    inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
}
