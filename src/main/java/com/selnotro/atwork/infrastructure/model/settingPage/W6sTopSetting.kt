/*
 * Lists the top-level settings entries, typed as W6sSetting like the account-and-security group.
 */
package com.selnotro.atwork.infrastructure.model.settingPage

enum class W6sTopSetting : W6sSetting {

    ACCOUNT_AND_SECURE,

    MESSAGE_PUSH,

    /** the muted groups folded into the messages tab's discussion helper (PersonalShareInfo's discussion helper setting) */
    DISCUSSION_HELPER,

    GENERAL,

    FONT,

    FONT_CARE,

    FEEDBACK,

    INFORM,

    ABOUT,

    RECOMMEND_TO_FRIEND
}
