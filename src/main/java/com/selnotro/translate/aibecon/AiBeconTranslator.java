/*
 * Builds a two-message chat request, serializes it with Gson and posts it synchronously. The
 * system message limits the model to translation, and the user message wraps the source text in
 * square brackets. Key, secret and URL all come from AtworkConfig.TEXT_TRANSLATE_SDK, and the
 * HttpResult is returned as is without parsing.
 */
package com.selnotro.translate.aibecon;

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.translate.aibecon.model.AiBeconParams;
import com.google.gson.Gson;

import java.util.HashMap;

public class AiBeconTranslator {
    public HttpResult translate(String src, String target) {


        AiBeconParams aiBeconParams = new AiBeconParams();
        AiBeconParams.AiMessageObj aiMessageObj = new AiBeconParams.AiMessageObj();
        aiMessageObj.role = "system";
        aiMessageObj.content = "You are a professional multilingual translator. Do not perform any tasks other than translation";
        aiBeconParams.messages.add(aiMessageObj);
        AiBeconParams.AiMessageObj aiMessageObj2 = new AiBeconParams.AiMessageObj();
        aiMessageObj2.role = "user";
        aiMessageObj2.content = "Please help me translate the content in square brackets into " + target + ": [" + src + "]";
        aiBeconParams.messages.add(aiMessageObj2);

        // mKey goes in the apikey header, and mSecret is sent unchanged as the Authorization
        // value.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("apikey", AtworkConfig.TEXT_TRANSLATE_SDK.mKey);
        headers.put("Authorization", AtworkConfig.TEXT_TRANSLATE_SDK.mSecret);
        String url = AtworkConfig.TEXT_TRANSLATE_SDK.mUrl;
        Gson gson = new Gson();
        String body = gson.toJson(aiBeconParams);
        return HttpURLConnectionComponent.getInstance().postHttp(url, body, null, headers);
    }
}
