/*
 * The screen of a VoIP call. The call engine (Agora) cannot be had here, so this stand-in only holds
 * the call state and its members: while the screen is open a call counts as going on (VoipHelper),
 * and hanging up ends it.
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
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.support.AtworkBaseActivity

class AgoraCallActivity : AtworkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sIsCalling = true
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        root.addView(TextView(this).apply { setText(R.string.voip_voice_video_meeting) })
        root.addView(Button(this).apply {
            setText(R.string.voip_hang_up)
            setOnClickListener { finish() }
        })
        setContentView(root)
    }

    override fun onDestroy() {
        super.onDestroy()
        sIsCalling = false
    }

    companion object {
        const val DATA_MEMBERS = "DATA_MEMBERS"

        /** The call screen for the picked members (the caller among them). */
        @JvmStatic
        fun getIntent(context: Context, members: ArrayList<ShowListItem>): Intent =
            Intent(context, AgoraCallActivity::class.java).putParcelableArrayListExtra(DATA_MEMBERS, members)

        @Volatile
        @JvmField
        var sIsCalling = false
    }
}
