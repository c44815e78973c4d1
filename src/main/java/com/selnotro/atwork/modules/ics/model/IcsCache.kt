/*
 * Keeps Ics objects in an in-memory LRU map keyed by each one's channelId.id, sized at a tenth of
 * mMaxMemory, with sInstance as the shared copy.
 */
package com.selnotro.atwork.modules.ics.model

import android.util.LruCache

import com.velbevan.cache.BaseCache
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.w6s.module.ics.Ics

class IcsCache : BaseCache() {

    private val icsCache = LruCache<String, Ics>(mMaxMemory / 10)



    companion object {
        val sInstance = IcsCache()
    }

    fun getIcsCache(icsId: String?): Ics? {
        // A null or empty id returns null before the lookup, since LruCache rejects null keys.
        if (StringUtils.isEmpty(icsId)) {
            return null
        }
        return icsCache[icsId]
    }


    fun removeIcsCache(icsId: String?) {
        icsCache.remove(icsId)
    }

    fun setIcsCache(ics: Ics?) {
        if (null == ics) {
            return
        }
        icsCache.put(ics.channelId.id, ics)
    }

    fun setIcsListCache(icsList: List<Ics?>?) {
        if (ListUtil.isEmpty(icsList)) {
            return
        }
        for (ics in icsList!!) {
            if (null == ics) {
                continue
            }
            setIcsCache(ics)
        }
    }

}
