/*
 * Two service switches, both off by default; parse ignores its properties, so only direct
 * assignment changes them.
 */
package com.selnotro.atwork.infrastructure.support

import java.util.Properties

class ServiceConfig : BaseConfig() {

    /**
     * 邮箱推送服务
     */
    var enableEmailService = false


    /**
     * 进程保活
     */
    var enableKeepAliveService = false

    override fun parse(pro: Properties) {

    }
}
