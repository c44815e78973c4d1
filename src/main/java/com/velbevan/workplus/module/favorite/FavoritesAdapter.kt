/*
 * Backs a list of favorites. Each row is built through FavoriteItemViewBuild by the favorite's
 * type, then bound with the search key, the selection-mode flag and whether the item is in
 * selectedList. Every selection or mode change calls notifyDataSetChanged so the checkboxes
 * redraw.
 */
package com.velbevan.workplus.module.favorite

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.velbevan.workplus.module.favorite.component.FavoriteItemViewBuild
import com.w6s.model.favorite.Favorite

public class FavoritesAdapter(val activity: Activity): BaseAdapter() {

    var favorites: List<Favorite>? = null

    var onFavoriteListItemLongClickListener: OnFavoriteListItemLongClickListener? = null

    var selectable = false
    /**
     * Checked with contains, so membership follows Favorite's equals.
     */
    val selectedList: MutableList<Favorite> = ArrayList()

    /**
     * Passed to each row in getView, so a new key takes effect on the next redraw.
     */
    var searchKey: String? = ""

    fun setFavoritesList(favoriteList: List<Favorite>?, searchKey: String?) {
        this.searchKey = searchKey
        if (favoriteList!!.isEmpty()) {
            return
        }

        this.favorites = favoriteList

        notifyDataSetChanged()
    }

    fun setSelectMode(selectable: Boolean){
        this.selectable = selectable
        notifyDataSetChanged()
    }

    fun clearData(){
        this.favorites = ArrayList()

        notifyDataSetChanged()
    }

    fun setSelectFavorite(favorite: Favorite){
        if (selectedList.contains(favorite)){
            selectedList.remove(favorite)
        }else{
            selectedList.add(favorite)
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val favorite = getItem(position)

        val favoriteItemView = FavoriteItemViewBuild.instance.getItemView(activity, favorite)

        favoriteItemView.onFavoriteListItemLongClickListener = onFavoriteListItemLongClickListener
        favoriteItemView.setFavorite(activity, favorite, searchKey)
        favoriteItemView.showSelect(selectable)
        favoriteItemView.setChecked(selectedList.contains(favorite))

        return favoriteItemView
    }

    override fun getItem(position: Int): Favorite {
        return favorites!![position]
    }

    override fun getItemId(position: Int): Long {
        // Derived from favoriteId's hash, so an item keeps its id when its position changes, as
        // hasStableIds promises.
        return getItem(position).favoriteId.hashCode().toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getCount(): Int {
        // favorites stays null until a non-empty list or clearData arrives, so the count falls
        // back to 0.
        if (null == favorites) {
            return 0
        }

        return favorites!!.size
    }

    override fun getViewTypeCount(): Int {
        // getItemViewType must return a value from 0 to one less than this count for ListView to
        // recycle rows by type.
        return FavoriteItemViewBuild.totalItem
    }

    override fun getItemViewType(position: Int): Int {
        val favorite = getItem(position)

        return FavoriteItemViewBuild.getItemViewType(favorite)
    }

    public interface OnFavoriteListItemLongClickListener {
        public fun onLongClick(favorite: Favorite?)
    }
}
