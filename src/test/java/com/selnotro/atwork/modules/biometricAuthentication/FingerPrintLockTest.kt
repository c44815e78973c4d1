/*
 * Exercises the fingerprint lock with Robolectric's fingerprint shadow. A user is marked as logged
 * in with the fingerprint setting on, and the fake sensor gets hardware and one enrolled finger.
 * The router is then asked for the lock from a created MainActivity. On the lock screen that
 * starts, the test taps the fingerprint button to open the prompt. One failed read must show the
 * remaining-tries text and leave the lock open, and one successful read must finish it.
 */
package com.selnotro.atwork.modules.biometricAuthentication

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import com.selnotro.atwork.testing.FromMain
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFingerPrintLockActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/** With the fingerprint lock on, the app's lock asks for the finger; a wrong one tells the tries left, the enrolled one unlocks. */
@RunWith(RobolectricTestRunner::class)
class FingerPrintLockTest {

    private val app = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    @Test
    fun theEnrolledFingerUnlocksAfterAMiss() {
        LoginUserInfo.getInstance().setLoginUserBasic(app, LoginUserBasic().apply { mUserId = "u1" })
        PersonalShareInfo.getInstance().setFingerPrintSetting(app, true)
        // The shadow behind the system FingerprintManager decides what the app sees from the
        // sensor; the deprecation suppression above covers this older API.
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager)
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        // Only created, not resumed; it serves as the screen the router starts the lock from.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).create().get()

        BiometricAuthenticationRouter.commandRouteLock(main, false)
        // The router's started intent is popped from main's queue; the assertion requires it to
        // target the fingerprint lock screen.
        val lockIntent = shadowOf(main).nextStartedActivity
        assertEquals(BiometricAuthenticationFingerPrintLockActivity::class.java.name, lockIntent.component?.className)
        val lock = Robolectric.buildActivity(BiometricAuthenticationFingerPrintLockActivity::class.java, lockIntent).setup().get()
        FromMain.tapShown(lock, R.id.ivFingerPrintAuth)
        // Idling the main looper runs the posted work, so the prompt is up before the sensor is
        // driven.
        shadowOf(Looper.getMainLooper()).idle()

        sensor.authenticationFails()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one fragment is nested in the lock's fragments, so exactly
        // one prompt must be showing.
        val dialog = lock.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single()
        // One miss leaves MAX_FINGER_PRINT_FAIL_CONTINUOUS_COUNT - 1 tries; for a maximum of 5,
        // the text is formatted with 4.
        assertEquals(app.getString(R.string.fingerprint_not_match_left, MAX_FINGER_PRINT_FAIL_CONTINUOUS_COUNT - 1),
            dialog.requireView().findViewById<TextView>(R.id.tvFingerPrintGuide).text.toString())
        assertFalse(lock.isFinishing)

        // A match after a miss must still unlock, which the finishing check below shows.
        sensor.authenticationSucceeds()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isFinishing)
    }
}
