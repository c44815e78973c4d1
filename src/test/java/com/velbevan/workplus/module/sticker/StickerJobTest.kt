/*
 * One Robolectric test of a sticker from bob, run against a stub server that holds an 8×8 red PNG
 * as sticker "wave" of theme "cats". The test round-trips a sticker message through push-message
 * serialization and checks its theme and name. It then delivers the message to the session data,
 * opens bob's chat, and calls the chat fragment's sticker tap. Finally it builds the started
 * sticker screen and polls until that screen shows a bitmap not loaded from resources. Teardown
 * clears the sessions and the login and stops the server.
 */
package com.velbevan.workplus.module.sticker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessageJavaExtension
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization
import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.StickerEndpoints
import java.io.ByteArrayOutputStream

/** A sticker Bob sends arrives as a sticker message, and tapping it in his chat, opened from the messages tab, shows the sticker. */
@RunWith(RobolectricTestRunner::class)
class StickerJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        // The PNG bytes come from a bitmap drawn in the test, so the image the screen shows can
        // only come from the server.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        StickerEndpoints.stickersOf(server).addSticker("cats", "wave", png)
    }

    @After
    fun stop() {
        ChatSessionDataWrap.getInstance().clear()
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun aSentStickerArrivesAndOpensOnItsOwnScreen() {
        // The stated width and height, 8 by 8, match the PNG on the server.
        val sent = StickerChatMessageJavaExtension.newBuilder()
            .setName("wave").setThemeName("cats").setStickerName("wave").setWidth(8).setHeight(8)
            .setDeliveryId("s-1").setDeliveryTime(1_700_000_000_000L)
            .setFrom("bob").setFromDomainId("workplus").setFromType(ParticipantType.User)
            .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
            .build()

        // The frame the socket carries is read back on the other side as the same sticker.
        val received = MessageSerialization.deserializePushMessage(MessageSerialization.serializePushMessage(sent)) as StickerChatMessage
        assertEquals("cats", received.themeName)
        assertEquals("wave", received.stickerName)

        // Tapped in Bob's chat, opened from its row on the messages tab, the sticker opens on its own screen.
        ChatSessionDataWrap.getInstance().asyncReceiveMessage(received, true)
        val chat = FromMain.chat(context, "bob")
        // The sticker tap is called directly on the chat's first ChatDetailFragment rather than by
        // touching the message's row.
        chat.supportFragmentManager.fragments.filterIsInstance<ChatDetailFragment>().first().stickerClick(received)
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(StickerViewActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(StickerViewActivity::class.java, intent).setup().get()
        val stickerView = activity.findViewById<ImageView>(R.id.sticker_view)
        // The placeholder and the failure image come from resources; the sticker comes from the server.
        val shown = { stickerView.drawable.let { it is BitmapDrawable && shadowOf(it).createdFromResId <= 0 } }
        var tries = 0
        // Polls up to 250 rounds of looper drain and 20 ms sleep; the assert below fails if the
        // sticker never appears.
        while (!shown() && tries++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shown())
    }
}
