/*
 * String keys passed as settingType to TranslateLanguagesBottomSheet; each selects whether the
 * initially marked language comes from a stored per-session setting or from the caller's default.
 */
@file:JvmName("TranslateLanguagesBottomSheetKt")

package com.selnotro.atwork.modules.chat.component.translate

const val SettingTypeVoiceTranslate = "VoiceTranslate"
const val SettingTypeTextTranslate = "TextTranslate"
const val SettingTypeInputTranslate = "SettingTypeInputTranslate"
const val SettingTypeVoiceToTextTranslate = "SettingTypeVoiceToTextTranslate"
const val SettingTypeVoiceTranslateVoice = "SettingTypeVoiceTranslateVoice"
const val SettingTypeMsgVoiceTranslateVoice = "SettingTypeMsgVoiceTranslateVoice"
/**
 * 文本消息翻译的语言
 */
const val SettingTypeTextMsgTranslate = "TextMsgTranslate"
/**
 * 语音消息翻译的语言
 */
const val SettingTypeVoiceMsgTranslate = "VoiceMsgTranslate"
