/*
 * Runs the robot screen end to end under Robolectric. The test server is given two voice
 * instructions, and the main flow's ROBOT entry starts RobotActivity. The test waits until the
 * list shows both instructions. The microphone is then fed, through ShadowAudioRecord, the UTF-8
 * bytes of one instruction word, only on the thread named "nui-dialog" and only after the stop
 * tap. The test expects the route bound to that word to start AboutAtWorkActivity. Setup logs in
 * and starts the speech gateway, and teardown undoes this, clearing the login before the server
 * stops.
 */
package com.selnotro.atwork.modules.robot

import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.SpeechGateway
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.domain.FeatureSettings
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.robot.activity.RobotActivity
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubserver.ApiServer
import stubserver.RobotEndpoints
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The "+" menu's robot loads the server's instructions and runs the one it hears. The
 * speech engine's stand-in hears what the microphone is fed as text; the words reach it as the
 * user taps to stop, so the recognizer marks them as the last.
 */
@RunWith(RobolectricTestRunner::class)
class RobotTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var speech: SpeechGateway

    /** CreateToken's gateway, answered by the server's stand-in. */

    @Before
    fun login() {
        // The app theme goes on the application context before any activity is built from it.
        context.setTheme(R.style.AppTheme)
        // The static application references read by app code are pointed at the Robolectric
        // application before login runs.
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        // The feature settings are replaced after login with voice assistant enabled, which is the
        // state the robot entry is exercised in.
        BaseApplicationLike.sDomainSettings.features = FeatureSettings(voiceAssistant = true)
        // Started after login and stopped first in stop, so the gateway never outlives the server.
        speech = SpeechGateway.start(context)
    }

    @After
    fun stop() {
        speech.stop()
        // The stored login is cleared before the server stops, so the next test starts logged out.
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Polls the condition through TestLogin.waitUntil, then drains the main looper so UI work
     * posted by the finished background step runs before any assertion.
     */
    private fun settle(done: () -> Boolean) {
        TestLogin.waitUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRobotLoadsItsInstructionsAndRunsTheOneItHears() {
        // Two instructions are registered, but only the first word is ever spoken, so the route
        // taken shows which one matched.
        RobotEndpoints.of(server).addInstruction("关于", null, null, "workplus://aboutApp")
        RobotEndpoints.of(server).addInstruction("设置", null, null, "workplus://setting")

        // A plain Activity is enough to launch from, because handleItemClick only starts the robot
        // screen from it.
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        handleItemClick(main, MainFlowEntryAction.ROBOT)
        // RobotActivity is built from the exact intent handleItemClick started, so it gets the
        // same extras the app would pass.
        val robot = Robolectric.buildActivity(RobotActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tips = robot.findViewById<RecyclerView>(R.id.lvRobotOrder)
        // the list's header row, then the two instructions
        settle { (tips.adapter?.itemCount ?: 0) == 3 }
        // Three rows: the header, then the two instructions added above.
        assertEquals(3, tips.adapter!!.itemCount)
        // the recognizer's engines start on an IO coroutine, with no signal when they are ready
        val ready = System.currentTimeMillis() + 3_000
        // This is a fixed three-second pause: settle keeps polling until the clock passes the
        // deadline, draining the looper as it goes.
        settle { System.currentTimeMillis() > ready }

        // the microphone hears nothing until the user taps to stop, then the words
        val waiting = CountDownLatch(1)
        // Two one-shot latches hand control between threads: waiting opens when the recognizer
        // first reads, and stopped lets that read return only after the stop tap.
        val stopped = CountDownLatch(1)
        // Makes the word be delivered once; every later read returns zero bytes.
        var said = false
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(buffer: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    // Reads from any other thread, and all reads after the word, return 0 bytes,
                    // so the recognizer hears silence.
                    if (Thread.currentThread().name != "nui-dialog" || said) return 0
                    waiting.countDown()
                    // Blocks the recognizer's read until the test taps stop, for at most 10
                    // seconds; after the timeout the read goes on anyway.
                    stopped.await(10, TimeUnit.SECONDS)
                    said = true
                    // The two characters encode to 6 UTF-8 bytes (3 each), and that count is
                    // returned as the read size.
                    val audio = "关于".toByteArray(Charsets.UTF_8)
                    audio.copyInto(buffer, offset)
                    return audio.size
                }
            }
        }
        // The microphone tap starts listening; the settle then waits until the recognizer thread
        // is parked inside the read.
        FromMain.tapShown(robot.findViewById(R.id.ivRobotAudio))
        settle { waiting.count == 0L }
        // The stop tap comes before the latch is released, so the word arrives after stopping and
        // is taken as the final result.
        FromMain.tapShown(robot.findViewById(R.id.gifRobotAudio))
        stopped.countDown()
        settle { robot.findViewById<TextView>(R.id.tvTalking).text.toString() == "关于" }
        // Advances the main looper clock by one second, so delayed work that runs the recognised
        // instruction can fire.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals(AboutAtWorkActivity::class.java.name, shadowOf(robot).nextStartedActivity.component?.className)
    }
}
