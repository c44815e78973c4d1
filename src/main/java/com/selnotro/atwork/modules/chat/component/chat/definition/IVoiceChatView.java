package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public interface IVoiceChatView extends IChatView {

    TextView durationView();

    /**
     * The sound-wave icon that animates while the voice plays.
     */
    ImageView voiceView();

    /**
     * The bubble, whose width follows the voice's duration.
     */
    FrameLayout voiceBgFlView();
}
