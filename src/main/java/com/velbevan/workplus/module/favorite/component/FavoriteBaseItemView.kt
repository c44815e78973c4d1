/*
 * Shows one favorite as a list row. The constructor inflates a layout chosen by the subclass,
 * binds the shared source, date, tag and checkbox views, and then lets the subclass bind its own
 * views and listeners. setFavorite fills the shared fields and passes the parsed JSON payload and
 * attached message to the subclass's showContent. Selection is driven separately through
 * showSelect and setChecked.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbevan.workplus.module.favorite.FavoritesAdapter
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.chat.presenter.IChatViewRefreshUIPresenter
import com.w6s.model.favorite.Favorite
import java.text.SimpleDateFormat
import org.json.JSONObject

abstract class FavoriteBaseItemView(ctx: Context) : RelativeLayout(ctx) {
    var favoriteItem: View? = null
    var tvSource: TextView? = null
    var tvDate: TextView? = null
    var ivFavoriteTag: ImageView? = null
    var cbToggle: CheckBox? = null
    var mIvVoice: ImageView? = null

    var favorite: Favorite? = null
    var onFavoriteListItemLongClickListener: FavoritesAdapter.OnFavoriteListItemLongClickListener? = null
    /**
     * Null unless a subclass assigns it; when set, handlePresenter forwards each bound chat
     * message to it.
     */
    protected var chatViewRefreshUIPresenter: IChatViewRefreshUIPresenter<out ChatPostMessage>? = null

    init {
        val mInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this view as root attaches the layout directly, so every lookup below and
        // in findOtherView searches this view's children. Inflation must come first because
        // findOtherView and registerListener need the views to exist.
        favoriteItem = mInflater.inflate(getFavoriteLayout(), this)
        tvSource = favoriteItem?.findViewById(R.id.favorite_srouce)
        tvDate = favoriteItem?.findViewById(R.id.favorite_date)
        ivFavoriteTag = favoriteItem?.findViewById(R.id.favorite_tag_icon)
        cbToggle = favoriteItem?.findViewById(R.id.favorite_select_toggle)
        mIvVoice = favoriteItem?.findViewById(R.id.ivVoice)
        mIvVoice?.setColorFilter(SkinThemeResource.getColor(context, com.velrolor.R.color.skin_secondary))
        findOtherView(favoriteItem)
        registerListener()
    }

    abstract fun findOtherView(parentView: View?)

    abstract fun getFavoriteLayout(): Int

    abstract fun registerListener()

    open fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage? = null, key: String?) {
        handlePresenter(dataMessage)
    }

    protected open fun handlePresenter(dataMessage: PostTypeMessage?) {
        // Only chat post messages are forwarded, and only when a presenter is set. The cast drops
        // the out projection so that refreshItemView accepts the message.
        if (dataMessage is ChatPostMessage) {
            (chatViewRefreshUIPresenter as? IChatViewRefreshUIPresenter<ChatPostMessage>)?.refreshItemView(dataMessage)
        }
    }

    fun setFavorite(context: Context, favorite: Favorite, key: String?) {
        this.favorite = favorite
        // Source must be non-null or this throws, after the favorite reference has already been
        // stored.
        val source = favorite.source!!
        setSource(source)
        setDate(context, favorite.date)
        showTagIcon(favorite.tags.isNotEmpty())
        // Throws JSONException if data is not a JSON object string, with source, date and tag
        // already shown.
        val data = JSONObject(favorite.data)
        showContent(context, favorite.favoriteId, data, favorite.dataMessage, key)
    }

    private fun setSource(source: String) {
        tvSource?.text = source
    }

    private fun setDate(context: Context, date: Long) {
        // A new formatter is built on each call from the pattern TimeUtil supplies, and the Long
        // is formatted as epoch milliseconds.
        val dateTimeFormat = SimpleDateFormat(TimeUtil.getTimeFormat3(context))
        tvDate?.text = dateTimeFormat.format(date)
    }

    private fun showTagIcon(show: Boolean) {
        // GONE, so rows without tags reserve no space for the icon.
        ivFavoriteTag?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showSelect(show: Boolean) {
        cbToggle?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setChecked(isCheck: Boolean) {
        cbToggle?.isChecked = isCheck
    }
}
