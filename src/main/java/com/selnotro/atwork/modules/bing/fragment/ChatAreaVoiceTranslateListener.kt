/*
 * Voice-translate listener for the chat input pager whose language-selection callback does
 * nothing.
 */
package com.selnotro.atwork.modules.bing.fragment

import com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView

class ChatAreaVoiceTranslateListener : ChatInputTranslatePagerView.OnVoiceTranslateListener {
    override fun showSelectLanguage() {

    }
}
