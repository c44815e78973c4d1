/*
 * Adapts AiBeconTranslator to TranslateStrategy by running the blocking HTTP request on a
 * background thread and passing the response's result string to the listener.
 */
package com.selnotro.translate.aibecon;

import android.content.Context;

import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.translate.OnResultListener;
import com.selnotro.translate.TranslateStrategy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AiBeconTranslate implements TranslateStrategy {

    private AiBeconTranslator translator = new AiBeconTranslator();
    @Override
    public void translate(String src, String secretCode, String target, OnResultListener listener) {
        // Each call creates a new cached pool, so the listener is invoked on a worker thread
        // rather than the caller's thread.
        ExecutorService es = Executors.newCachedThreadPool();
        es.submit(() -> {
            HttpResult httpResult = translator.translate(src, target);
            String result = httpResult.result;
            listener.onResult(result);
        });
    }

    @Override
    public void init(Context context, String applicationKey) {

    }
}
