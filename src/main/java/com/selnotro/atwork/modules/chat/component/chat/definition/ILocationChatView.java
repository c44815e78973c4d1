package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;
import android.widget.TextView;

public interface ILocationChatView extends IChatView {

    /**
     * The map snapshot.
     */
    ImageView coverView();

    /**
     * The place's name and address.
     */
    TextView descView();
}
