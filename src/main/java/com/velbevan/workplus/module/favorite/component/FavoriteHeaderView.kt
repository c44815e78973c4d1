/*
 * Shows a row of category labels above the favorites list, and tapping a label opens
 * FavoriteSearchByTypeActivity filtered to the matching FavoriteType. The constructor inflates the
 * layout, finds the six labels and then wires their click handlers. The lookups use safe calls, so
 * a label missing from the layout gets no listener and its tap does nothing, with no crash.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbevan.workplus.module.favorite.activity.FavoriteSearchByTypeActivity
import com.selnotro.atwork.R
import com.w6s.FavoriteType

class FavoriteHeaderView(context: Context?) : LinearLayout(context) {
    var header: View? = null

    var imageAndVideo: TextView? = null
    var chatLink: TextView? = null
    var chatFile: TextView? = null
    var chatRecord: TextView? = null
    var tvOther: TextView? = null
    var textRecord: TextView? = null

    init {
        val ctx = context
        val mInflater = ctx?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        header = mInflater.inflate(R.layout.view_favorite_search_type, this)

        imageAndVideo = header?.findViewById(R.id.tv_iamge_and_video)
        chatLink = header?.findViewById(R.id.tv_link)
        chatFile = header?.findViewById(R.id.tv_file)
        chatRecord = header?.findViewById(R.id.tv_chat_record)
        tvOther = header?.findViewById(R.id.tv_other)
        textRecord = header?.findViewById(R.id.tv_text_record)

        registerListener()
    }

    private fun registerListener() {
        // Each label maps to exactly one type. The image-and-video label sends FavoriteType.IMAGE
        // alone.
        imageAndVideo?.setOnClickListener {
            searchFavoritesByType(FavoriteType.IMAGE)
        }

        chatLink?.setOnClickListener {
            searchFavoritesByType(FavoriteType.LINK)
        }

        chatFile?.setOnClickListener {
            searchFavoritesByType(FavoriteType.FILE)
        }

        chatRecord?.setOnClickListener {
            searchFavoritesByType(FavoriteType.CHAT_RECODE)
        }

        tvOther?.setOnClickListener {
            searchFavoritesByType(FavoriteType.OTHER)
        }

        textRecord?.setOnClickListener {
            searchFavoritesByType(FavoriteType.TEXT)
        }

    }

    /**
     * Each tap starts a new activity from this view's context, passing the chosen type through the
     * intent that getIntent builds.
     */
    private fun searchFavoritesByType(favoriteType: FavoriteType) {
        context?.run {
            startActivity(FavoriteSearchByTypeActivity.getIntent(context, favoriteType))
        }
    }

}
