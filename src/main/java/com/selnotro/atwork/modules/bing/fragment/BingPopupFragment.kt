/*
 * Shows a bottom popup for one bing, looked up in the cache by the id in the fragment arguments,
 * and ends the host activity whenever that popup is dismissed. Picking the "process later" item
 * removes the bing's floating window and finishes. Any other item confirms the bing through the
 * repository flow on the IO dispatcher. On success, the cached copy is marked confirmed and saved,
 * broadcasts and counts are refreshed, and the popup is dismissed. On failure, a network toast is
 * shown.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.repository.BingDetailRepository
import com.selnotro.atwork.modules.bing.util.createBingFloatPopup
import com.selnotro.atwork.modules.bing.util.sendRefreshBingBroadcast
import com.selnotro.atwork.modules.bing.util.sendRemoveFloatingWindow
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BingPopupFragment: BackHandledFragment() {

    private var bing: Bing? = null

    private var itemFloatDialog: WorkplusBottomPopDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bingId = arguments?.getString("DATA_BING_ROOM_ID")
        // With no id, the activity finishes before the popup is built, so both fields stay null.
        if (TextUtils.isEmpty(bingId)) {
            mActivity.finish()
            return
        }

        // This is null when the bing is not cached, and later calls then pass a null bing or id.
        bing = BingManagerV2.INSTANCE.getBingInCache(bingId)

        val itemFloatDialog = WorkplusBottomPopDialog(true).apply {
            setOnItemClickListener { position, text ->
                if (text == getString(R.string.bing_process_later)) {
                    doProcessLater()
                } else {
                    doRead()
                }
            }
            // Every dismissal ends the activity, including the one made after a successful
            // confirm.
            setOnDismissListener {
                mActivity.finish()
            }
        }
        this.itemFloatDialog = itemFloatDialog
        createBingFloatPopup(this, itemFloatDialog)
    }

    private fun doProcessLater() {
        itemFloatDialog?.dismiss()
        sendRemoveFloatingWindow(bing)
        mActivity.finish()
    }

    private fun doRead() {
        BingDetailRepository().confirmBing(requireContext(), bing?.bingId).flowOn(Dispatchers.IO).onEach {
            lifecycleScope.launch (Dispatchers.Main) {
                // This re-reads the cache instead of using the field, and the result is null if
                // the entry is gone.
                val bing2 = BingManagerV2.INSTANCE.getBingInCache(bing?.bingId)?.apply {
                    markAsConfirm()
                }
                if (bing2 != null) {
                    BingManagerV2.INSTANCE.saveOrUpdateBingCache(bing2)
                }
                sendRemoveFloatingWindow(bing2)
                sendRefreshBingBroadcast(requireContext(), bing2?.bingId, 1)
                BingManagerV2.INSTANCE.refreshBingCount(requireContext())
                AtworkToast.showResToast(R.string.bing_confirm_success)
                itemFloatDialog?.dismiss()
            }
        }.catch {
            // Only errors from the confirm flow upstream land here.
            AtworkToast.showResToast(R.string.network_not_avaluable)
        }.launchIn(lifecycleScope)
    }

}
