/*
 * Maps a raw event-type string to SYSTEM or URL; null input, or a lookup of the upper-cased string
 * that returns null, yields URL.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.selnotro.atwork.infrastructure.utils.EnumLookupUtil

enum class WorkbenchContentEventType {
    SYSTEM,
    URL;

    companion object {
        fun parse(eventType: String?): WorkbenchContentEventType {
            if (eventType == null) {
                return URL
            }

            return EnumLookupUtil.lookup(WorkbenchContentEventType::class.java, eventType.uppercase()) ?: URL
        }
    }
}
