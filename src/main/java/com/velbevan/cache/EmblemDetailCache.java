/*
 * Holds emblem details keyed by emblem ID in one shared LRU cache. A lookup that misses returns
 * null, and null details are skipped when storing.
 */
package com.velbevan.cache;

import androidx.collection.LruCache;

import com.w6s.module.emblem.EmblemDetail;

import java.util.List;

public class EmblemDetailCache extends BaseCache {

    private static final EmblemDetailCache sInstance = new EmblemDetailCache();

    /**
     * No sizeOf is given, so each entry counts as one, and mMaxMemory / 10 is a limit on the
     * number of entries.
     */
    private LruCache<String, EmblemDetail> mEmblemDetailCache = new LruCache(mMaxMemory / 10);

    public static EmblemDetailCache getInstance() {
        return sInstance;
    }


    public EmblemDetail getEmblemDetail(String emblemId) {
        return mEmblemDetailCache.get(emblemId);
    }

    public void setEmblemDetail(EmblemDetail emblemDetail) {
        if(emblemDetail == null) {
            return;
        }

        mEmblemDetailCache.put(emblemDetail.getEmblemId(), emblemDetail);
    }

    public void setEmblemDetailList(List<EmblemDetail> emblemDetailList) {
        // A null list throws here; null elements are skipped.
        for(EmblemDetail emblemDetail : emblemDetailList) {
            if(emblemDetail == null) {
                continue;
            }

            setEmblemDetail(emblemDetail);
        }
    }
}
