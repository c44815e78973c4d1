/*
 * Backs the bing list screen with one LiveData list per tab, plus the current selection and the
 * IDs already deleted. loadLocalDataByType publishes the local copy, then starts a first remote
 * page, and later pages follow by time cursor. Every publish goes through refreshBingListOnMain,
 * which filters the list and posts it on the main thread. The delete, confirm and star actions
 * call remote repositories and then patch the in-memory tab lists. Through the deleted-ID list,
 * removed bings stay hidden when later loads bring them back.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.adapter.BingMainListAdapter
import com.selnotro.atwork.modules.bing.fragment.BingMainFragment
import com.selnotro.atwork.modules.bing.model.BingCache
import com.selnotro.atwork.modules.bing.repository.BingDetailRepository
import com.selnotro.atwork.modules.bing.repository.BingMainRepository
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BingMainVM : ViewModel() {


   /**
    * One repository serves local loads, remote paging and deletes for every tab.
    */
   private val repository = BingMainRepository()


    /**
     * Each tab list holds the full merged list that the tab shows; getOriginListByType returns the
     * same instance, and later pages are appended to it in place.
     */
    private val _allBingList = MutableLiveData<ArrayList<Bing>>()
    private val _unreadBingList = MutableLiveData<ArrayList<Bing>>()
    private val _sentBingList = MutableLiveData<ArrayList<Bing>>()
    private val _newBingList = MutableLiveData<ArrayList<Bing>>()
    private val _starBingList = MutableLiveData<ArrayList<Bing>>()
    /**
     * Holds the bings picked in multi-select mode; entries also carry selected = true on the Bing
     * object itself.
     */
    private val _selectBingList = MutableLiveData<ArrayList<Bing>>()

    /**
     * IDs deleted in this session; both loaders drop matching bings before publishing.
     */
    private val _deleteBingIds =  MutableLiveData<List<String>>()

    val allBingList: LiveData<ArrayList<Bing>> get() = _allBingList
    val unreadBingList: LiveData<ArrayList<Bing>> get() = _unreadBingList
    val sentBingList: LiveData<ArrayList<Bing>> get() = _sentBingList
    val newBingList: LiveData<ArrayList<Bing>> get() = _newBingList
    val starBingList: LiveData<ArrayList<Bing>> get() = _starBingList
    val selectBingList: LiveData<ArrayList<Bing>> get() = _selectBingList
    val deleteBingIds: LiveData<List<String>> get() = _deleteBingIds



    /**
     * Each local emission replaces the shared BingCache and is published for the tab. It then
     * triggers a remote first-page load, because end = -1 marks the first page.
     */
    fun loadLocalDataByType(context: Context,type: Int, rv: RecyclerView, bingListAdapter: BingMainListAdapter?) {
        repository.loadLocalBingData(context, type).onEach {
            BingCache.sInstance.setBingsCache(it)

            // Removes bings whose IDs were already deleted, so a stale local copy cannot bring
            // them back into view.
            deleteBingIds.value?.forEach { deleteId ->
                it.find { it.bingId == deleteId}?.let {
                    bing -> it.remove(bing)
                }
            }
            refreshBingListOnMain(type, it)
            viewModelScope.launch(Dispatchers.Main) {
                loadRemoteDataByType(context,type,rv,bingListAdapter,-1)
            }

        }.launchIn(viewModelScope)

    }

    /**
     * end is the paging cursor: -1 loads the newest page and replaces the tab list, while any
     * other value appends an older page after that time.
     */
    fun loadRemoteDataByType(context: Context,
                             type: Int,
                             rv: RecyclerView,
                             bingListAdapter: BingMainListAdapter?,
                             end: Long) {
        repository.loadRemoteBingData(context, type, end)
            .flowOn(Dispatchers.IO)
            .onEach {
                if (it.isNotEmpty()) {
                    // Stores the last item's bingTime per tab; it becomes the end cursor for the
                    // next page.
                    BingShareInfo.getInstance().setLastBingTime(context, type,it.last().bingTime)
                }
                val isFirstPage = (end==-1L)
                // A first page also tells the manager to clear its stored cache for this type
                // before saving.
                saveBingsCache(it, type, end==-1L)
                // A full page of 10 or more keeps load-more on; for example, 10 items enable it
                // and 7 disable it.
                bingListAdapter?.shouldLoadMore = it.size >= 10
                bingListAdapter?.setEnableLoadMore(it.size >= 10)
                val originList = getOriginListByType(type)
                // A first page replaces the existing list instead of adding to it, which prevents
                // duplicates on refresh.
                if (isFirstPage) originList.clear()

                deleteBingIds.value?.forEach { deleteId ->
                    it.find { it.bingId == deleteId}?.let {
                            bing -> it.remove(bing)
                    }
                }
                // The live list instance is mutated here, so the refresh that follows posts the
                // merged list.
                originList.addAll(it)

                if (bingListAdapter?.shouldLoadMore==true && it.size < 10) {
                    val lastBingTime = BingShareInfo.getInstance().getLastBingTime(context, type)
                    loadRemoteDataByType(context, type, rv, bingListAdapter, lastBingTime)
                } else {
                    refreshBingListOnMain(type, originList)
                }
            }
            .catch {

            }
            .launchIn(viewModelScope)

    }



    /**
     * clearDbCache is true only for the first page, as passed from loadRemoteDataByType.
     */
    private fun saveBingsCache(bings: ArrayList<Bing>, type: Int, clearDbCache: Boolean) {
        BingManagerV2.INSTANCE.saveBingCache(bings, type, clearDbCache)
    }


    // 0: 全部, 1: 未确认, 2: 已发送, 3: 新的, 其余: 星标
    fun getOriginListByType(type: Int): ArrayList<Bing> {
        // Any type outside 0 to 3 falls to the star list, and a list that was never posted gives a
        // fresh empty ArrayList that is not stored.
        return when (type) {
            0 -> {
                _allBingList.value
            }
            1 -> {
                _unreadBingList.value
            }
            2 -> {
                _sentBingList.value
            }
            3 -> {
                _newBingList.value
            }
            else -> {
                _starBingList.value
            }
        } ?: ArrayList()
    }




    /**
     * Always drops closed bings and bings flagged isBingNotStar. Tab 1 also drops confirmed bings
     * and tab 3 drops read bings. Example: 5 bings with 1 closed and 2 confirmed leave 4 on tab 0
     * but 2 on tab 1. Types other than 0 to 4 post nothing.
     */
    fun refreshBingListOnMain(type: Int, bingList: ArrayList<Bing>?) {
        val bingFilterCancel = bingList?.let { ArrayList(it.filter { !it.closed }) }
        val bingFilterNotStar = bingFilterCancel?.run { ArrayList(filter { !it.isBingNotStar() }) }

        // LiveData.value may only be set on the main thread, and flow callbacks here may run
        // elsewhere.
        viewModelScope.launch(Dispatchers.Main) {
            when (type) {
                0 -> {
                    _allBingList.value = bingFilterNotStar
                }
                1 -> {
                    val bingsFilterUnread = bingFilterNotStar?.run {
                        ArrayList(filter { !it.isConfirmed() })
                    }
                    _unreadBingList.value = bingsFilterUnread
                }
                2 -> {
                    _sentBingList.value = bingFilterNotStar
                }
                3 -> {
                    val bingsFilterUnread = bingFilterNotStar?.run {
                        ArrayList(filter { !it.isRead() })
                    }
                    _newBingList.value = bingsFilterUnread
                }
                4 -> {
                    _starBingList.value = bingFilterNotStar
                }
            }
        }

    }



    /**
     * Toggles by bingId: an ID not yet chosen is added and flagged selected, while a chosen one is
     * unflagged and removed. The same list instance is posted again so that observers are
     * notified.
     */
    fun addOrRemoveSelectBing(bing: Bing) {
        val chooseList = _selectBingList.value?:ArrayList()
        chooseList.find { it.bingId==bing.bingId }
            .also { inList->
                if (null==inList) {
                    bing.selected = true
                    chooseList.add(bing)
                } else {
                    bing.selected = false
                    chooseList.remove(bing)
                }
            }
        viewModelScope.launch(Dispatchers.Main) {
            _selectBingList.value = chooseList
        }
    }

    /**
     * Posts a new empty list; the selected flags on the Bing objects are not reset here.
     */
    fun clearSelectBing() {
        viewModelScope.launch(Dispatchers.Main) {
            _selectBingList.value = ArrayList()
        }
    }

    /**
     * The caller's list becomes the selection itself, so later toggles mutate that list.
     */
    fun selectAllBing(bingList: ArrayList<Bing>) {
        viewModelScope.launch(Dispatchers.Main) {
            _selectBingList.value = bingList
        }
    }

    fun loadDeletedBingRemote(context: Context) {
    }


    /**
     * On success, the IDs go to the recycle path (moveToRecycle = true). On failure, a delete-fail
     * toast is shown and the lists stay unchanged.
     */
    fun deleteIdsRemote(
        bingMainFragment: BingMainFragment,
        deleteIds: List<String>,
    ) {
        repository.deleteBings(bingMainFragment.requireContext(), deleteIds)
            .flowOn(Dispatchers.IO)
            .onEach {
                afterDeleteRemoteSuccess(bingMainFragment,deleteIds,true)
            }
            .catch {
                viewModelScope.launch(Dispatchers.Main) {
                    AtworkToast.showResToast(R.string.delete_fail)
                }
            }
            .launchIn(viewModelScope)

    }


    fun markBingsConfirmRemote(
        bingMainFragment: BingMainFragment,
        markConfirmList: List<String>,
    ) {
        // Sends one confirm request per ID, and the count refreshes after each one. A failed
        // request shows the confirm-fail toast and leaves the lists and select mode as they are.
        val bingDetailRepository = BingDetailRepository()
        markConfirmList.forEachIndexed { index, id->
            bingDetailRepository.confirmBing(bingMainFragment.requireContext(), id)
                .flowOn(Dispatchers.IO)
                .onEach {
                    BingManagerV2.INSTANCE.refreshBingCount(appContext)
                   // Only the success for the last index applies the confirmed state to the lists
                   // and leaves select mode.
                   if (index==markConfirmList.size-1) {
                       afterConfirmedRemoteSuccess(bingMainFragment, markConfirmList)
                   }
                }
                .catch {
                    viewModelScope.launch(Dispatchers.Main) {
                        AtworkToast.showResToast(R.string.bing_confirm_fail)
                    }
                }
                .launchIn(viewModelScope)
        }
    }


    fun updateDeleteIds(deleteIds: List<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            _deleteBingIds.value = deleteIds
        }
    }


    /**
     * Does nothing if the bing is not in the manager cache. The new star state is the opposite of
     * the cached one.
     */
    fun starBing(activity: FragmentActivity,bingId: String?) {
        val bingInCache = BingManagerV2.INSTANCE.getBingInCache(bingId) ?: return
        val isStarred = !bingInCache.isStarred()
        val progress = ProgressDialogHelper(activity)
        progress.show()

        BingDetailRepository().starBing(activity, bingId, isStarred)
            .flowOn(Dispatchers.IO)
            .onEach {
                // The cached object is updated only after the server accepts the change.
                bingInCache.setStar(isStarred)
                val localIntent = Intent("ACTION_STAR_BING")
                localIntent.putExtra("INTENT_STAR_BING_ID_KEY", bingId)
                // The local broadcast carries the bing ID so that other screens holding this bing
                // can update their star state.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent)

                viewModelScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    AtworkToast.showToast(if (isStarred) activity.getString(R.string.bing_star_success)  else activity.getString(R.string.bing_unstar_success))
                }

            }.catch {
                viewModelScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    AtworkToast.showToast(if (isStarred) activity.getString(R.string.bing_star_fail)  else activity.getString(R.string.bing_unstar_fail))
                }
            }
            .launchIn(viewModelScope)
    }








    /**
     * Confirmed bings are marked on every tab, because the same bing can appear in several lists.
     */
    fun afterConfirmedRemoteSuccess(bingMainFragment: BingMainFragment,markReadList: List<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            arrayListOf(0, 1, 2, 3, 4).forEach { type->
                // 获取对应的LiveData中的bingList
                val bingList = getOriginListByType(type)
                // 将列表中对应的bing标记为已确认
                markReadList.forEach { bingId->
                    bingList.find { it.bingId==bingId }?.markAsConfirm()
                }
                // Tab 1 lists only unconfirmed bings, so confirmed ones are removed from its list
                // before refreshing.
                val updateList = if (type==1) {
                    val newList = ArrayList<Bing>()
                    newList.addAll(bingList.filter { !it.isConfirmed() })
                    newList
                } else {
                    bingList
                }
                refreshBingListOnMain(type,updateList)
            }
            // After every tab is updated, the fragment leaves select mode and a success toast is
            // shown.
            bingMainFragment.changeNotSelectMode()
            AtworkToast.showResToast(R.string.bing_confirm_success)
        }
    }


    /**
     * Merges the new IDs into the session's deleted list, so earlier deletes stay hidden too. If
     * no deleted list has been posted yet, the merged list is null and an empty list is stored.
     */
    fun afterDeleteRemoteSuccess(bingMainFragment: BingMainFragment,
                                         deleteIds: List<String>,
                                         moveToRecycle:Boolean
    ) {
        val newLeakList = deleteBingIds.value?.toMutableList()
        newLeakList?.addAll(deleteIds)
        // Only a recycle-bin delete saves the full ID list to BingShareInfo; the same flag also
        // chooses between the delete and recall toasts.
        if (moveToRecycle) {
            BingShareInfo.getInstance()
                .setDeleteIds(bingMainFragment.requireContext(), newLeakList?:ArrayList())
        }

        viewModelScope.launch(Dispatchers.Main) {
            updateDeleteIds((newLeakList)?:ArrayList())
            arrayListOf(0, 1, 2, 3, 4).forEach { type->
                // 获取对应的LiveData中的bingList
                val bingList = getOriginListByType(type)
                // 同时从bingList中，将已被删除的元素删除
                newLeakList?.forEach { deleteId->
                    bingList.forEach {
                        // Clears the selection flag on every remaining bing, because select mode
                        // ends below.
                        it.selected = false
                    }
                    bingList.find { it.bingId==deleteId }?.let {
                        bingList.remove(it)
                    }
                }
                // 直接重新更新列表（走过滤流程）
                refreshBingListOnMain(type,bingList)
            }
            bingMainFragment.changeNotSelectMode()
            AtworkToast.showResToast(if (moveToRecycle) R.string.delete_success else R.string.bing_receall_success)
        }
    }



}
