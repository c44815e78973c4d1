/*
 * Hears a voice search view: recognising started, the text heard so far, a cancel, and a missing
 * microphone permission. Cancel and no-permission do nothing unless overridden.
 */
package com.selnotro.atwork.modules.search.component.searchVoice

import com.selnotro.atwork.modules.search.model.TalkingRecognizeResult

interface OnSearchVoiceViewHandleListener {

    fun onStart()

    fun onTalking(result: TalkingRecognizeResult)

    fun onCancel() {}

    fun noPermission() {}
}
