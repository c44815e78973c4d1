/*
 * TranslateStrategy over MicrosoftTranslator. init does nothing because configuration is read on
 * every request. translate runs the request in an AsyncTask on the shared pool and delivers the
 * first translation of the first result to the listener on the main thread.
 */
package com.selnotro.translate.microsoft;

import android.content.Context;
import android.os.AsyncTask;

import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.translate.OnResultListener;
import com.selnotro.translate.TranslateStrategy;
import com.selnotro.translate.microsoft.model.MicrosoftResult;

import java.util.List;

public class MicrosoftTranslate implements TranslateStrategy {

    @Override
    public void init(Context context, String appId) {
    }

    @Override
    public void translate(String text, String fromLocale, String toLocale, OnResultListener resultListener) {
        new AsyncTask<Void, Void, List<MicrosoftResult>>() {

            @Override
            protected List<MicrosoftResult> doInBackground(Void... params) {
                // fromLocale is dropped: only the target language is sent, so the service detects
                // the source language.
                return MicrosoftTranslator.getInstance().translate(text, toLocale);

            }

            @Override
            protected void onPostExecute(List<MicrosoftResult> microsoftResults) {
                // The reply holds one entry per input text, each with a list of translations;
                // since one text is sent, the answer is the first translation of the first entry.
                // A null or empty list at either level yields null.
                if (null != microsoftResults && !ListUtil.isEmpty(microsoftResults) && !ListUtil.isEmpty(microsoftResults.get(0).mTranslations)) {
                    resultListener.onResult(microsoftResults.get(0).mTranslations.get(0).mText);
                } else {
                    resultListener.onResult(null);
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance());
    }
}
