/*
 * Checks the anniversary card screen: a test account with an anniversary name is logged in against
 * a stub server, a bare activity starts the card through its static starter with request code 7,
 * and the captured intent is built into the card. The test then reads the greeting from the card's
 * PAG composition, taps the close icon and checks the finish and result.
 */
package com.selnotro.atwork.modules.anniversary

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.anniversary.activity.AnniversaryCardActivity
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * My anniversary card greets me by my anniversary name and closes with RESULT_OK. Nothing in
 * the app opens the card, so it is started as its own companion offers.
 */
@RunWith(RobolectricTestRunner::class)
class AnniversaryCardJobTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started as the instance is built; JUnit builds one instance per test, so each test gets its
     * own server, stopped after it.
     */
    private val server: ApiServer = TestLogin.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun myCardGreetsMeByMyAnniversaryNameAndItsCloseIconFinishesIt() {
        val alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        // Stored as "Alice,Wang" while the card greets "Dear Alice": only the part before the
        // comma reaches the greeting.
        server.store.setUserField(alice, "anniversary_name", "Alice,Wang")
        TestLogin.logIn(app, server, alice)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AnniversaryCardActivity.startActivity(caller, 7)

        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val card = Robolectric.buildActivity(AnniversaryCardActivity::class.java, started.intent).setup().get()
        val root = card.findViewById<RelativeLayout>(R.id.vRootView)
        // The PAG animation view is the root's first child and the close icon its second.
        val pag = root.getChildAt(0) as PAGView
        assertEquals("Dear Alice", pag.composition.getTextData(0).text)

        (root.getChildAt(1) as ImageView).performClick()
        assertTrue(card.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
    }
}
