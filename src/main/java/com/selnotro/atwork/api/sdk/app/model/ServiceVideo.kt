/*
 * Holds one service video as Gson parses it from JSON, with every field defaulting to an empty or
 * neutral value so that a missing key never leaves a null. Its two methods choose which cover
 * image id to show for the current locale. They prefer the English ids when LanguageUtil.isEnLocal
 * is true and fall back to the base ids otherwise. Both read the nested Cover on every call, so
 * replacing cover or switching the app language changes the next result.
 */
package com.selnotro.atwork.api.sdk.app.model

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

class ServiceVideo (
    @SerializedName("id")
    var id: String = "",

    @SerializedName("app_id")
    var appId: String = "",

    @SerializedName("app_icon")
    var appIcon: String = "",        //图标

    @SerializedName("app_name")
    var appName: String = "",        //服务名称

    @SerializedName("app_en_name")
    var appEnName: String = "",        //英文服务名称

    @SerializedName("app_tw_name")
    var appTwName: String = "",        //繁体服务名称

    @SerializedName("media_id")
    var mediaId: String = "",        //视频id

    @SerializedName("en_media_id")
    var enMediaId: String = "",    //英文视频id

    @SerializedName("desc")
    var desc: String = "",        //服务描述内容

    @SerializedName("en_desc")
    var enDesc: String = "",        //服务英文描述内容

    @SerializedName("cover")
    var cover: Cover = Cover(),        //封面图id

    @SerializedName("create_time")
    var createTime: String = "",      //发布时间

    @SerializedName("modify_time")
    var modifyTime: String = "",    //修改时间

    @SerializedName("media_source")
    var mediaSource: String = "",    //视频来源

    @SerializedName("stuck")
    var stuck: Boolean = false,    //置顶开关：true：置顶  false：取消置顶

    @SerializedName("visits")
    var visists: Int = 0,        //浏览次数

    @SerializedName("likes")
    var likes: Int = 0,        //点赞次数

    @SerializedName("liked")
    var liked: Boolean = false,        //我的点赞开关：true：点赞  false：取消点赞

    @SerializedName("play_tickets")
    var playTicket: PlayTicket = PlayTicket(),   //播放凭证参数
    @SerializedName("link")
    var videoLink: VideoLink = VideoLink(),        //视频链接

    @SerializedName("openness")
    var openness: Boolean = true,    //开放性：true：公开  false：内购

    @SerializedName("all")
    var isAll: Boolean = true,        //all：true：全员发布   false：非全员发布

    @SerializedName("media_info")
    var mediaInfo: HashMap<String, Any> = HashMap()
) {
    // Picks the horizontal-first cover id and returns the first one that is neither null nor
    // empty. In an English locale it tries coverEnHorMediaId, then coverEnMediaId. In any locale
    // it then tries coverHorMediaId, then coverMediaId. Example: in an English locale where only
    // coverMediaId is set, the first three ids are empty and are skipped, so coverMediaId is
    // returned.
    fun getShowMediaId(): String? {
        if (LanguageUtil.isEnLocal(ctxApp)) {
            if (!TextUtils.isEmpty(cover.coverEnHorMediaId)) {
                return cover.coverEnHorMediaId
            }
            if (!TextUtils.isEmpty(cover.coverEnMediaId)) {
                return cover.coverEnMediaId
            }
        }

        if (!TextUtils.isEmpty(cover.coverHorMediaId)) {
            return cover.coverHorMediaId
        }
        if (!TextUtils.isEmpty(cover.coverMediaId)) {
            return cover.coverMediaId
        }

        // This is reached only when every checked id is null or empty, so the result is an empty
        // or null coverHorMediaId.
        return cover.coverHorMediaId
    }

    // The vertical choice is coverEnMediaId only in an English locale when it is non-empty.
    // Otherwise coverMediaId is returned as is, even when it is empty.
    fun getShowVerticalMediaId(): String? {
        if (LanguageUtil.isEnLocal(ctxApp)) {
            if (!TextUtils.isEmpty(cover.coverEnMediaId)) {
                return cover.coverEnMediaId
            }
        }
        return cover.coverMediaId
    }
}
