/*
 * Adapts AliyunTranslator to TranslateStrategy: each translate call runs the blocking request on a
 * background thread and passes the translated text, or null on any failure, to the listener.
 */
package com.selnotro.translate.aliyun;

import android.content.Context;

import com.selnotro.translate.OnResultListener;
import com.selnotro.translate.TranslateStrategy;
import com.selnotro.translate.aliyun.model.AliyunResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliyunTranslate implements TranslateStrategy {
    private AliyunTranslator translator = new AliyunTranslator();

    @Override
    public void init(Context context, String mAppId) {

    }

    @Override
    public void translate(String text, String fromLocale, String toLocale, OnResultListener resultListener) {
        // A new cached pool is created per call, and the listener is invoked on its worker thread,
        // not the caller's thread.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.submit(() -> {
            // fromLocale is not passed on; AliyunTranslator always asks for auto-detection of the
            // source language.
            AliyunResult aliyunResult;
            try {
                aliyunResult = translator.translate(text, toLocale);
            } catch (Exception e) {
                aliyunResult = null;
            }
            // Success means the result is not null and its code is "200"; a null result
            // (translation disabled or the request failed) or any other code yields null.
            if (aliyunResult != null && "200".equalsIgnoreCase(aliyunResult.code)) {
                resultListener.onResult(aliyunResult.data.translated);
            } else {
                resultListener.onResult(null);
            }
        });
    }
}
