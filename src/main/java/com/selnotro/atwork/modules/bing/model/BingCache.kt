/*
 * Process-wide in-memory LRU cache of Bing objects keyed by bingId, shared through the single
 * companion instance. Writes skip null Bings and null list elements, and reads return null for an
 * empty id.
 */
package com.selnotro.atwork.modules.bing.model

import android.util.LruCache
import com.velbevan.cache.BaseCache
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.w6s.module.bing.model.Bing

class BingCache : BaseCache() {

    /**
     * sizeOf is not overridden, so the limit counts entries rather than bytes: one tenth of
     * mMaxMemory Bings before the least recently used is evicted.
     */
    private val bingCache = LruCache<String?, Bing>(mMaxMemory / 10)

    companion object {
        val sInstance = BingCache()
    }

    /**
     * A null result means an empty id, a miss, or an entry already evicted.
     */
    fun getBingCache(bingId: String?): Bing? {
        if (StringUtils.isEmpty(bingId)) {
            return null
        }
        return bingCache.get(bingId)
    }

    fun removeBingCache(appId: String?) {
        bingCache.remove(appId)
    }

    fun setBingCache(bing: Bing?) {
        if (bing == null) {
            return
        }
        bingCache.put(bing.bingId, bing)
    }

    /**
     * A null or empty list does nothing; a later Bing with the same bingId overwrites an earlier
     * one.
     */
    fun setBingsCache(bings: List<Bing?>?) {
        if (ListUtil.isEmpty(bings)) {
            return
        }

        for (bing in bings!!) {
            if (bing == null) {
                continue
            }
            setBingCache(bing)
        }
    }
}
