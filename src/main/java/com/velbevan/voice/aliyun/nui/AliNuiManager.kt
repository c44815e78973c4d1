/*
 * Shared constants: mode tags, gateway endpoints for streaming speech and flash recognition, and
 * audio settings of 16000 Hz sampling with 640-sized frames.
 */
package com.velbevan.voice.aliyun.nui

const val RECO = "RECO"
const val TTS = "TTS"
const val WWS = "WWS"

const val NuiAppWWSUrl = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
const val TtsSUrl = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"

const val SampleRate = 16000
const val WaveFramSize = 640
const val NuiAppFlashRecoUrl = "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer"
