/*
 * An item for a message of several images with a comment: the images in a grid, the comment and
 * the strip that holds the comment with the time and read status.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public interface IAnnoImageChatView extends IChatView {

    RecyclerView mediaContentView();

    TextView commentView();

    View commentAndSomeStatusInfoView();
}
