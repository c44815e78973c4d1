/*
 * Connects the app's voice-to-text plugin interface to AliNuiManager. It registers itself as the
 * IV2TAli implementation and passes init, live recognition, release and text-to-speech calls
 * straight through. It also turns file transcription replies into plain text. Only a non-null
 * context ever reaches AliNuiManager.init.
 */
package com.velbevan.voice.aliyun

import android.content.Context
import android.text.TextUtils
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.velbevan.voice.aliyun.nui.AliNuiManager
import com.velbevan.voice.aliyun.nui.AsrResp
import com.selnotro.atwork.infrastructure.Presenter.BasePresenter
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin
import com.selnotro.atwork.infrastructure.plugin.v2t.V2TAliPlugin
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.utils.Logger
import com.google.gson.Gson
import java.util.LinkedHashMap

class V2TAliPresenterV2: BasePresenter(), V2TAliPlugin.IV2TAli {

    override fun getWorkplusPlugin(): MutableMap<Class<out WorkplusPlugin>, WorkplusPlugin> {
        // The single entry is keyed by the interface class, so a plugin lookup by IV2TAli returns
        // this presenter.
        val plugins: MutableMap<Class<out WorkplusPlugin>, WorkplusPlugin> = LinkedHashMap()
        plugins[V2TAliPlugin.IV2TAli::class.java] = this
        return plugins
    }

    override fun init(context: Context?) {
        context?.run {
            AliNuiManager.init(this)
        }
    }

    override fun startRecognizing(
        context: Context,
        params: Map<String, String>,
        listener: V2TRecognizeListener
    ): Int {
        // The context and params are ignored. The returned Int comes straight from AliNuiManager.
        return AliNuiManager.starRecord(Constants.VadMode.TYPE_P2T, listener)
    }

    override fun stopRecognizing() {
        AliNuiManager.endRecord()
    }

    override fun release() {
        AliNuiManager.release()
    }

    override fun decodeAudio(path: String?, listener: V2TRecognizeListener?) {
        AliNuiManager.startTranscriber(path, object : AliNuiManager.OnAliAsrCallback{
            override fun onAsrResultCallback(asrResult: AsrResult?) {
                // A null AsrResult or empty result text reports an empty final result without
                // attempting to parse.
                if (TextUtils.isEmpty(asrResult?.asrResult)) {
                    listener?.onRecognizeResult("", true)
                    return
                }

                var result: String = ""
                // Fields missing from the JSON keep the constructor defaults. A reply without a
                // status therefore counts as success, and one without sentences yields an empty
                // string.
                val rst = Gson().fromJson(asrResult?.asrResult, AsrResp::class.java)
                // 20000000 is the recognizer's success status
                if (rst.status == 20000000) {
                    // Sentences are joined in order with no separator, so "Hello" and "world" give
                    // "Helloworld".
                    for (sentence in rst.flashResult.sentences) {
                        result += sentence.text
                    }
                    listener?.onRecognizeResult(result, true)
                } else {
                    // A failure is only logged, and the listener still gets an empty final result,
                    // as it does for silence.
                    Logger.e("asr","asr translate fail =${rst.status}")
                    listener?.onRecognizeResult("", true)
                }
            }
        })
    }

    override fun startTts(context: Context, lang:String, content: String, listener: TtsListener) {

        AliNuiManager.starTts(context, lang, content, listener)
    }

}
