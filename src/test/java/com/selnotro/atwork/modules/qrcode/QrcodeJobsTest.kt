/*
 * Drives QR scanning from the main screen's scan entry under Robolectric with native graphics, so
 * bitmaps hold real pixels that can be encoded and decoded. Each test makes a picture (a group's
 * shown code, a generated code or a blank image), starts the scanner from the main screen and
 * hands the picture in as the album picker's result through pickInScanner. That helper clears
 * earlier started screens and toasts, so what the scanner does with the picture is the only thing
 * left to assert on. Stub endpoints then confirm the server side: the group's members or the web
 * login's confirming user.
 */
package com.selnotro.atwork.modules.qrcode

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.modules.chat.activity.DiscussionQrcodeActivity
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.discussion.activity.DiscussionInviteDetailActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.modules.qrcode.activity.QrLoginActivity
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.qrcode.hms.scan.utils.CodeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.DiscussionEndpoints
import stubserver.QrLoginEndpoints
import java.io.File

/**
 * Scanning a code (here a picture picked with the scanner's album button, from the main
 * screen's scan entry): a group's invitation joins the group (the code shown by the group
 * chat info's QR row), a web login's code confirms the web login, a link opens in the web view, a picture
 * without a code opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrcodeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var domainId: String
    private lateinit var alice: String

    @Before
    fun logIn() {
        // Static application references are set before login so app code reading them gets this
        // test's application.
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        server = TestLogin.startServer()
        domainId = BeeWorks.getInstance().config.domainId
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, alice)
        // Camera and storage permissions are granted up front so the scanner and album flow pass
        // their permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** What the scanner opens for [picture], scanned from the main screen's scan entry through the album button. */
    private fun scanFromTheMainScreen(picture: Bitmap): QrcodeScanActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        handleItemClick(main, MainFlowEntryAction.SCAN_QR_CODE, MainParentLayout.IN_CHAT_LIST_W6S)
        return pickInScanner(shadowOf(main).nextStartedActivity, picture)
    }

    /**
     * Asserts the intent targets T before building it, so a wrong screen fails with both class
     * names rather than a cast error.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T {
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun aGroupsInvitationCodeJoinsTheGroup() {
        val bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        // The group holds Bob; Alice appears among the expected members below as well.
        val group = TestLogin.createGroup(app, domainId, listOf(bob))
        // Alice shows the group's code from the group chat info's QR row
        val qrcode = open<DiscussionQrcodeActivity>(chatInfoQrRow(group))
        val codeView = qrcode.findViewById<ImageView>(R.id.iv_qrcode)
        // The code image is drawn asynchronously, so its drawable is awaited.
        waitUntil { null != codeView.drawable }
        // The shown code's bitmap becomes the picture that Carol picks in the scanner.
        val picture = (codeView.drawable as BitmapDrawable).bitmap

        val carol = server.store.addAccount(domainId, "carol", "secret", "Carol")
        // Switches the login to Carol, who is not in the group, so the scan leads to an
        // invitation.
        TestLogin.logIn(app, server, carol)
        val invite = open<DiscussionInviteDetailActivity>(shadowOf(scanFromTheMainScreen(picture)).nextStartedActivity)
        val join = invite.findViewById<android.widget.TextView>(R.id.tvJoin)
        // Waits until the button shows the join text, meaning the invitation details have loaded.
        waitUntil { app.getString(R.string.invite_discussion_add_action) == join.text.toString() }
        join.performClick()

        // The invite screen finishes once the join succeeds.
        waitUntil { invite.isFinishing }
        // Members are read from the stub server's discussion JSON and compared sorted, so order
        // does not matter.
        assertEquals(listOf(alice, bob, carol).sorted(), DiscussionEndpoints.of(server).discussions[group.mDiscussionId]!!
            .getAsJsonArray("members").map { it.asJsonObject.get("user_id").asString }.sorted())
    }

    @Test
    fun aWebLoginsCodeIsConfirmedForTheLoginUser() {
        // The stub's new login gives a "code" to look up later and a "qrcode" string, which is
        // encoded into a 400 px picture.
        val login = QrLoginEndpoints.of(server).newLogin()
        val code = login.get("code").asString

        val confirm = open<QrLoginActivity>(shadowOf(scanFromTheMainScreen(CodeUtils.createHmsQRCode(login.get("qrcode").asString, 400)!!)).nextStartedActivity)
        // Confirms the web login.
        confirm.findViewById<View>(R.id.qr_login_pc).performClick()

        waitUntil { confirm.isFinishing }
        // The stub records which user confirmed the code, which must be Alice.
        assertEquals(alice, QrLoginEndpoints.of(server).confirmedBy(code))
    }

    @Test
    fun aLinksCodeOpensTheLinkInTheWebView() {
        // A plain link's code must open the web view with exactly that URL.
        val scanner = scanFromTheMainScreen(CodeUtils.createHmsQRCode("https://w6s.example/notice?id=7", 400)!!)

        val web = shadowOf(scanner).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://w6s.example/notice?id=7", (web.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION))?.mUrl)
    }

    @Test
    fun aPictureWithoutACodeOpensNothing() {
        // A plain white 400 by 400 picture holds no code.
        val blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        val scanner = scanFromTheMainScreen(blank)

        // pickInScanner waited for either a started screen or a toast; here it must be the
        // recognise-failure toast.
        assertEquals(app.getString(R.string.recognize_fail), TestLogin.lastToast())
        // Nothing is started for a picture without a code.
        assertNull(shadowOf(scanner).nextStartedActivity)
    }

    /** What the QR row of the group's chat info opens. */
    private fun chatInfoQrRow(group: Discussion): Intent {
        val info = FromMain.chatInfo(FromMain.groupChat(app, group))
        val row = info.findViewById<View>(R.id.rl_discussion_qrcode)
        waitUntil { View.VISIBLE == row.visibility }
        FromMain.tapRow(info, R.string.chat_info_group_qrcode)
        return shadowOf(info).nextStartedActivity
    }
}

/**
 * Picks [picture] with the album button of the scanner that [scannerIntent] opens, and waits until
 * the scanner has handled it (opened something, or told that no code was found).
 */
fun pickInScanner(scannerIntent: Intent?, picture: Bitmap): QrcodeScanActivity {
    // The given intent must open the scanner; this also fails clearly on null.
    assertEquals(QrcodeScanActivity::class.java.name, scannerIntent?.component?.className)
    val scanner = Robolectric.buildActivity(QrcodeScanActivity::class.java, scannerIntent).setup().get()
    // Earlier toasts are dropped so that an old toast cannot satisfy the final wait.
    ShadowToast.reset()
    // the screens started so far are forgotten, so the album's picker is the next one asked for a result
    while (null != shadowOf(scanner).nextStartedActivityForResult) continue
    FromMain.tapRow(scanner, R.string.photo_album)
    // The album tap starts the picker for a result, possibly after a delay.
    waitUntil { null != shadowOf(scanner).peekNextStartedActivityForResult() }
    val picker = shadowOf(scanner).nextStartedActivityForResult
    // The album must open the media picker.
    assertEquals(MediaSelectActivity::class.java.name, picker.intent.component?.className)

    // Drains plain started screens too, so the final wait sees only what the picked picture opens.
    while (null != shadowOf(scanner).nextStartedActivity) continue
    // A nanoTime name keeps each picked file separate from earlier picks.
    val file = File(scanner.cacheDir, "picked-${System.nanoTime()}.png")
    // Written as PNG, which is lossless, so the code's pixels reach the decoder unchanged.
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Returns the picker's result as if the user chose this one file: an ImageItem list under the
    // "GET_IMAGE_LIST_FLAG" extra.
    shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK,
        Intent().putExtra("GET_IMAGE_LIST_FLAG", arrayListOf(ImageItem().apply { filePath = file.path })))
    // Done when the scanner has either started a screen or shown a toast.
    waitUntil { null != shadowOf(scanner).peekNextStartedActivity() || null != ShadowToast.getLatestToast() }
    return scanner
}
