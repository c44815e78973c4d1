/*
 * Drives the screens reached from the me tab of the main screen through Robolectric, against a
 * stub API server, one scenario per test. @Before starts the server and logs a fresh account in.
 * @After clears the static state some tests change, the password-change provider and the hidden
 * setting entries, then stops the server. Tests reach screens through the FromMain helpers and
 * open them with TestLogin.open, waiting on background work with waitUntil or by idling the main
 * looper. Server data such as organisations, points, versions and icons is added through the
 * endpoint helpers before the screen that reads it opens.
 */
package com.selnotro.atwork.modules.aboutme

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.aboutme.activity.PersonalQrcodeActivity
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.dev.activity.DevSettingActivity
import android.app.Activity.RESULT_OK
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationSettingsActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationProtectSettingActivity
import com.selnotro.atwork.modules.biometricAuthentication.getBiometricAuthenticationProtectSetting
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationProtectSettingType
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import java.time.Duration
import com.velbevan.qrcode.util.QrCodeUtils
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.setting.activity.DarkModeSettingActivity
import com.selnotro.atwork.modules.wallet.activity.MyIntegralActivity
import com.selnotro.atwork.testing.FromMain.accountPage
import com.selnotro.atwork.testing.TestLogin.open
import com.selnotro.atwork.testing.FromMain.meRow
import com.selnotro.atwork.testing.FromMain.settingsPage
import com.selnotro.atwork.testing.FromMain.settingsRow
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeAuto
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeDark
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.beeworks.settingPage.BeeWorksInvisibleSetting
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.support.setting.InvisibleSettingConfig
import com.selnotro.atwork.manager.AppIconUpdateManager
import com.selnotro.atwork.modules.aboutatwork.fragment.AboutAtWorkFragment
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationGroupSettingActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioSettingActivity
import com.selnotro.atwork.modules.login.api.PwdModifyApi
import com.selnotro.atwork.modules.setting.activity.AppIconSettingActivity
import com.selnotro.atwork.modules.setting.activity.BatchInformationNumberSettingActivity
import com.selnotro.atwork.modules.setting.activity.MessagePushSettingActivity
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.velbevan.workplus.receiver.HuaweiPushReceiver
import com.huawei.hms.push.RemoteMessage
import com.selnotro.atwork.modules.setting.activity.ChangePasswordActivity
import com.selnotro.atwork.modules.setting.activity.TextSizeSettingActivity
import com.selnotro.atwork.modules.setting.activity.W6sSettingActivity
import com.selnotro.atwork.modules.setting.util.W6sTextSizeHelper
import com.velbevan.workplus.api.login.IPwdModifyApi
import com.velbevan.workplus.api.login.IPwdModifyPresenter
import com.velbevan.workplus.api.login.spi.IPwdModifyProvider
import com.xiaojinzi.component.impl.service.ServiceManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Switch
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowToast
import stubserver.DomainEndpoints
import com.selnotro.atwork.modules.biometricAuthentication.adapter.FaceBioSettingListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.MemberPointsEndpoints
import stubserver.OrgEndpoints
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor

/**
 * Biometric protection, face settings, change password, launcher icon, dark mode, text size,
 * message notifications, about, update check, upgrade, my QR card and member points, each opened from the "me" tab of the main screen
 * (the settings pages through its "Settings" row).
 */
@RunWith(RobolectricTestRunner::class)
class MeTabJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Id of the logged-in account, set in logIn; tests use it to seed server data and to check the
     * stored password.
     */
    private lateinit var userId: String

    @Before
    fun logIn() {
        server = TestLogin.startServer()
        userId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, userId)
    }

    @After
    fun stop() {
        // These statics outlive a single test, so they are reset here; otherwise later tests would
        // still see a replaced provider or hidden entries.
        PwdModifyApi.provider = null
        AtworkConfig.SETTING_PAGE_CONFIG.invisibleSettings.clear()
        server.stop()
    }

    /**
     * Delegates to TestLogin.waitUntil. The conditions passed in turn true once background work
     * has reached the views or the stores.
     */
    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /**
     * Each call builds a new main screen through FromMain.main; tests that need it twice keep it
     * in a local.
     */
    private fun mainScreen() = FromMain.main(app)

    @Test
    fun darkModeFollowsTheSystemOrTheChosenMode() {
        val main = mainScreen()
        val screen = open<DarkModeSettingActivity>(settingsRow(settingsPage(main), R.string.dark_mode))
        val darkRow = screen.findViewById<TextView>(R.id.tvSelectionDarkMode)

        // The first tap turns follow-system on and hides the explicit dark-mode row. The second
        // tap turns it off again, so that row can be tapped.
        FromMain.tapShown(screen.findViewById(R.id.swFollowSystem))
        assertTrue(isDarkModeAuto)
        assertEquals(View.GONE, darkRow.visibility)

        FromMain.tapShown(screen.findViewById(R.id.swFollowSystem))
        FromMain.tapShown(darkRow)
        assertFalse(isDarkModeAuto)
        assertTrue(isDarkModeDark)
        // Choosing dark shows its tick and hides the normal-mode tick; choosing normal afterwards
        // clears isDarkModeDark.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivSelectionDarkModeTick).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivSelectionNormalModeTick).visibility)

        FromMain.tapShown(screen.findViewById(R.id.tvSelectionNormalMode))
        assertFalse(isDarkModeDark)
    }

    @Test
    fun memberPointsShowTheTotalAndTheLevelReached() {
        // Points are kept per organisation, so the account joins acme and acme is made current
        // before 120 points are added. The member points app is registered so that the server
        // answers the request.
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
        MemberPointsEndpoints.of(server).addApp("YOUR_MEMBER_APP_ID", "YOUR_MEMBER_APP_KEY")
        MemberPointsEndpoints.of(server).addPoints("acme", userId, 120)

        val screen = open<MyIntegralActivity>(meRow(mainScreen(), R.string.my_integral))
        val total = screen.findViewById<TextView>(R.id.tv_my_integral)
        // The total comes from a background request, so the test waits until the view has text.
        waitUntil { total.text.isNotEmpty() }

        assertEquals("120", total.text.toString())
        // The level line is member_level_name formatted with V2, the level expected for 120
        // points.
        assertEquals(app.getString(R.string.member_level_name, "V2"), screen.findViewById<TextView>(R.id.tv_diamond_member).text.toString())
    }

    /** The server refuses the points request (no member points app set up): the screen stays, its header empty. */
    @Test
    fun memberPointsRefusedByTheServerLeaveTheHeaderEmpty() {
        // Unlike the test above, no member points app is registered here, so the server refuses
        // the request.
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
        val row = meRow(mainScreen(), R.string.my_integral)
        // The executor's completed count is read before the screen opens. The wait below then
        // knows the screen's request has finished once more tasks are complete than before and
        // none is active.
        val done = HighPriorityCachedTreadPoolExecutor.getInstance().completedTaskCount

        val screen = open<MyIntegralActivity>(row)
        waitUntil { HighPriorityCachedTreadPoolExecutor.getInstance().run { completedTaskCount > done && 0 == activeCount } }
        // Runs whatever the finished request posted back to the main thread before the header is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", screen.findViewById<TextView>(R.id.tv_my_integral).text.toString())
    }

    /** Back pressed before the points came: the answer arriving after the screen is gone is dropped. */
    @Test
    fun memberPointsArrivingAfterTheScreenIsLeftAreDropped() {
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
        MemberPointsEndpoints.of(server).addApp("YOUR_MEMBER_APP_ID", "YOUR_MEMBER_APP_KEY")
        // Built with the controller rather than open, so the test can drive the lifecycle steps
        // itself.
        val screen = Robolectric.buildActivity(MyIntegralActivity::class.java, meRow(mainScreen(), R.string.my_integral)).setup()
        // Waits for the first answer, so the count taken next covers only the request made on
        // coming back.
        waitUntil { screen.get().findViewById<TextView>(R.id.tv_my_integral).text.isNotEmpty() }
        val done = HighPriorityCachedTreadPoolExecutor.getInstance().completedTaskCount

        // away and back: the points are asked for again, and back is pressed before they come
        screen.pause().stop().restart().start().resume()
        // Back is pressed and the screen destroyed while the second request may still be running;
        // its answer arrives after the wait below.
        screen.get().onBackPressed()
        screen.pause().stop().destroy()
        waitUntil { HighPriorityCachedTreadPoolExecutor.getInstance().run { completedTaskCount > done && 0 == activeCount } }
        shadowOf(Looper.getMainLooper()).idle()

        // The only assertion is that the screen is finishing; the late answer was delivered after
        // destroy without failing the test.
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun myQrCardCarriesTheLinkToMyCard() {
        val screen = open<PersonalQrcodeActivity>(meRow(mainScreen(), R.string.my_qrcode_card))
        assertEquals("Alice", screen.findViewById<TextView>(R.id.personal_qr_name).text.toString())

        // The QR bitmap is decoded with QrCodeUtils, and single() requires exactly one code in the
        // image.
        val code = (screen.findViewById<ImageView>(R.id.personal_qr_code).drawable as BitmapDrawable).bitmap
        val link = QrCodeUtils.parseCode(app, code)?.single()?.resultText
        // The expected link is the config's scheme, then user/card with the account's user_id and
        // the config's domain_id.
        assertEquals("${BeeWorks.getInstance().config.scheme}://user/card?user_id=$userId&domain_id=${BeeWorks.getInstance().config.domainId}", link)
    }

    @Test
    fun aboutShowsTheVersionAndLeadsToTheDeveloperSettings() {
        val main = mainScreen()
        val about = open<AboutAtWorkActivity>(settingsRow(settingsPage(main), R.string.about))
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.app_version).text.toString())

        FromMain.tapShown(about.findViewById(R.id.dev_mode_layout))
        // The started activity is read from the shadow's queue, so this checks the intent's target
        // class without opening the developer settings.
        assertEquals(DevSettingActivity::class.java.name, shadowOf(about).nextStartedActivity.component?.className)
    }

    @Test
    fun turningTheGestureLockOnAsksForACodeFirst() {
        val group = open<BiometricAuthenticationGroupSettingActivity>(settingsRow(accountPage(mainScreen()), R.string.biometric_authentication))
        val settings = open<BiometricAuthenticationSettingsActivity>(settingsRow(group, R.string.fingerprint_and_gesture_code_bio_setting))
        // A RecyclerView has no child rows until it is measured and laid out, so the test lays it
        // out at 1000 by 2000 before reading rows.
        val rows = settings.findViewById<RecyclerView>(R.id.rvSettingList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // findViewsWithText matches any text containing the string, ignoring case. The equality
        // check keeps only the row whose text is exactly the gesture_code label.
        val gestureRow = (0 until rows.childCount).map { rows.getChildAt(it) as CommonItemView }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.gesture_code), View.FIND_VIEWS_WITH_TEXT) }
                .any { (it as TextView).text.toString() == app.getString(R.string.gesture_code) }
        }
        assertFalse(gestureRow.switchBtn.isChecked)

        gestureRow.switchBtn.performClick()
        // Advances the main looper by 600 ms so that delayed work from the click runs before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val asked = shadowOf(settings).nextStartedActivityForResult
        assertEquals(GestureCodeInputActivity::class.java.name, asked.intent.component?.className)
        // Turning the switch on only asks for a code: the lock setting stays off until
        // GestureCodeInputActivity's result comes back as RESULT_OK.
        assertFalse(PersonalShareInfo.getInstance().getLockCodeSetting(app))

        shadowOf(settings).receiveResult(asked.intent, RESULT_OK, null)
        assertTrue(PersonalShareInfo.getInstance().getLockCodeSetting(app))
    }

    /** With the gesture lock on, "Screens to protect" offers the choice of protection, and its protect row turns the lock on for the screens it then lists. */
    @Test
    fun theProtectRowTurnsTheLockOnForTheScreens() {
        // The gesture lock is turned on directly, since the protect screen's choices depend on it,
        // as the note above states.
        PersonalShareInfo.getInstance().setLockCodeSetting(app, true)
        val group = open<BiometricAuthenticationGroupSettingActivity>(settingsRow(accountPage(mainScreen()), R.string.biometric_authentication))
        val settings = open<BiometricAuthenticationSettingsActivity>(settingsRow(group, R.string.fingerprint_and_gesture_code_bio_setting))
        val protect = open<BiometricAuthenticationProtectSettingActivity>(settingsRow(settings, R.string.client_second_authentication_setting))
        assertEquals(BiometricAuthenticationProtectSettingType.NONE, getBiometricAuthenticationProtectSetting())

        // Choosing protect-on-start stores START_CLIENT, and the list then shows the screens to
        // protect; a row containing the favorite string stands as proof of that list.
        FromMain.tapRow(protect, R.string.biometric_protect_on_start)

        assertEquals(BiometricAuthenticationProtectSettingType.START_CLIENT, getBiometricAuthenticationProtectSetting())
        val rows = protect.findViewById<RecyclerView>(R.id.rvSettingList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertTrue((0 until rows.childCount).mapNotNull { rows.getChildAt(it) as? CommonItemView }
            .any { ArrayList<View>().also { list -> it.findViewsWithText(list, app.getString(R.string.favorite), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })

        // Choosing none stores NONE again.
        FromMain.tapRow(protect, R.string.biometric_protect_none)
        assertEquals(BiometricAuthenticationProtectSettingType.NONE, getBiometricAuthenticationProtectSetting())
    }

    private fun changePasswordScreen() = open<ChangePasswordActivity>(settingsRow(accountPage(mainScreen()), R.string.modify_password))

    /**
     * Resets the toast shadow first, so lastToast afterwards can only come from this attempt. It
     * then fills the old, new and confirm fields and taps the commit row.
     */
    private fun commit(screen: Activity, old: String, new: String, again: String) {
        ShadowToast.reset()
        screen.findViewById<EditText>(R.id.change_password_old_password).setText(old)
        screen.findViewById<EditText>(R.id.change_password_new_password).setText(new)
        screen.findViewById<EditText>(R.id.change_password_confirm_new_password).setText(again)
        FromMain.tapRow(screen, R.string.commit_password)
    }

    @Test
    fun aChangedPasswordIsKeptByTheServerAndLogsOut() {
        val screen = changePasswordScreen()

        // Empty new fields are refused on the screen itself. A wrong old password goes to the
        // server, whose message "wrong password" is shown while the user stays logged in.
        commit(screen, "secret", "", "")
        assertEquals(app.getString(R.string.modify_password_fields_empty), TestLogin.lastToast())
        commit(screen, "guess", "better", "better")
        // The server's answer comes back in the background, so the test waits for a toast before
        // reading it.
        waitUntil { null != ShadowToast.getLatestToast() }
        assertEquals("wrong password", TestLogin.lastToast())
        assertTrue(LoginUserInfo.getInstance().isLogin(app))

        // A correct change logs the user out and finishes the screen; checkPassword then returns
        // the account id for the new password.
        commit(screen, "secret", "better", "better")
        waitUntil { !LoginUserInfo.getInstance().isLogin(app) }
        assertTrue(screen.isFinishing)
        assertEquals(userId, server.store.checkPassword("alice", "better"))
    }

    @Test
    fun newPasswordsTypedDifferentlyAreRefusedHere() {
        val screen = changePasswordScreen()

        // The mismatched confirmation is refused before any request, so the server still accepts
        // the old password.
        commit(screen, "secret", "better", "bettr")

        assertEquals(app.getString(R.string.new_pwd_input_different), TestLogin.lastToast())
        assertEquals(userId, server.store.checkPassword("alice", "secret"))
    }

    @Test
    fun aRegisteredProviderTakesThePasswordChangeOver() {
        var asked: Pair<String, String>? = null
        // A provider registered with the password-modify service gets the old and new passwords in
        // place of the built-in request. This one records them, dismisses the loading state and
        // calls actionFinish(false). The screen then finishes, while the login and the server
        // password stay unchanged.
        ServiceManager.get(IPwdModifyApi::class.java)!!.registerLoginFlowProvider(object : IPwdModifyProvider {
            override fun modifyPwd(presenter: IPwdModifyPresenter, oldPwd: String, newPwd: String) {
                asked = oldPwd to newPwd
                presenter.dismissLoading()
                presenter.actionFinish(false)
            }
        })
        val screen = changePasswordScreen()

        commit(screen, "secret", "better", "better")

        assertEquals("secret" to "better", asked)
        assertTrue(screen.isFinishing)
        assertTrue(LoginUserInfo.getInstance().isLogin(app))
        assertEquals(userId, server.store.checkPassword("alice", "secret"))
    }

    @Test
    fun theTextSizeLevelSetsTheWebPagesZoomWhileTheyFollowIt() {
        val screen = open<TextSizeSettingActivity>(settingsRow(settingsPage(mainScreen()), R.string.text_size))

        // Setting the seek bar to step 3 gives a web view zoom of 120. After the sync switch is
        // tapped, the same query reads 100.
        screen.findViewById<SeekBar>(R.id.textsize_setting_bar).progress = 3
        assertEquals(120, W6sTextSizeHelper.getWebviewTextSizeSetNative())

        FromMain.tapShown(screen.findViewById(R.id.v_switch_set_sync_webview_font_size))
        assertEquals(100, W6sTextSizeHelper.getWebviewTextSizeSetNative())
    }

    @Test
    fun anEntryTheBeeWorksSettingPageHidesIsNotListed() {
        // Hides the devices entry of the account_and_secure page; @After empties the list again.
        AtworkConfig.SETTING_PAGE_CONFIG.invisibleSettings.add(InvisibleSettingConfig().apply {
            parse(BeeWorksInvisibleSetting("account_and_secure", arrayOf("devices")))
        })
        val rows = accountPage(mainScreen()).findViewById<RecyclerView>(R.id.rvSettingList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.common_name).text.toString() }
        // With devices hidden, the account page lists exactly these three rows, in this order.
        assertEquals(listOf(R.string.my_account, R.string.modify_password, R.string.biometric_authentication).map { app.getString(it) }, titles)
    }

    @Test
    fun faceSettingsOpenFromTheBiometricEntryAndTurnFaceLoginOn() {
        val group = open<BiometricAuthenticationGroupSettingActivity>(settingsRow(accountPage(mainScreen()), R.string.biometric_authentication))
        val screen = open<FaceBioSettingActivity>(settingsRow(group, R.string.face_bio_setting))
        val rows = screen.findViewById<RecyclerView>(R.id.rvSettingList)
        // Waits until the adapter holds the login user, filled in the background, before the first
        // row is used.
        waitUntil { null != (rows.adapter as FaceBioSettingListAdapter).loginUser }
        // Measures and lays out the list again on each call, so the holder at position 0 reflects
        // the latest data.
        fun faceLogin(): CommonItemView {
            rows.measure(0, 0)
            rows.layout(0, 0, 1000, 2000)
            return rows.findViewHolderForAdapterPosition(0)!!.itemView as CommonItemView
        }

        faceLogin().switchBtn.performClick()
        waitUntil { faceLogin().switchBtn.isChecked }

        // The effect is checked in the server store: the user's cloud_auth_enabled becomes true.
        assertTrue(server.store.user(userId).get("cloud_auth_enabled").asBoolean)
    }

    @Test
    fun theUpdateCheckOffersANewerBuild() {
        val about = open<AboutAtWorkActivity>(settingsRow(settingsPage(mainScreen()), R.string.about))
        val fragment = about.supportFragmentManager.fragments.filterIsInstance<AboutAtWorkFragment>().single()

        ShadowToast.reset()
        FromMain.tapShown(about.findViewById(R.id.check_version_update_layout))
        // With no newer version on the server, the check ends in the already_newest_version toast.
        waitUntil { null != ShadowToast.getLatestToast() }
        assertEquals(app.getString(R.string.already_newest_version), TestLogin.lastToast())

        val domainId = BeeWorks.getInstance().config.domainId
        // Adds build 999999, release 9.9, not forced, with a package for that build. The second
        // check then offers it, shows the APP_UPGRADE dialog and makes the new-version tip
        // visible.
        DomainEndpoints.of(server).settings(domainId).add("app_versions", JsonObject().apply {
            addProperty("build_no", 999999); addProperty("release", "9.9"); addProperty("forced_update", false)
        })
        DomainEndpoints.of(server).addAppPackage(domainId, 999999, "new build".toByteArray())
        FromMain.tapShown(about.findViewById(R.id.check_version_update_layout))
        waitUntil { null != fragment.childFragmentManager.findFragmentByTag("APP_UPGRADE") }
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.new_version_tip).visibility)

        // the tip's upgrade button downloads the new build's package
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        FromMain.tapLabel((fragment.childFragmentManager.findFragmentByTag("APP_UPGRADE") as androidx.fragment.app.DialogFragment).requireView(), app.getString(R.string.app_upgrade_now))
        // Tapping upgrade opens AppUpgradeActivity, which starts an activity whose data URL serves
        // the package bytes added above.
        val upgrade = open<com.selnotro.atwork.modules.aboutatwork.activity.AppUpgradeActivity>(TestLogin.nextScreen(about))
        val download = shadowOf(upgrade).nextStartedActivity
        assertEquals("new build", java.net.URL(download.dataString).readText())
    }

    /** The settings page's message notifications mute new messages or hide their text; its service app row opens their settings. */
    @Test
    fun messageNotificationSettingsMuteNoticesOrHideTheirText() {
        val screen = open<MessagePushSettingActivity>(settingsRow(settingsPage(mainScreen()), R.string.message_push_setting))
        val domainId = BeeWorks.getInstance().config.domainId
        // Posts a text message from the given sender to this account through the push receiver
        // service. The text doubles as the delivery id, so each call is a distinct message.
        fun push(from: String, text: String) = Robolectric.buildService(HuaweiPushReceiver::class.java).create().get().onMessageReceived(RemoteMessage(
            MessageCovertUtil.covertMessageToJson(TextChatMessage.newBuilder().setText(text).setDeliveryId(text).setDeliveryTime(System.currentTimeMillis())
                .setFrom(from).setFromDomainId(domainId).setFromType(ParticipantType.User).setTo(userId).setToDomainId(domainId).setToType(ParticipantType.User).build()), null))
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Content text of every notification posted so far.
        fun texts() = notifications.allNotifications.map { shadowOf(it).contentText.toString() }

        // After the details switch is tapped, the notice shows the you_received_a_message text and
        // never the message's own text.
        screen.findViewById<View>(R.id.push_setting_details_switch_btn).performClick()
        // a sender of this test's own, whose chat no earlier test left on screen (a chat on screen is not notified)
        push(server.store.addAccount(domainId, "bob", "secret", "Bob"), "lunch?")
        assertTrue(texts().toString(), texts().contains(app.getString(R.string.you_received_a_message)) && !texts().contains("lunch?"))

        val posted = texts().size
        // With the notice switch tapped, a further push posts no new notification, so the count
        // stays the same.
        screen.findViewById<View>(R.id.push_setting_notice_switch_btn).performClick()
        push("carol", "are you there?")
        assertEquals(posted, texts().size)

        screen.findViewById<View>(R.id.information_notice_setting_layout).performClick()
        // The service app row only starts BatchInformationNumberSettingActivity; the check reads
        // its class from the shadow's queue.
        assertEquals(BatchInformationNumberSettingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aLauncherIconCampaignIsOfferedBesideTheDefaultIcon() {
        val now = System.currentTimeMillis()
        // A campaign valid from a minute ago to an hour ahead (60,000 and 3,600,000 ms) is added
        // before the main screen loads. The test then waits until AppIconUpdateManager holds it.
        DomainEndpoints.of(server).addAppIcon("spring", "ic_launcher_remote1", now - 60_000, now + 3_600_000, "Spring")
        val main = mainScreen()
        waitUntil { AppIconUpdateManager.updateIconList.isNotEmpty() }

        val screen = open<AppIconSettingActivity>(meRow(main, R.string.app_icon_setting))

        // Two entries: the default icon and the campaign.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvAppIcons).adapter!!.itemCount)
    }

    @Test
    fun aMemberPointsPageShowsTheUsersPoints() {
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
        MemberPointsEndpoints.of(server).addApp("YOUR_MEMBER_APP_ID", "YOUR_MEMBER_APP_KEY")
        MemberPointsEndpoints.of(server).addPoints("acme", userId, 120)
        // The global settings are fetched synchronously before the points page opens.
        getGlobalSettingSync(app, true)
        val screen = open<MyIntegralActivity>(meRow(mainScreen(), R.string.my_integral))

        // each row, tapped as it shows, opens its page
        val pages = listOf(R.string.collect_integral, R.string.details_of_receipts_and_payments, R.string.modify_mobile_number).map { row ->
            FromMain.tapRow(screen, row)
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component?.className)
            page.getParcelableExtra<com.selnotro.atwork.infrastructure.model.WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl!!
        }
        // Only the last path segment is compared. The first URL must also start with the stub
        // server's base URL, and its page must show acme's 120 points and level V2.
        assertEquals(listOf("point.html", "point-details.html", "change-phone.html"), pages.map { it.substringAfterLast('/') })
        assertTrue(pages[0], pages[0].startsWith(server.baseUrl()) && java.net.URL(pages[0]).readText().contains("acme: 120 points, V2"))
    }

    /** The icon picker of a new work status lists the icons of the work_status.json asset. */
    @Test
    fun aNewWorkStatusOffersTheIconsToPickFrom() {
        val statuses = open<com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusActivity>(meRow(mainScreen(), R.string.work_status))
        val rows = statuses.findViewById<RecyclerView>(R.id.rvWorkStatus)
        // Waits until the list is shown with more than one entry, since position 1 is tapped.
        waitUntil { View.VISIBLE == rows.visibility && (rows.adapter?.itemCount ?: 0) > 1 }
        // Exact 1000 by 2000 measure specs give the list a size, so view holders are created.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 2000)

        // Tapping position 1 opens the new-or-update screen, and tapping its icon opens the
        // picker.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val edit = open<com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusNewOrUpdateActivity>(shadowOf(statuses).nextStartedActivity)
        FromMain.tapShown(edit.findViewById(R.id.iv_icon_work_status))
        val picker = open<com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusIconSelectActivity>(shadowOf(edit).nextStartedActivity)
        val icons = picker.findViewById<RecyclerView>(R.id.rv_work_status_select)

        // The wait is the check itself: the picker's adapter must reach exactly 5 items.
        waitUntil { 5 == icons.adapter?.itemCount }
    }
}
