/*
 * The kind of a workbench card, which picks the view that draws it.
 */
package com.selnotro.atwork.infrastructure.model.workbench;

public enum WorkbenchCardType {
    SEARCH,
    BANNER,
    COMMON_APP,
    APP_CONTAINER_0,
    APP_CONTAINER_1,
    APP_MESSAGES,
    SHORTCUT_0,
    SHORTCUT_1,
    LIST_0,
    BUSINESS_1,
    ADMIN,
    UNKNOWN
}
