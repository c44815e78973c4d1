/*
 * Queries the repository on a background thread for favorites of one type; the type may be null
 * and is passed to the query unchanged.
 */
package com.velbevan.workplus.module.favorite

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import com.velbevan.db.service.repository.FavoriteRepository
import com.w6s.FavoriteType
import com.w6s.model.favorite.Favorite

public class FavoriteSearchLoader(context: Context, val favoriteType: FavoriteType?): AsyncTaskLoader<List<Favorite>>(context) {

    override fun loadInBackground(): List<Favorite> {
        return FavoriteRepository.getInstance().queryFavoritesByType(favoriteType)
    }


}
