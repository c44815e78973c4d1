/*
 * Which setting of a session a ConfigSetting holds.
 */
package com.selnotro.atwork.infrastructure.model.setting;

public enum BusinessCase {

    /**
     * Do not disturb: the session's messages do not notify.
     */
    SESSION_SHIELD,

    /**
     * The session stays on top of the session list.
     */
    SESSION_TOP,

    /**
     * Only the discussion's owner may add members.
     */
    ONLY_OWNER_ADD,

    /**
     * Members of the discussion may not chat with each other privately.
     */
    CHAT_PRIVATELY_BAN
}
