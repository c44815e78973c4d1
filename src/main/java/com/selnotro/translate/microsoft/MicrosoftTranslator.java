/*
 * Calls the Microsoft Translator v3 translate endpoint for a single text. Each call first resolves
 * the base URL and subscription headers from configuration, then posts a one-element JSON array
 * and parses the reply into MicrosoftResult objects. A network failure or exception turns into
 * null. Configuration comes from a domain setting first, then from AtworkConfig with BeeWorks, and
 * otherwise falls back to the public endpoint.
 */
package com.selnotro.translate.microsoft;

import android.net.Uri;
import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.translate.microsoft.model.MicrosoftResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class MicrosoftTranslator {

    private static final String sTranslateUrl = "https://api.cognitive.microsofttranslator.com";

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static volatile MicrosoftTranslator sInstance = new MicrosoftTranslator();

    private static final String DOMAIN_TEXT_TRANSLATE_KEY = "DOMAIN_TEXT_TRANSLATE_KEY";

    private static final String DOMAIN_KEY_APP_ID = "appId";

    private static final String DOMAIN_KEY_REGION = "region";

    public static final MicrosoftTranslator getInstance() {
        return sInstance;
    }

    public List<MicrosoftResult> translate(String text, String toLocale) {

        HashMap<String, String> headers = new HashMap<>();
        // initConfig fills headers in place and returns the base URL, or an empty string when no
        // configuration source applies.
        String baseUrl = initConfig(headers);

        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        List<MicrosoftResult> results = new ArrayList<>();
        try {
            object.put("Text", text);
            // The body is an array with one object per text, e.g. [{"Text":"hello"}].
            jsonArray.put(object);

            String targetUrl = TextUtils.isEmpty(baseUrl) ? sTranslateUrl : baseUrl;
            // The %s placeholder is filled by String.format below; for example, toLocale "en" ends
            // the URL with /translate?api-version=3.0&to=en.
            String url = new StringBuilder(targetUrl).append("/translate?api-version=3.0&to=%s").toString();

            // When no configuration matched, headers is empty and the request goes to the public
            // endpoint without a subscription key.
            HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(String.format(url, toLocale), jsonArray.toString(), null, headers);
            if (result.isNetSuccess()) {
                results = new Gson().fromJson(result.result, new TypeToken<List<MicrosoftResult>>(){}.getType());
            } else {
                results = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            results = null;
        }
        return results;
    }

    private String initConfig(Map<String, String> headers) {

        // The domain setting is parsed as a URI: its scheme and host form the base URL, and its
        // appId and region query parameters become the subscription headers.
        String value = DomainSettingsManager.getInstance().getEnvValue(DOMAIN_TEXT_TRANSLATE_KEY);
        if (!TextUtils.isEmpty(value)) {
            Uri uri = Uri.parse(value);
            String appId = uri.getQueryParameter(DOMAIN_KEY_APP_ID);
            String region = uri.getQueryParameter(DOMAIN_KEY_REGION);
            // Only the scheme and host are kept, so any port or path in the setting is dropped.
            String baseUrl = uri.getScheme() + "://" + uri.getHost();
            // Both parameters are required; if either one is missing, the domain setting is
            // ignored and the fallback below is tried.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(region)) {
                headers.put("Ocp-Apim-Subscription-Key",appId);
                headers.put(  "Ocp-Apim-Subscription-Region", region);
                return baseUrl;
            }
        }

        TextTranslateSdk textTranslateSdk = AtworkConfig.TEXT_TRANSLATE_SDK;
        // The fallback needs both the SDK config and the BeeWorks text-translate block: the key
        // comes from the SDK config, and the region and URL come from the block's Microsoft
        // section.
        if (textTranslateSdk != null && BeeWorks.getInstance().config.beeWorkTextTranslate != null) {
            headers.put("Ocp-Apim-Subscription-Key",textTranslateSdk.mKey);
            headers.put(  "Ocp-Apim-Subscription-Region", BeeWorks.getInstance().config.beeWorkTextTranslate.mMicrosoft.mRegion);
            return BeeWorks.getInstance().config.beeWorkTextTranslate.mMicrosoft.mTranslateUrl;
        }

        // An empty string makes translate use the public endpoint.
        return "";
    }
}
