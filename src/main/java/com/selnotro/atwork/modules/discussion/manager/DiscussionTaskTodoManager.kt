/*
 * Builds name/value string maps holding a group name and, when present, a message id.
 */
package com.selnotro.atwork.modules.discussion.manager

import java.util.ArrayList
import java.util.HashMap

private fun convertChatBodyToMetadata(groupName: String, messageId: String): List<HashMap<String, String>> {
    val list = ArrayList<HashMap<String, String>>()
    list += hashMapOf("name" to "name", "value" to groupName)
    // An empty messageId adds no entry, so the list has one or two maps.
    if(messageId.isNotEmpty()){
        list += hashMapOf("name" to "message_id", "value" to messageId)
    }
    return list
}
