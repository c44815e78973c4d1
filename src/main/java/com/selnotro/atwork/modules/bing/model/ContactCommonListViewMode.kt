/*
 * How the common contact list opens: only to show the contacts, or to pick among them.
 * The list hands it on in its arguments (Serializable, as enums are).
 */
package com.selnotro.atwork.modules.bing.model

enum class ContactCommonListViewMode {
    SHOW,
    SELECT
}
