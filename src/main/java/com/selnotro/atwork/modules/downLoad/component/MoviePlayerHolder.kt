/*
 * The views of one video page of the picture viewer: the player, the cover shown before it plays
 * and the play button over it.
 */
package com.selnotro.atwork.modules.downLoad.component

import android.widget.ImageView
import com.selnotro.atwork.modules.chat.component.MoviePlayerView

class MoviePlayerHolder {

    @JvmField
    var mMoviePlayerView: MoviePlayerView? = null

    @JvmField
    var mThumbnail: ImageView? = null

    @JvmField
    var mIvPlay: ImageView? = null
}
