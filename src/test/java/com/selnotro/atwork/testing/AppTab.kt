package com.selnotro.atwork.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.app.component.AppGroupItemView
import com.selnotro.atwork.modules.app.fragment.AppsFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen's App tab as the app-store and light-app tests open it: tapped on the main screen, its grids laid out. */
object AppTab {

    /** Lays [view] out on a phone-wide screen, so a list places its rows. */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 4000)
    }

    /** The main screen on its App tab, once the tab lists the org's apps. */
    fun open(): Pair<MainActivity, AppsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getTabMapData()["app"]!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single()
        val apps = tab.requireView().findViewById<RecyclerView>(R.id.apps_list)
        TestLogin.waitUntil { (apps.adapter?.itemCount ?: 0) > 0 }
        return main to tab
    }

    /** The app cells of an app grid ([R.id.apps_list] or [R.id.apps_top_list]), laid out. */
    fun cells(grid: RecyclerView): List<ViewGroup> {
        layOut(grid)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<AppGroupItemView>()
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as ViewGroup } }
    }

    /** The names the cells of [grid] show, in order. */
    fun names(grid: RecyclerView): List<String> = cells(grid).map { (it.getChildAt(1) as TextView).text.toString() }

    /** Taps the app named [name] in the tab's grid, once the grid shows it. */
    fun tapApp(tab: AppsFragment, name: String) {
        val apps = tab.requireView().findViewById<RecyclerView>(R.id.apps_list)
        TestLogin.waitUntil { name in names(apps) }
        cells(apps)[names(apps).indexOf(name)].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
