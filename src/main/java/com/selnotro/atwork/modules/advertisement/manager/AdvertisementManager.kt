/*
 * Keeps the main (splash) advertisements of the login user's organizations and reports what the
 * user does with them. fetchMainAdvertisements loads an organization's list from the server, off
 * the main thread, before the splash opens MainAdvertisementActivity; the activity plays the
 * legal ones: those of the current organization that name a media file. Events are posted in the
 * background and their result handed to the optional listener.
 */
package com.selnotro.atwork.modules.advertisement.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.advertisement.AdvertisementNetSyncService
import com.selnotro.atwork.api.sdk.advertisement.model.response.GetAdvertisesListResponse
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementEvent
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.scope
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object AdvertisementManager {

    /** the kind of advertisement shown full screen after the splash */
    const val KIND_MAIN = "MAIN"

    /** organization code to its main advertisements, in the server's order */
    private val mainAdvertisements = ConcurrentHashMap<String, List<AdvertisementConfig>>()

    val currentMainAdvertisementsLegal: List<AdvertisementConfig>
        get() = mainAdvertisements[PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)].orEmpty()
            .filter { it.mMediaId.isNotEmpty() }

    /** Loads the organization's main advertisements; a failed call keeps what was loaded before. */
    fun fetchMainAdvertisements(context: Context, orgCode: String): List<AdvertisementConfig> {
        val httpResult = AdvertisementNetSyncService.getAdvertisements(context, orgCode, KIND_MAIN)
        val response = httpResult.resultResponse as? GetAdvertisesListResponse
        if (httpResult.isRequestSuccess && null != response) {
            mainAdvertisements[orgCode] = response.result.orEmpty()
        }
        return mainAdvertisements[orgCode].orEmpty()
    }

    fun postAdvertisementEvent(event: AdvertisementEvent, listener: ((Boolean) -> Unit)?) {
        scope.launch(ioDispatcher) {
            val httpResult = AdvertisementNetSyncService.postAdvertisementEvent(ctxApp, event)
            listener?.invoke(httpResult.isRequestSuccess)
        }
    }
}
