/*
 * How VoiceWaveView lays out its bars: LEFT_RIGHT puts them side by side, mirrored around the
 * middle.
 */
package com.selnotro.atwork.modules.chat.component.voice

enum class WaveMode {
    LEFT_RIGHT
}
