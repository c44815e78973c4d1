/*
 * Where a merged chat-record message comes from: a chat forward or a saved favorite.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

public enum MultipartType {
    CHAT,
    FAVORITE
}
