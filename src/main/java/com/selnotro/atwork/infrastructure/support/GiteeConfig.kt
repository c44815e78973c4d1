/*
 * Sets enable from GITEE_CONFIG_ENABLE, keeping the constructor value when the key is absent.
 */
package com.selnotro.atwork.infrastructure.support

import java.util.Properties

class GiteeConfig(var enable: Boolean = false) : BaseConfig() {

    override fun parse(pro: Properties) {

        if (pro.containsKey("GITEE_CONFIG_ENABLE")) {
            val enable = pro.getProperty("GITEE_CONFIG_ENABLE")
            // Any value except "true" (in any case) gives false.
            this.enable = enable!!.toBoolean()
        }
    }
}
