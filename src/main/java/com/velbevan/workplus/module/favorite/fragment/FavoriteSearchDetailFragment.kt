/*
 * Searches the user's favorites by typed text and an optional tag, lists the matches, and lets the
 * user open one or pick several to forward or delete. Each edit stamps a new random key and posts
 * a SearchRunnable 200 ms later; only the runnable and the query result carrying the newest key
 * are applied, so stale searches are dropped. The handler is passed to the popup, delete and
 * forward helpers, and its message codes switch between normal and multi-select mode or rerun the
 * search. Tags load once through a loader into a flow layout, and tapping one reruns the search
 * with that tag.
 */
package com.velbevan.workplus.module.favorite.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.velbevan.workplus.module.favorite.FavoriteTagAdapter
import com.velbevan.workplus.module.favorite.FavoriteTagLoader
import com.velbevan.workplus.module.favorite.FavoritesAdapter
import com.velbevan.workplus.module.favorite.multiForwardFavorite
import com.velbevan.workplus.module.favorite.popupSelection
import com.velbevan.workplus.module.favorite.sendRefreshFavoriteListBroadcast
import com.velbevan.workplus.module.favorite.showDeleteFavTips
import com.velbevan.workplus.module.favorite.showFavoriteByType
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.listener.TextWatcherAdapter
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.model.favorite.Favorite
import com.w6s.model.favorite.FavoriteTag
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.ArrayList
import java.util.UUID

class FavoriteSearchDetailFragment : BackHandledFragment() {

    var activity: Activity? = null

    var searchView: View? = null
    var myAllTagView: View? = null
    var optLayout: View? = null
    var nothingView: View? = null
    var searchLayout: View? = null
    var delFavorite: ImageView? = null
    var sendFavoriet: ImageView? = null
    var clearBtn: ImageView? = null
    var tvCancel: TextView? = null
    var tvTagTitle: TextView? = null
    var backBtn: ImageView? = null
    var searchTagView: TextView? = null

    var editText: EditText? = null
    var resultListView: ListView? = null
    var allTagsFlowLayout: TagFlowLayout? = null
    /**
     * Replaced by each applied query result and given to the adapter in the same order, so list
     * click positions index straight into it.
     */
    var favoriteList: MutableList<Favorite> = ArrayList()
    var favoriteAdapter: FavoritesAdapter? = null

    /**
     * Keeps only the most recently posted runnable, which onDestroy removes; earlier runnables
     * still run but do nothing because their key no longer matches.
     */
    var searchRunnable: SearchRunnable? = null
    var isSelectMode = false


    /**
     * 当前的searchkey
     */
    var globalSearchKey = ""
    /**
     * Set only when a matching result arrives, so it holds the text of the last applied search,
     * which later refreshes reuse.
     */
    var globalSearchValue: String? = ""
    /**
     * The chosen tag, sent with every query until changeNormalStatus clears it.
     */
    var globalSearchTag = ""
    val favoriteTagLoader = FavoriteTagLoaderManager()
    /**
     * Positions match the tag flow layout, so a tag click position indexes into this list.
     */
    val allTagList: MutableList<String> = ArrayList()


    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Code 2 leaves select mode and reruns the search, 4 enters select mode, 5 asks to
            // confirm deleting one favorite, and 6 reruns the search and then returns to normal
            // mode.
            when (msg.what) {
                FavoriteFragment.favoriteDeletedCode -> {
                    if (isSelectMode) {
                        changeMoreViewToNormal(true)
                        favoriteAdapter?.selectedList?.clear()//清空选择项
                    }
                    startSearch(globalSearchKey, globalSearchValue)
                    sendRefreshFavoriteListBroadcast(lifecycleActivity!!)
                }
                FavoriteFragment.favoriteShowMoreCode -> {
                    changeMoreViewToNormal(false)
                }
                FavoriteFragment.favoriteShowDeleteCode -> {
                    val favorite = msg.obj as Favorite
                    val favoriteIds: MutableList<String> = ArrayList()
                    favoriteIds.add(favorite.favoriteId)
                    // Passes this handler on so the delete confirmation can post its follow-up
                    // message back here.
                    showDeleteFavTips(lifecycleActivity as Activity?, favoriteIds, this)
                }

                FavoriteFragment.favoriteShowNormalCode -> {
                    startSearch(globalSearchKey, globalSearchValue)
                    changeMoreViewToNormal(true)
                }
            }
        }
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.favorite_text_search_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoriteAdapter = FavoritesAdapter(mActivity)
        resultListView?.adapter = favoriteAdapter
        // forceLoad starts the tag load right away; the tags reach initTagData through
        // FavoriteTagLoaderManager.onLoadFinished.
        loaderManager.initLoader(0, null, favoriteTagLoader).forceLoad()

        registerListener()

        // The 100 ms delay opens the keyboard after the view has been laid out.
        editText?.postDelayed({ AtworkUtil.showInput(mActivity, editText) }, 100)
    }

    override fun findViews(view: View?) {
        searchView = view?.findViewById(R.id.favorite_text_search_titlebar)
        tvCancel = searchView?.findViewById(R.id.tv_cancel)
        tvCancel?.setText(R.string.cancel)
        backBtn = searchView?.findViewById(R.id.title_bar_chat_search_back)
        editText = searchView?.findViewById(R.id.title_bar_chat_search_key)
        searchTagView = searchView?.findViewById(R.id.favorite_search_tag_tv)
        clearBtn = searchView?.findViewById(R.id.iv_icon_clear)
        resultListView = view?.findViewById(R.id.searched_list)
        nothingView = view?.findViewById(R.id.layout_search_favorite_nothing)
        nothingView?.findViewById<ImageView>(R.id.nothing_img)
        nothingView?.findViewById<TextView>(R.id.tv_no_data)?.text = getString(R.string.no_data_temp)
        myAllTagView = view?.findViewById(R.id.my_tag_layout)
        tvTagTitle = myAllTagView?.findViewById(R.id.tag_id_title)
        allTagsFlowLayout = myAllTagView?.findViewById(R.id.all_tags_layout)

        searchLayout = view?.findViewById(R.id.scroll_search_layout)
        optLayout = view?.findViewById(R.id.batch_opt_layout)
        sendFavoriet = optLayout?.findViewById(R.id.share_favorites)
        delFavorite = optLayout?.findViewById(R.id.delete_favorites)
    }

    fun registerListener() {
        tvCancel?.setOnClickListener {
            onBackPressed()
        }
        clearBtn?.setOnClickListener {
            editText?.setText("")
            changeNormalStatus()
        }
        // Touching the list hides the keyboard; returning false lets the list still scroll and
        // receive clicks.
        resultListView?.setOnTouchListener { v, motionEvent ->
            AtworkUtil.hideInput(lifecycleActivity as Activity?, editText)
            false
        }
        // In select mode a tap hands the favorite to the adapter's selection; otherwise it opens
        // the favorite by its type.
        resultListView?.setOnItemClickListener { parent, view, position, id ->
            val favorite = favoriteList[position]
            if (isSelectMode) {
                favorite?.let { favoriteAdapter?.setSelectFavorite(it) }
            } else {
                favorite?.let { showFavoriteByType(lifecycleActivity as Activity?, fragmentManager, it) }
            }
        }
        // The long-press menu is offered only outside select mode; returning true consumes the
        // press so no click follows.
        resultListView?.setOnItemLongClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            if (!isSelectMode) {
                val favorite = favoriteList[i]
                favorite?.let { popupSelection(lifecycleActivity as Activity?, childFragmentManager, it, handler) }
            }
            true
        }
        editText?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && !StringUtils.isEmpty("${editText?.text}")) {
                clearBtn?.visibility = View.VISIBLE
            } else {
                clearBtn?.visibility = View.GONE
            }
        }
        // Every non-empty edit schedules a debounced search; clearing the text only hides the
        // clear button and leaves the current results shown.
        editText?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                if (!StringUtils.isEmpty(s.toString())) {
                    clearBtn?.visibility = View.VISIBLE
                    val search = s.toString()
                    search(search)
                } else {
                    clearBtn?.visibility = View.GONE
                }
            }
        })
        // Returning false lets the field still apply the delete key after listenImeDel has checked
        // it.
        editText?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                listenImeDel()
            }
            false
        }

        // Empty listeners make the batch bar consume taps and long presses so they don't reach the
        // list beneath it.
        optLayout?.setOnClickListener { }
        optLayout?.setOnLongClickListener { true }

        sendFavoriet?.setOnClickListener {
            // With nothing selected there is nothing to forward.
            if (favoriteAdapter?.selectedList!!.isEmpty()) {
                return@setOnClickListener
            }

            multiForwardFavorite(lifecycleActivity!!, favoriteAdapter?.selectedList!!, false, handler)
        }

        delFavorite?.setOnClickListener {
            if (favoriteAdapter?.selectedList!!.isEmpty()) {
                return@setOnClickListener
            }

            // The delete confirmation works on favorite IDs, so the selection is mapped to its IDs
            // first.
            val favoriteIds: MutableList<String> = ArrayList()

            favoriteAdapter?.selectedList!!.forEach {
                favoriteIds.add(it.favoriteId)
            }

            showDeleteFavTips(lifecycleActivity as Activity?, favoriteIds, handler)
        }
    }

    /**
     * 监听退格的点击事件
     */
    private fun listenImeDel() {
        // Delete on an empty field with a tag chosen drops the tag and returns to tag browsing.
        if (TextUtils.isEmpty("${editText?.text}") && !TextUtils.isEmpty(globalSearchTag)) {
            changeNormalStatus()
        }
    }

    //    EditText执行查询
    private fun search(searchValue: String) {
        // Example: typing "a" then "ab" within 200 ms stamps key K1, then K2; when K1's runnable
        // fires, globalSearchKey is already K2, so only the "ab" search is run.
        globalSearchKey = UUID.randomUUID().toString()
        searchRunnable = SearchRunnable(globalSearchKey, searchValue)
        handler.postDelayed(searchRunnable!!, 200)
    }

    //    切换普通/多选模式，并清空已选项
    private fun changeMoreViewToNormal(isNormal: Boolean) {
        // The selection is cleared on both transitions, so no stale picks survive a mode change.
        favoriteAdapter?.selectedList!!.clear()
        isSelectMode = !isNormal
        favoriteAdapter?.setSelectMode(isSelectMode)
        // Select mode shows the batch bar and hides the search bar and back button; normal mode
        // reverses this.
        optLayout?.visibility = if (isNormal) View.GONE else View.VISIBLE
        searchLayout?.visibility = if (isNormal) View.VISIBLE else View.GONE
        backBtn?.visibility = if (isNormal) View.VISIBLE else View.GONE
    }

    //    切换至最开始的状态
    private fun changeNormalStatus() {
        // Returns to the starting state: no text, no tag, no results, and the tag list visible.
        globalSearchValue = ""
        globalSearchTag = ""
        searchTagView?.text = ""

        favoriteList.clear()
        favoriteAdapter?.setFavoritesList(favoriteList, "")

        clearBtn?.visibility = View.GONE
        resultListView?.visibility = View.GONE
        nothingView?.visibility = View.GONE
        myAllTagView?.visibility = View.VISIBLE
    }

    //    显示收藏列表
    private fun showFavorites() {
        // The adapter receives the applied search text along with the list.
        favoriteAdapter?.setFavoritesList(favoriteList, globalSearchValue)
        resultListView?.visibility = View.VISIBLE
        nothingView?.visibility = View.GONE
        myAllTagView?.visibility = View.GONE
    }

    //    显示无数据的时候视图
    private fun showNoFavorites() {
        favoriteList.clear()
        favoriteAdapter?.setFavoritesList(favoriteList, "")
        resultListView?.visibility = View.GONE
        nothingView?.visibility = View.VISIBLE
        myAllTagView?.visibility = View.GONE
    }

    //    初始化所有tag
    private fun initTagData(favoriteTags: MutableList<FavoriteTag>) {
        // Each load finish replaces allTagList with its tag names.
        allTagList.clear()
        favoriteTags.forEach{
            allTagList.add(it.tagName)
        }
        tvTagTitle?.visibility = if (allTagList.isNotEmpty()) View.VISIBLE else View.GONE
        tagAdapter = FavoriteTagAdapter(lifecycleActivity!!, layoutInflater, allTagList, allTagsFlowLayout)
        allTagsFlowLayout?.adapter = tagAdapter
        // A tag click sets the tag and reruns the search with the last applied text, using a fixed
        // key rather than a new random one.
        allTagsFlowLayout?.setOnTagClickListener { view, position, parent ->
            globalSearchTag = allTagList[position]
            searchTagView?.text = globalSearchTag
            startSearch("", globalSearchValue)
            true
        }
    }

    var tagAdapter: TagAdapter<String>? = null

    //    加载tag的loader
    inner class FavoriteTagLoaderManager : LoaderManager.LoaderCallbacks<MutableList<FavoriteTag>> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<MutableList<FavoriteTag>> {
            // context!! requires the fragment to be attached when the loader is created.
            return FavoriteTagLoader(context!!)
        }

        override fun onLoadFinished(loader: Loader<MutableList<FavoriteTag>>, data: MutableList<FavoriteTag>) {
            initTagData(data)
        }

        override fun onLoaderReset(loader: Loader<MutableList<FavoriteTag>>) {
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request FavoriteFragment.TAG_REQUEST_CODE returning RESULT_OK triggers a refresh of
        // these results and a broadcast to refresh the favorites list.
        if ((requestCode == FavoriteFragment.TAG_REQUEST_CODE && resultCode == Activity.RESULT_OK)) {
            startSearch("", globalSearchValue)
            sendRefreshFavoriteListBroadcast(lifecycleActivity!!)
        }
    }

    override fun onDestroy() {
        if (searchRunnable != null) {
            // Drops the pending delayed search so it can't run after the fragment is destroyed.
            handler.removeCallbacks(searchRunnable)
        }
        super.onDestroy()
    }

    //    点击返回键的监听
    override fun onBackPressed(): Boolean {
        // In select mode, back only leaves select mode and returns false; otherwise it hides the
        // keyboard, finishes the host activity and returns true.
        if (isSelectMode) {
            changeMoreViewToNormal(true)
            return false
        }

        AtworkUtil.hideInput(lifecycleActivity as Activity?, editText)
        activity?.finish()
        return true
    }

    //    执行搜索
    private fun startSearch(searchKey: String, searchValue: String?) {
        // The callback receives the key it was queried with; results are applied only when that
        // key equals this call's searchKey, and an empty or null list shows the no-data view.
        FavoriteManager.getInstance().queryFavorites(searchKey, searchValue, globalSearchTag) { s: String, favorites: MutableList<Favorite>? ->
            if (searchKey == s) {
                globalSearchValue = searchValue
                if (ListUtil.isEmpty(favorites)) {
                    showNoFavorites()
                } else {
                    // favoriteList now refers to the returned list itself, so later clears act on
                    // that list.
                    favoriteList = favorites!!
                    showFavorites()
                }
            }
        }
    }

    //    延迟搜索
    inner class SearchRunnable(var searchKey: String, var searchValue: String) : Runnable {

        override fun run() {
            // Runs 200 ms after posting; only the latest key goes on, and adapter data is cleared
            // before the new query.
            if (globalSearchKey == searchKey) {
                favoriteAdapter?.clearData()
                startSearch(searchKey, searchValue)
            }
        }
    }
}
