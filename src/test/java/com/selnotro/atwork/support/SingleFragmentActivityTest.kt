/*
 * Checks that FaceBioValidPasswordActivity, started through Robolectric, hosts a
 * FaceBioValidPasswordFragment in R.id.fragmentContainer. The first test finds the fragment there
 * and checks that it is added. The second sets the fragment's result code and presses back. It
 * then reads the result code the activity recorded and checks that the activity is finishing.
 */
package com.selnotro.atwork.support

import android.app.Activity
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioValidPasswordActivity
import com.selnotro.atwork.modules.biometricAuthentication.fragment.FaceBioValidPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleFragmentActivityTest {

    @Test
    fun showsTheFragmentItCreates() {
        // setup() runs the activity through create, start and resume, so the fragment is in place
        // before the lookup.
        val activity = Robolectric.buildActivity(FaceBioValidPasswordActivity::class.java).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        assertTrue(fragment is FaceBioValidPasswordFragment)
        assertTrue(fragment!!.isAdded)
    }

    @Test
    fun backGoesToTheHostedFragment() {
        val activity = Robolectric.buildActivity(FaceBioValidPasswordActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as FaceBioValidPasswordFragment
        // An activity's default result is RESULT_CANCELED, so RESULT_OK shows that the value came
        // from the fragment.
        fragment.returnResultCode = Activity.RESULT_OK

        // onBackPressed is deprecated on newer platform levels; the suppression keeps this direct
        // call quiet.
        @Suppress("DEPRECATION")
        activity.onBackPressed()

        // Only the fragment's own back handling reports its result code before closing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
