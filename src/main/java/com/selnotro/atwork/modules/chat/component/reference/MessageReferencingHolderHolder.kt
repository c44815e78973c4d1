/*
 * Keeps at most one MessageReferencingHolder per MessageReferencingUIType in an EnumMap, which
 * starts empty.
 */
package com.selnotro.atwork.modules.chat.component.reference

import java.util.EnumMap

class MessageReferencingHolderHolder(

    val holderMap: EnumMap<MessageReferencingUIType, MessageReferencingHolder> = EnumMap<MessageReferencingUIType, MessageReferencingHolder>(MessageReferencingUIType::class.java)
)
