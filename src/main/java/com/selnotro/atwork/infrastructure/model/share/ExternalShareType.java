/*
 * Contract for sending an image, an article item or plain text to an outside target, with an enum
 * naming targets.
 */
package com.selnotro.atwork.infrastructure.model.share;

import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem;

public interface ExternalShareType {

    void shareImage(String imageLocalPath);

    void shareMessage(ArticleItem articleItem);

    void shareTxt(String messageTxt);

    enum ShareType {
        WXTimeLine,
        WXSession,
        QQ,
        QZONE,
        WbShare,
    }
}
