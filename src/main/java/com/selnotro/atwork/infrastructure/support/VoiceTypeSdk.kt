/*
 * Voice SDK vendors for VoiceConfig; UNKNOWN is its default before parse.
 */
package com.selnotro.atwork.infrastructure.support

enum class VoiceTypeSdk {
    ALIYUN,
    XUNFEI,
    MICROSOFT,
    UNKNOWN
}
