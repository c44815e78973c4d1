/*
 * The single picture view of an image chat item.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;

public interface IImageChatView extends IChatView {

    ImageView contentView();
}
