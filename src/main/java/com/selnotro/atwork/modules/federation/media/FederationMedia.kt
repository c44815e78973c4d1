/*
 * Media shared inside a federation are addressed by URL rather than by the media id of one
 * server: an id is turned into the URL of the media on the app's server.
 */
package com.selnotro.atwork.modules.federation.media

import com.selnotro.atwork.api.sdk.UrlConstantManager

object FederationMedia {

    @JvmStatic
    fun produceFederationMediaUrl(media: String): String {
        if (media.contains("://")) {
            return media
        }
        return UrlConstantManager.getInstance().setupApi("medias/$media")
    }
}
