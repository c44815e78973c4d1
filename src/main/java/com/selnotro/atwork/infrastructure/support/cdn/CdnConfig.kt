/*
 * Holds the CDN settings, which default to disabled with empty strings, and fills them in parse()
 * by copying the BeeWorks configuration's CDN section. When that section is null, every field
 * keeps its current value.
 */
package com.selnotro.atwork.infrastructure.support.cdn

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.support.BaseConfig
import com.selnotro.atwork.infrastructure.utils.EnumLookupUtil
import com.google.gson.annotations.SerializedName

class CdnConfig(

        //是否启用CDN
        @SerializedName("enable")
        var enable: Boolean = false,

        @SerializedName("producer")
        var producer: CdnProducer? = null,

        @SerializedName("type")
        var type: String = "",

        @SerializedName("key")
        var key: String = "",

        @SerializedName("mediaUrl")
        var mediaUrl: String = "",

        @SerializedName("expireDuration")
        var expireDuration: Long = 0

): BaseConfig() {

    override fun parse() {

        // Inside apply, this refers to the BeeWorks section, so each field is qualified with
        // this@CdnConfig to assign to this object.
        BeeWorks.getInstance().config.beeWorksCdn?.apply {
            this@CdnConfig.enable = this.enable
            // The producer name is upper-cased before lookup, so "aliyun" matches ALIYUN.
            this@CdnConfig.producer = EnumLookupUtil.lookup(CdnProducer::class.java, this.producer.uppercase())
            this@CdnConfig.type = this.type
            this@CdnConfig.key = this.key
            this@CdnConfig.mediaUrl = this.mediaUrl
            this@CdnConfig.expireDuration = this.expireDuration
        }

    }

}
