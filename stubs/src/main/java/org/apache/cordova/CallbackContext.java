/*
 * The Cordova fork's CallbackContext, standing in for the served framework's class of the same name
 * (org.apache.cordova:framework 10.1.1 lacks the fork's members). It keeps every member of the
 * served class, and adds what the app's plugins call: success(Object) and error(Object), which
 * send any model as JSON (through Gson), and errorInvalidArguments(). Results go to the page
 * through the served CordovaWebView.
 */
package org.apache.cordova;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackContext {
    private static final String LOG_TAG = "CordovaPlugin";

    /** The code the plugins' replies use for arguments they cannot read. */
    public static final int CODE_INVALID_ARGUMENTS = -10;

    private final String callbackId;
    private final CordovaWebView webView;
    protected boolean finished;
    private int changingThreads;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isChangingThreads() {
        return changingThreads > 0;
    }

    public String getCallbackId() {
        return callbackId;
    }

    /** A result without keepCallback finishes the context; anything sent after that is dropped. */
    public void sendPluginResult(PluginResult pluginResult) {
        synchronized (this) {
            if (finished) {
                LOG.w(LOG_TAG, "Attempted to send a second callback for ID: " + callbackId + "\nResult was: " + pluginResult.getMessage());
                return;
            }
            finished = !pluginResult.getKeepCallback();
        }
        webView.sendPluginResult(pluginResult, callbackId);
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONArray message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(byte[] message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    /** Sends a model object (or a list, map, number, boolean) as its Gson JSON. */
    public void success(Object message) {
        sendPluginResult(resultOf(PluginResult.Status.OK, message));
    }

    /** Fails the call with no message. */
    public void error() {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
    }

    public void error(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void error(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    /** Sends a model object, usually a response with a code and a message, as its Gson JSON. */
    public void error(Object message) {
        sendPluginResult(resultOf(PluginResult.Status.ERROR, message));
    }

    /** Fails the call with {"code": -10, "message": "invalid arguments"}. */
    public void errorInvalidArguments() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", CODE_INVALID_ARGUMENTS);
            json.put("message", "invalid arguments");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        error(json);
    }

    private static PluginResult resultOf(PluginResult.Status status, Object message) {
        if (message == null) {
            return new PluginResult(status);
        }
        if (message instanceof JSONObject) {
            return new PluginResult(status, (JSONObject) message);
        }
        if (message instanceof JSONArray) {
            return new PluginResult(status, (JSONArray) message);
        }
        JsonElement element = new Gson().toJsonTree(message);
        try {
            if (element.isJsonObject()) {
                return new PluginResult(status, new JSONObject(element.toString()));
            }
            if (element.isJsonArray()) {
                return new PluginResult(status, new JSONArray(element.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return new PluginResult(status, primitive.getAsBoolean());
            }
            if (primitive.isNumber()) {
                return new PluginResult(status, primitive.getAsFloat());
            }
            return new PluginResult(status, primitive.getAsString());
        }
        return new PluginResult(status);
    }
}
