/*
 * Builds the display text for the stored biometric protection duration. The no-argument overload
 * reads the stored milliseconds, converts them to whole minutes and passes the result to the
 * one-argument overload, which picks the text.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.component.CommonPopSelectData
import com.selnotro.atwork.component.CommonPopSelectListDialogFragment
import com.selnotro.atwork.databinding.FragmentBiometricAuthenticationSettingsBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.domain.CommonUsingSetting
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.biometricAuthentication.getBiometricAuthenticationProtectSetting
import com.selnotro.atwork.modules.biometricAuthentication.isAnyBioProtectOpen
import com.selnotro.atwork.modules.biometricAuthentication.isFingerPrintHardwareEnable
import com.selnotro.atwork.modules.biometricAuthentication.isFingerPrintSystemEnable
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationProtectSettingActivity
import com.selnotro.atwork.modules.biometricAuthentication.adapter.BiometricAuthenticationSettingListAdapter
import com.selnotro.atwork.modules.biometricAuthentication.adapter.OnClickItemCommonBtnListener
import com.selnotro.atwork.modules.biometricAuthentication.adapter.OnClickItemSwitchBtnListener
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationProtectSettingType
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationSettingItemType
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.biometricAuthentication.util.BiometricAuthenticationBroadcastGun
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeLockActivity
import com.selnotro.atwork.modules.login.activity.AccountLoginActivity
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.activity.LoginWithAccountActivity
import com.selnotro.atwork.support.BackHandledFragment

/**
 * A duration of 0 gives the "instantly" string; any other value, such as 5, fills the minutes_show
 * format with that number.
 */
fun getProtectDurationShow(duration: Long): String {
    return when (duration) {
        0L -> AtworkApplicationLike.getResourceString(R.string.instantly)!!
        else -> AtworkApplicationLike.getResourceString(R.string.minutes_show, duration)!!
    }
}


fun getProtectDurationShow(): String {
    // stored duration is in milliseconds, shown in minutes
    return getProtectDurationShow(PersonalShareInfo.getInstance().getBiometricAuthenticationDuration(AtworkApplicationLike.baseContext) / 60000L)
}

/*
 * Shows a settings screen where the user turns the fingerprint and gesture-code app locks on or
 * off and picks how the lock protection behaves. The screen rebuilds its row list from stored
 * personal settings whenever it resumes or receives a local refresh broadcast. Row clicks either
 * open another screen for a result or run fingerprint authentication, and stored settings change
 * only after that step succeeds. The title-bar right text and the back path depend on an argument
 * mode and a domain setting that may force at least one protection to stay on. Leaving the screen
 * either hands off to BiometricAuthenticationRouter or cancels it, depending on whether leaving is
 * allowed.
 */
/**
 * 生物认证设置
 */
class BiometricAuthenticationSettingsFragment : BackHandledFragment(R.layout.fragment_biometric_authentication_settings) {

    /**
     * The binding is created lazily from the fragment's view, so it can only be read after the
     * view exists, as initData does.
     */
    val binding: FragmentBiometricAuthenticationSettingsBinding by binding(FragmentBiometricAuthenticationSettingsBinding::bind)

    /**
     * Read from the "INTENT_DATA_MODE" argument and 0 when there are no arguments. 0 hides the
     * right text, 1 with an ENABLED domain setting lets the user skip, and any other value
     * requires "done".
     */
    private var mode = 0

    private lateinit var tvRightest: TextView
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView

    private lateinit var adapter: BiometricAuthenticationSettingListAdapter

    /**
     * The adapter keeps this same instance, so the list is always refilled in place rather than
     * replaced. Both click listeners index into it by adapter position.
     */
    private val bioAuthList : ArrayList<BiometricAuthenticationSettingItemType> = ArrayList()

    /**
     * Durations are in minutes and are turned into milliseconds when saved. For example, 5 is
     * stored as 5 * 60 * 1000 = 300000.
     */
    private val protectDurationSelectList = arrayListOf(0L, 5L, 10L)

    /**
     * initData must run before registerListener because the listeners are set on the adapter that
     * initData creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        initData()
        registerListener()

        registerBroadcast()
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Refreshing here picks up changes made on the gesture-code and protect-setting screens opened
     * from this one.
     */
    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    /**
     * Pairs with the registration in onViewCreated so the receiver never calls refreshUI on a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterBroadcast()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)
    }

    /**
     * Returns true, keeping the screen open, only when the domain forces protection and none is
     * open. In that case the user is asked whether to log out. Otherwise the screen always
     * finishes and returns false.
     */
    override fun onBackPressed(): Boolean {
        if (shouldInterceptOnBackPressed()) {
            AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.ask_sure_to_log_out)
                .setClickBrightColorListener { logout() }
                .show()

            return true
        }

        // Leaving is allowed when some protection is open or when mode 1 may be skipped. In that
        // case the pending router action runs and the personal reset mode is cleared; otherwise
        // the pending action is cancelled.
        if (isAnyBioProtectOpen || modeCanJump()) {
            if (BiometricAuthenticationRouter.shouldAction()) {
                lifecycleActivity?.let {
                    BiometricAuthenticationRouter.action(it)

                    resetPersonalModeNone()
                }
            }
        } else {
            if (BiometricAuthenticationRouter.shouldAction()) {
                lifecycleActivity?.let {
                    BiometricAuthenticationRouter.cancel(it)
                }
            }
        }

        finish()
        return false
    }

    /**
     * Clears app data, then picks the login screen in order: face-bio login when that BeeWorks
     * setting and its faceBioAuth flag are both on, then the EMA login, and otherwise the account
     * login with a clear-task intent.
     */
    private fun logout() {
        AtworkApplicationLike.clearData()

        if (BeeWorks.getInstance().isBeeWorksFaceBioSettingEnable && BeeWorks.getInstance().config.beeWorksSetting.faceBioSetting.faceBioAuth) {
            startActivity(AccountLoginActivity.getLoginIntent(mActivity))
            mActivity.finish()
            return
        }
        if (AtworkConfig.emaConfig.isEMAEnable()) {
            startActivity(LoginActivity.getLoginIntent(mActivity, false))
            mActivity.finish()
            return
        }


        startActivity(LoginWithAccountActivity.getClearTaskIntent(mActivity))
        mActivity.finish()
    }

    private fun resetPersonalModeNone() {
        // Stores -1 as the reset mode once the router action has been taken.
        PersonalShareInfo.getInstance().setResetMode(AtworkApplicationLike.baseContext, -1)
    }

    /**
     * Blocks leaving only under a FORCE domain setting with no protection open. ENABLED and other
     * values never block.
     */
    private fun shouldInterceptOnBackPressed(): Boolean {
        if (CommonUsingSetting.FORCE != DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
            return false
        }

        return !isAnyBioProtectOpen
    }

    /**
     * The request codes come from routeGestureCodeLockActivity: 1 means the existing gesture code
     * was verified so it can be turned off, and 0 means a new code was entered to turn it on. Any
     * OK result also resets the stored protect duration to 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {

            PersonalShareInfo.getInstance().setBiometricAuthenticationDuration(AtworkApplicationLike.baseContext, 0L)
            // Turning the gesture lock off also resets the last lock time to -1 and clears the
            // router's state.
            if (1 == requestCode) {
                PersonalShareInfo.getInstance().setLockCodeSetting(mActivity, false)
                LoginUserInfo.getInstance().mLastCodeLockTime = -1
                BiometricAuthenticationRouter.clear()

            } else if (0 == requestCode) {
                // Turning it on marks the code lock as newly opened for the logged-in user.
                PersonalShareInfo.getInstance().setLockCodeSetting(mActivity, true)
                LoginUserInfo.getInstance().mIsInitOpenCodeLock = true

                // 延迟清除守护时间
                Handler().postDelayed(Runnable {
                    BiometricAuthenticationRouter.clearProtectTime()
                }, 1000)
            }
        }
    }

    /**
     * True only for mode 1 while the domain setting is ENABLED. Under FORCE, mode 1 falls through
     * to the must-done style.
     */
    private fun modeCanJump(): Boolean {
        return (1 == mode) &&
                CommonUsingSetting.ENABLED == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()
    }

    /**
     * For example, with mode 1, an ENABLED domain setting and nothing open, the text reads "skip".
     * With mode 2, or mode 1 under FORCE, it reads "done" and stays disabled until a protection is
     * open.
     */
    private fun refreshRightTextUI() {
        if (0 == mode) {
            tvRightest.visibility = View.GONE

        } else {
            if (modeCanJump()) {
                refreshRightTextUICanJump()
            } else {
                refreshRightTextUIMustDone()
            }
        }
    }

    private fun refreshRightTextUICanJump() {
        tvRightest.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_primary_text))

        if (isAnyBioProtectOpen) {
            tvRightest.setText(R.string.done)

        } else {
            tvRightest.setText(R.string.over_jump)
        }

        tvRightest.visibility = View.VISIBLE
    }

    /**
     * Disabling the text keeps its click listener from firing, so finishing is impossible until a
     * protection is on. The secondary color greys it out.
     */
    private fun refreshRightTextUIMustDone() {
        tvRightest.setText(R.string.done)

        tvRightest.isEnabled = isAnyBioProtectOpen

        if (tvRightest.isEnabled) {
            tvRightest.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_primary_text))

        } else {
            tvRightest.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
        }

        tvRightest.visibility = View.VISIBLE
    }

    /**
     * Rows are always added in the order fingerprint, gesture code, edit gesture code, protect
     * setting and protect duration. Edit appears only while the gesture lock is on. The duration
     * row appears only under the START_CLIENT protect setting, and both protect rows need some
     * protection to be open.
     */
    private fun refreshBioAuthSettingList() {
        synchronized(bioAuthList) {
            bioAuthList.apply {
                clear()

                if (shouldShowFingerPrintBtn()) {
                    add(BiometricAuthenticationSettingItemType.FINGER_PRINT)
                }

                if (shouldShowGestureLockBtn()) {
                    add(BiometricAuthenticationSettingItemType.GESTURE_CODE)
                }

                if (PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext)) {
                    add(BiometricAuthenticationSettingItemType.EDIT_GESTURE_CODE)
                }

                if (isAnyBioProtectOpen) {
                    add(BiometricAuthenticationSettingItemType.PROTECT_SETTING)

                    if (BiometricAuthenticationProtectSettingType.START_CLIENT == getBiometricAuthenticationProtectSetting()) {
                        add(BiometricAuthenticationSettingItemType.PROTECT_DURATION_SETTING)
                    }
                }
            }
        }

        // The adapter reads bioAuthList directly, so this notification is what makes the rebuilt
        // rows visible.
        adapter.notifyDataSetChanged()
    }

    /**
     * Without the just-high-priority flag the gesture row is always shown.
     */
    private fun shouldShowGestureLockBtn(): Boolean {
        if (!AtworkConfig.BIOMETRICAUTHENTICATION_CONFIG.bioAuthLockEnableJustHighPriority) {
            return true
        }

        return shouldShowGestureLockBtnInJustHighPriorityMode()
    }

    /**
     * In this mode only one lock is offered once one is on. With the fingerprint on and the
     * gesture lock off, the gesture row is hidden. With both off, both rows are shown.
     */
    private fun shouldShowGestureLockBtnInJustHighPriorityMode(): Boolean {
        if (PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext)) {
            return true
        }

        return !PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)
    }

    /**
     * Fingerprint hardware is required before either config path is checked, so devices without it
     * never get the row.
     */
    private fun shouldShowFingerPrintBtn(): Boolean {
        if (!isFingerPrintHardwareEnable) {
            return false
        }

        if (!AtworkConfig.BIOMETRICAUTHENTICATION_CONFIG.bioAuthLockEnableJustHighPriority) {
            return true
        }

        return shouldShowFingerPrintBtnInJustHighPriorityMode()
    }

    /**
     * This mirrors the gesture rule: with the gesture lock on and the fingerprint off, the
     * fingerprint row is hidden.
     */
    private fun shouldShowFingerPrintBtnInJustHighPriorityMode(): Boolean {
        if (PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)) {
            return true
        }

        return !PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext)
    }


    /**
     * Registers on the application context's LocalBroadcastManager, so only in-process broadcasts
     * of ACTION_REFRESH reach bdcast.
     */
    private fun registerBroadcast() {
        IntentFilter().apply {
            addAction(ACTION_REFRESH)
            LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext).registerReceiver(bdcast, this)
        }
    }

    private fun unregisterBroadcast() {
        LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext).unregisterReceiver(bdcast)
    }

    private fun refreshUI() {
        refreshRightTextUI()

        refreshBioAuthSettingList()
    }

    private fun initUI() {
        // tvTitle is assigned in findViews, which has to run before this.
        tvTitle.text = getStrings(R.string.biometric_authentication)
    }

    private fun initData() {
        arguments?.let {
            mode = it.getInt("INTENT_DATA_MODE")
        }

        adapter = BiometricAuthenticationSettingListAdapter(bioAuthList)
        binding.rvSettingList.adapter = adapter
    }

    /**
     * The back icon also sets ignore-lock-code when leaving is allowed, then follows the same path
     * as the system back key.
     */
    private fun registerListener() {

        ivBack.setOnClickListener {
            if (isAnyBioProtectOpen || modeCanJump()) {
                PersonalShareInfo.getInstance().setIgnoreLockCode(context, true)
            }

            onBackPressed()
        }

        // In the must-done style this text is disabled while nothing is open, so it only fires
        // when leaving is allowed or in the skip style. It always sets ignore-lock-code and
        // finishes without the logout prompt.
        tvRightest.setOnClickListener {
            if (isAnyBioProtectOpen || modeCanJump()) {
                if (BiometricAuthenticationRouter.shouldAction())  {
                    lifecycleActivity?.let {
                        BiometricAuthenticationRouter.action(it)

                        resetPersonalModeNone()
                    }
                }
            }

            PersonalShareInfo.getInstance().setIgnoreLockCode(context, true)

            finish()
        }

        // Plain rows: only edit gesture code, protect setting and protect duration react. Switch
        // rows are handled by the listener below.
        adapter.onClickItemCommonBtnListener = object : OnClickItemCommonBtnListener {
            override fun onClick(commonItemView: CommonItemView, pos: Int) {
                val type =  bioAuthList[pos]


                when(type) {
                    BiometricAuthenticationSettingItemType.EDIT_GESTURE_CODE -> onClickEditGestureCode()

                    BiometricAuthenticationSettingItemType.PROTECT_SETTING -> onClickProtectSetting()

                    BiometricAuthenticationSettingItemType.PROTECT_DURATION_SETTING -> onClickProtectDurationSetting()

                    else -> {

                    }
                }
            }
        }

        // Switch rows: only gesture code and fingerprint react.
        adapter.onClickItemSwitchBtnListener = object : OnClickItemSwitchBtnListener {
            override fun onClick(commonItemView: CommonItemView, pos: Int) {
                val type =  bioAuthList[pos]

                when(type) {
                    BiometricAuthenticationSettingItemType.GESTURE_CODE -> onClickGestureCode(commonItemView)

                    BiometricAuthenticationSettingItemType.FINGER_PRINT -> onClickFingerPrint(commonItemView)

                    else -> {

                    }
                }
            }
        }

    }

    /**
     * Offers the three durations as labels and preselects the label for the current setting. The
     * chosen entry is looked up by position, so the labels must stay in the same order as
     * protectDurationSelectList.
     */
    private fun onClickProtectDurationSetting() {
        CommonPopSelectListDialogFragment().apply {
            setData(
                CommonPopSelectData(
                    protectDurationSelectList.map { getProtectDurationShow(it) }.toMutableList(),
                    getProtectDurationShow()
                )
            )

            setOnClickItemListener(object : CommonPopSelectListDialogFragment.OnClickItemListener {
                override fun onClick(position: Int, value: String) {
                    val selectDuration = protectDurationSelectList[position]

                    // Minutes are converted to milliseconds, so picking 10 stores 600000.
                    PersonalShareInfo.getInstance().setBiometricAuthenticationDuration(AtworkApplicationLike.baseContext, selectDuration * 60 * 1000)
                    this@BiometricAuthenticationSettingsFragment.adapter.notifyDataSetChanged()
                }
            })

            // The non-null assertion throws if the fragment is no longer attached to a fragment
            // manager.
            show(this@BiometricAuthenticationSettingsFragment.fragmentManager!!, "bioAuthProtectDurationSelectPopup")
        }
    }

    private fun onClickProtectSetting() {
        lifecycleActivity?.let {
            BiometricAuthenticationProtectSettingActivity.startBiometricAuthenticationProtectActivity(it)
        }
    }

    private fun onClickEditGestureCode() {
        startActivity(GestureCodeLockActivity.getLockIntent(lifecycleActivity, true))
    }

    /**
     * Checks that the system has a fingerprint set, then the FORCE guard. The switch is flipped at
     * once for feedback, but the new value is saved only when the fingerprint dialog, opened 500
     * ms later, reports success. Dismissing the dialog asks for a settings UI refresh.
     */
    private fun onClickFingerPrint(commonItemView: CommonItemView) {
        if (!isFingerPrintSystemEnable) {
            toast(R.string.notice_to_set_system_biometric_authentication)
            return
        }

        if (cannotClickFingerPrint()) {
            toast(R.string.notice_cannot_close_all_biometric_authentication)
            return
        }

        commonItemView.switchBtn.toggle()
        val checked = commonItemView.switchBtn.isChecked

        val delayTime: Long = 500
        commonItemView.postDelayed(Runnable {
            FingerPrintDialogFragment.startToAuth(this@BiometricAuthenticationSettingsFragment, object : IFingerPrintAuthListener {
                override fun onSucceed() {
                    PersonalShareInfo.getInstance().setFingerPrintSetting(AtworkApplicationLike.baseContext, checked)
                }

                override fun onDialogDismiss() {
                    BiometricAuthenticationBroadcastGun.refreshBioAuthSettingsUI()
                }
            })
        }, delayTime)

    }

    /**
     * True when FORCE applies and the fingerprint is the only lock on, because turning it off
     * would leave no protection.
     */
    private fun cannotClickFingerPrint(): Boolean {
        return CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting() &&
                !PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext) &&
                PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)
    }

    /**
     * The switch is flipped first, then after 500 ms the gesture screen opens. The stored setting
     * changes only in onActivityResult.
     */
    private fun onClickGestureCode(commonItemView: CommonItemView) {

        if (cannotClickGestureCode()) {
            toast(R.string.notice_cannot_close_all_biometric_authentication)
            return
        }

        commonItemView.switchBtn.toggle()

        val delayTime: Long = 500
        commonItemView.postDelayed(Runnable {
            routeGestureCodeLockActivity()
        }, delayTime)
    }

    /**
     * True when FORCE applies and the gesture code is the only lock on.
     */
    private fun cannotClickGestureCode(): Boolean {
        return CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting() &&
                PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext) &&
                !PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)
    }

    /**
     * An existing gesture lock must be verified with request 1 before it is turned off. Otherwise
     * a new code is entered with request 0. onActivityResult tells the two apart by these codes.
     */
    private fun routeGestureCodeLockActivity() {
        if (PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext)) {
            startActivityForResult(GestureCodeLockActivity.getLockIntent(lifecycleActivity, true), 1)

        } else {
            startActivityForResult(GestureCodeInputActivity.getIntent(lifecycleActivity, 0), 0)
        }
    }


    companion object {
        /**
         * The action name that bdcast listens for to rebuild the screen.
         */
        const val ACTION_REFRESH = "ACTION_REFRESH"
    }

    /**
     * Any ACTION_REFRESH broadcast reruns refreshUI, which rebuilds both the right text and the
     * setting rows.
     */
    private val bdcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {

                ACTION_REFRESH -> {
                    refreshUI()
                }
            }
        }
    }

}
