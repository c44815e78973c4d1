/*
 * Reads every favorite tag from the repository on a background thread and returns the list to the
 * loader's callbacks without caching it.
 */
package com.velbevan.workplus.module.favorite

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import com.velbevan.db.service.repository.FavoriteRepository
import com.w6s.model.favorite.FavoriteTag

class FavoriteTagLoader (context: Context) : AsyncTaskLoader<MutableList<FavoriteTag>>(context){

    override fun loadInBackground(): MutableList<FavoriteTag> {
        return FavoriteRepository.getInstance().queryFavoriteTags()
    }

}
