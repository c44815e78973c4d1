package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;

public interface IGifChatView extends IChatView {

    ImageView contentView();

    /**
     * The small "GIF" badge over the picture.
     */
    ImageView gifTagView();
}
