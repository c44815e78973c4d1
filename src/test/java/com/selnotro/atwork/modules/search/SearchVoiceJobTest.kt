package com.selnotro.atwork.modules.search

import com.selnotro.atwork.testing.SpeechGateway
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.testing.TestLogin
import com.w6s.w6s_voice_to_text.V2TManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Job 23 (search by voice): holding the voice button of the search screen (opened by the contacts tab's search icon) puts what was said into the search box. */
@RunWith(RobolectricTestRunner::class)
class SearchVoiceJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var speech: SpeechGateway
    private lateinit var api: ApiServer

    /** The speech engine's token gateway, answered by the server's stand-in. */

    @Before
    fun grantAndInit() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        speech = SpeechGateway.start(app)
        V2TManager.instance.init(app)
        api = TestLogin.startServer()
        TestLogin.logIn(app, api, api.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice"))
        TestLogin.forgetEarlierTaps()
        val settle = System.currentTimeMillis() + 3_000
        waitFor { System.currentTimeMillis() > settle }
    }

    @After
    fun stopServer() {
        speech.stop()
        api.stop()
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    @Test
    fun whatIsSaidWhileHoldingTheVoiceButtonIsSearched() {
        SpeechGateway.speak("周报")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()
        main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById<View>(R.id.iv_search_in_area_new).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NewSearchActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(NewSearchActivity::class.java, started).setup()
        val search = screen.get()
        val button = (search.findViewById<ViewGroup>(R.id.v_search_voice_float_view)).getChildAt(0)
        val box = search.findViewById<ViewGroup>(R.id.v_title_bar).findViewById<EditText>(R.id.et_search_content)
        assertTrue(button.isShown) // the bundled configuration turns voice on

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor { "周报" == box.text.toString() }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        assertEquals("周报", box.text.toString())
        screen.pause().stop().destroy()
    }
}
