/*
 * A tap on a voice in a chat row plays it, or stops it while it plays; not during a call. Shared
 * by the rows of voice messages and of replies that quote a voice.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.modules.chat.dao.ChatDaoService;
import com.selnotro.atwork.modules.chat.model.PlayAudioInChatDetailViewParams;
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AudioRecord;
import com.selnotro.atwork.modules.voip.utils.VoipHelper;
import com.velbevan.workplus.ui.component.AtworkToast;

public final class ChatVoicePlayHelper {

    private ChatVoicePlayHelper() {
    }

    /**
     * @param alone a quoted voice plays on its own; a voice of the chat is followed by the chat's
     *              next unplayed voice, unless it is mine
     */
    public static void playVoice(Context context, VoiceChatMessage voiceChatMessage, VoiceChatViewRefreshUIPresenter presenter, boolean alone) {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip);
            return;
        }
        if (voiceChatMessage.playing) {
            AudioRecord.stopPlaying();
            voiceChatMessage.playing = false;
            presenter.stopPlayingAnimation();
            return;
        }
        PlayAudioInChatDetailViewParams params = new PlayAudioInChatDetailViewParams();
        params.setContext(context);
        params.setVoiceChatMessage(voiceChatMessage);
        params.setVoicePlayingListener(presenter);
        if (alone) {
            voiceChatMessage.isPlayAlone = true;
            params.setNeedTryPlayNext(false);
        } else {
            params.setNeedTryPlayNext(!voiceChatMessage.isMyMessage());
        }
        voiceChatMessage.playing = true;
        AudioRecord.playAudioInChatDetailView(params);
        ChatDaoService.getInstance().updateMessage(voiceChatMessage);
    }
}
