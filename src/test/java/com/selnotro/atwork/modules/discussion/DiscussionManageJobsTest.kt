/*
 * Drives the app's group features end to end under Robolectric, from the chat info, manager,
 * picker, approval, note, vote and template screens to the group data the API server stores.
 * Before each test, logIn starts a new ApiServer, creates the accounts Alice and Bob and logs
 * Alice in; stop clears the static SelectedContactList and stops the server. Tests play a picker's
 * answer by filling SelectedContactList and then passing RESULT_OK back with receiveResult. They
 * then check the JSON held by DiscussionEndpoints.of(server) or the app's local stores. Private
 * helpers find views by their text and tap switches and buttons only after a layout pass, so
 * visibility and size can be asserted. Work that finishes later is awaited with waitUntil,
 * sometimes after advancing the main looper or the system clock.
 */
package com.selnotro.atwork.modules.discussion

import android.app.Activity
import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.ListView
import com.selnotro.atwork.modules.chat.activity.DiscussionQrcodeActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionInviteDetailActivity
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.modules.qrcode.pickInScanner
import org.robolectric.annotation.GraphicsMode
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.modules.chat.activity.SelectCareDiscussionMemberActivity
import android.widget.BaseAdapter
import android.widget.GridView
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.chat.activity.DiscussionAdminManagerActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionGroupNameModifyActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import android.widget.TextView
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionAddOrModifyCustomEntryActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionManagerActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionManagerEntryActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionManagerTagActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionMemberTagsManagerAdapter
import com.selnotro.atwork.modules.discussion.activity.DiscussionTemplateIdentityActivity
import android.view.inputmethod.InputMethodManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.selnotro.atwork.cordova.plugin.model.MediaSelectedResponseJson
import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.EditText
import java.io.File
import com.selnotro.atwork.modules.discussion.activity.DiscussionCreateWithTemplateActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionTemplatesAdapter
import com.selnotro.atwork.modules.discussion.activity.DiscussionTemplatesActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.velbevan.db.service.repository.DiscussionTemplateRepository
import com.velbevan.workplus.module.discussion.activity.DiscussionNoteActivity
import com.velbevan.workplus.module.discussion.component.DiscussionNoteItem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant
import com.selnotro.atwork.api.sdk.discussion.requestJson.AddOrRemoveDiscussionJSON
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.interfaces.OnCommonListener
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.configSettings.manager.ConfigSettingsManager
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.db.DiscussionJoinApplyShareInfo
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.testing.AppTab
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.workplus.module.discussion.activity.DiscussionJoinApprovalActivity
import android.net.Uri
import android.provider.MediaStore
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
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
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import stubserver.DomainEndpoints
import stubserver.DiscussionEndpoints

/**
 * Groups beyond the plain ones: a group made from a template, the group's avatar, watched "care" members,
 * approving a request to join, member tags on the group's manager screen (opened from the
 * group chat's info) and the group's identity label, feature entries on the manager screen, a roll-call note from the group chat's "+" panel and a vote,
 * through the group's screens and the discussion stand-in of the API server.
 */
@RunWith(RobolectricTestRunner::class)
class DiscussionManageJobsTest {

    /**
     * The Robolectric application shared by the tests; logIn also stores it in
     * BaseApplicationLike's statics, so code that reaches the app through those statics gets this
     * same instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned anew by each logIn and stopped in stop; tests read and change its stored accounts,
     * groups, applications, templates and notes through server.store and
     * DiscussionEndpoints.of(server).
     */
    private lateinit var server: ApiServer
    /**
     * Read from the BeeWorks config after reInitBeeWorks, so every account and group the tests
     * make belongs to the domain the app is configured for.
     */
    private lateinit var domainId: String
    /**
     * User ids returned by addAccount, the same form the server's JSON uses in user_id fields, so
     * tests compare them directly with member lists.
     */
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun logIn() {
        // The statics are set before reInitBeeWorks and the login, so any code that reads them
        // during those calls finds the test application.
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        domainId = BeeWorks.getInstance().config.domainId
        // Both accounts use the password "secret", which the login-screen test types for Alice.
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        // Alice is logged in last, so each test starts as the owner of the groups it creates, and
        // tests that switch users log back in as Alice before acting as owner.
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        SelectedContactList.clear() // the picks handed between screens, static
        // The server is stopped after the list is cleared, so nothing from this test's server is
        // still running when the next logIn starts a new one.
        server.stop()
    }

    /** Alice's group with Bob, made as the "new group" picker makes it (from the template, if given). */
    private fun createGroupWithBob(templateId: String? = null) = TestLogin.createGroup(app, domainId, listOf(bob), templateId)

    /**
     * A depth-first search that returns the receiver itself when it is a TextView with exactly
     * this text, and otherwise the first match among its children in index order. The match is
     * case-sensitive and exact: a row that holds an ImageView and then a TextView "Save" gives
     * that TextView for "Save" and null for "save" or "Save ". An empty ViewGroup or a leaf View
     * that does not match gives null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * The user ids of the group's members in the order the server stores them; the !! fails the
     * test if the server has no group with this id.
     */
    private fun members(discussionId: String) =
        DiscussionEndpoints.of(server).discussions[discussionId]!!.getAsJsonArray("members").map { it.asJsonObject.get("user_id").asString }

    /**
     * In a group whose owner turns approval on in the chat info, a member opens the group's QR
     * code from his chat info; two users who scan it ask to join, and the owner, from the chat's join
     * bar, approves the one and ignores the other on the rows of the approval screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMemberSharesTheCodeOfAnApprovalGroupAndTheOwnerApprovesOneRequestAndIgnoresAnother() {
        // Camera and storage permissions are granted before any screen opens, for the QR code and
        // scanning steps that follow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val discussion = createGroupWithBob()
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        // The group's name shown in the chat info is taken as the sign that the group has loaded,
        // so no row is tapped before then.
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        tapSwitchOfRow(info, R.string.chat_info_join_approval)
        // The tap counts only once the server's stored group has invitation_approval set to true;
        // setting reads a missing key as false.
        waitUntil { setting(discussion, "invitation_approval") }

        // Bob is a member but not the owner, so this step tests that a member can also reach the
        // group's QR code.
        TestLogin.logIn(app, server, bob)
        val bobsInfo = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { View.VISIBLE == bobsInfo.findViewById<View>(R.id.rl_discussion_qrcode).visibility } // as the group's settings on the server allow
        FromMain.tapRow(bobsInfo, R.string.chat_info_group_qrcode)
        val qrcode = TestLogin.openNext<DiscussionQrcodeActivity>(bobsInfo)
        val codeView = qrcode.findViewById<ImageView>(R.id.iv_qrcode)
        waitUntil { null != codeView.drawable }
        // The cast assumes the screen set a BitmapDrawable. The same bitmap is scanned by both new
        // users, so both requests come from one code.
        val code = (codeView.drawable as BitmapDrawable).bitmap
        // Each call creates a new account and logs it in, so after these two lines Dave is the
        // logged-in user. Alice has to log in again before she can act as owner.
        val carol = askToJoinByScanning(code, "carol", "Carol", discussion)
        val dave = askToJoinByScanning(code, "dave", "Dave", discussion)

        TestLogin.logIn(app, server, alice)
        val chat = FromMain.groupChat(app, discussion)
        val joinBar = chat.findViewById<View>(R.id.vDiscussionJoinList)
        waitUntil { View.VISIBLE == joinBar.visibility } // the chat's bar of applications waiting, fetched from the server
        FromMain.tapShown(chat, joinBar)
        val approval = TestLogin.openNext<DiscussionJoinApprovalActivity>(chat)
        // Approving needs no confirmation, so the server and the toast are checked right away.
        // tapOnRequestOf first asserts that the approve button is shown on a laid-out phone
        // screen.
        tapOnRequestOf(approval, "Carol", R.string.discussion_join_approval_approve)
        waitUntil { carol in members(discussion.mDiscussionId) }
        waitUntil { app.getString(R.string.discussion_apply_join_approved) == TestLogin.lastToast() }
        // Unlike approving, ignoring opens a dialog. Its confirm button's label is checked before
        // the click, so the test fails if some other dialog came up.
        tapOnRequestOf(approval, "Dave", R.string.discussion_join_approval_ignore)
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_bright_color)
        assertEquals(app.getString(R.string.confirm_reject), confirm.text.toString())
        confirm.performClick()

        // The server's list of waiting requests must be empty: Carol's went with the approval and
        // Dave's with the ignore.
        waitUntil { 0 == DiscussionEndpoints.of(server).applications(discussion.mDiscussionId).getAsJsonArray("records").size() }
        // The app's local record of the group's requests must also be empty, not just the server's
        // list; the !! fails if nothing is stored for the group.
        waitUntil { DiscussionJoinApplyShareInfo.INSTANCE.getLoginDiscussionJoinApplyData(discussion.mDiscussionId)!!.records.isEmpty() }
        // Ignoring must not have added Dave as a side effect.
        assertTrue(dave !in members(discussion.mDiscussionId))
    }

    /**
     * A request whose time on the server is the moment the owner last opened the approval screen
     * is listed among the seen ones when she opens it again for a newer request.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRequestFromTheMomentTheApprovalScreenLastOpenedIsListedWhenItOpensAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val discussion = createGroupWithBob()
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        tapSwitchOfRow(info, R.string.chat_info_join_approval)
        waitUntil { setting(discussion, "invitation_approval") }
        TestLogin.logIn(app, server, bob)
        val bobsInfo = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { View.VISIBLE == bobsInfo.findViewById<View>(R.id.rl_discussion_qrcode).visibility }
        FromMain.tapRow(bobsInfo, R.string.chat_info_group_qrcode)
        val qrcode = TestLogin.openNext<DiscussionQrcodeActivity>(bobsInfo)
        val codeView = qrcode.findViewById<ImageView>(R.id.iv_qrcode)
        waitUntil { null != codeView.drawable }
        val code = (codeView.drawable as BitmapDrawable).bitmap
        // The returned user ids keep the list order, Carol, Dave, Erin, which the zip below relies
        // on to give each of them a time.
        val applicants = listOf("Carol", "Dave", "Erin").map { askToJoinByScanning(code, it.lowercase(), it, discussion) }

        TestLogin.logIn(app, server, alice)
        val chat = FromMain.groupChat(app, discussion)
        waitUntil { View.VISIBLE == chat.findViewById<View>(R.id.vDiscussionJoinList).visibility }
        FromMain.tapShown(chat, chat.findViewById<View>(R.id.vDiscussionJoinList))
        // Opening and closing the approval screen once is what sets the last-seen time read on the
        // next line.
        TestLogin.openNext<DiscussionJoinApprovalActivity>(chat).finish()
        val seen = DiscussionJoinApplyShareInfo.INSTANCE.getLastSeenTime(discussion.mDiscussionId)
        // Each applicant's user id maps to a time around that opening. If seen were 1000, Carol
        // would get 999, Dave 1000 and Erin 1001, so Dave's request sits exactly on the boundary.
        val times = applicants.zip(listOf(seen - 1, seen, seen + 1)).toMap() // before, at and after that opening
        // Rewrites modify_time on the server's stored records. getValue throws if a record belongs
        // to a user who is not one of the three applicants.
        DiscussionEndpoints.of(server).applications(discussion.mDiscussionId).getAsJsonArray("records").map { it.asJsonObject }
            .forEach { it.addProperty("modify_time", times.getValue(it.getAsJsonObject("member").get("user_id").asString)) }
        // The chat is closed so the chat opened next fetches the requests again, now with their
        // rewritten times.
        chat.finish()

        val again = FromMain.groupChat(app, discussion)
        waitUntil { View.VISIBLE == again.findViewById<View>(R.id.vDiscussionJoinList).visibility } // Erin's newer request
        FromMain.tapShown(again, again.findViewById<View>(R.id.vDiscussionJoinList))
        val approval = TestLogin.openNext<DiscussionJoinApprovalActivity>(again)
        val list = approval.findViewById<RecyclerView>(R.id.rvApplyJoin)
        // Lays out the whole window so the RecyclerView has attached rows and isShown reflects
        // real visibility.
        AppTab.layOut(approval.window.decorView)
        // Only rows that are currently shown count; each text is kept whole and matched by name on
        // the next line.
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvInviteInfo) }.filter { it.isShown }.map { it.text.toString() }
        // Filtering the fixed list keeps the comparison independent of row order. If Dave's row,
        // the one with the boundary time, were missing, the left side would still be all three and
        // the right side would be Carol and Erin, so the check fails.
        assertEquals(listOf("Carol", "Dave", "Erin"), listOf("Carol", "Dave", "Erin").filter { name -> shown.any { it.contains(name) } })
    }

    /** A new user [name] scans [code] from the main screen's scan entry and asks to join on the invitation that opens; their user id, once the request waits on the server. */
    private fun askToJoinByScanning(code: Bitmap, login: String, name: String, discussion: Discussion): String {
        // A new account for each call, with the shared password.
        val user = server.store.addAccount(domainId, login, "secret", name)
        // The scanning user is logged in and stays logged in after this helper returns.
        TestLogin.logIn(app, server, user)
        val main = FromMain.main(app)
        handleItemClick(main, MainFlowEntryAction.SCAN_QR_CODE, MainParentLayout.IN_CHAT_LIST_W6S)
        // The main screen's next started activity is handed to pickInScanner with the bitmap. The
        // activity that the scanner's shadow starts next is opened as the invitation detail
        // screen.
        val invite = TestLogin.open<DiscussionInviteDetailActivity>(shadowOf(pickInScanner(shadowOf(main).nextStartedActivity, code)).nextStartedActivity)
        // Tapping before the join label appears could hit a screen that is still loading the
        // invitation.
        waitUntil { app.getString(R.string.invite_discussion_add_action) == invite.findViewById<TextView>(R.id.tvJoin).text.toString() }
        FromMain.tapRow(invite, R.string.invite_discussion_add_action)
        val ask = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_bright_color) // the request goes to the owner and admins
        // The dialog's label is checked before the click, so the test fails if the invitation
        // offered something other than sending a request.
        assertEquals(app.getString(R.string.discussion_invite_apply_send), ask.text.toString())
        ask.performClick()
        // Returns only once the server has a waiting request whose member user_id is this user, so
        // later steps can rely on it.
        waitUntil { DiscussionEndpoints.of(server).applications(discussion.mDiscussionId).getAsJsonArray("records").any { it.asJsonObject.getAsJsonObject("member").get("user_id").asString == user } }
        return user
    }

    /** Taps the button labelled [labelRes] on the approval screen's row of [applicant]'s request, laid out on a phone: the row and the button show, with a size. */
    private fun tapOnRequestOf(approval: Activity, applicant: String, labelRes: Int) {
        val list = approval.findViewById<RecyclerView>(R.id.rvApplyJoin)
        AppTab.layOut(approval.window.decorView)
        // single fails unless exactly one attached row mentions the applicant. Only rows attached
        // by the layout pass are searched, so the request must fit on the laid-out screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvInviteInfo).text.contains(applicant) }
        // The label must match the button's text exactly; the !! fails if the row has no such
        // text.
        val button = row.withText(app.getString(labelRes))!!
        // generateSequence climbs from the button through each parent that is a View and stops at
        // the first parent that is not. Every view on the way must have a nonzero width and
        // height, so a button inside a zero-sized container fails even when isShown is true.
        assertTrue(button.isShown && generateSequence(button) { it.parent as? View }.all { 0 < it.width && 0 < it.height })
        button.performClick()
    }

    /**
     * True only when the stored group has this key and it reads true; a missing key gives false.
     * The !! fails for an unknown group.
     */
    private fun setting(discussion: Discussion, key: String) = DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.get(key)?.asBoolean == true

    /** Taps the switch on the chat info's row labelled [labelRes], laid out as on a phone: the switch shows, with a size. */
    private fun tapSwitchOfRow(info: Activity, labelRes: Int) {
        AppTab.layOut(info.window.decorView)
        // The row is the direct parent of the label's TextView, and the switch has to be one of
        // that row's direct children; single fails when the row holds no switch or more than one.
        val row = info.window.decorView.withText(info.getString(labelRes))!!.parent as ViewGroup
        val switch = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<WorkplusSwitchCompat>().single()
        // The switch must be shown and have a size on the laid-out screen before it is clicked, so
        // a switch that lays out to nothing is not clicked through.
        assertTrue(switch.isShown && 0 < switch.width && 0 < switch.height)
        switch.performClick()
    }

    /**
     * Approval turned on opens on when the owner comes back to the chat info (read from the group's
     * settings on the server), and saving another owner switch there keeps it on.
     */
    @Test
    fun joinApprovalTurnedOnShowsOnWhenTheChatInfoOpensAgainAndStaysOn() {
        val discussion = createGroupWithBob()
        val chat = FromMain.groupChat(app, discussion)
        val info = FromMain.chatInfo(chat)
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        tapSwitchOfRow(info, R.string.chat_info_join_approval)
        waitUntil { setting(discussion, "invitation_approval") }
        // The first chat info is closed so the one opened next reads the setting again instead of
        // keeping the state of the switch just tapped.
        info.finish()

        val again = FromMain.chatInfo(chat)
        // The sCGrant switch must read as checked in the new chat info, although nothing has been
        // tapped there since it opened.
        waitUntil { again.findViewById<WorkplusSwitchCompat>(R.id.sCGrant).isChecked }
        tapSwitchOfRow(again, R.string.chat_info_owner_only_add)
        waitUntil { setting(discussion, "owner_control") }
        // Checked again after owner_control is saved: saving one switch must not send the other
        // switch back to off.
        assertTrue(setting(discussion, "invitation_approval"))
    }

    /** The owner picks a picture on the avatar row of the group chat's info; uploaded, it becomes the group's avatar. */
    @Test
    fun theOwnerPicksANewAvatarForTheGroupFromItsChatInfo() {
        val discussion = createGroupWithBob()
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        info.findViewById<View>(R.id.rl_discussion_avatar).performClick()

        // The avatar row has to start the gallery pick for a result; its action is asserted before
        // any result is given back.
        val gallery = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // A 64-byte file holding the values 0 to 63, written to the cache directory and returned
        // as the picked picture.
        val picture = File(app.cacheDir, "team.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // After the pick, the screen's next for-result start is the crop step, whose output Uri
        // the test fills below.
        val crop = shadowOf(info).nextStartedActivityForResult
        // Writes the picked bytes to the path the crop intent names as its output. The !!s fail if
        // the intent has no EXTRA_OUTPUT Uri or the Uri has no path.
        File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(picture.readBytes())
        // The crop returns RESULT_OK with an empty intent, so the picture can only come from the
        // file written at the output path.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        // get("avatar").asString throws if the key is missing, and an empty string fails the
        // check, so only a stored, non-empty avatar passes.
        waitUntil { DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.get("avatar").asString.isNotEmpty() }
    }

    @Test
    fun careMembersPickedForTheGroupAreKeptOnTheServer() {
        val discussion = createGroupWithBob()
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        FromMain.tapRow(info, R.string.chat_info_care_members)
        // The care members screen is built from the intent the row started; its title confirms
        // which screen opened.
        val host = Robolectric.buildActivity(SelectCareDiscussionMemberActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.chat_info_care_members), host.findViewById<TextView>(R.id.title_bar_common_title).text.toString())

        FromMain.tapRow(host, R.string.care_add_members)
        val picker = shadowOf(host).nextStartedActivityForResult
        // Only the picker's class is checked; the test does not run it and stands in for its
        // answer on the next lines.
        assertEquals(DiscussionMemberSelectActivity::class.java.name, picker.intent.component!!.className)
        // the picker leaves its picks in SelectedContactList and returns OK
        SelectedContactList.setContactList(discussion.mMemberList.filter { it.userId == bob })
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent())

        // The local store is checked first. With ?.toList(), a missing entry becomes null, which
        // never equals listOf(bob).
        waitUntil { PersonalShareInfo.getInstance().getDiscussionCareMemberIds(app, discussion.mDiscussionId)?.toList() == listOf(bob) }
        val shown = host.findViewById<RecyclerView>(R.id.rvDiscussionMembers)
        // layOut runs on every check because a RecyclerView attaches rows only when laid out.
        // Exactly one child means Bob's row and nothing else.
        waitUntil { AppTab.layOut(shown); 1 == shown.childCount } // the screen draws Bob's row
        var stored: ConversionConfigSettingItem? = null
        // Asks the server for the group's conversation setting directly, outside any screen, using
        // the participant type "Discussion", to prove that the pick was stored remotely.
        ConfigSettingsManager.getConversationSettingRemote(ConversionConfigSettingParticipant(discussion.mDiscussionId, discussion.getDomainId(), "Discussion"), object : BaseNetWorkListener<ConversionConfigSettingItem> {
            override fun onSuccess(data: ConversionConfigSettingItem) {
                stored = data
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                // Any network failure is raised as an AssertionError from the listener.
                throw AssertionError("query failed: $errorCode $errorMsg")
            }
        })
        waitUntil { null != stored }
        // The server's watches must be exactly Bob, the single member picked.
        assertEquals(listOf(bob), stored!!.watches)
    }

    /**
     * The watched members' picker opens with the watched members ticked, and only them, also
     * after a member was added with the chat info's "+", whose picker hands its picks back in the
     * member pickers' shared list.
     */
    @Test
    fun theCarePickerOpensWithOnlyTheWatchedMembersTicked() {
        val discussion = createGroupWithBob()
        val carol = server.store.addAccount(domainId, "carol", "secret", "Carol")
        PersonalShareInfo.getInstance().setDiscussionCareMemberIds(app, discussion.mDiscussionId, listOf(bob)) // Bob is watched
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        val grid = info.findViewById<GridView>(R.id.chat_info_user_list)
        waitUntil { 0 < grid.adapter.count }
        // The tile count before Carol joins. A higher count later shows that the grid has redrawn
        // with the group the server sent back.
        val tiles = grid.adapter.count
        grid.performItemClick(null, grid.positionOf(0), 0) // the add tile
        val picker = shadowOf(info).nextStartedActivityForResult
        assertEquals(UserSelectActivity::class.java.name, picker.intent.component!!.className)
        // the picker returns OK with its picks, the members it had ticked and Carol, in SelectedContactList
        SelectedContactList.setContactList(discussion.mMemberList + DiscussionMember().apply { userId = carol; domainId = this@DiscussionManageJobsTest.domainId })
        // The add picker's answer is the whole current member list plus Carol, so Bob stays in the
        // group and only Carol is new.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        waitUntil { carol in members(discussion.mDiscussionId) && tiles < grid.adapter.count } // the server has her, and the app has stored the group it answered

        FromMain.tapRow(info, R.string.chat_info_care_members)
        val care = Robolectric.buildActivity(SelectCareDiscussionMemberActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        val watched = care.findViewById<RecyclerView>(R.id.rvDiscussionMembers)
        // The care screen must still list only Bob after Carol joined.
        waitUntil { AppTab.layOut(watched); 1 == watched.childCount } // Bob's row
        FromMain.tapRow(care, R.string.care_add_members)
        // The member picker is actually built from the care screen's for-result intent, so its
        // ticks are the app's own.
        val carePicker = Robolectric.buildActivity(DiscussionMemberSelectActivity::class.java, shadowOf(care).nextStartedActivityForResult.intent).setup().get()
        val list = carePicker.findViewById<ListView>(R.id.discussion_at_list_view)
        // A lambda, so each call reads the adapter again. Entries that are not ShowListItem, such
        // as header rows, are dropped by the as? cast.
        val listed = { (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? ShowListItem } }
        // Waiting until Carol is listed means the picker holds the group with its new member, so
        // the tick check below covers her too.
        waitUntil { listed().any { it.id == carol } }
        // Only Bob may be ticked; Carol, added through the other picker's shared list, must come
        // up unticked.
        assertEquals(listOf(bob), listed().filter { it.isSelect }.map { it.id })
    }

    /**
     * The owner's "transfer ownership" row opens a picker of one member: a tap on its header row
     * picks nobody and leaves it open, and Bob picked there is the one it hands back.
     */
    @Test
    fun theOwnershipPickerHandsBackOnlyTheMemberPicked() {
        val discussion = createGroupWithBob()
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        FromMain.tapRow(info, R.string.chat_info_transfer_owner)
        val picker = Robolectric.buildActivity(DiscussionMemberSelectActivity::class.java, shadowOf(info).nextStartedActivityForResult.intent).setup().get()
        val list = picker.findViewById<ListView>(R.id.discussion_at_list_view)
        // A local function, so each call searches the adapter as it is now. It gives null until
        // Bob is listed.
        fun bobAt() = (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? ShowListItem)?.id == bob }
        waitUntil { null != bobAt() }
        FromMain.tapLabel(picker.window.decorView, "@" + app.getString(R.string.at_all_group))
        // The header tap must leave the picker open.
        assertFalse(picker.isFinishing)
        // The click passes a row view built by the adapter for Bob's position, as a real tap on
        // that row would.
        list.performItemClick(list.adapter.getView(bobAt()!!, null, list), bobAt()!!, 0)
        FromMain.tapShown(picker, R.id.discussion_at_select_all)
        // The view with id discussion_at_select_all is tapped after Bob is picked, and the picker
        // must then be finishing.
        assertTrue(picker.isFinishing)
        // The shared list the picker hands back must hold Bob alone; the header row tapped earlier
        // adds nobody.
        assertEquals(listOf(bob), SelectedContactList.getContactList().map { it.id })
    }

    /** The "vote" entry in the group chat's "+" panel opens the vote page of the domain's vote service (its settings, loaded at login) for the group. */
    @Test
    fun aVoteStartedFromTheGroupChatOpensTheVotePageForTheGroup() {
        // The server's domain settings get a vote service URL that points back at the server's own
        // "vote" path, so the page the app opens can be fetched below.
        DomainEndpoints.of(server).settings(domainId).getAsJsonObject("domain_settings").addProperty("vote_basic_api_url", server.baseUrl() + "vote")
        // Clearing the stored login makes the login go through the login screen, where the domain
        // settings are loaded with the new URL.
        LoginUserInfo.getInstance().clear(app)
        try {
            TestLogin.logInOnTheLoginScreen(app, "alice", "secret")
            val discussion = createGroupWithBob()
            val chat = FromMain.groupChat(app, discussion)
            FromMain.plusPanelEntry(chat, R.string.chat_more_vote)

            val web = shadowOf(chat).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            // The URL is read from the WebViewControlAction extra; the !! fails if the web screen
            // was started without it.
            val url = web.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl
            // The expected URL is the base URL, then "vote/creator?discussion_id=", then the
            // group's id.
            assertEquals("${server.baseUrl()}vote/creator?discussion_id=${discussion.mDiscussionId}", url)
            // Fetches the page from the server and checks that it names this group's id in the
            // quoted discussion_id field.
            assertTrue(java.net.URL(url).readText().contains("discussion_id: '${discussion.mDiscussionId}'"))
        } finally {
            // BaseApplicationLike.sDomainSettings is static, so it is reset whatever the outcome,
            // to keep the vote URL from reaching later tests.
            BaseApplicationLike.sDomainSettings = DomainSettings()
        }
    }

    @Test
    fun aRollCallNoteStartedFromTheGroupChatReachesTheServer() {
        val discussion = createGroupWithBob()
        val chat = FromMain.groupChat(app, discussion)
        FromMain.plusPanelEntry(chat, R.string.chat_more_discussion_note)

        val note = Robolectric.buildActivity(DiscussionNoteActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The second child of the note's queue is taken as the first entry; the cast fails the
        // test if that child is not a DiscussionNoteItem.
        val entry = note.findViewById<ViewGroup>(R.id.llNoteQueue).getChildAt(1) as DiscussionNoteItem
        FromMain.tapShown(note, entry.getEdItemTextView())
        // the entry's number stands beside its field
        val number = entry.binding.tvItemNum
        // The number must be shown, non-blank and wide, and must end at or before the field's left
        // edge. With a field whose left edge is at 48, a number ending at 40 passes and one ending
        // at 50 fails.
        assertTrue(number.isShown && number.text.isNotBlank() && 0 < number.width && number.right <= entry.getEdItemTextView().left)
        entry.getEdItemTextView().setText("Alice: coming")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)) // past the repeat-tap guard
        // The title bar's right-hand text is the submit action; the note screen must then finish.
        FromMain.tapShown(note, note.findViewById(R.id.title_bar_common_right_text))

        waitUntil { note.isFinishing }
        // single requires exactly one note on the server, the one just submitted.
        val created = DiscussionEndpoints.of(server).notes.values.single()
        assertEquals(discussion.mDiscussionId, created.get("discussion_id").asString)
        // The contents must hold only the typed line, in a one-element list.
        assertEquals(listOf("Alice: coming"), created.getAsJsonArray("contents").map { it.asJsonObject.get("content").asString })
    }

    @Test
    fun aGroupCreatedFromATemplateCarriesTheTemplate() {
        // addTemplate returns the new template's id, which the created group must carry at the
        // end.
        val templateId = DiscussionEndpoints.of(server).addTemplate("Project", domainId)
        TestLogin.forgetEarlierTaps()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        // Taps the new-group entry, waits until an activity start is queued and removes it from
        // the queue, so the next call sees only its own start.
        fun tapNewGroup(): Intent {
            handleItemClick(main, MainFlowEntryAction.NEW_DISCUSSION_CHAT)
            waitUntil { null != shadowOf(main).peekNextStartedActivity() }
            return shadowOf(main).nextStartedActivity
        }
        // with no templates stored yet, "+" > new group opens the picker and fetches them
        assertEquals(UserSelectActivity::class.java.name, tapNewGroup().component!!.className)
        // The first tap must also have stored the fetched templates locally, which is what the
        // second tap depends on.
        waitUntil { DiscussionTemplateRepository.queryDiscussionTemplateCount() > 0 }
        TestLogin.forgetEarlierTaps()
        val templatesIntent = tapNewGroup()
        // With templates stored, the same entry now opens the template list instead of the user
        // picker.
        assertEquals(DiscussionTemplatesActivity::class.java.name, templatesIntent.component!!.className)
        val host = Robolectric.buildActivity(DiscussionTemplatesActivity::class.java, templatesIntent).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.rvDiscussionTemplateList)
        val adapter = list.adapter as DiscussionTemplatesAdapter
        // The list must contain the template made on the server before its row is looked for.
        waitUntil { adapter.data.any { it.id == templateId } }
        // A zero measure spec is UNSPECIFIED. Layout at 1000 by 2000 pixels attaches the first
        // rows so their view holders can be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 0 must be the plain, template-free create row, ahead of the server's templates.
        assertTrue(null != list.findViewHolderForAdapterPosition(0)!!.itemView.withText(app.getString(R.string.create_discussion_plain))) // the common template's row
        // The template's row is found by its index in the adapter data; the !! fails if that row
        // lies beyond the laid-out 2000 pixels.
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.id == templateId })!!.itemView.performClick()

        val create = Robolectric.buildActivity(DiscussionCreateWithTemplateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val members = create.findViewById<RecyclerView>(R.id.rvMemberList)
        members.measure(0, 0); members.layout(0, 0, 1000, 2000)
        members.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the add cell
        val picker = shadowOf(create).nextStartedActivityForResult
        // The picker's answer is handed back as a User, not a DiscussionMember, carrying Bob's id,
        // domain and name.
        SelectedContactList.setContactList(listOf(User().apply { mUserId = bob; mDomainId = domainId; mName = "Bob" }))
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        FromMain.tapRow(create, R.string.discussion_create_confirm)

        waitUntil { create.isFinishing }
        // single requires that this test's only stored group is the one just created.
        val made = DiscussionEndpoints.of(server).discussions.values.single()
        assertEquals(templateId, made.getAsJsonObject("template").get("id").asString)
        // The members must be Alice and then Bob, in that order: the creator first, then the one
        // pick.
        assertEquals(listOf(alice, bob), made.getAsJsonArray("members").map { it.asJsonObject.get("user_id").asString })
    }

    /**
     * Lays the list out at 1000 by 2000 from a zero (UNSPECIFIED) measure spec and clicks the item
     * view at the given position. The !! fails when no holder is attached there, for example a row
     * beyond the laid-out height.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The first adapter index whose view type matches and, when a user id is given, whose item is
     * a ShowListItem with that id. The cast happens only when a user id is passed. first throws
     * NoSuchElementException when nothing matches, which the runCatching in the rename test waits
     * past. In these tests type 0 is used for the add tile, 1 for the remove tile and 2 for member
     * cells.
     */
    private fun GridView.positionOf(type: Int, userId: String? = null) = (0 until adapter.count).first {
        (adapter as BaseAdapter).getItemViewType(it) == type && (null == userId || (adapter.getItem(it) as ShowListItem).id == userId)
    }

    /**
     * In a group of this domain, from its chat info: the owner renames it (an empty
     * name is not sent), adds Carol with the add tile, removes Bob with the remove tile, and makes
     * Carol an admin on the admin row's screen.
     */
    @Test
    fun theOwnerRenamesAndManagesMembersAndAdminsFromTheGroupChatInfo() {
        val discussion = createGroupWithBob()
        val carol = server.store.addAccount(domainId, "carol", "secret", "Carol")
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        val name = info.findViewById<TextView>(R.id.chat_info_discussion_name)
        waitUntil { discussion.mName == name.text.toString() }

        FromMain.tapRow(info, R.string.chat_info_group_name)
        val started = shadowOf(info).nextStartedActivityForResult
        val rename = Robolectric.buildActivity(DiscussionGroupNameModifyActivity::class.java, started.intent).setup().get()
        // A name of only spaces. The server check after saving is made at once, without waiting,
        // and requires the original name to be unchanged.
        rename.findViewById<EditText>(R.id.et_group_name).setText("  ")
        FromMain.tapRow(rename, R.string.save)
        assertEquals(discussion.mName, DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.get("name").asString)
        rename.findViewById<EditText>(R.id.et_group_name).setText("Release team")
        FromMain.tapRow(rename, R.string.save)
        // The non-blank name must make the rename screen finish, and the server must hold it when
        // it does.
        waitUntil { rename.isFinishing }
        assertEquals("Release team", DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.get("name").asString)
        // Robolectric does not pass one activity's result to another, so the rename screen's
        // result code and intent are handed to the chat info by hand.
        shadowOf(info).receiveResult(started.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        waitUntil { "Release team" == name.text.toString() }

        val grid = info.findViewById<GridView>(R.id.chat_info_user_list)
        waitUntil { 0 < grid.adapter.count }
        val tiles = grid.adapter.count
        grid.performItemClick(null, grid.positionOf(0), 0) // the add tile
        val picker = shadowOf(info).nextStartedActivityForResult
        assertEquals(UserSelectActivity::class.java.name, picker.intent.component!!.className)
        // The whole current member list plus Carol is handed back, so the only change the server
        // should see is Carol joining.
        SelectedContactList.setContactList(discussion.mMemberList + DiscussionMember().apply { userId = carol; domainId = this@DiscussionManageJobsTest.domainId })
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        waitUntil { carol in members(discussion.mDiscussionId) }

        // Waits until the grid has a member cell for Carol, which means it has redrawn with the
        // updated group.
        waitUntil { runCatching { grid.positionOf(2, carol) }.isSuccess }
        grid.performItemClick(null, grid.positionOf(1), 0) // the remove tile: members show their remove mark
        // Bob's cell is built through the adapter after the remove tile was tapped, so it carries
        // the remove mark clicked below.
        val bobCell = grid.adapter.getView(grid.positionOf(2, bob), null, grid)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4)) // past the repeat-tap guard
        bobCell.findViewById<View>(R.id.user_remove).performClick()
        waitUntil { bob !in members(discussion.mDiscussionId) }

        FromMain.tapRow(info, R.string.discussion_admin_manager)
        val admins = Robolectric.buildActivity(DiscussionAdminManagerActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        val list = admins.findViewById<RecyclerView>(R.id.rv_member_list)
        // The admin list is waited on until it has rows; the adapter may be null until then, which
        // counts as zero.
        waitUntil { 0 < (list.adapter?.itemCount ?: 0) }
        list.clickRow(list.adapter!!.itemCount - 2) // the add tile
        val memberPicker = shadowOf(admins).nextStartedActivityForResult
        assertEquals(DiscussionMemberSelectActivity::class.java.name, memberPicker.intent.component!!.className)
        // Only Carol is handed back by the member picker, so she is the one member whose role
        // should change.
        SelectedContactList.setContactList(listOf(DiscussionMember().apply { userId = carol; domainId = this@DiscussionManageJobsTest.domainId }))
        shadowOf(admins).receiveResult(memberPicker.intent, Activity.RESULT_OK, Intent())
        // The role is read from the server's stored member; null, when the role key is missing,
        // never equals "admin".
        waitUntil { "admin" == memberRole(discussion.mDiscussionId, carol) }
    }

    /**
     * single fails unless the group has exactly one member with this id; the result is null when
     * that member has no role key.
     */
    private fun memberRole(discussionId: String, userId: String) =
        DiscussionEndpoints.of(server).discussions[discussionId]!!.getAsJsonArray("members").map { it.asJsonObject }
            .single { it.get("user_id").asString == userId }.get("role")?.asString

    /** The group's manager screen, opened from the group chat's info screen by the manager row. */
    private fun openManager(discussion: Discussion): DiscussionManagerActivity {
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        // The manager row is tapped only once its wrapper is visible in the chat info.
        waitUntil { View.VISIBLE == info.findViewById<View>(R.id.ll_discussion_manager_wrapper).visibility }
        FromMain.tapRow(info, R.string.chat_info_group_manager)
        return Robolectric.buildActivity(DiscussionManagerActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
    }

    /** The member tag screen of a group whose template pins tags, from the manager screen's first row. */
    private fun openTagScreen(discussion: Discussion): DiscussionManagerTagActivity {
        val manager = openManager(discussion)
        val modules = manager.findViewById<RecyclerView>(R.id.rvManagerItemList)
        // With a template that pins tags, the manager screen has exactly two rows and row 0 is
        // member tags. With a plain template the entries test expects one row instead.
        waitUntil { modules.adapter!!.itemCount == 2 }
        modules.clickRow(0) // member tags
        return Robolectric.buildActivity(DiscussionManagerTagActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
    }

    /** The tag screen's "add": the name typed into its input dialog, then confirmed. */
    private fun addTag(tags: DiscussionManagerTagActivity, name: String) {
        // The confirm button is clicked whatever the typed name, including empty, so callers check
        // what the app did with it.
        FromMain.tapRow(tags, R.string.common_add)
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input_text).setText(name)
        input.findViewById<View>(R.id.tv_bright_color).performClick()
    }

    /**
     * A template is added on the server and its tags are pinned before the group is created from
     * it.
     */
    private fun groupWithTags(): Discussion {
        val templateId = DiscussionEndpoints.of(server).addTemplate("Project", domainId)
        DiscussionEndpoints.of(server).pinTags(templateId)
        return createGroupWithBob(templateId)
    }

    /** A tag added on the manager's tag screen and given there to Bob reaches the server, and Bob shows under it. */
    @Test
    fun aTagAddedOnTheTagScreenAndGivenToAMemberReachesTheServer() {
        val discussion = groupWithTags()
        val tags = openTagScreen(discussion)
        addTag(tags, "Lead")
        val tagList = tags.findViewById<RecyclerView>(R.id.rvTagList)
        val shown = tagList.adapter as DiscussionMemberTagsManagerAdapter
        waitUntil { shown.data.isNotEmpty() }
        // single requires that the screen lists exactly one tag, the one just added, whose name
        // and id are used below.
        val lead = shown.data.single().discussionMemberTagItemInfo.tag
        assertEquals("Lead", lead.name)

        tagList.measure(0, 0); tagList.layout(0, 0, 1000, 2000)
        ((tagList.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(1) as RecyclerView).clickRow(0) // the tag's add cell
        val picker = shadowOf(tags).nextStartedActivityForResult
        assertEquals(DiscussionMemberSelectActivity::class.java.name, picker.intent.component!!.className)
        // Only Bob is handed back, so the tag must end up on him alone.
        SelectedContactList.setContactList(discussion.mMemberList.filter { it.userId == bob })
        shadowOf(tags).receiveResult(picker.intent, Activity.RESULT_OK, Intent())

        // A lambda, so each call reads Bob's stored member again; single fails unless exactly one
        // stored member has Bob's id.
        val bobOnServer = { DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.getAsJsonArray("members").map { it.asJsonObject }.single { it.get("user_id").asString == bob } }
        waitUntil { bobOnServer().getAsJsonArray("tags").size() > 0 }
        // Bob must have only the new tag's id in his tags.
        assertEquals(listOf(lead.id), bobOnServer().getAsJsonArray("tags").map { it.asString })
        waitUntil { // the screen reloads the group 1.5 s after the reply
            // Each check advances the main looper's clock by 300 ms, so the reload delayed by 1.5
            // s runs after about five checks (5 × 300 = 1500 ms).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            shown.data.single().discussionTagMembers.any { it.contact?.id == bob }
        }
    }

    /** The group's identity label, a text in a colour set from the group chat's info, reaches the server. */
    @Test
    fun anIdentityLabelSetFromTheChatInfoReachesTheServer() {
        // A group made from a plain template, which gives the chat info its identity row.
        val discussion = createGroupWithBob(DiscussionEndpoints.of(server).addTemplate("Project", domainId))
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        val row = info.findViewById<View>(R.id.rl_chat_info_discussion_identity_area)
        waitUntil { View.VISIBLE == row.visibility }
        // The soft keyboard is hidden first, so a visible keyboard later can only have been opened
        // by the identity screen.
        val imm = info.getSystemService(InputMethodManager::class.java).apply { hideSoftInputFromWindow(row.windowToken, 0) }
        FromMain.tapRow(info, R.string.chat_info_group_identity)

        val identity = TestLogin.openNext<DiscussionTemplateIdentityActivity>(info)
        waitUntil { // the screen shows the group's label, then opens the keyboard on its text
            // Each check advances the main looper's clock by 100 ms, letting any delayed post run
            // before the keyboard is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(imm).isSoftInputVisible
        }
        identity.findViewById<EditText>(R.id.etTextContent).setText("Ops")
        // The colour is typed without a leading "#"; the server must receive it with one, as
        // "#3366FF".
        identity.findViewById<EditText>(R.id.etColor).setText("3366FF")
        FromMain.tapRow(identity, R.string.save)

        // The identity screen finishing is the sign that saving completed; the template is read
        // only after that.
        waitUntil { identity.isFinishing }
        val template = DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.getAsJsonObject("template")
        assertEquals("Ops", template.get("label_content").asString)
        assertEquals("#3366FF", template.get("label").asString)
    }

    @Test
    fun aTagWithNoNameIsNotSent() {
        val discussion = groupWithTags()
        val tags = openTagScreen(discussion)

        // An empty name is typed and confirmed through the same dialog path as a real tag.
        addTag(tags, "")
        // Runs the tasks queued on the main looper, so a toast posted after the confirm exists
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The toast's text is read from its custom view; the !! fails if the latest toast has no
        // view.
        assertEquals(app.getString(R.string.discussion_manager_tag_name_empty), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_desc).text.toString())
        // A missing tags array counts as zero, so either no array or an empty one passes.
        assertEquals(0, DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.getAsJsonObject("template").getAsJsonArray("tags")?.size() ?: 0)
    }

    @Test
    fun aCustomEntryAddedOnTheManagerScreenReachesTheServerAndIsListed() {
        val discussion = createGroupWithBob(DiscussionEndpoints.of(server).addTemplate("Project", domainId))
        val manager = openManager(discussion)
        val modules = manager.findViewById<RecyclerView>(R.id.rvManagerItemList)
        // A plain template gives the manager screen a single row, which is feature entries.
        waitUntil { modules.adapter!!.itemCount == 1 }
        modules.clickRow(0) // feature entries

        // The controller is kept so the entries screen can be stopped and later restarted like a
        // real back navigation.
        val entriesScreen = Robolectric.buildActivity(DiscussionManagerEntryActivity::class.java, shadowOf(manager).nextStartedActivity).setup()
        val entries = entriesScreen.get()
        FromMain.tapRow(entries, R.string.common_add)
        // The add action opens a popup window; the entry type is picked from its content view.
        val menu = shadowOf(app).latestPopupWindow.contentView
        (menu.withText(app.getString(R.string.write_qucik_entry))!!.parent as View).findViewById<View>(R.id.ll_container).performClick()
        val started = shadowOf(entries).nextStartedActivity
        assertEquals(DiscussionAddOrModifyCustomEntryActivity::class.java.name, started.component!!.className)
        // The entries screen is paused and stopped while the custom entry screen is in front.
        entriesScreen.pause().stop()

        val custom = Robolectric.buildActivity(DiscussionAddOrModifyCustomEntryActivity::class.java, started).setup().get()
        custom.findViewById<EditText>(R.id.etName).setText("Minutes")
        custom.findViewById<EditText>(R.id.etUrl).setText("https://docs.example.com/minutes")
        FromMain.tapShown(custom, custom.findViewById(R.id.ivIconAdd))
        val iconPicker = shadowOf(custom).nextStartedActivityForResult
        val icon = File(app.cacheDir, "entry-icon.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The icon picker's result is given back with result code 272 and the icon file's path in
        // the data_select_imgs extra.
        shadowOf(custom).receiveResult(iconPicker.intent, 272, Intent().putExtra("data_select_imgs", MediaSelectedResponseJson(imageURL = icon.path)))
        val save = custom.findViewById<View>(R.id.title_bar_common_right_text)
        waitUntil { save.isEnabled } // the icon is uploaded
        FromMain.tapRow(custom, R.string.save)
        waitUntil { custom.isFinishing }

        // single requires that the group's template holds exactly one feature, the entry just
        // saved.
        val stored = DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.getAsJsonObject("template").getAsJsonArray("features").single().asJsonObject
        assertEquals("Minutes", stored.get("name").asString)
        assertEquals("https://docs.example.com/minutes", stored.getAsJsonObject("definitions").get("url").asString)
        entriesScreen.restart().resume() // back on the list, which reloads on start
        val list = entries.findViewById<RecyclerView>(R.id.rvEntryList)
        // The list must show exactly one entry after the restart, read back once it has reloaded.
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The laid-out first row must carry the entry's name.
        assertEquals(true, null != list.findViewHolderForAdapterPosition(0)!!.itemView.withText("Minutes"))
    }

}
