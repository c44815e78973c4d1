/*
 * The screen of a VoIP call with the members picked for it (the caller among them). It invites the
 * others by a VoIP message in each one's chat, naming the call's channel, joins that channel in the
 * call engine (Agora) and shows each member as calling until the engine tells that they joined.
 * While the screen is open a call counts as going on (VoipHelper); hanging up leaves the channel.
 */
package com.selnotro.atwork.modules.voip.activity.agora

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemVoipMemberAgoraBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.service.ChatSendOnMainViewService
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.AvatarHelper
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.UUID

class AgoraCallActivity : AtworkBaseActivity() {

    private val memberViews = HashMap<Int, ItemVoipMemberAgoraBinding>()
    private var engine: RtcEngine? = null

    private val engineHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) = showStatus(uid, R.string.voip_in_call)

        override fun onUserJoined(uid: Int, elapsed: Int) = showStatus(uid, R.string.voip_in_call)

        override fun onUserOffline(uid: Int, reason: Int) = showStatus(uid, R.string.voip_left_call)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sIsCalling = true
        val members = intent.getParcelableArrayListExtra<ShowListItem>(DATA_MEMBERS).orEmpty()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        root.addView(TextView(this).apply { setText(R.string.voip_voice_video_meeting) })
        members.forEach { member ->
            val item = ItemVoipMemberAgoraBinding.inflate(layoutInflater, root, true)
            item.tvName.text = member.title
            item.tvCallingStatus.setText(R.string.voip_calling)
            AvatarHelper.setUserAvatarByAvaId(member.avatar, item.ivAvatar, true, true)
            memberViews[uidOf(member.id)] = item
        }
        root.addView(Button(this).apply {
            setText(R.string.voip_hang_up)
            setOnClickListener { finish() }
        })
        setContentView(root)

        val channel = UUID.randomUUID().toString()
        val me = LoginUserInfo.getInstance().getLoginUserId(this)
        members.filter { it.id != me }.forEach { member ->
            val invitation = VoipChatMessage().apply { mChannel = channel }
            invitation.reGenerate(this, member.id, member.domainId, ParticipantType.User, null, null, member)
            ChatSendOnMainViewService.sendNewMessageToIM(this, invitation)
        }
        engine = RtcEngine.create(applicationContext, "", engineHandler).apply { joinChannel(null, channel, null, uidOf(me)) }
    }

    private fun showStatus(uid: Int, status: Int) = runOnUiThread { memberViews[uid]?.tvCallingStatus?.setText(status) }

    override fun onDestroy() {
        engine?.leaveChannel()
        engine = null
        RtcEngine.destroy()
        super.onDestroy()
        sIsCalling = false
    }

    companion object {
        const val DATA_MEMBERS = "DATA_MEMBERS"

        /** The call screen for the picked members (the caller among them). */
        @JvmStatic
        fun getIntent(context: Context, members: ArrayList<ShowListItem>): Intent =
            Intent(context, AgoraCallActivity::class.java).putParcelableArrayListExtra(DATA_MEMBERS, members)

        /** A member's id in the engine's channel. */
        @JvmStatic
        fun uidOf(userId: String?): Int = (userId ?: "").hashCode() and Int.MAX_VALUE

        @Volatile
        @JvmField
        var sIsCalling = false
    }
}
