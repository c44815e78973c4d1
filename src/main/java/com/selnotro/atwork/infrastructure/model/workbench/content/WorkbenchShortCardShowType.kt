/*
 * Parses a short card's show type into ICON or NUMBER; null input, or a null lookup of the
 * upper-cased string, yields NUMBER rather than ICON.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.selnotro.atwork.infrastructure.utils.EnumLookupUtil

enum class WorkbenchShortCardShowType {
    ICON,
    NUMBER;

    companion object {
        fun parse(showType: String?): WorkbenchShortCardShowType {
            if (showType == null) {
                return NUMBER
            }

            return EnumLookupUtil.lookup(WorkbenchShortCardShowType::class.java, showType.uppercase()) ?: NUMBER
        }
    }
}
