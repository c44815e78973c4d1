/*
 * Blocking favorite requests: whether a message (or favorite) is saved as a favorite.
 */
package com.selnotro.atwork.api.sdk.favorite;

import android.content.Context;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

public class FavoriteSyncNetService {

    private static final FavoriteSyncNetService sInstance = new FavoriteSyncNetService();

    public static FavoriteSyncNetService getInstance() {
        return sInstance;
    }

    /**
     * The favorite with this id; idType tells whether id is a favorite id ("id") or the delivery
     * id of the saved message ("delivery_id"). Its "result" is a FavoriteResponseModel.
     */
    public HttpResult checkFavoriteStatus(Context context, String id, String idType) {
        String url = String.format(UrlConstantManager.getInstance().favoriteUrl(),
                LoginUserInfo.getInstance().getLoginUserId(context), id, idType,
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()) {
            httpResult.result(JsonUtil.fromJson(httpResult.result, BasicResponseJSON.class));
        }
        return httpResult;
    }
}
