/*
 * Shows a settings screen that turns the robot feature on or off and, while it is on, chooses
 * whether shaking, clicking or both trigger it. Each tap writes its choice to PersonalShareInfo
 * straight away, which is why the save text is hidden. onViewCreated runs initUI and then
 * registerListener. Both use the lateinit views, so findViews must have filled them first or they
 * throw UninitializedPropertyAccessException. robotOpen and robotClose only redraw the screen from
 * the stored flags.
 */
package com.selnotro.atwork.modules.robot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.support.BackHandledFragment

class RobotSwitchFragment : BackHandledFragment() {

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSave: TextView
    private lateinit var llOpenRobot: RelativeLayout
    private lateinit var llCloseRobot: RelativeLayout
    private lateinit var ivOpenRobot: ImageView
    private lateinit var ivCloseRobot: ImageView
    private lateinit var llOpenRobotShake: RelativeLayout
    private lateinit var llOpenRobotClick: RelativeLayout
    private lateinit var openRobotShake: WorkplusSwitchCompat
    private lateinit var openRobotClick: WorkplusSwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_robot_switch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        registerListener()
    }

    override fun findViews(view: View) {
        tvSave = view.findViewById(R.id.title_bar_common_right_text)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        llOpenRobot = view.findViewById(R.id.llOpenRobot)
        llCloseRobot = view.findViewById(R.id.llCloseRobot)
        llOpenRobotShake = view.findViewById(R.id.llOpenRobotShake)
        llOpenRobotClick = view.findViewById(R.id.llOpenRobotClick)
        openRobotShake = view.findViewById<WorkplusSwitchCompat>(R.id.push_setting_shake_open_switch_btn)
        openRobotClick = view.findViewById<WorkplusSwitchCompat>(R.id.push_setting_click_open_switch_btn)
        ivOpenRobot = view.findViewById(R.id.ivOpenRobot)
        ivCloseRobot = view.findViewById(R.id.ivCloseRobot)
    }

    override fun onBackPressed(): Boolean {
        // Both the back arrow and the system back key end here. No confirmation is needed, because
        // every choice has already been stored when it was tapped.
        finish()
        return false
    }

    fun initUI() {
        tvSave.setText(R.string.save)
        tvSave.visibility = View.GONE
        tvTitle.setText(R.string.robot)
        // The first state comes from the stored open flag. robotOpen then reloads each switch from
        // its own stored flag.
        if (PersonalShareInfo.getInstance().getOpenRobot(BaseApplicationLike.baseContext)) {
            robotOpen()
        } else {
            robotClose()
        }

    }

    fun registerListener() {

        ivBack.setOnClickListener {
            onBackPressed()
        }

        llOpenRobot.setOnClickListener {
            // Stores the flag before redrawing. robotOpen brings back the shake and click switches
            // from storage, which robotClose never changed.
            PersonalShareInfo.getInstance().setOpenRobot(activity, true)
            robotOpen()
        }

        llCloseRobot.setOnClickListener {
            PersonalShareInfo.getInstance().setOpenRobot(activity, false)
            robotClose()
        }

        // at least one of shake / click must stay enabled
        openRobotShake.setOnClickNotPerformToggle {
            // This listener does not flip the switch by itself, so the code flips it here and can
            // undo the change. Example: shake is stored on and click off. A tap unchecks shake,
            // sees click is off, checks shake again, shows the toast and stores nothing.
            openRobotShake.toggle()
            if (!openRobotShake.isChecked && !PersonalShareInfo.getInstance().getOpenRobotClick(BaseApplicationLike.baseContext)) {
                openRobotShake.isChecked = true
                toast(BaseApplicationLike.baseContext.getString(R.string.robot_must_set_one))
            } else {
                PersonalShareInfo.getInstance().setOpenRobotShark(activity, openRobotShake.isChecked)
            }
        }

        openRobotClick.setOnClickNotPerformToggle {
            openRobotClick.toggle()
            // Mirrors the shake check. It reads the stored shake flag rather than the other
            // switch, which matches because every accepted change is stored at once.
            if (!openRobotClick.isChecked && !PersonalShareInfo.getInstance().getOpenRobotShark(BaseApplicationLike.baseContext)) {
                openRobotClick.isChecked = true
                toast(BaseApplicationLike.baseContext.getString(R.string.robot_must_set_one))
            } else {
                PersonalShareInfo.getInstance().setOpenRobotClick(activity, openRobotClick.isChecked)
            }
        }
    }

    private fun robotOpen() {
        llOpenRobotShake.visibility = View.VISIBLE
        llOpenRobotClick.visibility = View.VISIBLE
        openRobotShake.isChecked = PersonalShareInfo.getInstance().getOpenRobotShark(BaseApplicationLike.baseContext)
        openRobotClick.isChecked = PersonalShareInfo.getInstance().getOpenRobotClick(BaseApplicationLike.baseContext)
        ivOpenRobot.visibility = View.VISIBLE
        ivCloseRobot.visibility = View.GONE
    }


    /**
     * Unchecks both switches on screen only. The stored shake and click values stay as they were,
     * so opening the robot again restores the earlier choices.
     */
    private fun robotClose() {
        llOpenRobotShake.visibility = View.GONE
        llOpenRobotClick.visibility = View.GONE
        openRobotShake.isChecked = false
        openRobotClick.isChecked = false
        ivOpenRobot.visibility = View.GONE
        ivCloseRobot.visibility = View.VISIBLE
    }

}
