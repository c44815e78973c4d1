/*
 * Bridges doc-note actions from Cordova pages to native note features, matching action names
 * without regard to case. Sheet, insert and update work is posted to the UI thread and reaches the
 * shared NoteVm. A reload call stores its callback in mCallbackContext, and mNoteReloadReceiver
 * uses that callback to turn local "rollback" broadcasts into results. The receiver lives until
 * onDestroy unregisters it and sets it to null.
 */
package com.selnotro.atwork.cordova.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as vmStores
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.ctxApp
import com.w6s.model.doc.DocNote

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DocNotePlugin : CordovaPlugin() {

    companion object {
        private const val TAG = "DocNotePlugin"
        /**
         * Action names sent from JavaScript.
         */
        private const val SHOW_DOC_ACTION_SHEET = "showDocActionSheet"
        private const val INSERT_DOC = "insertDoc"
        private const val UPDATE_DOC = "updateDoc"
        private const val RELOAD = "reloadDocEvent"

        const val ACTION_AIBEACON_SAVE = "aibeaconSave"

        /**
         * Intent action and extra keys that senders of the reload broadcast must use, because the
         * receiver reads exactly these.
         */
        const val ACTION_NOTE_RELOAD = "ACTION_NOTE_RELOAD"
        const val KE_DOC_ID = "DOC_ID"
        const val KEY_HISTORY_ID = "HISTORY_ID"
    }

    /**
     * Set only by the reload action and replaced on each call. It stays null before the first
     * call, so broadcasts that arrive earlier are dropped.
     */
    private var mCallbackContext: CallbackContext? = null

    override fun execute(action: String, jsonArray: JSONArray, callbackContext: CallbackContext): Boolean {
        val that = this

        if (action.equals(SHOW_DOC_ACTION_SHEET, true)) {
            // execute returns true at once, and any reply arrives later through callbackContext.
            cordova.activity.runOnUiThread {
                // If the arguments do not parse into a DocNote, no sheet appears and the callback
                // is never answered.
                val docNode = NetGsonHelper.fromCordovaJson(jsonArray, DocNote::class.java) ?: return@runOnUiThread
                // Each action chosen in the sheet is sent back wrapped as {"event": json}; a sheet
                // closed without one (its request refused, or left) answers the error {"event": "dismiss"},
                // which after an action's answer is dropped.
                NoteOptionsBottomSheet(
                    isFromCordova = true,
                    docNote = docNode,
                    optEventListener = object : NoteOptionsBottomSheet.OnOptEventListener { override fun onOptEvent(json: String) {
                        val obj = JSONObject()
                        obj.put("event", json)
                        callbackContext.success(obj)
                    } },
                    dismissLister = object : NoteOptionsBottomSheet.OnBottomSheetDismissListener { override fun onDismiss() {
                        callbackContext.error(JSONObject().put("event", "dismiss"))
                    } }
                ).show(that.cordova.fragment.childFragmentManager, "cordova_doc_note_popup")
            }
            return true
        }

        if (action.equals(INSERT_DOC, true)) {
            cordova.activity.runOnUiThread {
                val docNode = NetGsonHelper.fromCordovaJson(jsonArray, DocNote::class.java)
                // The NoteVm lives in the VMStore registered under "Note". When no such store
                // exists, nothing is inserted and no reply is sent.
                val vm1 = vmStores["Note"] as VMStore?
                if (vm1 != null) {
                    // The Cordova fragment's view lifecycle owner is registered with the store
                    // before the view model is fetched from it.
                    vm1.register(that.cordova.fragment.viewLifecycleOwner)

                    // ViewModelLazy.value returns the NoteVm already held in this store or creates
                    // one with NewInstanceFactory. The plugin and other users of the store
                    // therefore work on the same instance.
                    val noteVM = ViewModelLazy(
                        NoteVm::class,
                        { vm1.viewModelStore },
                        { ViewModelProvider.NewInstanceFactory() }
                    ).value

                    // A null parse result is skipped without any error reply.
                    docNode?.let { noteVM.addNoteCopy(docNode) }
                }
            }
            return true
        }

        if (action.equals(UPDATE_DOC, true)) {
            cordova.activity.runOnUiThread {
                val docNode = NetGsonHelper.fromCordovaJson(jsonArray, DocNote::class.java)
                // Uses the same store lookup and sharing as insertDoc, but calls updateNoteNode.
                val vm1 = vmStores["Note"] as VMStore?
                if (vm1 != null) {
                    vm1.register(that.cordova.fragment.viewLifecycleOwner)

                    val noteVM = ViewModelLazy(
                        NoteVm::class,
                        { vm1.viewModelStore },
                        { ViewModelProvider.NewInstanceFactory() }
                    ).value

                    docNode?.let { noteVM.updateNoteNode(docNode) }
                }
            }
            return true
        }

        if (action.equals(RELOAD, true)) {
            // Only the most recent reload caller receives rollback events.
            mCallbackContext = callbackContext
            if (mNoteReloadReceiver != null) {
                // This registration listens only for the ACTION_NOTE_RELOAD action.
                LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(mNoteReloadReceiver!!)
                LocalBroadcastManager.getInstance(ctxApp)
                    .registerReceiver(mNoteReloadReceiver!!, IntentFilter(ACTION_NOTE_RELOAD))

            }
            // The callback is left open on purpose, because the receiver answers it later.
            return true
        }

        if (action.equals(ACTION_AIBEACON_SAVE, true)) {
            // If the first argument is not a JSON object, false is returned and Cordova reports
            // the action as invalid.
            val jsonObject = jsonArray.optJSONObject(0) ?: return false
            val map = Gson().fromJson<HashMap<String, String>>(
                jsonObject.toString(),
                object : TypeToken<HashMap<String?, String?>?>() {}.type
            )

            // The page opens on the current user's volume. Keys from the JSON argument are merged
            // into params and override any existing key with the same name.
            val enterParam = EnterNoteParam().apply {
                volumeId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
                volumeType = "user"
                ownerCode = AtworkConfig.DOMAIN_ID
                params.putAll(map)
            }

            // The page is opened without replying to JavaScript.
            WidgetManager.entryNotePage(enterParam)

            return true
        }
        return false
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(mNoteReloadReceiver!!)
        mNoteReloadReceiver = null
        super.onDestroy()
    }

    private var mNoteReloadReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Either extra may be missing. org.json's put with a null value removes the key, so a
            // missing id is left out of the result.
            val docId = intent.getStringExtra(KE_DOC_ID)
            val historyId = intent.getStringExtra(KEY_HISTORY_ID)

            if (mCallbackContext == null) {
                return
            }
            val result = JSONObject().apply {
                put("id", docId)
                put("history_id", historyId)
                put("event", "rollback")
            }

            // keepCallback keeps the JavaScript callback registered, so every later rollback
            // broadcast reaches the same callback.
            PluginResult(PluginResult.Status.OK, result).apply {
                keepCallback = true
                mCallbackContext?.sendPluginResult(this)
            }
        }
    }
}
