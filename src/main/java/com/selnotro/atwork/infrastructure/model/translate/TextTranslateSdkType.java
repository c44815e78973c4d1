/*
 * Lists the providers a TextTranslateSdk can be configured to use.
 */
package com.selnotro.atwork.infrastructure.model.translate;

/**
 * 翻译文字的SDK
 */
public enum TextTranslateSdkType {

    YOUDAO,

    GOOGLE,

    MICROSOFT,

    ALIYUN,

    AIBECON
}
