/*
 * Parses an image-type string into URL, MEDIAID, BASE64 or INNER; the string is upper-cased before
 * lookup, and null input or a null lookup result yields URL.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.selnotro.atwork.infrastructure.utils.EnumLookupUtil

enum class WorkbenchImageType {
    URL,
    MEDIAID,
    BASE64,
    INNER;

    companion object {
        fun parse(iconType: String?): WorkbenchImageType {

            if (iconType == null) {
                return URL
            }

            return EnumLookupUtil.lookup(WorkbenchImageType::class.java, iconType.uppercase()) ?: URL
        }
    }


}
