/*
 * Answers Cordova requests from web content for environment values: either the schedule URL
 * (AtworkConfig's path under the API address in effect), or a domain setting looked up by key through DomainSettingsManager. Cordova
 * calls execute with an action name and a JSON argument array. A matching branch replies through
 * the callback context and returns true, and any other action returns false.
 */
package com.selnotro.atwork.cordova.plugin;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class EnvironmentPlugin extends CordovaPlugin {

    /**
     * Action names compared against the action string that Cordova passes to execute.
     */
    private final static String GET_DOMAIN_SETTING_ENV = "getDomainSettingEnv";
    private final static String GET_MARKET_URL = "getMarketUrl";
    private final static String GET_SCHEDULE_URL = "getScheduleUrl";



    /**
     * Executes the request.
     *
     * @param action          The action to execute.
     * @param args            JSONArray of arguments for the plugin.
     * @param callbackContext The callback context used to send results.
     * @return True if the action was valid, or false if not.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if(GET_SCHEDULE_URL.equals(action)) {
            String scheduleUrl = UrlConstantManager.getInstance().setupApi(AtworkConfig.CORDOVA_SCHEDULE_URL);
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, scheduleUrl));
            callbackContext.success();

            return true;
        } else if(GET_DOMAIN_SETTING_ENV.equalsIgnoreCase(action)) {

            try {
                // Expects the first argument to be an object such as {"ENV_KEY": "..."}. optString
                // gives an empty string when ENV_KEY is absent, while a missing or non-object
                // first argument throws JSONException.
                String envKey = args.getJSONObject(0).optString("ENV_KEY");
                String envValue = DomainSettingsManager.getInstance().getEnvValue(envKey);
                callbackContext.success(envValue);

            } catch (JSONException e) {
                // The exception is only logged, and execution still reaches the return true below.
                e.printStackTrace();
            }

            return true;
        }

        // Returning false makes Cordova report the action as invalid.
        return false;
    }
}
