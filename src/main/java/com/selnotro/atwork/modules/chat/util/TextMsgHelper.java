/*
 * Builds the string a user sees for a chat text message: the literal at-all marker becomes "@"
 * plus a localized label, and unknown messages become a localized placeholder. resetText writes
 * that result back into the message.
 */
package com.selnotro.atwork.modules.chat.util;

import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

public class TextMsgHelper {

    public static String getShowText(TextChatMessage textChatMessage) {
        String text = textChatMessage.text;
        // The at-all check runs first, so a message flagged both at-all and unknown still shows
        // its own text.
        if(textChatMessage.atAll) {
            return text.replace("@全部人员", "@" + AtworkApplicationLike.getResourceString(R.string.at_all_group));
        }

        if(textChatMessage.isUnknown) {
            return AtworkApplicationLike.getResourceString(R.string.unknown_message);
        }

        // Text equal to this exact sentinel shows the placeholder even when isUnknown is false.
        if("==known message==".equals(text)) {
            return AtworkApplicationLike.getResourceString(R.string.unknown_message);
        }
        return text;
    }

    public static String getShowText(String text) {
        return text.replace("@全部人员", "@" + AtworkApplicationLike.getResourceString(R.string.at_all_group));

    }

    /**
     * Replaces the message text with its displayable form.
     * @param textChatMessage
     */
    public static void resetText(TextChatMessage textChatMessage) {
        // The message is changed in place, so its earlier text is lost.
        textChatMessage.text = getVisibleText(textChatMessage);
    }

    public static String getVisibleText(TextChatMessage textChatMessage) {
        if (textChatMessage.mTextTranslate != null && textChatMessage.mTextTranslate.mVisible && !StringUtils.isEmpty(textChatMessage.mTextTranslate.mResult)) {
            return getShowText(textChatMessage.mTextTranslate.mResult);
        }

        return getShowText(textChatMessage);
    }
}
