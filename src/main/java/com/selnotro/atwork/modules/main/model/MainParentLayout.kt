/*
 * Names the parent screens, chat list or contact list, each in W6S and federation variants.
 */
package com.selnotro.atwork.modules.main.model

enum class MainParentLayout {
    IN_CHAT_LIST_W6S, IN_CONTACT_LIST_W6S, IN_CHAT_LIST_FEDERATION, IN_CONTACT_LIST_FEDERATION
}
