/*
 * Stand-in for Aliyun NUI's NativeNui (not served), a speech engine. It cannot hear speech, so it
 * takes what the caller feeds it as text:
 * - a dialog pulls microphone frames through onNuiNeedAudioData and "hears" the bytes as UTF-8
 *   text (silence, zero bytes, is dropped); each new piece is reported as a partial result, in the
 *   gateway's JSON ({"header":{...},"payload":{"result":...}}), until cancelDialog, the end of the
 *   audio, or (in VAD mode) the configured silence after speech;
 * - a file transcription reads the file's text the same way and reports it as a flash result
 *   ({"status":20000000,"flash_result":{"sentences":[{"text":...}]}}), one sentence a line;
 * - speech synthesis gives a 16 kHz mono tone, 120 ms a character, as raw PCM ("pcm") or in a WAV
 *   file ("mp3", which the stand-in cannot encode).
 * Callbacks come on the engine's own thread, as the real engine's do.
 */
package com.alibaba.idst.nui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NativeNui {

    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_INITIALIZED = 240001;
    public static final int ERROR_INVALID_PARAMS = 240002;
    public static final int ERROR_MIC = 240003;
    public static final int ERROR_FILE = 240004;
    public static final int ERROR_EMPTY_TEXT = 240005;

    private static final int STATUS_OK = 20000000;
    private static final int STATUS_FILE_ERROR = 40000004;
    private static final int FRAME_BYTES = 640;
    private static final int SAMPLE_RATE = 16000;
    private static final int MILLIS_PER_CHAR = 120;
    private static final long MAX_DIALOG_MILLIS = 60_000;

    private final Constants.ModeType mode;
    private INativeNuiCallback dialogCallback;
    private INativeFileTransCallback fileCallback;
    private INativeTtsCallback ttsCallback;
    private boolean initialized;
    private JSONObject dialogParams = new JSONObject();
    private final Map<String, String> ttsParams = new HashMap<>();
    private volatile boolean dialogRunning;
    private volatile boolean ttsPaused;

    public NativeNui() {
        this(Constants.ModeType.MODE_DIALOG);
    }

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }

    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        dialogCallback = callback;
        return init(params);
    }

    public int initialize(INativeFileTransCallback callback, String params, Constants.LogLevel level) {
        fileCallback = callback;
        return init(params);
    }

    public int tts_initialize(INativeTtsCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        return init(params);
    }

    /** The engine needs the gateway's app key and token, as the real one does. */
    private int init(String params) {
        try {
            JSONObject json = new JSONObject(params == null ? "" : params);
            initialized = json.optString("app_key").length() > 0 && json.optString("token").length() > 0;
        } catch (JSONException e) {
            initialized = false;
        }
        return initialized ? SUCCESS : ERROR_INVALID_PARAMS;
    }

    public int setParams(String params) {
        try {
            dialogParams = new JSONObject(params);
            return SUCCESS;
        } catch (JSONException e) {
            return ERROR_INVALID_PARAMS;
        }
    }

    public synchronized int startDialog(Constants.VadMode vadMode, String params) {
        if (!initialized || dialogCallback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        if (dialogRunning) {
            return SUCCESS;
        }
        dialogRunning = true;
        String taskId = newTaskId();
        JSONObject nls = dialogParams.optJSONObject("nls_config");
        long endSilenceMillis = vadMode == Constants.VadMode.TYPE_VAD && nls != null ? nls.optLong("max_end_silence", 800) : -1;
        new Thread(() -> runDialog(taskId, endSilenceMillis), "nui-dialog").start();
        return SUCCESS;
    }

    private void runDialog(String taskId, long endSilenceMillis) {
        INativeNuiCallback callback = dialogCallback;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        byte[] frame = new byte[FRAME_BYTES];
        long started = System.currentTimeMillis();
        long silenceMillis = 0;
        boolean anyAudio = false;
        String lastText = "";
        while (dialogRunning && System.currentTimeMillis() - started < MAX_DIALOG_MILLIS) {
            int read = callback.onNuiNeedAudioData(frame, frame.length);
            if (read < 0) {
                if (!anyAudio) {
                    callback.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, ERROR_MIC, 0, null, new AsrResult(""));
                }
                break;
            }
            anyAudio = true;
            boolean speech = false;
            for (int i = 0; i < read; i++) {
                if (frame[i] != 0) {
                    heard.write(frame[i]);
                    speech = true;
                }
            }
            silenceMillis = speech ? 0 : silenceMillis + read * 1000L / (SAMPLE_RATE * 2);
            String text = new String(heard.toByteArray(), StandardCharsets.UTF_8);
            if (!text.equals(lastText)) {
                lastText = text;
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, SUCCESS, 0, null,
                        new AsrResult(dialogJson("TranscriptionResultChanged", taskId, text, System.currentTimeMillis() - started)));
            }
            if (endSilenceMillis >= 0 && !lastText.isEmpty() && silenceMillis >= endSilenceMillis) {
                break;
            }
        }
        dialogRunning = false;
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, SUCCESS, 0, null,
                new AsrResult(dialogJson("SentenceEnd", taskId, lastText, System.currentTimeMillis() - started)));
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
    }

    public int cancelDialog() {
        dialogRunning = false;
        return SUCCESS;
    }

    public int startFileTranscriber(String params, byte[] taskIdOut) {
        if (!initialized || fileCallback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        String filePath;
        try {
            filePath = new JSONObject(params).optString("file_path");
        } catch (JSONException e) {
            return ERROR_INVALID_PARAMS;
        }
        String taskId = newTaskId();
        byte[] id = taskId.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(id, 0, taskIdOut, 0, Math.min(id.length, taskIdOut.length));
        INativeFileTransCallback callback = fileCallback;
        new Thread(() -> {
            File file = new File(filePath);
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_FILE, 0,
                        new AsrResult(flashJson(taskId, STATUS_FILE_ERROR, null)), taskId);
                return;
            }
            String text = new String(bytes, StandardCharsets.UTF_8).replace("\u0000", "");
            callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, SUCCESS, 0,
                    new AsrResult(flashJson(taskId, STATUS_OK, text.split("\n"))), taskId);
        }, "nui-file").start();
        return SUCCESS;
    }

    public int setparamTts(String key, String value) {
        ttsParams.put(key, value);
        return SUCCESS;
    }

    public String getparamTts(String key) {
        String value = ttsParams.get(key);
        return value == null ? "" : value;
    }

    public int getUtf8CharsNum(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    public int startTts(String priority, String taskId, String text) {
        if (!initialized || ttsCallback == null || mode != Constants.ModeType.MODE_TTS) {
            return ERROR_NOT_INITIALIZED;
        }
        String id = taskId == null || taskId.isEmpty() ? newTaskId() : taskId;
        INativeTtsCallback callback = ttsCallback;
        if (text == null || text.trim().isEmpty()) {
            ttsParams.put("error_msg", "empty text");
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, id, ERROR_EMPTY_TEXT);
            return ERROR_EMPTY_TEXT;
        }
        boolean pcm = "pcm".equals(ttsParams.get("encode_type"));
        byte[] samples = tone(getUtf8CharsNum(text) * MILLIS_PER_CHAR);
        new Thread(() -> {
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, SUCCESS);
            if (!pcm) {
                byte[] header = wavHeader(samples.length);
                callback.onTtsDataCallback("", 0, header);
            }
            for (int offset = 0; offset < samples.length; offset += FRAME_BYTES * 10) {
                while (ttsPaused) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                int len = Math.min(FRAME_BYTES * 10, samples.length - offset);
                byte[] chunk = new byte[len];
                System.arraycopy(samples, offset, chunk, 0, len);
                callback.onTtsDataCallback("", 0, chunk);
            }
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, SUCCESS);
        }, "nui-tts").start();
        return SUCCESS;
    }

    public int pauseTts() {
        ttsPaused = true;
        if (ttsCallback != null) {
            ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE, "", SUCCESS);
        }
        return SUCCESS;
    }

    public int resumeTts() {
        ttsPaused = false;
        if (ttsCallback != null) {
            ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME, "", SUCCESS);
        }
        return SUCCESS;
    }

    public int release() {
        dialogRunning = false;
        if (dialogCallback != null) {
            dialogCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        }
        initialized = false;
        return SUCCESS;
    }

    public int tts_release() {
        ttsPaused = false;
        initialized = false;
        return SUCCESS;
    }

    private static String newTaskId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String dialogJson(String name, String taskId, String text, long durationMillis) {
        try {
            JSONObject header = new JSONObject()
                    .put("name", name)
                    .put("namespace", "SpeechTranscriber")
                    .put("status", STATUS_OK)
                    .put("status_text", "Gateway:SUCCESS:Success.")
                    .put("task_id", taskId)
                    .put("message_id", newTaskId());
            JSONObject payload = new JSONObject()
                    .put("duration", durationMillis)
                    .put("result", text);
            return new JSONObject().put("header", header).put("payload", payload).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String flashJson(String taskId, int status, String[] lines) {
        try {
            JSONObject json = new JSONObject().put("task_id", taskId).put("status", status);
            if (lines != null) {
                JSONArray sentences = new JSONArray();
                for (String line : lines) {
                    if (!line.trim().isEmpty()) {
                        sentences.put(new JSONObject().put("text", line.trim()));
                    }
                }
                json.put("flash_result", new JSONObject().put("sentences", sentences));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] tone(int millis) {
        int count = SAMPLE_RATE * millis / 1000;
        ByteBuffer buffer = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < count; i++) {
            buffer.putShort((short) (Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE) * 8000));
        }
        return buffer.array();
    }

    private static byte[] wavHeader(int dataLength) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        return b.array();
    }
}
