/*
 * Shows the favorites of one FavoriteType in a list, first loaded through a LoaderManager loader
 * and later reloaded through FavoriteManager, which replies to the handler. Both paths end in
 * showContent, which narrows the raw list into favoriteList with filterFavorite and then hands it
 * to FavoritesAdapter or shows the empty view. Item taps either open a favorite or toggle its
 * selection, depending on isSelectMode. changeMoreViewToNormal switches that mode along with the
 * title bar and the batch bar. The forward, delete and popup helpers report back through the same
 * handler, whose change message clears the list, leaves select mode and queries again.
 */
package com.velbevan.workplus.module.favorite.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.velbevan.workplus.module.favorite.FavoriteSearchLoader
import com.velbevan.workplus.module.favorite.FavoritesAdapter
import com.velbevan.workplus.module.favorite.multiForwardFavorite
import com.velbevan.workplus.module.favorite.popupSelection
import com.velbevan.workplus.module.favorite.sendRefreshFavoriteListBroadcast
import com.velbevan.workplus.module.favorite.showDeleteFavTips
import com.velbevan.workplus.module.favorite.showFavoriteByType
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.FavoriteType
import com.w6s.model.favorite.Favorite

/**
 * Must be created with arguments holding a FavoriteType under ARGUMENT_FAVORITE_TYPE, because
 * initData reads that entry with a non-null cast.
 */
class FavoriteSearchByTypeFragment : BackHandledFragment() {

    /**
     * Host activity saved in onAttach; onBackPressed finishes it when the fragment is not in
     * select mode.
     */
    var activity: Activity? = null

    var searchedList: ListView? = null
    var nothingView: View? = null
    var nothingTv: TextView? = null

    var backBtn: ImageView? = null
    var titleTv: TextView? = null
    var tvCancel: TextView? = null

    var optLayout: View? = null
    var sendFavoriet: ImageView? = null
    var delFavorite: ImageView? = null

    var favoriteAdapter: FavoritesAdapter? = null
    var favoriteType: FavoriteType? = null


    /**
     * Rows behind the list view; click positions index straight into it, so it has to match what
     * the adapter was last given. filterFavorite may clear and refill it, or replace it with the
     * loaded list object itself.
     */
    var favoriteList: MutableList<Favorite> = mutableListOf()

    /**
     * One callbacks instance, used for loader id 0 in initData.
     */
    var favoriteSearchLoader: SearchByTypeLoader = SearchByTypeLoader()

    /**
     * Changed only by changeMoreViewToNormal; decides whether taps select or open, whether long
     * press shows the popup, and what back does.
     */
    var isSelectMode: Boolean = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.favorite_type_search_fragment, container, false)
    }

    /**
     * Looks up every view from the inflated layout and sets the fixed texts of the empty view and
     * the cancel label; later code reaches views only through these nullable fields.
     */
    override fun findViews(view: View?) {
        searchedList = view?.findViewById(R.id.searched_list)

        nothingView = view?.findViewById(R.id.layout_no_favorite)
        nothingTv = nothingView?.findViewById(R.id.tv_no_data)
        nothingTv?.text = getString(R.string.no_favorites)

        backBtn = view?.findViewById(R.id.title_bar_common_back)

        titleTv = view?.findViewById(R.id.title_bar_common_title)
        tvCancel = view?.findViewById(R.id.title_bar_common_left_title)
        tvCancel?.setText(R.string.cancel)

        optLayout = view?.findViewById(R.id.batch_opt_layout)
        sendFavoriet = optLayout?.findViewById(R.id.share_favorites)
        delFavorite = optLayout?.findViewById(R.id.delete_favorites)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        registerListener()
    }

    private fun initData() {
        favoriteType = arguments?.get(FavoriteSearchByTypeFragment.ARGUMENT_FAVORITE_TYPE) as FavoriteType

        // VIDEO and IMAGE share one title, and any type not listed leaves the title as inflated.
        when (favoriteType) {
            FavoriteType.LINK -> titleTv?.text = getString(R.string.message_type_link)

            FavoriteType.VOICE -> titleTv?.text = getString(R.string.audio3)

            FavoriteType.TEXT -> titleTv?.text = getString(R.string.common_text)

            FavoriteType.FILE -> titleTv?.text = getString(R.string.file)

            FavoriteType.CHAT_RECODE -> titleTv?.text = getString(R.string.session_multipart_chat)

            FavoriteType.VIDEO,
            FavoriteType.IMAGE -> titleTv?.text = getString(R.string.favorite_image_and_video)

            FavoriteType.OTHER -> titleTv?.text = getString(R.string.others)

            else -> {}
        }

        favoriteAdapter = FavoritesAdapter(mActivity)
        searchedList?.adapter = favoriteAdapter

        // forceLoad starts loader id 0 right away; onLoadFinished in SearchByTypeLoader then
        // passes the result to showContent.
        loaderManager.initLoader(0, null, favoriteSearchLoader).forceLoad()
    }

    private fun registerListener() {
        backBtn?.setOnClickListener {
            onBackPressed()
        }

        // Position is used as an index into favoriteList, which relies on the adapter showing that
        // list in the same order.
        searchedList?.setOnItemClickListener { parent, view, position, id ->
            val favorite = favoriteList?.get(position)
            if (isSelectMode) {
                favorite?.let {
                    favoriteAdapter?.setSelectFavorite(it)
                }
            } else {
                favorite?.let {
                    showFavoriteByType(lifecycleActivity, fragmentManager, it)
                }
            }
        }

        // Outside select mode a long press opens the selection popup, whose choices come back to
        // the handler; returning true consumes the event.
        searchedList?.setOnItemLongClickListener { parent, view, position, id ->
            if (!isSelectMode) {
                val favoritePos = favoriteList?.get(position)
                favoritePos?.let {
                    popupSelection(lifecycleActivity, childFragmentManager, it, handler)
                }
            }

            //  为true 不触发 short click 事件
            true
        }

        // Empty listeners make the batch bar consume taps and long presses, so they are not passed
        // to the list beneath it.
        optLayout?.setOnClickListener {  }

        optLayout?.setOnLongClickListener {
            //  为true 不触发 short click 事件
            true
        }

        // Forwards only when at least one item is selected, passing the handler so the outcome
        // comes back as a message.
        sendFavoriet?.setOnClickListener {
            if (favoriteAdapter?.selectedList!!.isNotEmpty()) {
                multiForwardFavorite(lifecycleActivity!!, favoriteAdapter?.selectedList!!, false, handler)
            }
        }
        // Collects the ids of the selected favorites and asks for confirmation before deleting; an
        // empty selection does nothing.
        delFavorite?.setOnClickListener {
            if (favoriteAdapter?.selectedList!!.isNotEmpty()) {
                val favoriteIds = mutableListOf<String>()
                for (favorite in favoriteAdapter?.selectedList!!) {
                    favoriteIds.add(favorite.favoriteId)
                }

                showDeleteFavTips(lifecycleActivity, favoriteIds, handler)
            }
        }

        tvCancel?.setOnClickListener {
            changeMoreViewToNormal(true)
        }


    }

    /**
     * true returns to normal mode and false enters select mode; for example, false sets
     * isSelectMode to true, shows cancel and the batch bar, and hides back and the title. The
     * selection is always cleared first.
     */
    private fun changeMoreViewToNormal(normalStatus: Boolean) {
        favoriteAdapter?.selectedList!!.clear()
        isSelectMode = !normalStatus
        favoriteAdapter?.setSelectMode(isSelectMode)
        tvCancel?.visibility = if (normalStatus) View.GONE else View.VISIBLE
        optLayout?.visibility = if (normalStatus) View.GONE else View.VISIBLE
        backBtn?.visibility = if (normalStatus) View.VISIBLE else View.GONE
        titleTv?.visibility = if (normalStatus) View.VISIBLE else View.GONE
    }

    /**
     * Queries again by the current type and passes the handler, so the result reaches showContent
     * through the handler's result message.
     */
    private fun research() {
        FavoriteManager.getInstance().queryFavoriteByType(lifecycleActivity, favoriteType, handler)
    }

    /**
     * Handler() with no looper binds to the thread that creates the fragment; the helper functions
     * above post their results here.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                // search result arrived
                FavoriteFragment.favoriteQueryedCode -> {
                    showContent(msg.obj as MutableList<Favorite>)
                }

                // favorites changed, query again
                FavoriteFragment.favoriteDeletedCode -> {
                    favoriteList?.clear()
                    if (isSelectMode) {
                        changeMoreViewToNormal(true)
                        favoriteAdapter?.selectedList?.clear()
                    }
                    // Re-queries this screen, then broadcasts so other favorite lists refresh too.
                    research()
                    sendRefreshFavoriteListBroadcast(lifecycleActivity!!)
                }
                // ask before deleting a single favorite
                FavoriteFragment.favoriteShowDeleteCode -> {
                    // A single delete from the popup goes through the same confirmation dialog as
                    // the batch delete, with a one-element id list.
                    val favorite = msg.obj as Favorite
                    val ids = mutableListOf<String>()
                    ids.add(favorite.favoriteId)

                    showDeleteFavTips(lifecycleActivity, ids, this)
                }
                // enter multi-select mode
                FavoriteFragment.favoriteShowMoreCode -> {
                    changeMoreViewToNormal(false)
                }

                // leave multi-select mode
                FavoriteFragment.favoriteShowNormalCode -> {
                    changeMoreViewToNormal(true)
                }
            }
        }
    }

    /**
     * Filters first, so the empty check sees only the kept items; the adapter update is posted to
     * the UI thread because this can also run from handler messages.
     */
    private fun showContent(data: List<Favorite>?) {
        filterFavorite(data)

        if (ListUtil.isEmpty(favoriteList)) {
            showNoFavorite()
            return
        }

        requireActivity().runOnUiThread {
            searchedList?.visibility = View.VISIBLE
            nothingView?.visibility = View.GONE
            favoriteAdapter?.setFavoritesList(favoriteList, "")
        }
    }

    /**
     * OTHER keeps reference messages, rich text and location shares, and LINK keeps shares that
     * are not locations. For example, a ShareChatMessage whose shareType matches ShareType.Loc
     * ignoring case lands under OTHER and never under LINK. Every other type takes the loaded list
     * unchanged.
     */
    private fun filterFavorite(data: List<Favorite>?) {
        if (FavoriteType.OTHER == favoriteType) {
            favoriteList.clear()

            data?.forEach { favItem ->
                if (favItem.dataMessage is ReferenceMessage) {
                    favoriteList.add(favItem)
                } else if (favItem.dataMessage is ShareChatMessage) {
                    val shareChatMessage = favItem.dataMessage as ShareChatMessage
                    if (ShareChatMessage.ShareType.Loc.toString().equals(shareChatMessage.shareType, true)) {
                        favoriteList.add(favItem)
                    }
                } else if (favItem.dataMessage is RichTextChatMessage) {
                    favoriteList.add(favItem)
                }

            }
        } else if (FavoriteType.LINK == favoriteType) {
            favoriteList.clear()

            data?.forEach { favItem ->
                if (favItem.dataMessage is ShareChatMessage) {
                    val shareChatMessage = favItem.dataMessage as ShareChatMessage
                    if (!ShareChatMessage.ShareType.Loc.toString().equals(shareChatMessage.shareType, true)) {
                        favoriteList.add(favItem)
                    }
                }
            }
        } else {
            // Uses the loaded list object itself, not a copy, so later clears of favoriteList also
            // clear it.
            favoriteList = data as MutableList<Favorite>
        }

    }

    /**
     * Hides the list and shows the empty view with the text set in findViews.
     */
    private fun showNoFavorite() {
        searchedList?.visibility = View.GONE
        nothingView?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // An OK result for request FavoriteFragment.TAG_REQUEST_CODE leads to the same re-query and
        // refresh broadcast as the handler's change message.
        if (requestCode == FavoriteFragment.TAG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            research()
            sendRefreshFavoriteListBroadcast(lifecycleActivity!!)
        }
    }

    /**
     * In select mode, back only leaves that mode and returns false; otherwise it finishes the host
     * activity and returns true.
     */
    override fun onBackPressed(): Boolean {
        if (isSelectMode) {
            changeMoreViewToNormal(true)
            return false;
        }
        activity?.finish()
        return true
    }


    /**
     * onCreateLoader builds a FavoriteSearchLoader for the current favoriteType, so initData sets
     * the type before starting the loader.
     */
    inner class SearchByTypeLoader : LoaderManager.LoaderCallbacks<List<Favorite>> {
        override fun onCreateLoader(p0: Int, p1: Bundle?): Loader<List<Favorite>> {
            return FavoriteSearchLoader(context!!, favoriteType)
        }

        override fun onLoadFinished(p0: Loader<List<Favorite>>, data: List<Favorite>?) {
            showContent(data)
        }

        override fun onLoaderReset(p0: Loader<List<Favorite>>) {
        }
    }

    companion object {
        /**
         * Argument key under which the caller stores the FavoriteType read by initData.
         */
        const val ARGUMENT_FAVORITE_TYPE: String = "ARGUMENT_FAVORITE_TYPE"
    }

}
