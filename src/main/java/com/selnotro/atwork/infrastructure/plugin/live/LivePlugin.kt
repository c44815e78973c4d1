/*
 * Wraps the live-streaming plugin contract: initialise with a Context, log in with user details
 * and an MLVBLoginCallback, getting a Boolean back, then start playback for a Room.
 */
package com.selnotro.atwork.infrastructure.plugin.live

import android.content.Context

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin
import com.w6s.model.live.Room

class LivePlugin {

    interface ILive: WorkplusPlugin {

        fun initLivePlugin(context: Context)

        fun startLivePlay(context: Context, info: Room)

        fun login(context: Context, userId: String, username: String, avatar: String, sign: String, listener: MLVBLoginCallback): Boolean

    }

}
