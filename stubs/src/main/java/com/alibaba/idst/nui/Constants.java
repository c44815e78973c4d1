/*
 * Stand-in for Aliyun NUI's Constants (not served): the engine's modes, events and states.
 */
package com.alibaba.idst.nui;

/**
 * The SDK's enums carry more values than these; only these exist here.
 */
public class Constants {

    public enum VadMode {
        TYPE_P2T,
        TYPE_VAD
    }

    public enum AudioState {
        STATE_OPEN,
        STATE_PAUSE,
        STATE_CLOSE
    }

    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_RESULT,
        EVENT_ASR_ERROR,
        EVENT_MIC_ERROR,
        EVENT_FILE_TRANS_RESULT
    }

    public enum NuiVprEvent {
        EVENT_VPR_NONE
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE,
        LOG_LEVEL_DEBUG,
        LOG_LEVEL_INFO,
        LOG_LEVEL_WARNING,
        LOG_LEVEL_ERROR
    }

    public enum ModeType {
        MODE_DIALOG,
        MODE_TTS
    }
}
