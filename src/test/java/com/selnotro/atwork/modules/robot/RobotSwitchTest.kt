/*
 * Checks the robot switch screen under Robolectric against preferences kept in PersonalShareInfo.
 * Setup stores the robot as on with shake on and tap off before each screen is built, so each test
 * starts with shake as the only mode. One test turns the robot off; the other tries to turn shake
 * off and expects it to stay on.
 */
package com.selnotro.atwork.modules.robot

import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.robot.activity.RobotSwitchActivity
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.testing.FromMain

/** The robot is turned off and on; shaking or tapping, at least one of them, calls it (nothing in the app opens the switch screen: it starts from its own getIntent). */
@RunWith(RobolectricTestRunner::class)
class RobotSwitchTest {

    /**
     * The Robolectric application context, under which the preferences are stored.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun robotOn() {
        // Set before the preferences are written, so app code reading the base context gets this
        // test's context.
        BaseApplicationLike.baseContext = context
        PersonalShareInfo.getInstance().setOpenRobot(context, true)
        // Shake on and tap off leave shake as the only mode, which the second test relies on.
        PersonalShareInfo.getInstance().setOpenRobotShark(context, true)
        PersonalShareInfo.getInstance().setOpenRobotClick(context, false)
    }

    @Test
    fun theRobotIsTurnedOffAndItsModesHide() {
        val activity = Robolectric.buildActivity(RobotSwitchActivity::class.java, RobotSwitchActivity.getIntent(context)).setup().get()
        // Taps the row labelled with the robot-off string.
        FromMain.tapRow(activity, R.string.robot_switch_off)

        assertFalse(PersonalShareInfo.getInstance().getOpenRobot(context))
        // With the robot off, the shake option is hidden entirely.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llOpenRobotShake).visibility)
    }

    @Test
    fun theLastModeLeftCannotBeTurnedOff() {
        val activity = Robolectric.buildActivity(RobotSwitchActivity::class.java, RobotSwitchActivity.getIntent(context)).setup().get()
        val shake = activity.findViewById<WorkplusSwitchCompat>(R.id.push_setting_shake_open_switch_btn)
        // Tries to switch off the only mode still on.
        shake.performClick()

        // Both the switch and the stored shake preference must still be on.
        assertTrue(shake.isChecked)
        assertTrue(PersonalShareInfo.getInstance().getOpenRobotShark(context))
    }
}
