package com.prirator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prirator.repository.RepositoryManager
import com.prirator.repository.VolumeSettingsRepository
import com.prirator.ui.protal.MyDocsFragment
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.doc_center.DocsCenterActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.DocsEndpoints
import stubserver.DocsStore
import stubserver.OrgEndpoints

/**
 * A logged-in member "alice" of organization org1 against the server stand-in, with her own docs
 * volume "emp-alice". The docs center's repositories talk to the server on their own threads and
 * post back to the main looper, which waitFor runs until the screen shows what is expected.
 */
class DocsCenterTestEnv {

    val context = RuntimeEnvironment.getApplication()
    val server: ApiServer = ApiServer.start(0)
    val docs: DocsStore = DocsEndpoints.docsOf(server)
    val orgCode = "org1"
    val userId: String = server.store.addAccount("workplus", "alice", "secret", "Alice")
    val myVolume: DocsStore.Volume

    init {
        // what the application does when it starts
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        BeeWorks.getInstance().config.apiUrl = server.baseUrl()
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, orgCode)
        RepositoryManager.instance.clear()
        VolumeSettingsRepository.volumeSettingsList = arrayListOf()
        myVolume = docs.volumeFor("emp-alice", "employee", orgCode, userId, "Alice")!!
    }

    fun file(name: String, content: String = name, parentId: String = "", volume: DocsStore.Volume = myVolume, at: Long = 0): DocsStore.Item {
        if (at > 0) docs.now = at
        return docs.addFile(volume.id, parentId, name, content.toByteArray(), userId, "Alice").also { docs.now = -1 }
    }

    fun folder(name: String, parentId: String = "", volume: DocsStore.Volume = myVolume, at: Long = 0): DocsStore.Item {
        if (at > 0) docs.now = at
        return docs.addItem(volume.id, parentId, name, true, "", userId, "Alice").also { docs.now = -1 }
    }

    fun stop() {
        RepositoryManager.instance.clear()
        server.stop()
    }

    /** Runs the main looper until condition holds; the server answers on other threads meanwhile. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> fragmentOf(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.first() as F

    /** The organization "Org One" with Alice as its employee; her volume in it is the one the docs center's "my docs" lists. */
    fun joinOrg(): Pair<String, DocsStore.Volume> {
        val orgs = OrgEndpoints.of(server)
        val root = orgs.addOrganization(orgCode, "Org One")
        orgs.addEmployee(root, userId, "Engineer")
        return root to docs.volumeFor("$root-$userId", "employee", orgCode, userId, "Alice")!!
    }

    /** The screen from started, once it asked for one, checked to be a T. */
    inline fun <reified T> next(from: Activity): Intent = next(from, T::class.java.name)

    fun next(from: Activity, className: String): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(className, it.component?.className) }
    }

    inline fun <reified T : Activity> open(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The main screen, its "me" tab, the docs center row. */
    fun openDocsCenter(): DocsCenterActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup().get()
        return open(FromMain.meRow(main, R.string.docs_center))
    }

    fun myDocsOf(center: DocsCenterActivity) = center.getFragmentList().filterIsInstance<MyDocsFragment>().single()

    /** Taps the docs center's tab at index (0 recent and favourites, 1 my docs, 2 shared spaces) and lets its pager scroll there, frame by frame. */
    fun showTab(center: DocsCenterActivity, index: Int) {
        val pager = center.findViewById<ViewPager>(R.id.vp_docs)
        tapShown(center.findViewById<TabLayout>(R.id.tl_docs).getTabAt(index)!!.view)
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            center.window.decorView.draw(frame)
            index == pager.currentItem && pager.scrollX == pager.width * index
        }
    }

    /** The row of the my-docs list showing name, on the my-docs tab. */
    fun myDocsRow(center: DocsCenterActivity, name: String): View {
        if (1 != center.findViewById<ViewPager>(R.id.vp_docs).currentItem) showTab(center, 1)
        val myDocs = myDocsOf(center)
        waitFor { myDocs.docList.any { it.docDisplayName == name } }
        val position = myDocs.docList.indexOfFirst { it.docDisplayName == name }
        waitFor { myDocs.rvDocList!!.findViewHolderForAdapterPosition(position) != null }
        return myDocs.rvDocList!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a doc row's "more" button and, once its menu is shown, the item labelled label. */
    fun tapDocMenu(center: DocsCenterActivity, name: String, label: Int) {
        tapShown(myDocsRow(center, name).findViewById(R.id.iv_docs_more))
        waitFor { center.supportFragmentManager.fragments.any { it is DialogFragment } }
        center.tapDialogItem(context.getString(label))
    }

    /** Taps the title bar's "more" button (beside its red dot: the doc rows' "more" buttons share its id) and the menu's row labelled label. */
    fun tapMore(center: DocsCenterActivity, label: Int) {
        tapShown((center.findViewById<View>(R.id.view_more_red_dot).parent as View).findViewById(R.id.iv_docs_more))
        FromMain.tapRow(shadowOf(context).latestPopupWindow.contentView, context.getString(label))
    }

    fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
