/*
 * A chat message that can mention contacts (@someone or @all).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;

import java.util.List;

public interface IAtContactMessage {

    boolean isAll();

    List<AtUser> atUserList();

    /**
     * The text the mentions are part of.
     */
    String getContent();
}
