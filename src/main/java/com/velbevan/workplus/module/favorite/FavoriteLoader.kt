/*
 * Loads all favorites from the repository on a background thread and fills the favorites cache
 * with that same list before returning it to the loader's callbacks.
 */
package com.velbevan.workplus.module.favorite

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import com.velbevan.cache.FavoriteCache
import com.velbevan.db.service.repository.FavoriteRepository
import com.w6s.model.favorite.Favorite

/**
 * 异步查询收藏列表，并写入收藏缓存
 *
 */
public class FavoriteLoader(context: Context): AsyncTaskLoader<List<Favorite>>(context) {

    override fun loadInBackground(): List<Favorite> {
        val list = FavoriteRepository.getInstance().queryFavorites()

        FavoriteCache.getInstance().setFavoritesCache(list)
        return list
    }

}
