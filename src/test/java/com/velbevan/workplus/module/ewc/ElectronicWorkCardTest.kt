/*
 * One test of the work card screens against the stub server. It opens the card screen, waits until
 * the main card is visible, and taps its show-code row. It then builds the QR-code screen from the
 * intent that row started and waits until its image has a drawable. Setup logs alice in with org-1
 * as the current org; teardown clears the login and stops the server.
 */
package com.velbevan.workplus.module.ewc

import android.view.View
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The work card shows a fresh encrypted bar code the server drew. */
@RunWith(RobolectricTestRunner::class)
class ElectronicWorkCardTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun theCardShowsACodeTheServerDrew() {
        // As the main screen opens it: the card screen fetches a code, its "create code" opens the code screen.
        val card = Robolectric.buildActivity(ElectronicWorkCardActivity::class.java).setup().get()
        val mainCard = card.findViewById<View>(R.id.vMainCard)
        waitUntil { View.VISIBLE == mainCard.visibility }
        // The assert repeats the waited-for condition, so a timed-out wait is reported as a plain
        // failure here.
        assertEquals(View.VISIBLE, mainCard.visibility)
        FromMain.tapRow(card, R.string.electronic_work_card_show_code)
        // Robolectric records the started intent without launching it, so the code screen is built
        // from it by hand.
        val intent = shadowOf(card).nextStartedActivity
        val activity = Robolectric.buildActivity(ElectronicWorkCardQRCodeActivity::class.java, intent).setup().get()
        val code = activity.findViewById<ImageView>(R.id.ivWorkCardQrCode)
        // The code image is set only after the fetched code arrives, so this waits for a drawable
        // to appear.
        waitUntil { null != code.drawable }
        assertNotNull(code.drawable)
    }

    private fun waitUntil(done: () -> Boolean) = TestLogin.waitUntil(done)
}
