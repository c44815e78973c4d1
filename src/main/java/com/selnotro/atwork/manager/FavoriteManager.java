/*
 * Keeps the user's favorites in step across the server, the local database and an in-memory cache,
 * and reports results to UI callers through Handler messages or listener callbacks. Network calls
 * go through the async or sync favorite services; each successful server change is then written to
 * FavoriteRepository on DbThreadPoolExecutor, and only after a successful write is FavoriteCache
 * updated in onPostExecute. Reads check FavoriteCache first and fall back to the repository,
 * filling the cache on a hit. The manager holds no state of its own, so the shared state is the
 * cache and repository singletons. It also loads favorite images, guarding against views that have
 * since been tagged for another favorite.
 */
package com.selnotro.atwork.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velbevan.cache.BitmapCache;
import com.velbevan.cache.FavoriteCache;
import com.velbevan.db.service.repository.FavoriteRepository;
import com.velbevan.threadGear.DbThreadPoolExecutor;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.favorite.FavoriteSyncNetService;
import com.selnotro.atwork.api.sdk.favorite.FavoritesAsyncNetService;
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteCallbackModel;
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteRequestModel;
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteResponseModel;
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.shared.FavoriteShareInfo;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.modules.chat.util.FavoriteModelHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.google.gson.Gson;
import com.w6s.FavoriteType;
import com.w6s.model.favorite.Favorite;
import com.w6s.model.favorite.FavoriteUsage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final FavoriteManager sInstance = new FavoriteManager();

    public static final FavoriteManager getInstance() {
        return sInstance;
    }



    public void getFavoriteUsage(Context context, final Handler handler) {
        FavoritesAsyncNetService.getInstance().getFavoriteUsage(context, new FavoritesAsyncNetService.OnFetchFavoriteUsageListener() {
            @Override
            public void onSuccess() {

            }



            @Override
            public void onFetchFavoriteUsageSuccess(FavoriteUsage favoriteUsage) {
                // Tags from the server replace every local tag; message 7 is sent only when that
                // rewrite succeeds, and a network failure sends nothing.
                updateFavoriteTagsDB(favoriteUsage.getFavoriteTags(), new FavoriteRepository.OnFavoriteDbOptListener() {
                    @Override
                    public void optDbResult(boolean success) {
                        if(success && handler != null) {
                            handler.obtainMessage(7).sendToTarget();
                        }
                    }
                });

            }

            @Override
            public void networkFail(int errorCode, String message) {

            }
        });
    }

    /**
     * 查询本地收藏, 优先命中缓存
     * @param favoriteId
     * @return
     */
    public Favorite getLocalFavoriteInSync(String favoriteId) {
        // Cache first, then the repository; a database hit is cached so the next lookup for the
        // same id skips the query.
        Favorite favorite = FavoriteCache.getInstance().getFavoriteCache(favoriteId);
        if(favorite == null) {
            favorite = FavoriteRepository.getInstance().queryFavorite(favoriteId);
            if(favorite != null) {
                FavoriteCache.getInstance().setFavoriteCache(favorite);
            }
        }

        return favorite;
    }

    /**
     * 通过msgId查询
     * @param msgId
     * @return
     */
    public Favorite getLocalFavoriteByMsgId(String msgId) {
        // Uses the same cache lookup as getLocalFavoriteInSync but with the message id as the key,
        // then falls back to the repository's message-id query and caches any hit.
        Favorite favorite = FavoriteCache.getInstance().getFavoriteCache(msgId);
        if(favorite == null) {
            favorite = FavoriteRepository.getInstance().queryFavoriteByMsgId(msgId);
            if(favorite != null) {
                FavoriteCache.getInstance().setFavoriteCache(favorite);
            }
        }

        return favorite;
    }


    /**
     *
     * @param from 网络请求起始点
     * @param step 余下网络查询的步长
     * @param refreshTime 起始刷新时间
     * @param list 网络获取到的收藏条目
     * @param handler
     */
    public void getFavoritesRemote(final Context context, final int from, final int step, final long refreshTime, final List<Favorite> list, final Handler handler) {

        // Pages through server favorites recursively, adding each page to the caller's list and
        // only moving on once that page is in the database.
        FavoritesAsyncNetService.getInstance().getFavorites(context, from,step,refreshTime, new FavoritesAsyncNetService.OnFetchFavoritesListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFetchFavoritesSuccess(FavoriteCallbackModel favoritesResponse) {
                // A null response ends the paging with no handler message.
                if(favoritesResponse == null){
                    return;
                }

                //更新数据库, 回调
                updateFavoritesDB(favoritesResponse, new FavoriteRepository.OnFavoriteDbOptListener() {
                    @Override
                    public void optDbResult(boolean success) {
                        if(!success) {
                            return;
                        }
                        list.addAll(favoritesResponse.mFavoriteList);

                        // 继续查询更多
                        if(favoritesResponse.mFavoriteList.size() + favoritesResponse.mDeleteList.size() == step) {

                            getFavoritesRemote(context, from + step, step, refreshTime, list, handler);

                        } else {
                            //保存最新刷新时间
                            FavoriteShareInfo.getInstance().setFavRefreshTime(context,favoritesResponse.mLastRefreshTime);
                            // Sent only once, after the last page, after the newest refresh time
                            // has been saved for the next incremental fetch.
                            handler.obtainMessage(1).sendToTarget();


                        }
                    }
                });

            }

            @Override
            public void networkFail(int errorCode, String message) {

            }
        });

    }

    public void queryFavoriteByType(final Context context, final FavoriteType favoriteType, final Handler handler) {
        new AsyncTask<Void, Void, List<Favorite>>() {
            @Override
            protected List<Favorite> doInBackground(Void... params) {
                // The query runs on the database pool, and onPostExecute delivers the list to the
                // handler as message 3.
                return FavoriteRepository.getInstance().queryFavoritesByType(favoriteType);
            }

            @Override
            protected void onPostExecute(List<Favorite> list) {
                if(handler == null){
                    return;
                }
                handler.obtainMessage(3, list).sendToTarget();
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());

    }

    public void addFavorite(final Activity context, Session session, final ChatPostMessage chatPostMessage, final Handler handler) {
        if(chatPostMessage == null){
            return;
        }

        // The request body is built from the session and message, then serialized with Gson to a
        // JSON string for the service.
        FavoriteRequestModel favoriteParam = FavoriteModelHelper.makeModelByMessage(context, session, chatPostMessage);
        final Gson gson = new Gson();
        String param = gson.toJson(favoriteParam);
        //网络请求
        FavoritesAsyncNetService.getInstance().addFavorite(context, param, new FavoritesAsyncNetService.OnAddFavoriteListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onAddFavoriteSuccess(Favorite favoriteItem){
                if(handler != null) {

                    // The caller gets message 0 carrying the server's item before the local file
                    // fields below are added and before the database write starts.
                    handler.obtainMessage(0, favoriteItem).sendToTarget();
                }
                AtworkToast.sendToastDependOnActivity(R.string.favorite_success);


                //文件类型消息, 将本地的文件路径、状态信息一并插入
                if (chatPostMessage instanceof FileTransferChatMessage) {
                    FileTransferChatMessage fileTransferChatMessage = (FileTransferChatMessage) chatPostMessage;


                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("local_file_path", fileTransferChatMessage.filePath);
                        jsonObject.put("local_file_status", fileTransferChatMessage.fileStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    favoriteItem.setExtension(jsonObject.toString());
                }


                // Reuses the batch update path with an empty delete list and a single favorite, so
                // the database and cache are updated the same way as a sync page.
                FavoriteCallbackModel favoriteCallbackModel = new FavoriteCallbackModel();

                favoriteCallbackModel.mFavoriteList.add(favoriteItem);

                //更新数据库
                updateFavoritesDB(favoriteCallbackModel, null);


            }

            @Override
            public void networkFail(final int errorCode, String message){

                // Failures after logout show no toast.
                if(!LoginUserInfo.getInstance().isLogin(AtworkApplicationLike.baseContext)){
                    return;
                }


               if(context != null){
                   // The toast is posted through the Activity's UI thread; with a null context no
                   // toast is shown.
                   context.runOnUiThread(new Runnable() {
                       @Override
                       public void run(){
                           //特殊处理 201053
                           if(errorCode == 201053){
                               AtworkToast.sendToastDependOnActivity(R.string.fav_over_limit);
                               return;
                           }
                           AtworkToast.sendToastDependOnActivity(R.string.favorite_fail);
                       }
                   });
               }
            }

        });
    }

    public void deleteFavorites(Context context, final List<String> deleteList, final Handler handler) {

        //网络请求
        FavoritesAsyncNetService.getInstance().deleteFavorite(context, deleteList, new BaseCallBackNetWorkListener() {
            @Override
            public void onSuccess() {
                //更新数据库,通知修改
                deleteFavoritesDB(deleteList, new FavoriteRepository.OnFavoriteDbOptListener() {
                    @Override
                    public void optDbResult(boolean success) {

                        // The success toast and handler message 2 need both the server delete and
                        // the local delete to succeed.
                        if(success) {
                            AtworkToast.showResToast(R.string.delete_favorite_success);
                            handler.obtainMessage(2).sendToTarget();
                        }

                    }
                });
            }

            @Override
            public void networkFail(int errorCode, String message) {
                AtworkToast.showResToast(R.string.delete_fail);

            }
        });

    }




    public void modifyFavoriteTags(final Activity context, final Favorite favorite, final Handler handler) {
        //网络请求
        FavoritesAsyncNetService.getInstance().modifyFavorite(context, favorite, new BaseCallBackNetWorkListener() {
            @Override
            public void onSuccess() {

                // Message 0 and the toast come as soon as the server accepts the change, before
                // the local write.
                if(handler != null){
                    handler.obtainMessage(0).sendToTarget();
                }
                AtworkToast.showResToast(R.string.edit_tag_success);

                FavoriteCallbackModel favoriteCallbackModel = new FavoriteCallbackModel();
                List<Favorite> favoriteList = new ArrayList<>();
                favoriteList.add(favorite);

                favoriteCallbackModel.mFavoriteList.addAll(favoriteList);


                //更新数据库
                updateFavoritesDB(favoriteCallbackModel, new FavoriteRepository.OnFavoriteDbOptListener() {
                    @Override
                    public void optDbResult(boolean success) {
                        context.setResult(Activity.RESULT_OK);
                        context.finish();
                    }
                });


            }

            @Override
            public void networkFail(int errorCode, String message) {
                AtworkToast.showResToast(R.string.edit_tag_fail);
            }
        });

    }




    /**
     * 本地未找到时, 向远程查询收藏状态并写入数据库
     */
    public void compatCheckFavoriteById(final Context context, final String favoriteId, final String idType, final FavoritesAsyncNetService.OnCheckFavoriteStatusListener onCheckFavoriteStatusListener) {

        new AsyncTask<Void, Void, Favorite>() {
            private HttpResult mErrorResult;
            @Override
            protected Favorite doInBackground(Void... params) {
                // The local lookup is by message id even though the parameter is named favoriteId,
                // and it runs on the database pool thread.
                Favorite favorite = getLocalFavoriteByMsgId(favoriteId);
                if(favorite == null) {
                    //本地没有, 请求远程
                    HttpResult httpResult = FavoriteSyncNetService.getInstance().checkFavoriteStatus(context, favoriteId, idType);
                    // A null result from the sync call makes the listener get noFavoriteNotFound
                    // in onPostExecute.
                    if(httpResult == null) {
                        return null;
                    }
                    // On an HTTP or status error, the result is kept so that onPostExecute reports
                    // only networkFail on the main thread.
                    if(isHttpError(httpResult)) {
                        mErrorResult = httpResult;
                        return null;
                    }

                    String response = NetWorkHttpResultHelper.getResultText(httpResult.result);
                    FavoriteResponseModel favoriteResponseModel = JsonUtil.fromJson(response, FavoriteResponseModel.class);
                    favorite = FavoriteResponseModel.makeFavoriteByResponse(context, favoriteResponseModel);
                    if(favorite == null) {
                        return null;
                    }
                    // The database write is queued as a separate task, so the favorite is returned
                    // and reported before it is saved.
                    FavoriteCallbackModel favoriteCallbackModel = new FavoriteCallbackModel();
                    favoriteCallbackModel.mFavoriteList.add(favorite);

                    //更新数据库
                    updateFavoritesDB(favoriteCallbackModel, null);
                }

                return favorite;
            }

            @Override
            protected void onPostExecute(Favorite result) {
                if(onCheckFavoriteStatusListener == null) {
                    return;
                }

                if(mErrorResult != null) {
                    onCheckFavoriteStatusListener.networkFail(mErrorResult.httpStatusCode, mErrorResult.error);
                    return;
                }

                if(result == null) {
                    onCheckFavoriteStatusListener.noFavoriteNotFound();
                } else {
                    onCheckFavoriteStatusListener.onFavoriteFound(result);
                }
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());

    }


    /**
     * 获取所有的收藏, 返回
     *
     * @param context
     * @param handler
     */
    public void queryFavorites(Context context, final Handler handler) {
        // Loads every stored favorite, fills the cache when the list is non-empty, and sends the
        // list as message 3.
        new AsyncTask<Void, Void, List<Favorite>>() {
            @Override
            protected List<Favorite> doInBackground(Void... params) {
                List<Favorite> favoriteList = FavoriteRepository.getInstance().queryFavorites();
                if(!ListUtil.isEmpty(favoriteList)) {
                    FavoriteCache.getInstance().setFavoritesCache(favoriteList);
                }
                return favoriteList;
            }

            @Override
            protected void onPostExecute(List<Favorite> data) {
                if(handler == null){
                    return;
                }
                handler.obtainMessage(3, data).sendToTarget();
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());
    }

    public void queryFavorites(final String searchKey, final String searchValue, final String searchTag, final FavoriteRepository.OnQueryFavoritesListener onQueryFavoritesListener) {

        new AsyncTask<Void, Void, List<Favorite>>() {
            @Override
            protected List<Favorite> doInBackground(Void... params) {
                // Only the tag and value filter the query; searchKey is passed back unchanged so
                // the listener can match the result to its request.
                return FavoriteRepository.getInstance().queryFavoritesByText(searchTag, searchValue);
            }

            @Override
            protected void onPostExecute(List<Favorite> favoriteList) {
                if(onQueryFavoritesListener == null){
                    return;
                }
                onQueryFavoritesListener.onQueryResult(searchKey, favoriteList);
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());
    }


    /**
     * Applies one server change set: deletions first, then inserts or updates, all on the database
     * pool.
     */
    public void updateFavoritesDB(final FavoriteCallbackModel favoriteCallbackModel, final FavoriteRepository.OnFavoriteDbOptListener optListener) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // batch delete
                boolean result = FavoriteRepository.getInstance().batchDeleteFavorite(favoriteCallbackModel.mDeleteList);
                // If the delete fails the insert is skipped and false is returned, so the cache is
                // not touched and the listener sees the failure.
                if(result) {
                    // batch insert
                    result = FavoriteRepository.getInstance().batchInsertFavorites(favoriteCallbackModel.mFavoriteList);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // update cache
                if(result) {
                    // delete
                    FavoriteCache.getInstance().removeFavoritesCache(favoriteCallbackModel.mDeleteList);
                    // add
                    FavoriteCache.getInstance().setFavoritesCache(favoriteCallbackModel.mFavoriteList);
                }
                if(optListener == null){
                    return;
                }
                optListener.optDbResult(result);
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());
    }

    /**
     * 仅根据id批量删除
     * @param deleteIds
     * @param optListener
     */
    private void deleteFavoritesDB(final List<String> deleteIds, final FavoriteRepository.OnFavoriteDbOptListener optListener) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // batch delete
                return FavoriteRepository.getInstance().batchDeleteFavorite(deleteIds);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The cache is cleared only for ids the database actually deleted; the listener,
                // if any, always gets the result.
                if(result) {
                    // update cache
                    FavoriteCache.getInstance().removeFavoritesCache(deleteIds);
                }
                if(optListener == null){
                    return;
                }
                optListener.optDbResult(result);
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());
    }

    /**
     * 批量写入更新或写入标签
     *
     * @param favoriteTags
     * @param favoriteDbOptListener
     */
    private void updateFavoriteTagsDB(List<String> favoriteTags, final FavoriteRepository.OnFavoriteDbOptListener favoriteDbOptListener) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // 刷新前, 清空
                FavoriteRepository.getInstance().removeAllTags();

                boolean result = FavoriteRepository.getInstance().batchInsertFavoriteTags(favoriteTags);
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The listener is called only on success; a failed write gives no callback at all.
                if (result == true) {
                    if (favoriteDbOptListener != null) {
                        favoriteDbOptListener.optDbResult(result);
                    }
                }
            }
        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());

    }


    /**
     * 加载收藏图片内容
     */
    public void initFavoriteImageContent(Context context, String favoriteId, String thumbUrl, String picUrl, byte[] bytes, boolean originPic, ImageView ivContent) {
        Bitmap bmp;

        // 从内存缓存获取
        bmp = BitmapCache.getBitmapCache().getContentBitmap(context, favoriteId, thumbUrl, originPic, bytes);
        if (bmp == null) {
            bmp = BitmapCache.getBitmapCache().getContentBitmap(context, favoriteId, picUrl, originPic, bytes);
        }

        if (bmp != null) {
            ivContent.setImageBitmap(bmp);
        } else {
            // The thumbnail and picture values are passed on as media ids for the remote load.
            displayFavoriteImageDetail(context, favoriteId, thumbUrl, picUrl, ivContent);
        }
    }

    public void displayFavoriteImageDetail(final Context context, final String favoriteId, String thumbMediaId, String bigMediaId, final ImageView ivContent) {

        // A thumbnail id wins and returns at once, so the full image is fetched only when there is
        // no thumbnail.
        if(!TextUtils.isEmpty(thumbMediaId)) {
            setImageByMediaId(context, favoriteId, ivContent, thumbMediaId);
            return;
        }

        if(!TextUtils.isEmpty(bigMediaId)) {
            setImageByMediaId(context, favoriteId, ivContent, bigMediaId);
        }

        // Shows the gray holding image; when the full image is requested above, this is set right
        // after that asynchronous request starts.
        Bitmap bmpError = BitmapFactory.decodeResource(context.getResources(), R.mipmap.loading_gray_holding);

        ivContent.setImageBitmap(bmpError);


    }


    private void setImageByMediaId(final Context context, final String favId, final ImageView ivContent, String mediaId) {
        ImageCacheHelper.displayImageByMediaId(mediaId, ivContent, ImageCacheHelper.getImageOptions(), new ImageCacheHelper.ImageLoadedListener() {
            @Override
            public void onImageLoadedComplete(Bitmap loadedImage) {
                if (loadedImage != null) {
                    // The load is asynchronous, so a bitmap is shown only if the view is still
                    // tagged with this favorite id.
                    if (!needCurrentRefresh(favId, ivContent)) {
                        return;
                    }
                    ivContent.setImageBitmap(loadedImage);

                }
            }

            @Override
            public void onImageLoadedFail() {
                // Failures show the holding image only if the view is still tagged with this
                // favorite id.
                if (!needCurrentRefresh(favId, ivContent)) {
                    return;
                }
                Bitmap bmpError = BitmapFactory.decodeResource(context.getResources(), R.mipmap.loading_gray_holding);
                ivContent.setImageBitmap(bmpError);
            }

        });
    }

    private boolean needCurrentRefresh(String favoriteId, ImageView imageView) {
        // The view is treated as current only when its tag equals the id; a null tag always fails
        // the check.
        return imageView.getTag() != null && imageView.getTag().equals(favoriteId);
    }

    protected boolean isHttpError(HttpResult httpResult) {
        // Any transport failure or error, a non-zero HTTP-level status, or a non-zero status
        // inside the response body counts as an error.
        return httpResult.isNetFail() || httpResult.isNetError() || httpResult.status != 0 ||
                NetWorkHttpResultHelper.getResultStatus(httpResult.result) != 0;
    }
}
