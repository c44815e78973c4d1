/*
 * Shared constants: mode tags, gateway endpoints for streaming speech and flash recognition, and
 * audio settings of 16000 Hz sampling with 640-sized frames.
 */
package com.velbevan.voice.aliyun.nui

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.Constants.AudioState
import com.alibaba.idst.nui.Constants.NuiEvent
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

const val RECO = "RECO"
const val TTS = "TTS"
const val WWS = "WWS"

const val NuiAppWWSUrl = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
const val TtsSUrl = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"

const val SampleRate = 16000
const val WaveFramSize = 640
const val NuiAppFlashRecoUrl = "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer"

/*
 * Drives three NativeNui engines: a streaming recognizer fed from the microphone, a file
 * transcriber, and a text-to-speech engine. init copies SDK assets and asks for storage
 * permission. Then, on an IO coroutine, it builds each engine's init JSON around a cached access
 * token and stores the engines in nuiList under "WWS", "RECO" and "TTS". Every later call looks an
 * engine up by its key and does nothing if init has not stored it yet. Recording and transcription
 * share one lazily created AudioRecord, which the SDK pulls from; text goes to v2TCallback or
 * callback. TTS audio is played through an optional AudioTrack and appended to a file whose
 * duration is reported when synthesis ends.
 */
object AliNuiManager {

    const val tag = "AliNui"
    /**
     * Bounds the loop in startTranscriber, so each call starts exactly one file transcription
     * task.
     */
    private const val MAX_TASKS = 1

    /**
     * Listener from the most recent starTts call; the shared TTS callback reports start and end to
     * it.
     */
    var mTtsListener: TtsListener? = null
    var mAudioTrack: AudioTrack? = null
    private var audioRecorder: AudioRecord? = null
    /**
     * When true, starTts creates a streaming AudioTrack and requests pcm audio; when false it
     * requests mp3 and the audio is only written to the file.
     */
    var useStreamWayPlay = false
    private var mContext: Context? = null
    /**
     * Concurrent because init writes it from an IO coroutine while the public methods read it from
     * caller threads.
     */
    private val nuiList = ConcurrentHashMap<String, NativeNui>()
    private var callback: OnAliAsrCallback? = null
    /**
     * Cached token, reused by getAccessToken while it is non-empty and expiredTime lies in the
     * future.
     */
    private var token: String? = ""
    private var expiredTime: Long = 0
    private var v2TCallback: V2TRecognizeListener? = null
    /**
     * Ids of the running file transcription tasks; only touched inside synchronized(taskList).
     */
    private val taskList = ArrayList<String>()
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this
     * object, so that thread must have a looper; startTranscriber posts its work here.
     */
    private val handler = Handler()
    /**
     * Sent with every partial result: false while a recording dialog runs, set back to true by
     * endRecord and by ASR or microphone errors.
     */
    private var isLast = true
    /**
     * The TTS output stream and its path are shared between the TTS event callback and
     * writeIntoFile; fos is opened lazily and reset to null at the end of each utterance.
     */
    var fos: FileOutputStream? = null
    var filePath: String = ""

    interface OnAliAsrCallback {
        fun onAsrResultCallback(asrResult: AsrResult?)
    }

    /**
     * runCatching swallows any exception from the asset copy or the permission request. The first
     * copyAssetsData result decides whether permission is requested at all, and the copy runs
     * again once storage access is granted.
     */
    fun init(context: Context) {
        kotlin.runCatching {
            if (CommonUtils.copyAssetsData(context)) {
                AndPermission.with(context)
                    .runtime()
                    .permission(
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE
                    )
                    .onGranted {
                        if (CommonUtils.copyAssetsData(context)) {

                            getCoroutineScope(context).launch(ioDispatcher) {
                                // genInitParams returns null only when no token could be obtained;
                                // init then stops before creating any engine, so nuiList stays
                                // empty and every later call is a no-op.
                                val wws = genInitParams("wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1", "4", false)
                                    ?: run {
                                        Logger.d(tag, "init fail get token fail  ")
                                        return@launch
                                    }
                                val wwsSdk = NativeNui()
                                val ret = wwsSdk.initialize(object : INativeNuiCallback {

                                    // The SDK pulls microphone audio through this method. It
                                    // returns -1 while the recorder is missing or not initialized,
                                    // otherwise the byte count that AudioRecord.read returns.
                                    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
                                        if (audioRecorder == null || audioRecorder?.getState() != AudioRecord.STATE_INITIALIZED) {
                                            Log.d(tag, "audio not initialized ")
                                            return -1
                                        }
                                        return audioRecorder?.read(buffer, 0, len) ?: -1
                                    }

                                    override fun onNuiEventCallback(event: NuiEvent?, resultCode: Int, resultCode2: Int, kwsResult: KwsResult?, asrResult: AsrResult?) {
                                        Log.i(tag, "event=$event resultCode=$resultCode")

                                        when (event) {
                                            NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {

                                                Log.d(tag, "asr partial result = ${asrResult?.asrResult}")
                                                // The partial result is parsed from JSON with Gson;
                                                // a missing payload or result reaches the listener
                                                // as an empty string.
                                                val callback = Gson().fromJson(asrResult?.asrResult, AliNuiCallback::class.java)
                                                v2TCallback?.onRecognizeResult(callback?.callbackPayload?.result ?: "", isLast)

                                            }
                                            // Final results are only logged, so the listener gets
                                            // recognized text solely through partial results.
                                            NuiEvent.EVENT_ASR_RESULT -> {

                                                Log.d(tag, "asr result = ${asrResult?.asrResult}")

                                            }
                                            NuiEvent.EVENT_ASR_ERROR -> {

                                                isLast = true

                                                Log.d(tag, "asr error = ${asrResult?.asrResult}")

                                            }
                                            NuiEvent.EVENT_MIC_ERROR -> {

                                                isLast = true

                                                Log.d(tag, "asr mic error = ${asrResult?.asrResult}")

                                            }
                                            else -> {

                                            }
                                        }

                                    }

                                    // The SDK tells the manager when to open, pause or close the
                                    // microphone, and each state maps onto the matching
                                    // AudioRecord call.
                                    override fun onNuiAudioStateChanged(state: AudioState?) {
                                        when (state) {
                                            AudioState.STATE_OPEN -> {
                                                audioRecorder?.startRecording()
                                            }
                                            AudioState.STATE_CLOSE -> {
                                                audioRecorder?.release()
                                            }
                                            AudioState.STATE_PAUSE -> {
                                                audioRecorder?.stop()
                                            }
                                            else -> {

                                            }
                                        }
                                    }

                                    override fun onNuiAudioRMSChanged(vol: Float) {
                                        // no need to support
                                    }

                                    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
                                        // no need to support
                                    }

                                }, wws, Constants.LogLevel.LOG_LEVEL_INFO, true)

                                // The engine is stored even when initialize returns non-zero; only
                                // the log records whether the result was 0.
                                nuiList["WWS"] = wwsSdk

                                Logger.d(tag, "init wws result = ${ret == 0}")

                                val fileParams = genInitParams("https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer", "1", false)
                                val fileTransSdk = NativeNui()
                                // Both transcription results and errors are forwarded to the
                                // callback set by the latest startTranscriber call.
                                val recoRet = fileTransSdk.initialize({ event, code, code2, result, taskId ->
                                    Log.i(tag, "event=$event task_id ${taskId}")
                                    when (event) {
                                        NuiEvent.EVENT_FILE_TRANS_RESULT -> {
                                            callback?.onAsrResultCallback(result)
                                        }
                                        NuiEvent.EVENT_ASR_ERROR -> {
                                            Log.i(tag, "error happened: $code")
                                            callback?.onAsrResultCallback(result)
                                        }
                                        else -> {

                                        }
                                    }
                                }, fileParams, Constants.LogLevel.LOG_LEVEL_INFO)

                                nuiList["RECO"] = fileTransSdk

                                Logger.d(tag, "init flash result = ${recoRet == 0}")

                                // The TTS engine is built in MODE_TTS and set up with
                                // tts_initialize, which is why release uses tts_release for this
                                // key.
                                val ttsSdk = NativeNui(Constants.ModeType.MODE_TTS)
                                val ttsParams = genInitParams("wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1", "2", true)
                                val ttsRet = ttsSdk.tts_initialize(this@AliNuiManager.nativeTtsCallback, ttsParams, Constants.LogLevel.LOG_LEVEL_INFO, true)
                                nuiList["TTS"] = ttsSdk

                                Logger.d(tag, "init tts result = ${ttsRet == 0}")

                            }
                        }
                    }
                    .onDenied {
                        Logger.d(tag, "permission  denied ")
                    }
                    .start()

            }
        }
    }

    /**
     * The recorder is 16 kHz mono 16-bit with a 2560-byte buffer, which holds 1280 samples, or 80
     * ms of audio. The permission request completes asynchronously, so the dialog may start after
     * this method has returned.
     */
    fun starRecord(vadMode: Constants.VadMode, listener: V2TRecognizeListener): Int {

        var recordRet: Int = 0


        AndPermission.with(ctxApp)
            .runtime()
            .permission(Permission.RECORD_AUDIO)
            .onGranted {

                if (audioRecorder == null) {
                    audioRecorder = AudioRecord(
                        MediaRecorder.AudioSource.DEFAULT,
                        16000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        2560
                    )

                }

                v2TCallback = listener

                isLast = false

                listener?.onBeginOfRecognizing()

                // Parameters are set before startDialog so that the VAD settings apply to this
                // dialog.
                nuiList["WWS"]?.setParams(genRecordParams(vadMode))
                nuiList["WWS"]?.startDialog(vadMode, genRealTimeRecoDialogParams())

            }
            .start()

        // recordRet is never reassigned, so this is always 0 whatever the dialog start later
        // returns.
        return recordRet

    }

    /**
     * isLast is set first, so any partial result still delivered after the cancel is marked as the
     * last one.
     */
    fun endRecord() {

        isLast = true

        audioRecorder?.stop()

        nuiList["WWS"]?.cancelDialog()
    }

    /**
     * Creates the shared recorder if needed, stores callback for the RECO engine's events, then
     * starts transcription on the handler thread.
     */
    fun startTranscriber(filePath: String?, callback: OnAliAsrCallback?) {

        AndPermission.with(ctxApp)
            .runtime()
            .permission(Permission.RECORD_AUDIO)
            .onGranted {

                if (audioRecorder == null) {
                    audioRecorder = AudioRecord(
                        MediaRecorder.AudioSource.DEFAULT,
                        16000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        2560
                    )
                }

                this.callback = callback

                handler.post {
                    // Clears and refills taskList under its lock, so concurrent calls do not mix
                    // task ids.
                    synchronized(taskList) {
                        nuiList["RECO"]?.setParams(genFileRecoParams())
                        var ret: Int
                        taskList.clear()
                        for (i in 0 until MAX_TASKS) {
                            // The SDK writes the task id into this 32-byte buffer; String(taskId)
                            // decodes all 32 bytes, including any unused trailing zero bytes.
                            val taskId = ByteArray(32)
                            ret = nuiList["RECO"]?.startFileTranscriber(genFileRecoDialogParams(filePath), taskId) ?: -1
                            taskList.add(String(taskId))
                            Log.d(AliNuiManager.tag, "startFileTranscriber result = $ret")
                        }
                    }
                }
            }.start()


    }


    /**
     * Produces {"nls_config":{}} and falls back to an empty string if JSON building throws.
     */
    private fun genFileRecoParams(): String? {
        var fileRecoParams = ""
        try {
            val nls_config = JSONObject()
            val params = JSONObject()
            params.put("nls_config", nls_config)
            fileRecoParams = params.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return fileRecoParams
    }

    /**
     * Uses whatever token the last getAccessToken call cached; it does not fetch a new one.
     */
    private fun genRealTimeRecoDialogParams(): String? {
        var dialogParams = ""
        try {
            val params = JSONObject()
            params.put("app_key", AtworkConfig.VOICE_CONFIG.aliyunSdk?.appKey)
            params.put("token", token)
            dialogParams = params.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return dialogParams
    }

    /**
     * For example, a path p yields {"file_path":"p","nls_config":{"format":"amr"}}, which declares
     * the input file as AMR.
     */
    private fun genFileRecoDialogParams(filePath: String?): String? {
        var dialogParams = ""
        try {
            val params = JSONObject()
            params.put("file_path", filePath)
            val nls_config = JSONObject()
            nls_config.put("format", "amr")
            params.put("nls_config", nls_config)
            dialogParams = params.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return dialogParams
    }

    /**
     * Sets up playback, configures the TTS engine and starts synthesis. It returns startTts's
     * result, or -1 when the TTS engine is absent.
     */
    fun starTts(context: Context, lang: String, ttsText: String, listener: TtsListener): Int {
        var ret: Int = -1

        mTtsListener = listener

        mContext = context


        if (useStreamWayPlay && mAudioTrack == null) {
            // The minimum buffer for 16 kHz mono 16-bit output; MODE_STREAM lets onTtsDataCallback
            // write chunks as they arrive.
            val bufferSize = AudioTrack.getMinBufferSize(
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            mAudioTrack = AudioTrack(
                AudioManager.STREAM_MUSIC,
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM
            )
        }

        val nui = nuiList["TTS"]

        // "de" in any letter case selects the voice "hanna"; every other language selects
        // "xiaoyun".
        nui?.setparamTts("font_name", if ("de".equals(lang,ignoreCase = true)) "hanna" else "xiaoyun")
        nui?.setparamTts("sample_rate", "16000")
        nui?.setparamTts("encode_type", if (useStreamWayPlay) "pcm" else "mp3")
        nui?.setparamTts("speed_level", "1")

        // getUtf8CharsNum is compared with 300: a 301-character text sets tts_version "1", and a
        // 300-character one sets "0".
        if ((nui?.getUtf8CharsNum(ttsText) ?: 0) > 300) {
            nui?.setparamTts("tts_version", "1")
        } else {
            nui?.setparamTts("tts_version", "0")
        }

        ret = nui?.startTts("1", "", ttsText) ?: -1

        return ret
    }

    fun pauseTts() {
        nuiList["TTS"]?.pauseTts()
    }

    fun resumeTts() {
        nuiList["TTS"]?.resumeTts()
    }


    /**
     * Handles events for every TTS utterance and uses the shared listener, track and file fields,
     * so overlapping utterances share one output file.
     */
    private val nativeTtsCallback: INativeTtsCallback = object : INativeTtsCallback {

        override fun onTtsEventCallback(event: INativeTtsCallback.TtsEvent?, task_id: String?, ret_code: Int) {
            when (event) {

                INativeTtsCallback.TtsEvent.TTS_EVENT_START -> {

                    mAudioTrack?.play()

                    mTtsListener?.onStart()

                    Log.i(tag, "start play")

                    // The output path is the primary voice message directory plus the SDK task id
                    // plus ".wav" in stream mode, else ".mp3"; the file is created before any data
                    // arrives.
                    filePath = AtWorkDirUtils.getInstance().voiceMsgPathPrimary + task_id + if (useStreamWayPlay) ".wav" else ".mp3"
                    FileUtil.createFile(File(filePath))
                }

                INativeTtsCallback.TtsEvent.TTS_EVENT_END -> {

                    Log.i(tag, "play end")

                    // Closing the stream before measuring duration lets the whole file be read;
                    // resetting fos makes the next utterance open a new stream.
                    fos?.let {
                        try {
                            it.close()

                            fos = null

                            // Stream mode receives raw PCM, which needs a WAV header to be playable.
                            if (useStreamWayPlay) File(filePath).run { writeBytes(wavHeader(length()) + readBytes()) }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    Log.e(tag, "生成文件路径-》$filePath")

                    // getFileDuration returns 0 when the file cannot be read, so the listener can
                    // receive a zero duration.
                    val duration = getFileDuration(filePath)

                    mTtsListener?.onEnd(filePath, duration)
                }

                INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE -> {

                    mAudioTrack?.pause()

                    Log.i(tag, "play pause")

                }

                INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME -> {
                    mAudioTrack?.play()
                }

                // Errors are logged with the SDK's error_msg and close the utterance's file stream;
                // mTtsListener is not notified.
                INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR -> {
                    val nui = nuiList["TTS"]
                    val msg = "TTS_EVENT_ERROR error_code:$ret_code errMsg:${nui?.getparamTts("error_msg")}"
                    Log.e(tag, msg)
                    closeTtsFile()
                }
                else -> {

                }
            }


        }

        override fun onTtsVolCallback(vol: Int) {
            // no need to support
        }

        // Empty or null chunks are skipped; otherwise each chunk is played in stream mode if a
        // track exists and is also appended to the file.
        override fun onTtsDataCallback(info: String?, infoLen: Int, data: ByteArray?) {
            if (data != null && data.isNotEmpty()) {
                if (useStreamWayPlay) mAudioTrack?.write(data, 0, data.size)
                Log.i(tag, "write:" + data.size)

                writeIntoFile(data)
            }
        }
    }

    /**
     * The TTS engine must be freed with tts_release and the others with release. nuiList is
     * emptied afterwards.
     */
    fun release() {
        for ((key, value) in nuiList) {
            if (key != "TTS") {
                value.release()
            } else {
                value.tts_release()
            }
        }
        audioRecorder?.release()
        audioRecorder = null
        mAudioTrack?.release()
        mAudioTrack = null
        closeTtsFile()
        nuiList.clear()
    }

    /** Closes the utterance's file stream, if one is open, and forgets it. */
    private fun closeTtsFile() {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        fos = null
    }

    private fun getAccessToken(): String? {

        // The cached token is reused while it is non-empty and unexpired; otherwise CreateToken
        // builds a new one from the configured key id and secret.
        if (!TextUtils.isEmpty(token) && expiredTime > System.currentTimeMillis()) {
            return token
        }

        token = CreateToken.createToken(AtworkConfig.VOICE_CONFIG.aliyunSdk?.keyId, AtworkConfig.VOICE_CONFIG.aliyunSdk?.keySecret)

        return token
    }

    /**
     * Builds the engine init JSON from the token-bearing base, the device id, the url, the model
     * workspace and the debug path. isTts chooses the key mode_type instead of service_mode for
     * serviceMode. Returns null when no token is available, and an empty string if JSON building
     * throws.
     */
    private fun genInitParams(url: String?, serviceMode: String, isTts: Boolean): String? {
        var authParams = ""
        try {
            val params = getAuthBasicParam() ?: return null

            params.put("device_id", AtworkConfig.DEVICE_ID)

            params.put("url", url)
            params.put("workspace", CommonUtils.getModelPath(ctxApp))

            params.put("debug_path", AtWorkDirUtils.getInstance().getChatFiles(ctxApp))

            if (!isTts) {
                params.put("service_mode", serviceMode)
            } else {
                params.put("mode_type", serviceMode)
            }

            authParams = params.toString()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return authParams
    }

    /**
     * Intermediate results are always enabled. Only TYPE_VAD adds voice detection with
     * max_start_silence 10000 and max_end_silence 800; service_type is always 0.
     */
    private fun genRecordParams(ma: Constants.VadMode): String? {
        var params: String = ""
        try {
            val nls_config = JSONObject()
            nls_config.put("enable_intermediate_result", true)

            if (ma == Constants.VadMode.TYPE_VAD) {
                nls_config.put("enable_voice_detection", true)
                nls_config.put("max_start_silence", 10000)
                nls_config.put("max_end_silence", 800)
            }
            val allParams = JSONObject()

            allParams.put("nls_config", nls_config)
            allParams.put("service_type", 0)

            params = allParams.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return params
    }

    /**
     * Starts every init JSON with app_key and token, and returns null when getAccessToken yields
     * none, which makes genInitParams return null.
     */
    private fun getAuthBasicParam(): JSONObject? {

        val token = getAccessToken()

        if (token == null) {
            return null
        }

        val param = JSONObject()
        param.put("app_key", AtworkConfig.VOICE_CONFIG.aliyunSdk?.appKey)
        param.put("token", token)


        return param
    }


    private fun writeIntoFile(data: ByteArray) {

        // Returns without writing when starTts has not yet set mContext; otherwise the chunk is
        // written on the engine's callback thread, in order, so the end event finds the whole
        // utterance in the file.
        mContext ?: return

            try {

                // The stream is opened lazily on the current filePath, so the first chunk of an
                // utterance truncates and starts that file.
                if (fos == null) {
                    val file = File(filePath)
                    fos = FileOutputStream(file)
                }

                fos!!.write(data)

            } catch (e: IOException) {
                e.printStackTrace()
            }
    }

    /** A 44-byte WAV header for dataLen bytes of 16 kHz mono 16-bit PCM. */
    private fun wavHeader(dataLen: Long): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt((36 + dataLen).toInt()); put("WAVEfmt ".toByteArray())
        putInt(16); putShort(1); putShort(1); putInt(16000); putInt(32000); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(dataLen.toInt())
    }.array()

    /**
     * 获取文件时长
     *
     * @param filePath 文件路径
     * @return 文件时长，单位为毫秒
     */
    fun getFileDuration(filePath: String?): Long {
        var duration = 0L
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration makes the !! throw, and the catch below then leaves duration at
            // 0.
            duration = durationStr!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Releasing in finally frees the retriever on both success and failure.
            retriever.release()
        }
        return duration
    }
}
