/*
 * Plays a short video inside the picture viewer: plays a URL or path, tells its listener the
 * video's length once prepared and when it ends, and pauses, resumes, seeks and stops.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class MoviePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs) {

    interface OnMoviePlayListener {
        fun onPlayCompletion()

        /**
         * @param duration the video's length in milliseconds
         */
        fun onPrepareListener(duration: Int)
    }

    fun play(url: String?, listener: OnMoviePlayListener?) {
        setOnPreparedListener { player ->
            listener?.onPrepareListener(player.duration)
            start()
        }
        setOnCompletionListener { listener?.onPlayCompletion() }
        setVideoPath(url)
    }

    /**
     * Continues after pause.
     */
    override fun resume() {
        start()
    }

    fun getCurrentSeekPos(): Int = currentPosition

    fun release() {
        stopPlayback()
    }
}
