/*
 * Shows the user's favorites in a list with a title bar, an empty-state view, a header, a usage
 * footer and a batch-action bar. Data arrives in two stages: a Loader supplies an initial list,
 * and its completion starts a remote fetch. Results from that fetch, deletes and broadcast
 * refreshes all come back as messages to the handler. The handler asks FavoriteManager to query
 * favorites and redraws from allList. allList is the shared state that click positions index into,
 * and isSelectMode decides whether taps select items, open them or are ignored; the header view is
 * attached only in normal mode.
 */
package com.velbevan.workplus.module.favorite.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.module.favorite.FavoriteLoader
import com.velbevan.workplus.module.favorite.FavoritesAdapter
import com.velbevan.workplus.module.favorite.activity.FavoriteSearchDetailActivity
import com.velbevan.workplus.module.favorite.component.FavoriteFooterView
import com.velbevan.workplus.module.favorite.component.FavoriteHeaderView
import com.velbevan.workplus.module.favorite.showDeleteFavTips
import com.velbevan.workplus.module.favorite.showFavoriteByType
import com.velbevan.workplus.module.favorite.popupSelection
import com.velbevan.workplus.module.favorite.multiForwardFavorite
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.shared.FavoriteShareInfo
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.ctxApp
import com.w6s.model.favorite.Favorite

class FavoriteFragment : BackHandledFragment() {
    /**
     * Set in onAttach, so it is ready before onCreateView, onBackPressed and the loader callbacks
     * use it.
     */
    lateinit var activity: Activity

    var rightTitle: TextView? = null
    var searchBtn: ImageView? = null
    var tvTiitle: TextView? = null
    var backBtn: ImageView? = null
    var favoriteListView: ListView? = null
    var noFavoriteView: View? = null
    var tvNoFavorite: TextView? = null

    var optLayout: View? = null
    var sendFavoriet: RelativeLayout? = null
    var delFavorite: RelativeLayout? = null
    var footerViewView: FavoriteFooterView? = null
    var headerViewView: FavoriteHeaderView? = null


    /**
     * True while multi-select is active; only changeMoreViewToNormal changes it, which keeps it in
     * step with the header, the action bar and the title.
     */
    var isSelectMode = false
    var favoriteAdapter: FavoritesAdapter? = null

    val favoriteLoaderManager = FavoriteLoaderManager()
    /**
     * Holds favorites in the order the adapter shows them; click handlers turn a ListView position
     * into an index here, subtracting one for the header when it is attached.
     */
    var allList = mutableListOf<Favorite>()

    companion object {
        const val ACTION_REFRESH_FAVORITE_LIST = "ACTION_REFRESH_FAVORITE_LIST"
        const val ACTION_RICH_TEXT_CLICK = "ACTION_RICH_TEXT_CLICK"
        const val ACTION_RICH_TEXT_LONG_CLICK = "ACTION_RICH_TEXT_LONG_CLICK"
        const val DATA_RICH_TEXT_CLICK = "DATA_RICH_TEXT_CLICK"

        const val TAG_REQUEST_CODE = 1000


        // Values of Message.what that the handler switches on. Only code 1 is posted inside this
        // class; the others arrive from the FavoriteManager calls and favorite helpers the handler
        // is passed to.
        const val favoriteRemoteLoadedCode = 1
        const val favoriteDeletedCode = 2
        const val favoriteQueryedCode = 3
        const val favoriteShowMoreCode = 4
        const val favoriteShowDeleteCode = 5
        const val favoriteShowNormalCode = 6
        const val favoriteUsageRefreshCode = 7

        // Passed as the limit of the single remote fetch that onLoadFinished starts from offset 0.
        const val FAVORITE_FETCH_LIMIT = 100
    }

    /**
     * A refresh broadcast posts code 1, so it follows the same reset-and-requery path as a
     * finished remote load.
     */
    val refreshListReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            handler.obtainMessage(favoriteRemoteLoadedCode).sendToTarget()
        }
    }

    /**
     * Rich-text taps arrive here rather than as list item clicks. In select mode they only change
     * the selection while the header is detached; otherwise the favorite is opened. A long-click
     * intent must carry the favorite extra, because it is dereferenced with !!.
     */
    val richTextClickReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            when(p1?.action) {
                ACTION_RICH_TEXT_CLICK -> {
                    if(isSelectMode) {
                        if(headerViewView != null && headerViewView?.isShown == false) {
                            p1.getParcelableExtra<Favorite>(DATA_RICH_TEXT_CLICK)?.let {
                                favoriteAdapter?.setSelectFavorite(it)
                            }
                            showSelected()
                        }
                    } else {
                        p1.getParcelableExtra<Favorite>(DATA_RICH_TEXT_CLICK)?.let {
                            showFavoriteByType(lifecycleActivity, fragmentManager, it)
                        }
                    }
                }

                ACTION_RICH_TEXT_LONG_CLICK -> {
                    val favorite = p1.getParcelableExtra<Favorite>(DATA_RICH_TEXT_CLICK)
                    popupSelection(lifecycleActivity, childFragmentManager, favorite!!, handler)
                }
            }
        }

    }

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so handleMessage
     * runs on that thread.
     */
    val handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Select mode is left first so stale selections and the removed header are reset
                // before the list changes. The query result comes back as code 3.
                favoriteRemoteLoadedCode, favoriteDeletedCode -> {
                    if (isSelectMode) {
                        changeMoreViewToNormal(true)
                        favoriteAdapter?.selectedList?.clear()
                    }
                    FavoriteManager.getInstance().queryFavorites(lifecycleActivity, this)
                }

                favoriteQueryedCode -> {
                    allList.clear()
                    // msg.obj must be a MutableList<Favorite>. The cast is unchecked, and allList
                    // now refers to that same list object.
                    allList = msg.obj as MutableList<Favorite>
                    lifecycleActivity?.runOnUiThread {
                        showFavorites()
                    }
                }

                favoriteShowDeleteCode -> {
                    // A single favorite is wrapped in a one-element id list so the same
                    // confirmation flow as batch delete is reused.
                    val favorite = msg.obj as Favorite
                    val list = ArrayList<String>()
                    list.add(favorite.favoriteId)
                    showDeleteFavTips(lifecycleActivity, list, this)

                }

                favoriteShowMoreCode -> {
                    // Code 4 enters select mode (normalStatus false), and code 6 returns to normal
                    // mode.
                    changeMoreViewToNormal(false)
                }

                favoriteShowNormalCode -> {
                    changeMoreViewToNormal(true)
                }

                favoriteUsageRefreshCode -> {
                    // Sent in reply to getFavoriteUsage from onResume; it redraws the footer's
                    // usage text.
                    showCost()
                }

            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        favoriteAdapter = FavoritesAdapter(activity)
        // The adapter created here is replaced in onViewCreated before any list is attached to it.
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun findViews(view: View?) {
        // All four title-bar views are looked up inside the title_bar_favorite layout. Because
        // every step uses a null-safe call, a missing view leaves the field null.
        rightTitle = view?.findViewById<View>(R.id.title_bar_favorite)?.findViewById(com.velrolor.R.id.title_bar_common_right_text)
        rightTitle?.setVisibility(View.GONE)

        searchBtn = view?.findViewById<View>(R.id.title_bar_favorite)?.findViewById(com.velrolor.R.id.title_bar_common_right_img)
        searchBtn?.setVisibility(View.VISIBLE)

        tvTiitle = view?.findViewById<View>(R.id.title_bar_favorite)?.findViewById(com.velbevan.webview.R.id.title_bar_common_title)
        tvTiitle?.setText(R.string.favorite)

        backBtn = view?.findViewById<View>(R.id.title_bar_favorite)?.findViewById(com.velbevan.webview.R.id.title_bar_common_back)

        favoriteListView = view?.findViewById(R.id.lv_favorite_list) as ListView?
        noFavoriteView = view?.findViewById(R.id.layout_no_favorite)
        tvNoFavorite = noFavoriteView?.findViewById(com.velrolor.R.id.tv_no_data)
        tvNoFavorite?.setText(R.string.no_favorites)

        optLayout = view?.findViewById(R.id.batch_opt_layout)
        sendFavoriet = optLayout?.findViewById(R.id.share_favorites)
        delFavorite = optLayout?.findViewById(R.id.delete_favorites)

        // The header and footer are only created here; onViewCreated attaches them to the list.
        footerViewView = FavoriteFooterView(lifecycleActivity)
        headerViewView = FavoriteHeaderView(lifecycleActivity)
        favoriteListView?.setHeaderDividersEnabled(false)
        favoriteListView?.setFooterDividersEnabled(false)

        // On the first call this may return early if the fragment is not yet added, since
        // refreshSkinUI checks isAdded.
        refreshSkinUI()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the footer text before the footer is added to the list.
        showCost()
        favoriteListView?.addFooterView(footerViewView)
        favoriteListView?.addHeaderView(headerViewView)
        favoriteAdapter = FavoritesAdapter(mActivity)
        favoriteListView?.setAdapter(favoriteAdapter)
        // The adapter reports a Favorite, so its index is turned back into a header-offset
        // position. For example, index 2 becomes position 3, and handleLongClick reads allList[2].
        // A favorite not found gives -1 + 1 = 0, which handleLongClick ignores.
        favoriteAdapter?.onFavoriteListItemLongClickListener = object : FavoritesAdapter.OnFavoriteListItemLongClickListener {
            override fun onLongClick(favorite: Favorite?) {
                favorite?.let {
                    // list positions are offset by the header view
                    handleLongClick(allList.indexOf(it)+1)
                }
            }
        }
        registerBroadcast()
        registerListener()
        // forceLoad starts loading immediately; onLoadFinished then shows the local list and
        // starts the remote fetch.
        loaderManager.initLoader(0, null, favoriteLoaderManager).forceLoad()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the usage footer is re-requested each time the screen returns;
        // the reply is code 7.
        UserAsyncNetService.getInstance().getCustomizationInfo(lifecycleActivity, null)
        FavoriteManager.getInstance().getFavoriteUsage(context, handler)
    }

    fun registerListener()  {
        backBtn?.setOnClickListener{
            // In select mode the back arrow only leaves select mode; otherwise it behaves like
            // system back.
            if (isSelectMode) {
                changeMoreViewToNormal(true)
            } else {
                onBackPressed();
            }
        }

        favoriteListView?.setOnItemClickListener { parent, view, position, id ->
            if (isSelectMode && headerViewView != null && !headerViewView!!.isShown) {
                // without the header, positions map directly; the footer lies past the list
                if (position < allList.size) {
                    val favorite = allList[position]
                    favoriteAdapter?.setSelectFavorite(favorite)
                    showSelected()
                }
            }else {
                // With the header attached, position 0 is the header and allList.size + 1 is the
                // footer. With 5 items, positions 1–5 map to indexes 0–4, while 0 and 6 are
                // ignored.
                if(position == 0 || position >= allList.size + 1) {
                    return@setOnItemClickListener
                }
                var favorite = allList[position - 1]
                if (isSelectMode) {
                    favorite?.let {
                        favoriteAdapter?.setSelectFavorite(it)
                    }
                    showSelected()
                } else {
                    favorite?.let {
                        showFavoriteByType(lifecycleActivity, fragmentManager, it)
                    }
                }
            }
        }

        favoriteListView?.setOnItemLongClickListener { parent, view, position, id ->
            handleLongClick(position)
            // Returning true consumes the long press, so no item click follows it.
            true
        }

        searchBtn?.setOnClickListener(View.OnClickListener {
            startActivity(FavoriteSearchDetailActivity.getIntent(lifecycleActivity))
        })

        sendFavoriet?.setOnClickListener (View.OnClickListener {
            // Nothing happens when the selection is empty. The adapter must exist here, because
            // selectedList is read with !!.
            if(favoriteAdapter?.selectedList!!.isNotEmpty()) {
                multiForwardFavorite(mActivity, favoriteAdapter?.selectedList!!, false, handler)
            }
        })

        delFavorite?.setOnClickListener(View.OnClickListener {
            if(favoriteAdapter?.selectedList!!.isNotEmpty()) {
                // Selected favorites are reduced to their ids, which is the form showDeleteFavTips
                // takes for both single and batch delete.
                val list = ArrayList<String>()
                favoriteAdapter?.selectedList!!.forEach { item ->
                    list.add(item.favoriteId)
                }
                showDeleteFavTips(lifecycleActivity, list, handler)
            }
        })
    }

    /**
     * Expects a header-offset position, as produced by the list listener and by the adapter
     * callback in onViewCreated.
     */
    private fun handleLongClick(position: Int) {
        // position 0 is the header view
        if (position == 0 || position >= allList.size + 1) {
            return;
        }
        if (isSelectMode) {
            // Long presses do nothing in select mode, so the popup never opens over a selection.
            return;
        }

        var favorite = allList[position -1]
        favorite?.let {
            popupSelection(lifecycleActivity, childFragmentManager, it, handler)
        }
    }

    private fun showSelected() {
        if(tvTiitle != null) {
            // The title shows the number of selected items through the selected_favorite_count
            // format string.
            tvTiitle?.setText(String.format(getString(R.string.selected_favorite_count), favoriteAdapter?.selectedList?.size))
        }
    }

    private fun showCost() {
        // Whitelisted users get no usage text, and the footer keeps whatever it showed before.
        if (FavoriteShareInfo.getInstance().getFavWhiteList(lifecycleActivity)) {
            return
        }

        val totalCost: Long = FavoriteShareInfo.getInstance().getFavTotalCost(lifecycleActivity)
        // The remaining quota is the domain limit minus the stored total cost. For example, a
        // limit of 500 and a cost of 120 gives 380; if the cost exceeds the limit, the result is
        // negative.
        val available: Long = DomainSettingsManager.getInstance().userFavoriteLimit - totalCost
        if (footerViewView != null) {
            footerViewView!!.setFooterText(totalCost, available)
        }
    }

    /**
     * @param normalStatus
     * 正常转多选
     * 多选转正常
     */
    private fun changeMoreViewToNormal(normalStatus: Boolean) {
        // Switching mode in either direction always drops the current selection.
        favoriteAdapter?.selectedList!!.clear()
        isSelectMode = !normalStatus
        favoriteAdapter?.setSelectMode(isSelectMode)
        if (normalStatus) {
            // The header is re-added only when none is attached, so repeated normal-mode calls
            // (such as a refresh while already normal) never add it twice.
            if (favoriteListView != null && favoriteListView!!.headerViewsCount == 0) {
                favoriteListView?.addHeaderView(headerViewView)
            }
        } else {
            // Removing the header shifts every position down by one. Click handlers detect this
            // through headerViewView.isShown, which is false once the header is detached.
            favoriteListView?.removeHeaderView(headerViewView)
        }
        optLayout?.setVisibility(if (normalStatus) View.GONE else View.VISIBLE)
        searchBtn?.setVisibility(if (!normalStatus) View.GONE else View.VISIBLE)

        if (normalStatus) {
            backBtn?.setImageResource(com.velrolor.R.mipmap.icon_back)
        } else {
            backBtn?.setImageResource(R.mipmap.icon_remove_back)
        }
        if (normalStatus) {
            tvTiitle?.setText(R.string.favorite)
        } else {
            showSelected()
        }
    }

    private fun showFavorites() {
        // An empty result shows the empty view and also empties the adapter, since
        // setFavoritesList ignores an empty list.
        if (allList.isEmpty()) {
            noFavoriteView?.setVisibility(View.VISIBLE)
            favoriteAdapter?.clearData()
        } else {
            noFavoriteView?.setVisibility(View.GONE)
            favoriteAdapter?.setFavoritesList(allList, "")
        }
    }

    private fun registerBroadcast() {
        val filter = IntentFilter(ACTION_REFRESH_FAVORITE_LIST)
        // Registered here in onViewCreated and removed in onDestroy. Both sides use the
        // application context, so they reach the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(requireActivity().applicationContext).registerReceiver(refreshListReceiver, filter)

        val richTextFilter = IntentFilter().apply {
            addAction(ACTION_RICH_TEXT_CLICK)
            addAction(ACTION_RICH_TEXT_LONG_CLICK)
        }
        LocalBroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(richTextClickReceiver, richTextFilter)
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(refreshListReceiver)
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(richTextClickReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for TAG_REQUEST_CODE triggers a requery, and it bypasses the
        // select-mode reset that code 1 performs.
        if (requestCode == TAG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            FavoriteManager.getInstance().queryFavorites(lifecycleActivity, handler)
        }
    }

    override fun onDestroy() {
        unRegisterBroadcast()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // In select mode, back leaves select mode and returns false. Otherwise it finishes the
        // host activity and returns true.
        if (isSelectMode) {
            changeMoreViewToNormal(true)
            return false
        } else {
            activity.finish()
        }
        return true
    }

    override fun applySkin() {
        super.applySkin()
        refreshSkinUI()
    }


    private fun refreshSkinUI() {
        // Resources and mActivity are needed below, so nothing is done until the fragment is
        // added.
        if (!isAdded) {
            return
        }

        val displayInfo = DisplayInfo(
            iconfontRes = com.velrolor.R.string.w6s_skin_c_secondary_text_icf_search,
            iconRes = com.velrolor.R.mipmap.icon_search_dark,
            sizePx = resources.getDimension(com.velrolor.R.dimen.w6s_skin_c_secondary_text_icf_search).toInt()
        )
        // The skin colour tints the search icon font, so the search
        // icon follows the current theme.
        displayInfo.tintColorInt = SkinThemeResource.getColor(mActivity, com.velrolor.R.color.skin_icf_primary)

        searchBtn?.let { ImageDisplayHelper.displayImage(it, displayInfo = displayInfo) }
    }

    /**
     * Loader callbacks for the local list; initLoader in onViewCreated and forceLoad start them.
     */
    inner class FavoriteLoaderManager : LoaderManager.LoaderCallbacks<List<Favorite>> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<Favorite>> {
            return FavoriteLoader(context!!)
        }

        override fun onLoadFinished(loader: Loader<List<Favorite>>, favorites: List<Favorite>) {
            // Starts the remote fetch from offset 0, passing the stored refresh time and the
            // handler. Any message it posts is handled there.
            FavoriteManager.getInstance().getFavoritesRemote(
                activity,
                0,
                FAVORITE_FETCH_LIMIT,
                FavoriteShareInfo.getInstance().getFavRefreshTime(lifecycleActivity),
                ArrayList(),
                handler
            )
            // The loader's list must really be mutable for this cast. The local list is shown at
            // once, without waiting for the remote fetch.
            allList = favorites as MutableList<Favorite>
            showFavorites()
        }

        override fun onLoaderReset(resetData: Loader<List<Favorite>>) { }
    }
}
