/*
 * TranslateStrategy backed by the RemoteTranslator singleton. init stores the app id as its key.
 * translate runs the request in an AsyncTask on the shared AsyncTaskThreadPool and hands the
 * translated text, or null, to the listener.
 */
package com.selnotro.translate.google;

import android.content.Context;
import android.os.AsyncTask;

import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.selnotro.translate.OnResultListener;
import com.selnotro.translate.TranslateStrategy;
import com.selnotro.translate.google.model.ResultResponse;

public class GoogleTranslate implements TranslateStrategy {

    @Override
    public void init(Context context, String mAppId) {
        // The key is set on the shared singleton, so it applies to every later translation made
        // through RemoteTranslator.
        RemoteTranslator.getInstance().setKey(mAppId);
    }

    @Override
    public void translate(String text, String fromLocale, String toLocale, OnResultListener resultListener) {

        new AsyncTask<Void, Void, ResultResponse>() {
            @Override
            protected ResultResponse doInBackground(Void... voids) {
                return RemoteTranslator.getInstance().translate(text, fromLocale, toLocale);
            }

            // onPostExecute runs on the main thread, so the listener is called there; a null
            // response is reported as a null result.
            @Override
            protected void onPostExecute(ResultResponse resultResponse) {
                if (null != resultResponse) {
                    resultListener.onResult(resultResponse.getTranslatedText());
                } else {
                    resultListener.onResult(null);
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance());
    }
}
