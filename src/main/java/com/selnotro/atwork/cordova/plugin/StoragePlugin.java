/*
 * Connects a web page's key/string storage calls to PersonalShareInfo, choosing the operation from
 * the action name the page sends. execute decodes the arguments once into a DocNoteString and
 * picks a branch by action. It queues the storage work on Cordova's thread pool so that work runs
 * off the calling thread. Read actions answer later through the callback with a JSON object whose
 * "string" field holds the stored value, while write and remove actions send no reply. Each branch
 * returns true right after queuing, before the work has run.
 */
package com.selnotro.atwork.cordova.plugin;

import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.cordova.plugin.data.DocNoteString;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoragePlugin extends CordovaPlugin {
    private static final String TAG = "StoragePlugin";
    /**
     * Action names are matched with equalsIgnoreCase, so "SETSTRING" selects the same branch as
     * "setString".
     */
    private static final String SET_STRING = "setString";
    private static final String GET_STRING = "getString";
    private static final String GET_APP_VIDEOS_STRING = "getAppVideosString";
    private static final String REMOVE_STRING = "remove";
    private static final String GET_MEDIA_INFO_STRING = "getMediaInfoString";
    private static final String UPDATE_APP_VIDEOS_STRING = "updateAppVideosString";

    @Override
    public boolean execute(String action, JSONArray data, final CallbackContext callbackContext) throws JSONException {
        DocNoteString docNote = NetGsonHelper.fromCordovaJson(data, DocNoteString.class);

        // If the arguments cannot be turned into a DocNoteString, no action runs and false is
        // returned, so Cordova treats the call as unhandled.
        if (null == docNote) {
            return false;
        }

        if (SET_STRING.equalsIgnoreCase(action)) {
            cordova.getThreadPool().execute(() -> {
                PersonalShareInfo.getInstance().setDocNoteString(cordova.getActivity(), docNote.getKey(), docNote.getString());
            });

            return true;
        } else if (GET_STRING.equalsIgnoreCase(action)) {
            cordova.getThreadPool().execute(() -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("string", PersonalShareInfo.getInstance().getDocNoteString(cordova.getActivity(), docNote.getKey()));
                } catch (JSONException e) {
                    // A failed put is rethrown unchecked on the pool thread, so in that case no
                    // callback reaches the page.
                    throw new RuntimeException(e);
                }
                callbackContext.success(jsonObject);
            });

            return true;
        } else if (GET_APP_VIDEOS_STRING.equalsIgnoreCase(action)) {
            cordova.getThreadPool().execute(() -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Uses the same key as getString but reads the service-video entry, which in
                    // this class only updateAppVideosString writes.
                    jsonObject.put("string", PersonalShareInfo.getInstance().getServiceVideoString(cordova.getActivity(), docNote.getKey()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                callbackContext.success(jsonObject);
            });
            return true;
        } else if (REMOVE_STRING.equalsIgnoreCase(action)) {
            cordova.getThreadPool().execute(() -> {
                // Removal stores an empty string under the key rather than deleting it, so a later
                // getString returns that empty value.
                PersonalShareInfo.getInstance().setDocNoteString(cordova.getActivity(), docNote.getKey(), "");
            });


            return true;
        } else if (GET_MEDIA_INFO_STRING.equalsIgnoreCase(action)) {
            cordova.getThreadPool().execute(() -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("string", PersonalShareInfo.getInstance().getMediaInfoString(cordova.getActivity(), docNote.getKey()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                callbackContext.success(jsonObject);
            });
            return true;
        } else if (UPDATE_APP_VIDEOS_STRING.equalsIgnoreCase(action)) {
            cordova.getThreadPool().execute(() -> {
                PersonalShareInfo.getInstance().setServiceVideoString(cordova.getActivity(), docNote.getKey(), docNote.getString());

            });
            return true;
        }

        // Action names that match no branch reach this return, and Cordova reports them to the
        // page as an invalid action.
        return false;
    }
}
