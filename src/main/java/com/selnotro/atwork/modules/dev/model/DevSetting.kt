/*
 * Lists the options offered on the developer settings screen, from debug tools and crash tests to
 * message cleanup.
 */
package com.selnotro.atwork.modules.dev.model

enum class DevSetting {

    DORAEMON_KIT,
    LEAK_CANARY,
    WANGSU_SCE,
    SEND_MSG_LOG,
    OFFLINE_MESSAGES_ON_SESSION_STRATEGY,
    KILL_PROCESS,
    CLEAN_MESSAGE_RECORDS,
    CRASH_TEST_NATIVE,
    CRASH_TEST_JAVA,
    DEBUG_HTML_URL
}
