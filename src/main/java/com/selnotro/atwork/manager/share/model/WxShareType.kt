/*
 * Lists the kinds of content a share can carry: webpage, image or text.
 */
package com.selnotro.atwork.manager.share.model

enum class WxShareType {
    WEBPAGE,
    IMAGE,
    TXT
}
