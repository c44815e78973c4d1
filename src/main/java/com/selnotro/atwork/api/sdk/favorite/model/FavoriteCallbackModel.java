/*
 * The favorites a sync brought: those added or changed, the ids of those deleted, and the time the
 * next sync starts from.
 */
package com.selnotro.atwork.api.sdk.favorite.model;

import com.w6s.model.favorite.Favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCallbackModel {

    public List<Favorite> mFavoriteList = new ArrayList<>();

    public List<String> mDeleteList = new ArrayList<>();

    public long mLastRefreshTime;
}
