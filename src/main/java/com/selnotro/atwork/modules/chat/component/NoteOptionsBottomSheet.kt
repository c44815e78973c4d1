/*
 * String keys naming the note option events: unfavorite, favorite, forward, copy and delete.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.NoDismissBottomSheetBehavior
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.databinding.DialogNoteOpsSheetBottomBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores
import com.selnotro.atwork.modules.aboutme.component.MeFunctionsItemView
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.note.DocNoteManager
import com.selnotro.atwork.modules.note.OnDocOptListener
import com.selnotro.atwork.modules.note.activity.NoteInfoBottomSheetActivity
import com.selnotro.atwork.modules.note.activity.NoteVersionActivity
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.w6s.model.doc.DocNote
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocCollectionResp
import com.prirator.api.resp.DocNoteResultResp
import com.prirator.model.DocResult
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

const val OPT_EVENT_UNFAVORITE: String = "un_favorite"
const val OPT_EVENT_FAVORITE: String = "favorite"
const val OPT_EVENT_FORWARD: String = "forward"
const val OPT_EVENT_COPY: String = "copy"
const val OPT_EVENT_DELETE: String = "delete"

/*
 * Shows an action sheet for one DocNote with two rows of items: favorite toggle, forward and copy,
 * then version record, info and delete. Each server action builds a DocCommonReq with the
 * logged-in user's id as volume id and a JSON params body, then calls DocsApiService on
 * ioDispatcher. Results are handled on mainDispatcher, where the code updates the shared NoteVm,
 * reports an event string through OnOptEventListener, shows a toast and closes the sheet. Every
 * close path goes through the overridden dismiss, so OnBottomSheetDismissListener always hears
 * about it first. All request bodies share getOpsUserParams, which carries the login user's name.
 */
/**
 * The constructor arguments drive the whole sheet: isFromCordova removes the version item and so
 * shifts the click indexes of the second row. Both listeners are nullable and are skipped when
 * null.
 */
class NoteOptionsBottomSheet(val isFromCordova: Boolean, val docNote: DocNote, val optEventListener: OnOptEventListener?, private var dismissLister: OnBottomSheetDismissListener?) : BottomSheetDialogFragment(R.layout.dialog_note_ops_sheet_bottom) {

    /**
     * The binding is resolved from the fragment's view, so it can only be touched once the view
     * exists, which is why all setup starts from onViewCreated.
     */
    val binding by binding(DialogNoteOpsSheetBottomBinding::bind)

    // NoteVm is shared through the "Note" store, which is created on first use
    val noteVm: NoteVm by run {
        val store: VMStore
        if (vMStores.keys.contains("Note")) {
            store = vMStores["Note"]!!
        } else {
            store = VMStore()
            vMStores["Note"] = store
        }
        // The fragment registers with the store before the lazy ViewModel resolves against its
        // viewModelStore, so every user of the "Note" key gets the same NoteVm instance and sees
        // the list updates made here.
        store.register(this)
        // NewInstanceFactory builds NoteVm reflectively, which requires it to have a no-argument
        // constructor.
        ViewModelLazy(NoteVm::class, { store.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        registerListener()
    }

    /**
     * The listener is notified before super.dismiss, and every action below ends here, including
     * the close icon.
     */
    override fun dismiss() {
        dismissLister?.onDismiss()
        super.dismiss()
    }

    private fun initView() {
        binding.tvDocNoteName.text = docNote.name

        // The sheet's container is the parent of the inflated view; the cast throws if the view is
        // null, so this must run after the view is created.
        val behavior = NoDismissBottomSheetBehavior.from(view?.parent as View)

        // Skipping the collapsed state while forcing STATE_EXPANDED opens the sheet fully at once,
        // and a drag cannot leave it half open; the peek height is 400dp converted to pixels.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 400.dp2px

        // The insertion order fixes the click dispatch below: index 0 is favorite, 1 is forward, 2
        // is copy.
        val ops1Items = ArrayList<SystemItem>()

        val favoriteItem = SystemItem()
        favoriteItem.iconfont = R.string.w6s_skin_icf_doc_favorite
        // The title is chosen from the favorite flag when the sheet is built; it never needs
        // refreshing because a toggle always closes the sheet.
        favoriteItem.mTitle = ctxApp.getString(if (docNote.favorite) R.string.bing_remove_flag else R.string.bing_add_flag)
        ops1Items.add(favoriteItem)

        val forwardItem = SystemItem()
        forwardItem.iconfont = R.string.w6s_skin_icf_common_forward
        forwardItem.mTitle = ctxApp.getString(R.string.forward_to_chat)
        ops1Items.add(forwardItem)

        val copyItem = SystemItem()
        copyItem.iconfont = R.string.w6s_skin_icf_chat_item_menu_copy
        copyItem.mTitle = ctxApp.getString(R.string.copy_note)
        ops1Items.add(copyItem)

        // The same index is given to refreshItemView for layout and is captured by the click
        // listener to pick the action.
        ops1Items.forEachIndexed { opsIndex1, opItem ->
            binding.llOps1.addView(MeFunctionsItemView(requireContext()).apply {
                refreshItemView(opItem, opsIndex1)
                setOnClickListener {
                    when(opsIndex1){
                        // The favorite flag is read at click time, so an already-favorited note
                        // calls the remove request and any other note calls the add request.
                        0 -> if(docNote.favorite) doUnMarkNote() else doMarkNote()
                        1 -> doForwardToChat()
                        2 -> doCopyNote()
                    }
                }
            })
        }

        val ops2Items = ArrayList<SystemItem>()

        // The version record entry exists only outside Cordova, so the second row has three items
        // there and two items otherwise.
        if(!isFromCordova) {
            val versionItem = SystemItem()
            versionItem.iconfont = R.string.w6s_skin_icf_version_record
            versionItem.mTitle = ctxApp.getString(R.string.version_record)
            ops2Items.add(versionItem)
        }

        val infoItem = SystemItem()
        infoItem.iconfont = R.string.w6s_skin_icf_note_information
        infoItem.mTitle = ctxApp.getString(R.string.note_info)
        ops2Items.add(infoItem)

        val deleteItem = SystemItem()
        deleteItem.iconfont = R.string.w6s_skin_c_accent0_icf_chat_item_menu_delete
        deleteItem.mTitle = ctxApp.getString(R.string.delete_note)
        // Only the delete item gets the red content colour, matching the red confirm button in
        // doDeleteNoteAlert.
        deleteItem.mContentColor = R.color.skin_color_ff3535
        ops2Items.add(deleteItem)

        ops2Items.forEachIndexed{ opsIndex2, opItem ->
            binding.llOps2.addView(MeFunctionsItemView(requireContext()).apply {
                refreshItemView(opItem, opsIndex2)
                setOnClickListener {
                    when(opsIndex2){
                        // Index meaning depends on the row contents. Outside Cordova the row is
                        // [version, info, delete], so index 1 opens info. From Cordova it is
                        // [info, delete], so index 1 asks to delete and index 2 never occurs.
                        0 -> if(!isFromCordova) doNoteRecord() else doNoteInfo()
                        1 -> if(!isFromCordova) doNoteInfo() else doDeleteNoteAlert()
                        2 -> if(!isFromCordova) doDeleteNoteAlert()
                    }
                }
            })
        }

    }


    private fun registerListener(){
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun doCopyNote() {
        // Copying runs the network call on ioDispatcher and then hops to mainDispatcher for every
        // UI or ViewModel change.
        lifecycleScope.launch(ioDispatcher) {
            val docResp = DocsApiService.getInstance().doFileByOps(DocCommonReq.Builder(requireActivity())
                .volumeId(LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
                .volumeType(docNote.volumeType)
                .ownerCode(docNote.ownerCode)
                .itemId(if(docNote.collectionType == "User") docNote.id else docNote._id)
                .ops("copy")
                .build().apply {
                    val docReq = this
                    // The body is built from the request being built, so ids, parent and target
                    // volume always match the request's own fields.
                    params = getOpsRequestJson(docReq).toString()
                })
            // The body is parsed only when the network call succeeded; result stores the parsed
            // DocNoteResultResp together with the status read from the raw JSON, and
            // isRequestSuccess is checked after that.
            if(docResp.isNetSuccess){
                docResp.result(NetGsonHelper.fromNetJson(docResp.result, DocNoteResultResp::class.java), NetWorkHttpResultHelper.getResultStatus(docResp.result))
            }
            lifecycleScope.launch(mainDispatcher) {
                if(docResp.isRequestSuccess) {
                    // The first entry of the returned list is taken as the new copy and is added
                    // to NoteVm before the success dialog offers to open it.
                    val newDoc = (docResp.resultResponse as DocNoteResultResp).result.first() as DocNote
                    noteVm.addNoteCopy(newDoc)
                    optEventListener?.onOptEvent("copy")
                    showCopySuccessDialog(newDoc)
                } else if(docResp.httpStatusCode in 400..499) {
                    showNoAuthToast()
                    dismiss()
                } else {
                    showErrorToast(docResp.status)
                    dismiss()
                }
            }
        }
    }

    /**
     * Both buttons end by closing the sheet. The "check copy" button first opens the new note
     * through WidgetManager, using the copy's volume, owner, parent and id.
     */
    internal fun showCopySuccessDialog(newDoc: DocNote) {
        val alert = AtworkAlertDialog(requireActivity())
        alert
            .setTitleText(requireActivity().getString(R.string.doc_note_copy_success_title))
            .setContent(String.format(requireActivity().getString(R.string.doc_note_copy_success_content), newDoc.displayName))
            .setBrightBtnTextColor(ContextCompat.getColor(requireContext(), R.color.skin_secondary))
            .setDeadBtnTextColor(ContextCompat.getColor(requireContext(), R.color.skin_secondary))
            .setBrightBtnText(R.string.ok)
            .setDeadBtnText(R.string.doc_note_check_note_copy)
            .setClickBrightColorListener {
                alert.dismiss()
                dismiss()
            }
            .setClickDeadColorListener {
                WidgetManager.entryNotePage(
                    EnterNoteParam(
                        newDoc.volumeId,
                        newDoc.volumeType,
                        newDoc.ownerCode,
                        newDoc.parentId,
                        newDoc.id
                    )
                )
                alert.dismiss()
                dismiss()
            }
            .show()
    }

    /**
     * Deletion needs this confirmation first; only the red bright button calls deleteNote, and
     * cancel just closes the alert.
     */
    private fun doDeleteNoteAlert() {
        val dialog = AtworkAlertDialog(requireActivity())
        dialog.hideTitle()
        dialog.setContent(R.string.doc_delete_tip)
        dialog.setBrightBtnText(getString(R.string.delete))
        dialog.setDeadBtnText(getString(R.string.cancel))
        dialog.setBrightBtnTextColor(ContextCompat.getColor(ctxApp, R.color.skin_color_ff3535))
        dialog.setClickBrightColorListener {
            dialog.dismiss()
            deleteNote()
        }

        dialog.setClickDeadColorListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * The note is moved to the trash rather than removed outright; the body holds the request's
     * parent_id, a one-element ids array and the user object.
     */
    private fun deleteNote(){
        runCatching {
            lifecycleScope.launch(ioDispatcher) {
                val docReq = DocCommonReq.Builder(requireActivity())
                    .volumeId(LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
                    .volumeType(docNote.volumeType ?: "")
                    .ownerCode(docNote.ownerCode ?: "")
                    .itemId(docNote.id)
                    .build()

                docReq.apply {
                    val params = JSONObject()
                    params.put("parent_id", docReq.parentId)
                    val ids = JSONArray()
                    ids.put(docNote.id)
                    params.put("ids", ids)
                    params.put("user", getOpsUserParams())

                    this.params = params.toString()
                }

                val docResp = DocsApiService.getInstance().moveDocToTrash(docReq)
                lifecycleScope.launch(mainDispatcher) {
                    // Success needs both a network success and a result status of 0 in the raw
                    // body; anything else counts as a failed delete.
                    if (docResp.isNetSuccess && NetWorkHttpResultHelper.getResultStatus(docResp.result) == 0) {
                        noteVm.deleteNoteListNode(docNote)
                        optEventListener?.onOptEvent("delete")
                        // A local broadcast with ACTION_REFRESH_SEARCH lets search screens reload
                        // now that this note is gone.
                        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent("ACTION_REFRESH_SEARCH"))
                        dismiss()
                    } else {
                        // The failure toast is shown only while the fragment is still attached,
                        // because requireActivity would throw after detachment.
                        if(isAdded) toastMessage(requireActivity().getString(R.string.doc_delete_fail))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Forwarding is handed to DocNoteManager; the "forward" event and the dismiss happen only when
     * it calls afterForward.
     */
    private fun doForwardToChat(){
        DocNoteManager.instance.sendMessage(requireActivity(), docNote,object : OnDocOptListener{
            override fun afterForward() {
                optEventListener?.onOptEvent("forward")
                dismiss()
            }
        })
    }

    /**
     * Removing a favorite updates NoteVm and shows the toast only when the network call succeeds
     * and the result status is 0; every other outcome just closes the sheet.
     */
    private fun doUnMarkNote(){

        lifecycleScope.launch(ioDispatcher) {
            val docResp = DocsApiService.getInstance().removeFavorite(DocCommonReq.Builder(requireActivity())
                .volumeId(LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
                .volumeType(docNote.volumeType ?:"")
                .ownerCode(docNote.ownerCode ?:"")
                .ops("un_favorite")
                .itemId(docNote.id)
                .build().apply {
                    val params = JSONObject()
                    params.put("item_id", docNote.id)
                    params.put("type", "favorite")
                    this.params = params.toString()
                })

            lifecycleScope.launch(mainDispatcher){
                // The status is read from the raw result before the network outcome is checked,
                // and it is used only on the success branch.
                val status = NetWorkHttpResultHelper.getResultStatus(docResp.result)
                if(docResp.isNetSuccess) {
                    if (status == 0) {
                        noteVm.unFavoriteNoteListNode(docNote)
                        optEventListener?.onOptEvent("un_favorite")
                        toastMessage(requireActivity().getString(R.string.doc_note_unfavorite_success))
                        dismiss()
                    } else if (isFromCordova) {
                        dismiss()
                    } else {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }
        }

    }

    /**
     * Adding a favorite parses the body into DocCollectionResp and decides with isRequestSuccess,
     * mirroring doCopyNote.
     */
    private fun doMarkNote() {

        lifecycleScope.launch(ioDispatcher) {
            val docResp = DocsApiService.getInstance().doFileByOps(DocCommonReq.Builder(requireActivity())
                .volumeId(LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
                .volumeType(docNote.volumeType ?:"")
                .ownerCode(docNote.ownerCode ?:"")
                .ops("favorite")
                .itemId(docNote.id)
                .build().apply {
                    val params = JSONObject()
                    params.put("type", "favorite")
                    params.put("item_id", docNote.id)
                    this.params = params.toString()
                })

            if(docResp.isNetSuccess) {
                docResp.result(NetGsonHelper.fromNetJson(docResp.result, DocCollectionResp::class.java))
            }

            if(docResp.isRequestSuccess) {
                lifecycleScope.launch(mainDispatcher) {
                    // The shared NoteVm marks the node as a favorite, so list screens bound to the
                    // same store update without reloading.
                    noteVm.favoriteNoteListNode(docNote)
                    optEventListener?.onOptEvent("favorite")
                    toastMessage(requireActivity().getString(R.string.doc_note_favorite_success))
                    dismiss()
                }

            } else if(docResp.httpStatusCode in 400..499) {
                lifecycleScope.launch(mainDispatcher) {
                    showNoAuthToast()
                    dismiss()
                }
            } else {
                lifecycleScope.launch(mainDispatcher) {
                    showErrorToast(docResp.status)
                    dismiss()
                }
            }

        }
    }

    /**
     * The info screen gets the whole DocNote, and the sheet closes right after starting it.
     */
    private fun doNoteInfo(){
        NoteInfoBottomSheetActivity.startActivity(requireActivity(), docNote)
        dismiss()
    }

    /**
     * The version history screen opens for this note, and the sheet closes at once.
     */
    private fun doNoteRecord(){
        NoteVersionActivity.startActivity(requireActivity(), docNote)
        dismiss()
    }

    /**
     * The rename dialog uses the INPUT2 type; the entered text reaches setOnEditInputListener, and
     * empty input leaves the dialog open.
     */
    private fun doRename(){
        val dialog = AtworkAlertDialog(requireActivity())
        dialog.setTitleText(R.string.rename)
        dialog.setType(AtworkAlertDialog.Type.INPUT2)
        dialog.setBrightBtnText(getString(R.string.ok))
        dialog.setDeadBtnText(getString(R.string.cancel))
        dialog.setOnEditInputListener {
            // TextUtils.isEmpty is also true for null, so the !! on the next line cannot throw.
            if (TextUtils.isEmpty(it)) return@setOnEditInputListener
            rename(it!!)
            dialog.dismiss()
        }
        dialog.setClickBrightColorListenerWithDismiss{

        }

        dialog.setClickDeadColorListener{
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * hashMap collects the "rename" event and, on success, the renamed doc as JSON text.
     */
    private fun rename(name: String){
        val hashMap = HashMap<String, Any>()
        hashMap["event"] = "rename"

        lifecycleScope.launch(ioDispatcher) {

            val docReq = DocCommonReq.Builder(requireActivity())
                .volumeId(LoginUserInfo.getInstance().getLoginUserId(ctxApp)!!)
                .volumeType(docNote.volumeType ?:"")
                .ownerCode(docNote.ownerCode ?:"")
                .itemId(docNote.id)
                .build()

            docReq.apply {
                params = getRenameParams(name).toString()
            }

            val docResp = DocsApiService.getInstance().renameDoc(docReq)
            if(docResp.isNetSuccess) {
                docResp.result(NetGsonHelper.fromNetJson(docResp.result, DocResult::class.java))
            }

            if(docResp.isRequestSuccess) {
                // The renamed doc is read from the parsed DocResult before switching to the main
                // thread.
                val dataDoc = (docResp.resultResponse as DocResult).doc
                lifecycleScope.launch(mainDispatcher) {
                    hashMap["data"] = Gson().toJson(dataDoc)

                    toastMessage(requireActivity().getString(R.string.doc_ops_success))
                    dismiss()
                }
            } else if(docResp.httpStatusCode in 400..499) {
                lifecycleScope.launch(mainDispatcher) {
                    showNoAuthToast()
                    dismiss()
                }
            } else {
                lifecycleScope.launch(mainDispatcher) {
                    showErrorToast(docResp.status)
                    dismiss()
                }
            }
        }

    }

    /**
     * The rename body carries the new name and the acting user object built by getOpsUserParams.
     */
    private fun getRenameParams(newName: String): JSONObject {
        val oldName = LoginUserInfo.getInstance().getLoginUserBasic(requireActivity()).mName
        val params = JSONObject()
        params.put("name", newName)
        params.put("user", getOpsUserParams())

        return params
    }


    /**
     * The target parent and target volume equal the source ones, so the copy lands beside the
     * original; an itemId "abc" yields ids ["abc"].
     */
    private fun getOpsRequestJson(req: DocCommonReq): JSONObject{
        val params = JSONObject()
        val ids = JSONArray()
        ids.put(req.itemId)
        params.put("ids", ids)
        params.put("parent_id", req.parentId)
        params.put("target_parent_id", req.parentId)
        params.put("target_volume_id", req.volumeId)
        params.put("target_volume_type", req.volumeType)
        params.put("user", getOpsUserParams())

        return params
    }


    /**
     * The user object carries only the login user's name, read from LoginUserBasic each time it is
     * built.
     */
    private fun getOpsUserParams(): JSONObject {
        val user = LoginUserInfo.getInstance().getLoginUserBasic(requireActivity())
        val userName = user.mName
        val params = JSONObject()
        params.put("name", userName)

        return params
    }

    /**
     * The event strings sent are "copy", "delete", "forward", "favorite" and "un_favorite", each
     * sent only after that action succeeded.
     */
    interface OnOptEventListener{
        fun onOptEvent(event: String)
    }

    /**
     * Called from the overridden dismiss before the sheet actually closes, whichever path closed
     * it.
     */
    interface OnBottomSheetDismissListener{
        fun onDismiss()
    }
}
