package com.selnotro.atwork.modules.richtext.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.richtext.model.AtPosition
import com.selnotro.atwork.modules.richtext.model.DraftEditorBlock
import com.selnotro.atwork.modules.richtext.model.ImageEntity
import com.selnotro.atwork.modules.richtext.model.ImageVm
import com.selnotro.atwork.modules.richtext.model.RichTextSpanPos
import com.selnotro.atwork.modules.richtext.model.Size
import com.selnotro.atwork.modules.richtext.utils.getMaxShowViewWidth
import com.selnotro.atwork.modules.richtext.utils.NavigationBarUtil
import com.selnotro.atwork.modules.web.activity.UrlInterceptActivity
import com.selnotro.atwork.utils.ImageChatHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.getCtxApp
import com.yuruiyin.richeditor.RichEditText
import com.yuruiyin.richeditor.model.RichEditorBlock
import com.yuruiyin.richeditor.model.RichTextConstant
import com.yuruiyin.richeditor.span.CustomForegroundColorBlackSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorBlueSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorGraySpan
import com.yuruiyin.richeditor.span.CustomForegroundColorGreenSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorRedSpan

import java.util.concurrent.CopyOnWriteArrayList
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object RichFuncHelper {

    /**
     * Computed once, when the object is first used: screen width minus 32dp, times 0.625. For
     * example, a 1080px-wide screen at density 3 gives (1080 - 96) * 0.625 = 615.0.
     * richEditorImgSize reads this value for every image it sizes.
     */
    var maxImgWidth = (ScreenUtils.getScreenWidth(getCtxApp()) - DensityUtil.dip2px(32f)) * 0.625

    /**
     * 打开富文本图片
     */
    fun openImg(context: Context, mediaId: String, imageList: ArrayList<ImageEntity>) {
        // The viewer reads its images from this shared static list, so the list is emptied and
        // rebuilt from imageList on every call, and whatever an earlier call put there is lost.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()

        imageList.forEach { imageMessage ->
            ImageSwitchInChatActivity.sImageChatMessageList.add(
                ImageChatMessage().apply {
                    mBodyType = BodyType.Image
                    // deliveryId is the key later compared with the tapped mediaId. Both sides
                    // pass through buildLettersOrDigitStr, so an http URL and its stripped form
                    // still match.
                    deliveryId = buildLettersOrDigitStr(imageMessage.mediaId)
                    this.mediaId = imageMessage.mediaId
                    this.fullMediaId = imageMessage.fullMediaId
                    this.isGif = imageMessage.isGif
                    this.info = ImageChatMessage.ImageInfo().apply {
                        this.size = imageMessage.size
                        this.width = imageMessage.width
                        this.height = imageMessage.height
                    }
                }
            )
        }

        // imageCount ends as the index of the first image whose key equals the tapped one. If
        // nothing matches, it equals the list size.
        var imageCount = 0
        for (message in ImageSwitchInChatActivity.sImageChatMessageList) {
            if (buildLettersOrDigitStr(mediaId) == message.deliveryId) {
                break
            }
            imageCount++
        }

        val myIntent = Intent()
        myIntent.putExtra("image_count", imageCount)
        myIntent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
        // A Session of type User, whose identifier is the tapped mediaId, is passed as the
        // "session" extra next to the start index "image_count".
        val session = Session().apply {
            identifier = mediaId
            type = SessionType.User
        }
        myIntent.putExtra("session", session as Parcelable)
        context.startActivity(myIntent, null)
    }

    /**
     * 加载并显示GIF图片
     *
     * @param context
     * @param imageGif 显示GIF的ImageView
     * @param imageMark 显示"GIF"标识的TextView
     * @param mediaId 消息的唯一标识ID
     * @param realMediaId 媒体资源ID
     * @param size 图片文件大小
     * @param width 图片宽度
     * @param height 图片高度
     * @param imageView 显示静态图的ImageView
     */
    fun showGif(
        context: Context,
        imageGif: ImageView,
        imageMark: TextView,
        mediaId: String,
        realMediaId: String,
        size: Long,
        width: Int,
        height: Int,
        imageView: ImageView
    ) {
        // Hides the "GIF" badge, then hands display to ImageChatHelper. That helper receives a
        // minimal ImageChatMessage built only from the arguments, with the MIME type fixed to
        // image/gif and isGif set.
        imageMark.visibility = View.GONE
        ImageChatHelper.showGif(
            context, imageView, imageGif, ImageChatMessage().apply {
                isGif = true
                this.deliveryId = mediaId
                this.mediaId = realMediaId
                this.info = ImageChatMessage.ImageInfo().apply {
                    this.size = size
                    this.width = width
                    this.height = height
                    this.type = "image/gif"
                }
            }
        )
    }

    /**
     *根据图片原始尺寸,计算满足需求的显示尺寸
     *
     *@param imgElement 图片元素
     */
    fun imageSize(imgElement: JSONObject): Pair<Size, Boolean> {
        // Starts from the widest allowed view width. Below, headImgHeight holds the JSON "width",
        // while headImgWidth and _headImgHeight both hold the JSON "height", so the ratio tested
        // is width divided by height.
        var width: Float = getMaxShowViewWidth()
        val headImgWidth: Float = imgElement.optInt("height").toFloat()
        val headImgHeight: Float = imgElement.optInt("width").toFloat()
        var _headImgHeight: Float = imgElement.optInt("height").toFloat()
        var isLongShortImg = false
        // If either dimension is missing or zero, the result is the maximum width and the raw
        // height, with the long-image flag false.
        if (headImgHeight > 0 && _headImgHeight > 0) {
            // Wide image: width stays at the maximum and height becomes maximum / ratio. For
            // example, with a maximum of 600, an 800x400 image has ratio 2 and yields 600x300.
            if (headImgHeight / _headImgHeight > 1) {
                //矮图,宽度定死按照最大宽度,高度按比例
                _headImgHeight = width / (headImgHeight / _headImgHeight)
            } else if (headImgHeight / _headImgHeight < 1) {
                // Tall image: width first shrinks to 0.625 of the maximum, so a maximum of 600
                // becomes 375.
                width = 0.625f * width
                // A very tall image (ratio under 1/3) that is also wider than the shrunk width
                // gets height equal to the maximum width and keeps the 0.625 width. For example,
                // 400x1600 with a maximum of 600 has ratio 0.25, and 400 > 375, so it yields
                // 375x600 flagged true.
                if ((headImgHeight / _headImgHeight) < 1 / 3.0 && headImgHeight > width) {
                    //超长图,宽度固定为最大宽度的0.625倍,高度固定为最大宽度
                    _headImgHeight = getMaxShowViewWidth()
                    isLongShortImg = true
                } else {
                    // Other tall images get height equal to the maximum width and width scaled by
                    // the ratio. For example, 300x600 with a maximum of 600 yields 0.5 * 600 = 300
                    // wide by 600 high.
                    _headImgHeight = getMaxShowViewWidth()
                    //长图,高度定死按照最大高度,宽度按比例
                    width = (headImgHeight / headImgWidth) * _headImgHeight
                }
            } else {
                // Square image: the width always ends at the maximum, since min(larger, max) is
                // max, and the height equals the width.
                width = if (headImgHeight > width) Math.min(
                    headImgHeight,
                    width
                ) else width
                _headImgHeight = width
            }
        }
        return Pair(Size(width, _headImgHeight), isLongShortImg)
    }

    /**
     * 正则获取@字符串及其起止位置
     * 目前只支持@UserName后面紧跟不换行空格(\u00A0)的格式
     * 返回值
     * 第1位 是匹配到的@字符串列表,
     * 第2位 是@字符串的起止位置及对应的值
     */
    fun findAtList(content: String): Pair<ArrayList<String>, ArrayList<Pair<AtPosition, String>>> {
        var combineAtList: ArrayList<Pair<AtPosition, String>> = arrayListOf()
        //@正则表达式
        val userEmailMatcher = Pattern.compile("[@](.*?)\u00A0", Pattern.CASE_INSENSITIVE).matcher(content)
        val idList = ArrayList<String>()
        while (userEmailMatcher.find()) {
            val group = userEmailMatcher.group()
            val userEmail = group.substring(0)
            idList.add(userEmail)
        }
        var startEndPosition = 0
        val ddStrList = idList
        for (userName in ddStrList) {
            val nameTitle = "@"
            val atStartIndex = content.indexOf(nameTitle, startEndPosition)
            startEndPosition = content.indexOf("\u00A0", atStartIndex)
            val atEndIndex = startEndPosition
            startEndPosition += 1
            combineAtList.add(atPositionAndValue(atStartIndex, atEndIndex, userName))
        }
        return Pair(idList, combineAtList)
    }

    private fun atPositionAndValue(startPos: Int, endPosition: Int, atStr: String): Pair<AtPosition, String> {
        val atPosition = AtPosition(startPos, endPosition)
        return Pair(atPosition, atStr)
    }

    /**
     * 通过遍历讨论组成员比对@的用户名
     * 第1位 是匹配到成员的userId, 未匹配到时为"all"
     * 第2位 是成员的用户信息, 未匹配到时为空信息
     */
    fun findAtUser(
        discussionMemberList: CopyOnWriteArrayList<DiscussionMember>,
        name: String
    ): Pair<String, UserHandleInfo> {
        // The first member whose name equals the given name exactly wins, and is converted through
        // ContactHelper. With no match, the result is "all" plus an empty UserHandleInfo.
        for (discussionMember in discussionMemberList) {
            if (name == discussionMember.name) {
                val contactShowItem = ContactHelper.toUserHandleInfo(discussionMember as ShowListItem)
                return Pair(discussionMember.userId, contactShowItem)
            }
        }
        val contactShowItem = UserHandleInfo()
        return Pair("all", contactShowItem)
    }

    /**
     * 图片默认最佳显示,但不超过最大显示宽度
     *
     * @param imgWidth 图片实际宽度
     * @param imgHeight 图片实际高度
     */
    fun richEditorImgSize(imgWidth: Int, imgHeight: Int): Pair<Int, Int> {
        // Applies the same rules as imageSize, but in integers, from maxImgWidth and the real
        // width and height. Invalid dimensions return (maxImgWidth, 0). For example, with
        // maxImgWidth 615, a 1000x500 image has ratio 2 and gives (615, 307).
        var width = maxImgWidth.toInt()
        var height = 0
        if (imgWidth > 0 && imgHeight > 0) {
            val aspectRatio = imgWidth / imgHeight.toFloat()
            var defImgWidth = maxImgWidth.toInt()
            var defImgHeight = maxImgWidth.toInt()
            if (aspectRatio > 1) {
                //矮图,宽度定死按照最大宽度,高度按比例
                defImgHeight = (defImgWidth / aspectRatio).toInt()
            } else if (aspectRatio < 1) {
                // Tall images shrink the width to 0.625 * 615 = 384. A 500x2000 image (ratio 0.25,
                // 500 > 384) gives 384x615. A 300x1200 image fails the width test, so it gets
                // height 615 and width 0.25 * 615 = 153.
                defImgWidth = (0.625f * defImgWidth).toInt()
                if (aspectRatio < 1 / 3.0 && imgWidth > defImgWidth) {
                    //超长图,宽度固定为最大宽度的0.625倍,高度固定为最大宽度
                    defImgHeight = maxImgWidth.toInt()
                } else {
                    //长图,高度定死按照最大高度,宽度按比例
                    defImgHeight = maxImgWidth.toInt()
                    defImgWidth = (aspectRatio * defImgHeight).toInt()
                }
            } else {
                //正方
                defImgWidth = if (imgWidth > defImgWidth) Math.min(imgWidth, defImgWidth) else defImgWidth
                defImgHeight = defImgWidth
            }
            width = defImgWidth
            height = defImgHeight
        }
        return Pair(width, height)

    }

    /**
     * 设置删除的字符跨度
     *
     * @param blockType 用来区分输入的是文本或者是带有@格式的值
     */
    fun richSelection(richEditText: RichEditText, blockType: String) {
        // Acts only for normal text blocks, removing the character just before the cursor. Any
        // exception is printed and swallowed; one example is a cursor at 0, where the delete range
        // would start at -1.
        try {
            val index = richEditText.selectionStart
            if (blockType == "block_normal_text") {
                richEditText.editableText.delete(index - 1, index)
                richEditText.setSelection(index - 1)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 去除换行符及首尾空白
     */
    fun removeWhiteSpace(inputStr: String?): String {
        // Null or empty input gives "". Otherwise every "\n" is removed, and then trim strips
        // leading and trailing whitespace, including any "\r" at the ends.
        var result = ""
        inputStr?.let { chat ->
            if (chat.isNotEmpty()) {
                result = chat.replace("\n", "")
            }
        }
        return result.trim()
    }

    /**
     * 根据消息类型生成不同的样式片段位置集合
     *
     * @param str 生成Ui效果的原始片段文字内容
     */
    fun generateRichTexts(str: String): ArrayList<RichTextSpanPos> {

        // end accumulates the tag-stripped text of every group matched so far. Text between groups
        // is not added, so positions count only matched content. Each group's start is its offset
        // in that stripped text. Its end subtracts the combined length of its own opening and
        // closing tags: 13 for text, 7 for a, 9 for at.
        val dataList = ArrayList<RichTextSpanPos>()
        var end = ""

        //内容正则 <p> content </p> [\s\S]
        val regex = "<(text|a|at)>([\\s\\S]*?)</(text|a|at)>"

        var tempStr = str
        val _pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val m = _pattern.matcher(tempStr)
        // Each match runs from any of the three opening tags to the nearest of the three closing
        // tags. The opening and closing names are not required to agree, and matching ignores
        // case. Worked example: "<at>@A</at><text>hi</text>" yields (0, 2, at), then tempStr
        // "@A<text>hi</text>" of length 17 yields (2, 17 - 13 = 4, text).
        while (m.find()) {
            val group = m.group()
            // 匹配内容 为 最外部元素，因为是查询完后再排除的，所以需要把之前的查询的符合条件的内容加上
            tempStr = end + group
            if (group.contains("<text>") && group.contains("</text>")) {
                dataList.add(RichTextSpanPos(tempStr.length - group.length, tempStr.length - 13, "text"))
            } else if (group.contains("<a>") && group.contains("</a>")) {
                dataList.add(RichTextSpanPos(tempStr.length - group.length, tempStr.length - 7, "a"))
            } else if (group.contains("<at>") && group.contains("</at>")) {
                dataList.add(RichTextSpanPos(tempStr.length - group.length, tempStr.length - 9, "at"))
            }
            end = deleteRichTag(tempStr)
        }
        return dataList
    }

    /**
     * 根据消息类型生成不同的样式
     *
     * @param content 原始消息
     * @param dataList 待处理的Ui类型的数据集合
     * @param textSpanJsonObjectList 原始消息json对象
     */
    fun generateSpans(
        activity: Activity,
        content: String,
        dataList: ArrayList<RichTextSpanPos>,
        textSpanJsonObjectList: ArrayList<JSONObject>

    ): SpannableString {
        // Spans are set on the tag-stripped content, so positions from generateRichTexts on the
        // same content apply directly. The i-th position is styled from the i-th JSON object, so
        // textSpanJsonObjectList must have at least as many entries as dataList, or indexing
        // throws.
        val spanBuilder = SpannableString(deleteRichTag(content))
        dataList.forEachIndexed { index, textPos ->
            val motDescription = textSpanJsonObjectList[index]
            //方式一 设置 <text>段落
            when (textPos.type) {
                "text" -> {
                    val textContent = motDescription.optString("text")
                    // For "text", colour and font style both come from the nested "style" object.
                    // Without that object the range stays plain.
                    val styleObj = motDescription.optJSONObject("style")
                    styleObj?.let {
                        val foregroundColor = it.optString("color")
                        RichUIHelper.setRichTextSpanByColor(foregroundColor, spanBuilder, textPos.startPos, textPos.endPos)
                        RichUIHelper.setFontStyleV2(spanBuilder, it, textPos.startPos, textPos.endPos)
                    }
                }
                "at" -> {
                    // Mentions take the theme's secondary colour. Their font style is read from
                    // the element object itself, not from a nested "style".
                    spanBuilder.setSpan(
                        ForegroundColorSpan(SkinThemeResource.getColor(getCtxApp(), R.color.skin_secondary)),
                        textPos.startPos,
                        textPos.endPos,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    RichUIHelper.setFontStyleV2(spanBuilder, motDescription, textPos.startPos, textPos.endPos)
                }
                "a" -> {
                    val href = motDescription.optString("href")
                    spanBuilder.setSpan(
                        ForegroundColorSpan(SkinThemeResource.getColor(getCtxApp(), R.color.skin_secondary)),
                        textPos.startPos,
                        textPos.endPos,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Links get the same colour plus a ClickableSpan. As with any ClickableSpan,
                    // taps reach onClick only when the TextView dispatches link clicks.
                    spanBuilder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // When URL-intercept checking is on and the href is http, https or
                            // file, or has no scheme, UrlInterceptActivity opens and the handler
                            // returns. In every other case, including when checking is off, the
                            // href goes to UrlRouteHelper.
                            if (AtworkConfig.WEBVIEW_CONFIG.isUrlIntercptCheck()) {
                                if (isRegularLink(href)) {
                                    val action: WebViewControlAction =
                                        WebViewControlAction.newAction()
                                            .setUrl(href)
                                    val intent = UrlInterceptActivity.getIntent(activity, action)
                                    activity.startActivity(intent)
                                    return
                                }
                            }

                            val action: WebViewControlAction =
                                WebViewControlAction.newAction()
                                    .setUrl(href)
                            UrlRouteHelper.routeUrl(activity, action)
                        }
                    }, textPos.startPos, textPos.endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spanBuilder
    }

    /**
     * Removes only these six exact lowercase tag strings, wherever they occur. The positions
     * computed in generateRichTexts assume exactly this removal.
     */
    private fun deleteRichTag(content: String): String {
        val end = ""
        var tempS = content
        tempS = tempS.replace("<text>", end).replace("</text>", end)
        tempS = tempS.replace("<a>", end).replace("</a>", end)
        tempS = tempS.replace("<at>", end).replace("</at>", end)
        return tempS
    }

    /**
     * 判断是否空格字符或者空行
     */
    fun isSpaceOrEmptyLine(content: String): Boolean {
        val regex = "\\s+"
        val pattern = regex.toRegex()
        val str = content.replace(pattern, "")
        return str.isEmpty()
    }

    /**
     * Dialog加载的位置
     */
    fun setDialogAttributes(context: Context, d: Dialog?) {
        // A null dialog is ignored. Height is the screen height minus the navigation bar, when
        // there is room for one, minus the status bar, or minus a fixed 60dp when status-bar mode
        // is unsupported. For example, 2340 - 126 - 72 = 2142. The window is full width with
        // bottom gravity, and y lifts it by the navigation bar height.
        d?.let {
            val screenHeight = ScreenUtils.getScreenHeight(context)
            val navigationBarHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(context)
            var height = screenHeight - navigationBarHeight
            if (StatusBarUtil.supportStatusBarMode()) {
                val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(context)
                height -= statusBarHeight
            } else {
                val statusBarHeight: Int = DensityUtil.dip2px(60f).toInt()
                height -= statusBarHeight
            }
            // The window is taken with !!, so a dialog that has no window throws here.
            var layoutParams = d.window!!.attributes
            layoutParams.y = navigationBarHeight
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = height

            it.window!!.attributes = layoutParams
            it.window!!.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * 设置编辑框标题异体字体
     *
     * @param context 上下文实例
     * @param etTitle 编辑框标题
     */
    fun setTitleTypeface(context: Context, etTitle: EditText) {
        val fileName = "skin-theme/default/theme/BMWGroup_Cond_Bold.ttf"
        // Typeface.createFromAsset loads the bundled font on every call and throws if the asset
        // path is not present.
        val mTypeFace = Typeface.createFromAsset(context.resources.assets, fileName)
        etTitle.typeface = mTypeFace
    }

    /**
     * 设置编辑框内容异体字体
     *
     * @param context 上下文实例
     * @param richEditText 富文本编辑框
     */
    fun setContentTypeface(context: Context, richEditText: RichEditText) {
        val fileName = "skin-theme/default/theme/BMWGroup_Cond_Regular.ttf"
        val contentTypeface = Typeface.createFromAsset(context.resources.assets, fileName)
        richEditText.typeface = contentTypeface
    }


    /**
     * @ 时需要设置@时的前景色
     */
    fun setAtColorSpan(spannableString: SpannableString, atAfterPic: Boolean) {
        spannableString.setSpan(
            CustomForegroundColorBlueSpan(RichTextConstant.foregroundColors["foreground_color_blue"]!!),
            0,
            spannableString.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 设置@空格span
     *
     * @param spannableString
     * @param preColorIndex 整型
     */
    fun setAtSpaceSpan(spannableString: SpannableString, preColorIndex: Int) {
        // Colours only the final character, chosen by preColorIndex: 1 blue, 2 red, 3 gray, 4
        // green, and any other value black. Each colour is looked up in
        // RichTextConstant.foregroundColors and asserted non-null. An empty string gives a start
        // of -1, which setSpan rejects.
        when (preColorIndex) {
            1 -> spannableString.setSpan(
                CustomForegroundColorBlueSpan(RichTextConstant.foregroundColors["foreground_color_blue"]!!),
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            2 -> spannableString.setSpan(
                CustomForegroundColorRedSpan(RichTextConstant.foregroundColors["foreground_color_red"]!!),
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            3 -> {
                spannableString.setSpan(
                    CustomForegroundColorGraySpan(RichTextConstant.foregroundColors["foreground_color_gray"]!!),
                    spannableString.length - 1,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            4 -> {
                spannableString.setSpan(
                    CustomForegroundColorGreenSpan(RichTextConstant.foregroundColors["foreground_color_green"]!!),
                    spannableString.length - 1,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            else -> spannableString.setSpan(
                CustomForegroundColorBlackSpan(RichTextConstant.foregroundColors["foreground_color_black"]!!),
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * @字符蓝色填充显示
     *
     * @param editTextString 编辑内容级可声明的字符串
     */
    fun setAtColorSpan(editTextString: SpannableString) {
        // Unlike the two-argument overload, this one colours the whole string, including its last
        // character.
        editTextString.setSpan(
            CustomForegroundColorBlueSpan(RichTextConstant.foregroundColors["foreground_color_blue"]!!),
            0,
            editTextString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 填充显示@的蓝色字符
     *
     * @param richEditText 富文本编辑器
     */
    fun setAtColorSpan(richEditText: RichEditText) {
        // The text must contain an "@", because lastIndexOf returns -1 otherwise and setSpan
        // rejects a negative start. The span stops one character before the end of the editable.
        val atIndex = richEditText.editableText.toString().lastIndexOf("@")
        richEditText.editableText.setSpan(
            CustomForegroundColorBlueSpan(RichTextConstant.foregroundColors["foreground_color_blue"]!!),
            atIndex,
            richEditText.editableText.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 点击删除时的按键操作
     */
    fun handleDelKey(richEditText: RichEditText) {
        //删除,从@符号到最后一位是@用户名,一起删除
        val content: String = richEditText.text.toString()
        val isDeleteAt = isDeleteAtValue(content, richEditText)
        if (isDeleteAt) {
            val index = richEditText.selectionStart
            val strFirst = content.substring(0, index)
            val atIndex = strFirst.lastIndexOf("@")// @的位置到@的值要删除
            val originStr = content.substring(0, atIndex) //@之前的内容
            val resultStringBuilder = StringBuilder(originStr)
            val appendNonAtStr = content.substring(index) //光标之后的内容
            val noOperate = resultStringBuilder.append(appendNonAtStr)
            richEditText.editableText.delete(atIndex, index)
            // noOperate is the text as it would be without that range. Its final character decides
            // what is written back at atIndex.
            if (noOperate.toString().endsWith("\u00A0")) {
                richEditText.editableText.insert(atIndex, "\u00A0")
                richEditText.setSelection(atIndex + 1)
            } else {
                val restStrBuil = noOperate.toString()
                if (restStrBuil.length > 0) {
                    // When only a line break would remain, the whole editor is cleared through
                    // clearContent instead.
                    if (restStrBuil == "\n") {
                        richEditText.clearContent()
                    } else {
                        // Otherwise the last character of the remaining text is inserted at
                        // atIndex, and the cursor is placed after it.
                        val lastWord = restStrBuil.substring(restStrBuil.length - 1, restStrBuil.length)
                        richEditText.editableText.insert(atIndex, lastWord)
                        richEditText.setSelection(atIndex + 1)
                    }
                } else {
                    // Nothing remains, so the cursor is simply placed at atIndex.
                    richEditText.setSelection(atIndex)
                }
            }
        }
    }


    /**
     * 是否删除@值
     */

    private fun isDeleteAtValue(value: String, richEditText: RichEditText): Boolean {
        if (TextUtils.isEmpty(value) || value.length <= 1) {
            return false
        }
        val index = richEditText.selectionStart
        if (index == 0) {
            return false
        }
        val atNbNext = value[index - 1].toString()
        return (atNbNext.equals("\u00A0", true)
            && value.lastIndexOf("@", index - 1) >= 0)
    }

    /**
     * 过滤用户选中@账户的记录条
     *
     * @param contactListSelected 需要@的选中用户列表
     * @param richEditText 富文本输入框
     */
    fun filterAtTextAndRefreshAtAgentList(
        contactListSelected: List<ShowListItem>,
        richEditText: RichEditText
    ): List<String> {
        val noRepeatAtStrList = ArrayList<String>()
        val atName = StringBuilder()
        val chars = richEditText.text!!
        val charString = chars.toString()
        atName.append(charString)
        for(user in  contactListSelected) {
            val nameText = "@${user.title}\u00A0"
            noRepeatAtStrList.add(nameText)
        }
        return noRepeatAtStrList
    }


    fun isNumeric(str: String?): Boolean {
        // Uses matches() with a star, so an empty string counts as numeric. Only ASCII digits are
        // accepted.
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(str).matches()
    }

    fun isChar(str: String?): Boolean {
        // Only ASCII letters are accepted, and an empty string returns true.
        val pattern = Pattern.compile("[a-zA-Z]*")
        return pattern.matcher(str).matches()
    }

    /**
     * 将字符串拼接到富文本编辑器
     * 1.如果没有@就直接拼接
     * 2.如果有@就需要进行特殊处理
     *
     * @param content 待处理文字内容
     * @param richEditText 富文本编辑框
     * @param discussionMemberList 讨论组成员
     */
    fun insertInputStr(
        content: String,
        richEditText: RichEditText,
        discussionMemberList: CopyOnWriteArrayList<DiscussionMember>
    ) {
        try {
            // 返回值
            // 第1位 是匹配到的@字符串列表,
            // 第2位 是@字符串的起止位置及对应的值
            val pairAt = findAtList(content)
            val pairAtList = pairAt.second
            // 未检测到@直接拼接
            if (pairAtList.size == 0) {
                richEditText.append(content)
                return
            }
            // 提取@后的用户名
            val atCountList = ArrayList<String>()
            pairAtList.forEach { atPair ->
                val userName = atPair.second.substring(1, atPair.second.length - 1)
                atCountList.add(userName)
            }
            var newCompareStr = content
            var startEndPosition = 0
            atCountList.forEach { userName ->
                if (newCompareStr.contains(userName)) {
                    val atEndIndex = newCompareStr.indexOf(userName, startEndPosition)
                    startEndPosition = atEndIndex + userName.length
                    var atStartIndex = userName.length + atEndIndex
                    newCompareStr = findSingleAt(atEndIndex, newCompareStr, userName, startEndPosition)
                    var commonEndIndex = atEndIndex
                    // Searches again after each previous hit, passing each to findSingleAt. The
                    // loop ends when indexOf returns -1 or a hit falls at index 0; findSingleAt
                    // ignores both of those indices.
                    while (commonEndIndex > 0) {
                        commonEndIndex = newCompareStr.indexOf(userName, atStartIndex)
                        atStartIndex = commonEndIndex + userName.length
                        newCompareStr = findSingleAt(commonEndIndex, newCompareStr, userName, atStartIndex)
                    }
                }
            }
            //遍历循环结束获取到最后要拼接的字符串再设置@字体的颜色
            val realPairAt = findAtList(newCompareStr)
            val realPairAtList = realPairAt.second
            if (realPairAtList.size == 0) {
                richEditText.append(content)
            } else {
                val contentSpannableString = SpannableString(newCompareStr)
                realPairAtList.forEach { atPair ->
                    contentSpannableString.setSpan(
                        CustomForegroundColorBlueSpan(RichTextConstant.foregroundColors["foreground_color_blue"]!!),
                        atPair.first.startPos,
                        atPair.first.endPos,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                richEditText.append(contentSpannableString)
            }


        } catch (e: Exception) {
            // On any exception the original, unconverted content is still appended, so the input
            // is never lost.
            e.printStackTrace()
            richEditText.append(content)
        }
    }

    /**
     * 寻找单个@值转换样式
     */
    private fun findSingleAt(index: Int, str: String, userName: String, start: Int): String {
        var newCompareStr = str
        if (index > 0) {
            val lastChar = newCompareStr.substring(index - 1, index)
            if (newCompareStr.length > start) {
                val nextChar = newCompareStr.substring(start, start + 1)
                if (lastChar == "@" && nextChar == " ") {
                    newCompareStr = newCompareStr.replace(
                        newCompareStr.substring(index - 1, index + userName.length).trim() + " ",
                        newCompareStr.substring(index - 1, index + userName.length).trim() + "\u00A0"
                    )
                }
            }
        }
        return newCompareStr
    }


    /**
     *  根据消息内容生成编辑框内的渲染内容支持各种类型
     *
     *  @param content 服务端富文本标准格式消息
     */
    @Throws(JSONException::class)
    fun generateBlockList(content: String): List<DraftEditorBlock> {
        // 使用Gson解析
        try {
            // Gson is tried first. Any failure falls back to manual org.json parsing. A
            // JSONException from JSONArray(content) then propagates, which is what the @Throws
            // declaration reflects.
            val draftEditorBlockList = Gson().fromJson<List<DraftEditorBlock>>(content, object : TypeToken<List<DraftEditorBlock>>() {}.type)
            return draftEditorBlockList
        } catch (e: Exception) {
            e.printStackTrace()
            // Gson解析失败时手动解析JSON
            val draftEditorBlockList = arrayListOf<DraftEditorBlock>()
            val draftBlockJsonArray = JSONArray(content)
            val listSize = draftBlockJsonArray.length()
            var listIndex = 0
            while (listIndex in 0 until listSize) {
                val block = DraftEditorBlock()
                val inlineStyleEntities: ArrayList<RichEditorBlock.InlineStyleEntity> = ArrayList()
                val inlineStyleJsonObject = draftBlockJsonArray.optJSONObject(listIndex)
                val blockKey = inlineStyleJsonObject.optString("blockType")
                // Only "block_normal_text" blocks carry text and inline styles (inlineType,
                // offset, length), with missing numbers read as 0 by optInt. Every other blockType
                // is treated as an image block.
                if (blockKey == "block_normal_text") {
                    block.text = inlineStyleJsonObject.optString("text")
                    block.blockType = inlineStyleJsonObject.optString("blockType")
                    var jsonStyleArray: JSONArray? = inlineStyleJsonObject.optJSONArray("inlineStyleEntities")
                    if (jsonStyleArray != null) {
                        val styleSize = jsonStyleArray.length()
                        var styleIndex = 0
                        while (styleIndex in 0 until styleSize) {
                            val inlineStyleEntity = RichEditorBlock.InlineStyleEntity()
                            val jsonOb = jsonStyleArray.optJSONObject(styleIndex)
                            val inlineType = jsonOb?.optString("inlineType")
                            val offset = jsonOb?.optInt("offset")
                            val length = jsonOb?.optInt("length")
                            inlineStyleEntity.inlineType = inlineType
                            inlineStyleEntity.offset = offset!!
                            inlineStyleEntity.length = length!!
                            inlineStyleEntities.add(inlineStyleEntity)
                            styleIndex++
                        }
                    }
                    block.inlineStyleEntities = inlineStyleEntities
                } else {
                    block.blockType = inlineStyleJsonObject.optString("blockType")
                    // The ImageVm stays at its defaults when the "image" object is absent, so
                    // image blocks always get a non-null image.
                    val vm = ImageVm()
                    val imageBlock = inlineStyleJsonObject.optJSONObject("image")
                    if (imageBlock != null) {
                        vm.height = imageBlock.optInt("height")
                        vm.isGif = imageBlock.optBoolean("isGif")
                        vm.mediaId = imageBlock.optString("mediaId")
                        vm.originalMediaId = imageBlock.optString("originalMediaId")
                        vm.size = imageBlock.optLong("size")
                        vm.path = imageBlock.optString("path")
                        vm.thumbnailId = imageBlock.optString("thumbnailId")
                        vm.width = imageBlock.optInt("width")
                    }
                    block.image = vm
                }
                draftEditorBlockList.add(block)
                listIndex++
            }
            return draftEditorBlockList
        }
    }

    /**
     * 判断解析后的协议是否为http、https或file协议，无协议时返回true，否则不满足时返回false
     *
     *  @param routeLink 解析的URL地址
     */
    fun isRegularLink(routeLink: String): Boolean {
        // Empty input returns false. A string with no scheme returns true. Otherwise the
        // lowercased scheme must start with "http" or "file"; the "http" test already covers
        // https. For example, "tel:123" returns false.
        if (StringUtils.isEmpty(routeLink)) {
            return false
        }
        val uri = Uri.parse(routeLink)
        val uriScheme: String? = uri.scheme
        if (StringUtils.isEmpty(uriScheme)) {
            return true
        }
        return (uriScheme!!.lowercase(Locale.getDefault()).startsWith("http")
            || uriScheme!!.lowercase(Locale.getDefault()).startsWith("https")
            || uriScheme!!.lowercase(Locale.getDefault()).startsWith("file"))
    }

    /**
     * 将中间的多个/一个的换行符变成空格来替换掉原字符串，
     *
     * @param content 原字符串
     */
    fun replaceSingleOrMultiChangeLine(content: String):String {
        var newStr = content
        try {
            //要替换的字符串
            val replaceStrList = arrayListOf<AtPosition>()
            // Every run of one or more "\n" is recorded on the original string. Each run's text is
            // then taken from the original content and replaced everywhere in newStr with a single space. For
            // example, "a\n\nb\nc" becomes "a b\nc" and then "a b c".
            val pattern: Pattern = Pattern.compile("(\n)+", Pattern.CASE_INSENSITIVE)
            val matcher: Matcher = pattern.matcher(newStr)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                replaceStrList.add(AtPosition(start, end))
            }

            // 替换
            replaceStrList.forEachIndexed { _, changeStr ->
                newStr = newStr.replace(content.substring(changeStr.startPos, changeStr.endPos), " ")
            }
        } catch (e: Exception) {
            // Any exception, for example a recorded range that no longer fits the shortened
            // string, returns the content unchanged.
            e.printStackTrace()
            newStr = content
        }
        return newStr
    }

    fun richEditLength(richEditText: RichEditText): Int {
        val content: String = richEditText.editableText.toString()
        var textLength: Int = content.length
        //正则表达式
        val pattern = Pattern.compile("\\[image\\]", Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(content)
        while (matcher.find()) {
            // Subtracts 7, the length of "[image]", for each match. For example, "ab[image]c"
            // counts as 3.
            textLength -= 7
        }
        return textLength
    }

    fun buildLettersOrDigitStr(content: String): String {
        if(content.length == 0) {
            return System.currentTimeMillis().toString()
        }
        else if(!content.startsWith("http")) {
            return content
        }else {
            val builder:StringBuilder = StringBuilder()
            for (char in content) {
                if(Character.isLetterOrDigit(char)) {
                    builder.append(char)
                }
            }
            return builder.toString()
        }
    }




}
