/*
 * Holds one Bing for observers and adds members to it through the repository. addMembers sends the
 * new members as a JSON body and shows a progress dialog while the request runs. On success it
 * updates the Bing in memory and in the cache, broadcasts a refresh and republishes the Bing; on
 * failure it shows an error toast.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.BingAddMembersReq
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.repository.BingReadUnreadRepository
import com.selnotro.atwork.modules.bing.util.sendRefreshBingBroadcast
import com.google.gson.Gson
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingMember

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BingReadUnreadVM:ViewModel() {
  private val _bing = MutableLiveData<Bing>()
  val bing: LiveData<Bing> = _bing

  val repository = BingReadUnreadRepository()

  fun loadBingInCache(bingId:String){
    val bing = BingManagerV2.INSTANCE.getBingInCache(bingId)
    // Sets the LiveData value directly, so callers must be on the main thread.
    _bing.value=bing
  }

  fun addMembers(context: Context,bing:Bing, addMembers: ArrayList<BingMember>) {
    val progress = ProgressDialogHelper(context)
    progress.show()

    val bingId = bing.bingId
    val req = BingAddMembersReq().apply {
      members.addAll(addMembers)
    }

    val param = Gson().toJson(req)

    // flowOn(Dispatchers.IO) moves only the repository flow above it to IO; onEach and catch still
    // run in viewModelScope.
    repository.addBingMembers(context, bingId,param).flowOn(Dispatchers.IO)
      .onEach {
        // Changes the caller's Bing object in place, so anything holding that reference sees the
        // new members too.
        bing.members.addAll(addMembers)
        BingManagerV2.INSTANCE.saveOrUpdateBingCache(bing)
        sendRefreshBingBroadcast(context,bing.bingId, 1)
        viewModelScope.launch(Dispatchers.Main){
          _bing.value = bing
        }
        showToastOnMain(progress,R.string.bing_add_member_success)
      }
      .catch {
        showToastOnMain(progress,R.string.bing_add_member_fail)
      }
      .launchIn(viewModelScope)
  }

  /**
   * Both outcomes end here, dismissing the dialog shown at the start before the toast appears.
   */
  private fun showToastOnMain(progress: ProgressDialogHelper, resId: Int) {
    viewModelScope.launch(Dispatchers.Main){
      progress.dismiss()
      AtworkToast.showResToast(resId)
    }
  }

}
