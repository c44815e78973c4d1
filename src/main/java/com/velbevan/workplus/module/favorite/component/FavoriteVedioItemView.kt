/*
 * Shows a video favorite as a still image. The JSON "content" is Base64-decoded into bytes and
 * passed, together with the favorite id, to FavoriteManager, which fills favorite_video_img. No
 * duration or playback control is handled here.
 */
package com.velbevan.workplus.module.favorite.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.manager.FavoriteManager

import org.json.JSONObject

@SuppressLint("ViewConstructor")
class FavoriteVedioItemView(context: Context) : FavoriteBaseItemView(context) {

    var ivVideoImg: ImageView? = null

    override fun findOtherView(parentView: View?) {
        ivVideoImg = parentView?.findViewById(R.id.favorite_video_img)
    }

    override fun registerListener() {
    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        data.optString("local_file_path", "")
        // ivVideoImg is passed as it stands and may still be null if findOtherView did not find
        // the view.
        FavoriteManager.getInstance()
                .initFavoriteImageContent(context, favId, "", "",
                        Base64Util.decode(data.optString("content")), false, ivVideoImg);
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_video
    }

}
