/*
 * Favorites live in one concurrent map keyed by favorite id, with no size limit. A lookup first
 * tries the id as a favorite id, then scans every entry for a matching message id, so one argument
 * serves both kinds of id.
 */
package com.velbevan.cache;

import com.w6s.model.favorite.Favorite;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The favorites in memory, found by favorite id or by the id of the favorited message.
 */
public class FavoriteCache extends BaseCache {

    private static final FavoriteCache sInstance = new FavoriteCache();

    private final ConcurrentHashMap<String, Favorite> mFavorites = new ConcurrentHashMap<>();

    public static FavoriteCache getInstance() {
        return sInstance;
    }

    public Favorite getFavoriteCache(String id) {
        if (null == id) {
            // ConcurrentHashMap rejects null keys, so a null id returns here.
            return null;
        }
        Favorite favorite = mFavorites.get(id);
        if (null != favorite) {
            return favorite;
        }
        // The scan is linear in the number of favorites. When several favorites share a message,
        // whichever the map's iteration reaches first is returned.
        for (Favorite each : mFavorites.values()) {
            if (id.equals(each.getMessageId())) {
                return each;
            }
        }
        return null;
    }

    public void setFavoriteCache(Favorite favorite) {
        // A favorite whose id is already stored replaces the earlier one.
        mFavorites.put(favorite.getFavoriteId(), favorite);
    }

    public void setFavoritesCache(List<Favorite> favorites) {
        for (Favorite favorite : favorites) {
            setFavoriteCache(favorite);
        }
    }

    public void removeFavoritesCache(List<String> favoriteIds) {
        for (String id : favoriteIds) {
            // Removing an id that is not stored does nothing.
            mFavorites.remove(id);
        }
    }
}
