/*
 * The cover picture, title and summary views of a shared link chat item.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;
import android.widget.TextView;

public interface IShareLinkChatView extends IChatView {

    ImageView coverView();

    TextView titleView();

    TextView summaryView();
}
