/*
 * Runs voice search from the contacts tab. MainActivity's contact tab is clicked, and its search
 * icon starts NewSearchActivity, which the test builds from the started intent. The speech gateway
 * is given the words before any screen exists. AliNuiManager's engine registry is cleared by
 * reflection just before the search screen is built, so the later wait on its key shows that this
 * screen registered the engine. Touch events sent to the decor view at the button's centre press
 * and release it, and the words must reach the search box while the press is still held.
 */
package com.selnotro.atwork.modules.search

import com.selnotro.atwork.testing.SpeechGateway
import com.selnotro.atwork.testing.FromMain
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.voice.aliyun.nui.AliNuiManager
import com.selnotro.atwork.testing.AppTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.ApiServer

/** Search by voice: holding the voice button of the search screen (opened by the contacts tab's search icon) puts what was said into the search box. */
@RunWith(RobolectricTestRunner::class)
class SearchVoiceJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var speech: SpeechGateway
    private lateinit var api: ApiServer

    @Before
    fun grantAndInit() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        // The gateway starts before login and is stopped before the server in stopServer.
        speech = SpeechGateway.start(app)
        api = TestLogin.startServer()
        TestLogin.logIn(app, api, api.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice"))
        TestLogin.forgetEarlierTaps()
    }

    @After
    fun stopServer() {
        speech.stop()
        api.stop()
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    @Test
    fun whatIsSaidWhileHoldingTheVoiceButtonIsSearched() {
        // The words are queued before any screen exists, so the recognizer hears them as soon as
        // it listens.
        SpeechGateway.speak("周报")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()
        FromMain.tapShown(main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById(R.id.iv_search_in_area_new))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NewSearchActivity::class.java.name, started.component?.className)
        // Reads the private static nuiList; it is cleared so that a key left by an earlier test
        // cannot satisfy the wait below.
        val engines = ReflectionHelpers.getStaticField<MutableMap<String, *>>(AliNuiManager::class.java, "nuiList")
        engines.clear()
        val screen = Robolectric.buildActivity(NewSearchActivity::class.java, started).setup()
        val search = screen.get()
        // the screen sets up the engine the bundled configuration names
        waitFor { engines.containsKey("WWS") }
        // Gives every view a size and position; isShown, width and onScreen all depend on this.
        val root = search.window.decorView.also { AppTab.layOut(it) }
        // The pressable button is the first child of the floating voice view.
        val button = (search.findViewById<ViewGroup>(R.id.v_search_voice_float_view)).getChildAt(0)
        val box = search.findViewById<ViewGroup>(R.id.v_title_bar).findViewById<EditText>(R.id.et_search_content)
        // the bundled configuration turns voice on: the button shows its picture before any press, below the tabs
        assertTrue(button.isShown && button.width > 0 && button.height > 0)
        assertNotNull(search.findViewById<ImageView>(R.id.ivVoiceState).drawable)
        val tabs = search.findViewById<View>(R.id.tabLayout_search)
        // onScreen makes a new Rect on each call, so intersect changing it on overlap leaves
        // nothing behind; false means the two do not overlap.
        assertFalse(onScreen(button).intersect(onScreen(tabs)))
        // the picture above its prompt, the prompt saying what to do
        val guide = search.findViewById<android.widget.TextView>(R.id.tvVoiceStateGuide)
        assertTrue(onScreen(search.findViewById(R.id.ivVoiceState)).bottom <= onScreen(guide).top && guide.isShown)
        assertEquals(app.getString(R.string.press_talking), guide.text.toString())

        // a finger held on the button
        val at = onScreen(button)
        // DOWN and UP use the same coordinates, so the gesture is a press with no movement, held
        // between the two events.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        // The box is checked before the release, so the text has to arrive while the finger is
        // still down.
        waitFor { "周报" == box.text.toString() }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))

        assertEquals("周报", box.text.toString())
        // The screen is taken through pause, stop and destroy so its voice engine is released
        // before the next test.
        screen.pause().stop().destroy()
    }

    /**
     * Returns the view's bounds in window coordinates; for example, a 100×100 view at (40, 1200)
     * gives Rect(40, 1200, 140, 1300).
     */
    private fun onScreen(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
}
