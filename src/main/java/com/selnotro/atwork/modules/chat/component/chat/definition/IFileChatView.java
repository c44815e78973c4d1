package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;
import android.widget.TextView;

public interface IFileChatView extends IChatView {

    ImageView coverView();

    TextView titleView();

    /**
     * The file size line; items that show no size keep the default.
     */
    default TextView sizeView() {
        return null;
    }
}
