/*
 * Lists the CDN providers that CdnConfig can name; only ALIYUN exists.
 */
package com.selnotro.atwork.infrastructure.support.cdn

enum class CdnProducer {

    //阿里云
    ALIYUN

}
