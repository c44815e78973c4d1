/*
 * A section of AtworkConfig. parse() reads the section from the BeeWorks config, parse(pro) from
 * the app's properties; each section overrides the one it uses.
 */
package com.selnotro.atwork.infrastructure.support

import java.util.Properties

open class BaseConfig {

    open fun parse() {
    }

    open fun parse(pro: Properties) {
    }
}
