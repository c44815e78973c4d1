/*
 * Drives voice recognition and text-to-speech through a plugin loaded at runtime. getPlugin
 * registers and resolves the plugin on first use and caches it. Every other method calls getPlugin
 * and forwards only when the result is an IV2TAli, otherwise doing nothing, so calls made while no
 * plugin can be loaded are silently skipped.
 */
package com.w6s.w6s_voice_to_text

import android.content.Context
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin
import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.plugin.v2t.V2TAliPlugin
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.utils.reflect.ReflectException

class V2TStrategyImpl : V2TStrategy {
    /**
     * Cached after the first successful lookup; stays null for as long as registration keeps
     * failing.
     */
    private var plugin: V2TAliPlugin.IV2TAli? = null


    companion object {
        val instance = V2TStrategyImpl()
    }

    /**
     * When nothing is cached, registers the presenter by its class name, fetches the plugin and
     * stores it; later calls return the cached plugin without registering again. A
     * ReflectException is printed and null is returned, so the next call retries the registration.
     */
    override fun getPlugin(): WorkplusPlugin? {
        if (plugin == null) {
            try {
                WorkplusPluginCore.registerPresenterPlugin("com.velbevan.voice.aliyun.V2TAliPresenterV2")
                var wp = WorkplusPluginCore.getPlugin(V2TAliPlugin.IV2TAli::class.java)
                plugin = wp as V2TAliPlugin.IV2TAli;
                return wp
            } catch (e: ReflectException) {
                e.printStackTrace();
            }
        }
        return plugin;
    }

    override fun initRecognizer(context: Context) {
        var plugin = getPlugin()
        if (plugin != null && plugin is V2TAliPlugin.IV2TAli) {
            plugin.init(context)
        }
    }

    override fun startRecognize(context: Context, params: MutableMap<String, String>, listener: V2TRecognizeListener): Int {
        var plugin = getPlugin()
        if (plugin != null && plugin is V2TAliPlugin.IV2TAli) {
            return plugin.startRecognizing(context, params, listener)
        }
        // -1 tells the caller that no recognizer plugin could be obtained.
        return -1
    }

    override fun stopRecognize() {
        var plugin = getPlugin()
        if (plugin != null && plugin is V2TAliPlugin.IV2TAli) {
            plugin.stopRecognizing()
        }
    }

    override fun release() {
        var plugin = getPlugin()
        if (plugin != null && plugin is V2TAliPlugin.IV2TAli) {
            plugin.release()
        }
    }

    override fun recognizeFromFile(path: String, listener: V2TRecognizeListener) {
        var plugin = getPlugin()
        if (plugin != null && plugin is V2TAliPlugin.IV2TAli) {
            plugin.decodeAudio(path, listener)
        }
    }

    override fun startTts(context: Context, lang: String, content: String, listener: TtsListener) {
        var plugin = getPlugin()
        if (plugin != null && plugin is V2TAliPlugin.IV2TAli) {
            plugin.startTts(context, lang, content, listener)
        }
    }
}
