/*
 * Holds APM init settings, all optional and null by default.
 */
package com.velbevan.workplus.apm.api

import java.util.HashMap

data class W6sAPMInitParams(
    val logDir: String? = null,
    val appId: String? = null,
    val appKey: String? = null,
    val params: HashMap<String, Any>? = null
)
