package com.selnotro.atwork.infrastructure.utils.net.security.spi

interface HttpsSslPinningSourceFetchProvider {
    /**
     * 同步请求远端 SSL pinning 数据
     */
    fun requestRemoteSync(): Boolean
}
