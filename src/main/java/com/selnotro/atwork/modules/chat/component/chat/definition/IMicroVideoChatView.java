/*
 * The cover picture view of a short video chat item.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;

public interface IMicroVideoChatView extends IChatView {

    ImageView coverView();
}
