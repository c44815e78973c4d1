/*
 * Converts rich-editor block JSON into a rich text JSON made of a title and rows of entities, and
 * shows or flattens that JSON for display. jsonToRichTextJson walks each block one character at a
 * time, splitting it into styled "text" runs and "at" mentions. generateFinalJson then writes the
 * entities out, filterEmptyLineAtLast trims blank rows at the end, and handleJsonObject merges
 * neighbouring text rows into one row joined by newlines. On the reading side, showContentView
 * inflates one text view per text row and one image view per image entity into a scratch layout,
 * which goes into the caller's container once the last row is handled. showSimpleRichTextView,
 * findAtFromRichText and richTextOnlyTextContent read the same "content" rows to build plain
 * strings or mention lists.
 */
package com.selnotro.atwork.modules.richtext.utils

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.bot.getOptimumNameLocalSync
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.richtext.component.EmojiconRichTextView
import com.selnotro.atwork.modules.richtext.component.moretextview.MoreTextView
import com.selnotro.atwork.modules.richtext.component.moretextview.MyClickSpan
import com.selnotro.atwork.modules.richtext.helper.RichFuncHelper
import com.selnotro.atwork.modules.richtext.model.AtPosition
import com.selnotro.atwork.modules.richtext.model.ImageEntity
import com.selnotro.atwork.modules.task.component.CustomSpanTextView
import com.selnotro.atwork.utils.ImageCacheHelper
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.w6s.ctxApp
import com.yuruiyin.richeditor.model.RichEditorBlock
import com.yuruiyin.richeditor.model.RichTextJsonEntity
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no fields: each call builds its own lists and builders, so the output depends only on the
 * arguments and on app resources.
 */
object JsonToRichTextUtil {

    /**
     * Takes a JSON array of editor blocks (blockType, text, inlineStyleEntities or image) and
     * returns the final rich text JSON string. It also returns the mentioned users, whether the
     * at-all mention was used, and the bot that was mentioned, if any. Each block becomes exactly
     * one row, in block order.
     */
    fun jsonToRichTextJson(title: String, json: String, discussionMemberList: CopyOnWriteArrayList<DiscussionMember>, atBotInputFromChatDetail: Bot? = null): JsonToRichTextJsonResult {
        val mAtBotFromChatDetail = atBotInputFromChatDetail
        val atList = arrayListOf<UserHandleInfo>()
        var containAllAt = false
        var atBot: Bot? = null
        // The JSONArray constructor throws JSONException on malformed input, and nothing in this
        // method catches it, so it reaches the caller.
        val contentJsonArray = JSONArray(json)
        val allRichTextEntityList = arrayListOf<ArrayList<RichTextJsonEntity>>()
        contentJsonArray.apply {
            for (index in 0 until contentJsonArray.length()) {
                val richTextEntityList = arrayListOf<RichTextJsonEntity>()
                // The row is added before it is filled. A block that produces no entities (an
                // unknown blockType, or normal text without an inlineStyleEntities array) still
                // leaves an empty row in its place.
                allRichTextEntityList.add(richTextEntityList)
                val jsonObject: JSONObject = contentJsonArray.optJSONObject(index)
                val blockType = jsonObject.optString("blockType")
                if (blockType == "image") {
                    generateImageObject(jsonObject, richTextEntityList)
                } else {
                    val plainText = jsonObject.optString("text")
                    // The second item of the pair holds each mention's character range and text.
                    // The loop below treats it as ordered by position and consumes it from the
                    // front, removing an entry once that mention's last character is reached.
                    val atUsersPosList: ArrayList<Pair<AtPosition, String>> = RichFuncHelper.findAtList(plainText).second
                    var richTextJsonEntity = RichTextJsonEntity()
                    if (blockType == "block_normal_text") {
                        // An empty line becomes a single "\n" text entity with no styles, so the
                        // blank line survives as a row. filterEmptyLineAtLast later drops such
                        // rows when they trail the content.
                        if (plainText.isEmpty()) {
                            richTextJsonEntity.text = "\n"
                            richTextJsonEntity.tag = "text"
                            richTextJsonEntity.style = arrayListOf()
                            richTextEntityList.add(richTextJsonEntity)
                        } else {
                            // currentChatFontStyleHashSet holds the styles of the run being
                            // collected, and preChatFontStyleHashSet holds the styles of the
                            // character being read. Comparing the two decides whether that
                            // character extends the run or starts a new one.
                            val currentChatFontStyleHashSet = HashSet<String>()
                            val preChatFontStyleHashSet = HashSet<String>()
                            val inlineStyleEntities = jsonObject.optJSONArray("inlineStyleEntities")
                            if (inlineStyleEntities != null) {
                                val inlineEntityList = ArrayList<RichEditorBlock.InlineStyleEntity>()
                                initInlineEntityList(inlineStyleEntities, inlineEntityList)
                                val collectContentSbChat = StringBuilder()
                                val atSb = StringBuilder()

                                // itemTag is true while the loop is inside a mention. firstItem
                                // stays true until character 0 goes through the text path, so it
                                // is still true when the text starts with a mention. atEntity is
                                // added to the row as soon as a mention starts and is filled in
                                // when the mention ends.
                                var itemTag = false
                                var firstItem = true
                                var atEntity = RichTextJsonEntity()
                                val currentAtHashSet = HashSet<String>()
                                var chatPos = 0
                                while (chatPos < plainText.length) {
                                    val currentChat = plainText.toCharArray()[chatPos]
                                    // The mention branch is checked only while the last mention
                                    // still ends at or after chatPos. Example: with mentions at
                                    // 2..6 and 10..14, characters 0 to 14 are checked, and from 15
                                    // on every character takes the text path.
                                    if (atUsersPosList.isNotEmpty() && atUsersPosList[atUsersPosList.size - 1].first.endPos >= chatPos) {
                                        val atStart = atUsersPosList[0].first.startPos
                                        val atEnd = atUsersPosList[0].first.endPos
                                        // When a mention starts, the text gathered so far is
                                        // closed as its own entity with its styles, and both style
                                        // sets are reset, so a run never spans a mention.
                                        if (chatPos == atStart) {
                                            // 如果 collectContentSb 有收集到普通文字 把当前收集的到此为止塞进去数组
                                            if (collectContentSbChat.toString().isNotEmpty()) {
                                                richTextJsonEntity.text = collectContentSbChat.toString()
                                                richTextJsonEntity.tag = "text"
                                                richTextEntityList.add(richTextJsonEntity)
                                                // The entity is already in the row, so styles added
                                                // after the add still show up in the output.
                                                currentChatFontStyleHashSet.forEach { chatType -> richTextJsonEntity.style.add(chatType) }
                                                // 开始收集 at
                                                richTextJsonEntity = RichTextJsonEntity()
                                                collectContentSbChat.clear()
                                                currentChatFontStyleHashSet.clear()
                                                preChatFontStyleHashSet.clear()
                                            }
                                            itemTag = true
                                            atSb.append(currentChat)
                                            atEntity = RichTextJsonEntity()
                                            atEntity.tag = "at"
                                            richTextEntityList.add(atEntity)
                                            chatPos++
                                            continue
                                        } else if (itemTag && chatPos <= atEnd) {
                                            itemTag = true
                                            atSb.append(currentChat)
                                            // 收集到末尾 为当前的 @人员
                                            if (chatPos == atEnd) {
                                                // substring(1) drops the character at startPos, then
                                                // the result is trimmed. For example, "@Alice "
                                                // gives "Alice".
                                                val text = atSb.toString().substring(1).trim()
                                                atEntity.text = text
                                                // findAtUser gives the user id as first and the user
                                                // info as second. Every mention other than at-all
                                                // asserts second as non-null when it is added to
                                                // atList.
                                                val key = RichFuncHelper.findAtUser(discussionMemberList, text)
                                                atEntity.userId = key.first
                                                //判断是否是特殊的@全部群成员
                                                if (text == BaseApplicationLike.getResourceString(R.string.at_all_group)) {
                                                    containAllAt = true
                                                } else {
                                                    atList.add(key.second!!)
                                                }
                                                // A bot counts as mentioned when the mention text
                                                // equals the bot's locally resolved name. If several
                                                // mentions match, atBot keeps the last one.
                                                if (mAtBotFromChatDetail != null) {
                                                    //判断是否@机器人
                                                    val botFromDb = mAtBotFromChatDetail.getOptimumNameLocalSync(ctxApp)
                                                    if (null != botFromDb && text == botFromDb) {
                                                        atBot = mAtBotFromChatDetail
                                                    }
                                                }
                                                atSb.clear()
                                                atUsersPosList.removeAt(0)
                                                // Mentions always carry the blue style, which
                                                // resultStyle turns into "color":"blue".
                                                // currentAtHashSet is never cleared, but the only
                                                // value it ever holds is this one.
                                                currentAtHashSet.add("foreground_color_blue")
                                                currentAtHashSet.forEach { chatType -> atEntity.style.add(chatType) }
                                                itemTag = false
                                            }
                                            chatPos++
                                            continue
                                        }

                                    }
                                    // The first character's styles directly seed the run. If the
                                    // text has only one character, the run is closed right away
                                    // because no later step would close it.
                                    if (chatPos == 0) {
                                        inlineEntityList.forEach { inline ->
                                            if (findChatBetween(chatPos, inline.offset, inline.offset + inline.length - 1)) {
                                                currentChatFontStyleHashSet.add(inline.inlineType)
                                            }
                                        }
                                        collectContentSbChat.append(currentChat)
                                        if ((plainText.length - 1) == 0) {
                                            richTextJsonEntity.text = collectContentSbChat.toString()
                                            richTextJsonEntity.tag = "text"
                                            richTextEntityList.add(richTextJsonEntity)
                                            currentChatFontStyleHashSet.forEach { chat -> richTextJsonEntity.style.add(chat) }
                                        }
                                        firstItem = false
                                    } else {
                                        inlineEntityList.forEach { inline ->
                                            if (findChatBetween(chatPos, inline.offset, inline.offset + inline.length - 1)) {
                                                preChatFontStyleHashSet.add(inline.inlineType)
                                            }
                                        }
                                        // This only applies when the text began with a mention, so
                                        // character 0 never seeded the styles. The run takes this
                                        // character's styles, so the comparison below treats the
                                        // character as continuing the run.
                                        if (currentChatFontStyleHashSet.size == 0 && firstItem) { //本身是不包含的
                                            currentChatFontStyleHashSet.addAll(preChatFontStyleHashSet)
                                            firstItem = false
                                        }
                                        // Same styles: the character extends the run. Example:
                                        // "abc" with bold at offset 0, length 3 gives {bold} at
                                        // every position, so one run "abc" grows, and at index 2
                                        // it is closed as a single bold text entity.
                                        if (isSameCollection(currentChatFontStyleHashSet, preChatFontStyleHashSet)) {
                                            collectContentSbChat.append(currentChat)
                                            richTextJsonEntity.text = collectContentSbChat.toString()
                                            richTextJsonEntity.tag = "text"
                                            preChatFontStyleHashSet.clear()
                                            // The run is added to the row only at the last
                                            // character. Earlier, it is added when the styles
                                            // change or when a mention starts.
                                            if (chatPos == plainText.length - 1) {
                                                currentChatFontStyleHashSet.forEach { chat -> richTextJsonEntity.style.add(chat) }
                                                richTextEntityList.add(richTextJsonEntity)
                                            }
                                        } else {
                                            // Styles changed: the previous run is added if it holds
                                            // any text, and then a new run starts with this character
                                            // and this character's styles.
                                            if (collectContentSbChat.isNotEmpty()) {
                                                richTextJsonEntity.text = collectContentSbChat.toString()
                                                richTextJsonEntity.tag = "text"
                                                richTextEntityList.add(richTextJsonEntity)
                                                currentChatFontStyleHashSet.forEach { chat -> richTextJsonEntity.style.add(chat) }
                                            }
                                            richTextJsonEntity = RichTextJsonEntity()
                                            collectContentSbChat.clear()
                                            collectContentSbChat.append(currentChat)
                                            currentChatFontStyleHashSet.clear()
                                            currentChatFontStyleHashSet.addAll(preChatFontStyleHashSet)
                                            preChatFontStyleHashSet.clear()
                                            // If the styles change on the final character, the new
                                            // run holds just that character and is closed here,
                                            // because the loop ends next.
                                            if (chatPos == plainText.length - 1 && (collectContentSbChat.toString().length == 1)) {
                                                richTextJsonEntity.text = collectContentSbChat.toString()
                                                richTextJsonEntity.tag = "text"
                                                richTextEntityList.add(richTextJsonEntity)
                                                currentChatFontStyleHashSet.forEach { chat -> richTextJsonEntity.style.add(chat) }
                                            }
                                        }
                                    }
                                    chatPos++
                                    continue
                                }
                            }
                        }
                    }
                }
            }
        }

        // Entity rows and mention results are handed over together. The JSON is built and
        // post-processed in one place.
        return generateFinalJson(title, allRichTextEntityList, atList, containAllAt, atBot)
    }

    /**
     * Writes the rows as {"title":..., "content":[[entity,...],...]}, with tag-specific keys. For
     * example, a bold "abc" run becomes
     * {"tag":"text","text":"abc","style":{"lineThrough":false,"bold":true,"italic":false,"color":"default"}}.
     * Image entities use snake_case keys such as media_id and is_gif. After that, trailing blank
     * rows are trimmed and text rows are merged.
     */
    private fun generateFinalJson(title: String, allRichTextEntityList: ArrayList<ArrayList<RichTextJsonEntity>>, atList: ArrayList<UserHandleInfo>, isAtAll: Boolean, atBot: Bot? = null): JsonToRichTextJsonResult {
        val finalJson = JSONObject()
        finalJson.put("title", title)
        val richContentJsonArray = JSONArray()
        finalJson.put("content", richContentJsonArray)

        allRichTextEntityList.forEach { entityList ->
            val rowRichTextJsonArray = JSONArray()
            richContentJsonArray.put(rowRichTextJsonArray)

            entityList.forEach { entity ->
                val resultJsonObject = JSONObject()
                resultJsonObject.put("tag", entity.tag)
                if (entity.tag == "text") {
                    resultJsonObject.put("text", entity.text)
                    resultJsonObject.put("style", resultStyle(entity.style))
                }
                if (entity.tag == "at") {
                    resultJsonObject.put("name", entity.text)
                    resultJsonObject.put("user_id", entity.userId)
                    resultJsonObject.put("style", resultStyle(entity.style))
                }
                if (entity.tag == "img") {
                    resultJsonObject.put("width", entity.width)
                    resultJsonObject.put("height", entity.height)
                    resultJsonObject.put("is_gif", entity.isGif)
                    resultJsonObject.put("media_id", entity.mediaId)
                    resultJsonObject.put("original_media_id", entity.originalMediaId)
                    resultJsonObject.put("thumbnail_id", entity.thumbnailId)
                    resultJsonObject.put("size", entity.size)
                }
                rowRichTextJsonArray.put(resultJsonObject)
            }


        }


        // put replaces the earlier "content" value. filterEmptyLineAtLast edits that array in
        // place and returns it, unless "content" is missing.
        finalJson.put("content", filterEmptyLineAtLast(finalJson))
        // handleJsonObject builds a new object, and its string form becomes the result JSON.
        val resultJsonObject = handleJsonObject(finalJson)
        return JsonToRichTextJsonResult(resultJsonObject.toString(), atList, isAtAll, atBot)
    }

    /**
     * Merges consecutive text rows into one row and keeps image rows as separate rows. Example:
     * rows [a], [b], [img], [c] become [[a, "\nb"], [img], [c]]. The newline at the start of "\nb"
     * marks where a row boundary was.
     */
    fun handleJsonObject(dataJsonObjet: JSONObject): JSONObject {
        val jObject = JSONObject()
        jObject.put("title", dataJsonObjet.optString("title"))
        val contentArray = JSONArray()
        jObject.put("content", contentArray)
        var lineArray = JSONArray()
        val structArr: JSONArray? = dataJsonObjet.optJSONArray("content")

        var isAddFirst = false
        // The "content" array must be present, or the non-null assertion throws.
        for (i in 0 until structArr!!.length()) {

            val tempArray = structArr.optJSONArray(i)
            // A row's kind comes from its first entity. An image row is copied as it is and ends
            // the pending text line.
            if (tempArray.optJSONObject(0)?.optString("tag") == "img") {
                // isAddFirst is true while lineArray holds text not yet written out. That text is
                // written before the image, so the output keeps the order of the rows.
                if (isAddFirst) {
                    contentArray.put(lineArray)
                    lineArray = JSONArray()
                    isAddFirst = false
                }
                contentArray.put(tempArray)
                continue
            }


            for (j in 0 until tempArray.length()) {

                if (j == 0) {
                    val first = tempArray.optJSONObject(j)
                    // Only rows after the first in a merged line get a line break. A text row that
                    // is just "\n" stays "\n", so a blank row adds one line break, not two.
                    if (lineArray.length() > 0) {
                        if (first.optString("tag") == "text") {
                            val text1 = if (first.optString("text") == "\n") "\n" else "\n" + first.optString("text")
                            first.put("text", text1)
                        } else if (first.optString("tag") == "at") {
                            val addTextJsonObject = JSONObject()
                            addTextJsonObject.put("tag", "text")
                            addTextJsonObject.put("text", "\n")
                            addTextJsonObject.put("style", resultStyle(arrayListOf()))
                            lineArray.put(addTextJsonObject)
                            val at = first.optString("name")
                            first.put("name", at)
                        }
                    }
                    lineArray.put(first)
                } else {
                    val o = tempArray.optJSONObject(j)
                    lineArray.put(o)
                }
                isAddFirst = true
            }
            // The pending text line is written only when the final row is text. When the final row
            // is an image, the text line was already written before that image.
            if (i == structArr.length() - 1) {
                contentArray.put(lineArray)
            }
        }
        return jObject
    }

    /**
     * Scans rows from the end and removes single-entity rows whose text is "\n", "\r\n" or "\n\n".
     * It stops at the first single-entity row with any other text and strips trailing line breaks
     * from that row. Rows with more than one entity are skipped and do not end the scan.
     */
    fun filterEmptyLineAtLast(jsonObject: JSONObject): JSONArray {
        val structArr: JSONArray? = jsonObject.optJSONArray("content")
        try {
            structArr?.apply {
                val length = this.length()
                for (i in 0 until length) {
                    // Walking backwards means that removing a row does not move the rows still to
                    // be visited.
                    val lastIndex = length - i - 1
                    val tempArray = this.optJSONArray(lastIndex)
                    if (tempArray.length() == 1) {
                        val item = tempArray.optJSONObject(0)
                        var text = item.optString("text")
                        // An image entity has no "text" key, so it reads as "" and also ends the
                        // scan.
                        if (text != "\n" && text != "\r\n" && text != "\n\n") {
                            if (text.endsWith("\n")) {
                                text = text.trimEnd('\r', '\n')
                                item.put("text", text)
                            }
                            if (text.endsWith("\r\n")) {
                                item.put("text", text.replace("\r\n", ""))
                            }
                            // 找到最后一个不是空的就结束处理空行的函数
                            return this
                        }
                        // JSONArray.remove edits the array in place, so the caller sees the
                        // trimmed array.
                        this.remove(lastIndex)
                    }
                }
            }
        } catch (ex: Exception) {
            // If an exception is thrown, the array is returned as it was at that moment, with part
            // of the trimming done.
            ex.printStackTrace()
        }
        return structArr ?: JSONArray()
    }

    /**
     * Copies offset, length and inlineType from each JSON entry. Missing values read as 0 and "".
     * An entry covers offset through offset+length-1, so length 0 covers no character.
     */
    fun initInlineEntityList(inlineStyleEntities: JSONArray, inlineEntityList: ArrayList<RichEditorBlock.InlineStyleEntity>) {
        for (i in 0 until inlineStyleEntities.length()) {
            val json = inlineStyleEntities.optJSONObject(i)
            val offset = json.optInt("offset")
            val length = json.optInt("length")
            val inlineType = json.optString("inlineType")
            val entity = RichEditorBlock.InlineStyleEntity()
            entity.inlineType = inlineType
            entity.length = length
            entity.offset = offset
            inlineEntityList.add(entity)
        }
    }

    /**
     * Set equality in both directions, ignoring order. Two empty sets count as the same, so
     * unstyled characters form one run.
     */
    private fun isSameCollection(preChatFontStyleHashSet: HashSet<String>, currentChatFontStyleHashSet: HashSet<String>): Boolean {
        return preChatFontStyleHashSet.containsAll(currentChatFontStyleHashSet) && currentChatFontStyleHashSet.containsAll(preChatFontStyleHashSet)
    }

    /**
     * Both ends are inclusive. Example: offset 2, length 3 gives 2..4, so index 4 matches and
     * index 5 does not.
     */
    private fun findChatBetween(index: Int, leftValue: Int, rightValue: Int): Boolean {
        return leftValue <= index && index <= rightValue
    }

    /**
     * getJSONObject throws JSONException if the block has no "image" object, while each missing
     * field inside it falls back to the opt default (0, false, "" or 0L).
     */
    fun generateImageObject(jsonObject: JSONObject, richTextEntityList: ArrayList<RichTextJsonEntity>) {
        val image = jsonObject.getJSONObject("image")
        val width = image.optInt("width")
        val height = image.optInt("height")
        val isGif = image.optBoolean("isGif")
        val mediaId = image.optString("mediaId")
        val originalMediaId = image.optString("originalMediaId")
        val thumbnailId = image.optString("thumbnailId")
        val size = image.optLong("size")
        val iEntity = RichTextJsonEntity()
        iEntity.tag = "img"
        iEntity.width = width
        iEntity.height = height
        iEntity.size = size
        iEntity.isGif = isGif
        iEntity.mediaId = mediaId
        iEntity.originalMediaId = originalMediaId
        iEntity.thumbnailId = thumbnailId
        richTextEntityList.add(iEntity)
    }

    /**
     * Always writes all four keys. Starting from lineThrough, bold and italic false and color
     * "default", each recognized style name switches one of them on. Example:
     * ["bold","foreground_color_red"] gives bold true and color "red"; names it does not recognize
     * are ignored.
     */
    fun resultStyle(style: ArrayList<String>): JSONObject {
        val resultStyleJson = JSONObject()
        //默认所有样式都为false color为default
        resultStyleJson.put("lineThrough", false)
        resultStyleJson.put("bold", false)
        resultStyleJson.put("italic", false)
        resultStyleJson.put("color", "default")
        if (style.size == 0) {
            return resultStyleJson
        }
        // If several color styles are present, the last one in the list wins, because each one
        // overwrites "color".
        style.forEach {
            when (it) {
                "foreground_color_black" -> {
                    resultStyleJson.put("color", "default")
                }
                "foreground_color_red" -> {
                    resultStyleJson.put("color", "red")
                }
                "foreground_color_green" -> {
                    resultStyleJson.put("color", "green")
                }
                "foreground_color_blue" -> {
                    resultStyleJson.put("color", "blue")
                }
                "foreground_color_gray" -> {
                    // The gray style is written as the color value "grey".
                    resultStyleJson.put("color", "grey")
                }
                "bold" -> {
                    resultStyleJson.put("bold", true)
                }
                "italic" -> {
                    resultStyleJson.put("italic", true)
                }
                "strike_through" -> {
                    resultStyleJson.put("lineThrough", true)
                }
                else -> {
                }
            }
        }
        return resultStyleJson
    }

    /**
     * Click callbacks are always wired up. Long-click callbacks are set only when the content is
     * shown in chat (isFromChat).
     */
    interface TextAndImgOnLongClickLister {
        fun onLongClickText()
        fun onClickText()

        fun onLongClickImg()
        fun onClickImg()
    }

    /**
     * Renders rich text JSON into container: an optional title, one text view per text row and one
     * image view per image entity, in row order.
     */
    fun showContentView(activity: Activity, container: LinearLayout, content: String, isFromChat: Boolean, onLongClickListener: TextAndImgOnLongClickLister?) {

        // runCatching absorbs any exception, such as malformed JSON or a missing "content" array.
        // In that case the container keeps its previous views.
        runCatching {
            val imageList = arrayListOf<ImageEntity>()
            container.isFocusable = false
            container.isLongClickable = true
            container.setOnClickListener {
                onLongClickListener?.onClickText()
            }
            // Views are built in a scratch layout and moved into container only when the last row
            // is handled, so container never shows a half-built message.
            val tempContainer = LinearLayout(ctxApp)
            tempContainer.orientation = LinearLayout.VERTICAL
            val structData = JSONObject(content)
            var title = structData.optString("title")
            if (title.isNotEmpty()) {
                val titleView: View = LayoutInflater.from(activity).inflate(R.layout.view_rich_text_title_part, null)
                val tvTitle = titleView.findViewById<View>(R.id.tvTitle) as MoreTextView
                tvTitle.maxWidth = if (isFromChat) maxShowViewWidth else screenWidth
                tvTitle.text = title
                tempContainer.addView(titleView)
                if (isFromChat) {
                    tvTitle.setOnLongClickListener {
                        onLongClickListener?.onLongClickText()
                        true
                    }
                }
                // Tapping the "more" span raises the line limit to 10 and sets the title again, so
                // it is laid out once more.
                tvTitle.setOnAllSpanClickListener(object : MyClickSpan.OnAllSpanClickListener {
                    override fun onClick(widget: View) {
                        tvTitle.maxLine = 10
                        tvTitle.text = title
                    }
                })
            }
            val contentArr = structData.optJSONArray("content")
            // A missing "content" array throws here, and runCatching absorbs it.
            for (i in 0 until contentArr.length()) {
                val sb = StringBuilder()
                // The markup builder and span list are new for each row, so each text view gets
                // only its own row's spans.
                val textSpanJsonObjectList = ArrayList<JSONObject>()
                val tempArray: JSONArray? = contentArr?.optJSONArray(i)
                //  如果是文字 组成一行 tag==text的一组元素
                if (tempArray != null && tempArray.length() > 0) {
                    val isTextViewTag = tempArray.optJSONObject(0).optString("tag") != "img"
                    // Only the handler for the final row moves the scratch layout into container.
                    // If the final row is null or empty, no handler runs for it.
                    val isLastIndex = i == contentArr.length() - 1
                    if (isTextViewTag) {
                        handleTextView(activity, tempArray, tempContainer, container, isLastIndex, isFromChat, onLongClickListener, sb, textSpanJsonObjectList)
                    } else {
                        handleImageView(activity, tempArray, tempContainer, container, isLastIndex, isFromChat, onLongClickListener, imageList)
                    }
                }

            }
        }
    }

    /**
     * Works out how wide the title text can be before the "[more]" label. The label's width is
     * estimated as textSize × (label length − 1). Example: textSize 40 and a 4-character label
     * give 120. In chat with maxWidth 500, that leaves 1000 − 120 = 880. Outside chat, 4 ×
     * dip2px(30) is also subtracted.
     */
    private fun showRichTextTitle(context: Activity, textView: CustomSpanTextView, title: String, maxWidth: Int, isFromChat: Boolean, position: Int) {
        val realLineCount: Int = textView.lineCount
        val moreText = "[" + ctxApp.resources.getString(R.string.more) + "]"
        //计算 更多 提示文字需要的宽度
        val realWidth: Float = textView.textSize * (moreText.length - 1)
        val maxTitleShowWidth = if (!isFromChat) maxWidth * 2 - DensityUtil.dip2px(30f) * 2 * 2 - realWidth else maxWidth * 2 - realWidth
        textView.toggleEllipsize(context, title, context.resources.getColor(R.color.skin_secondary), arrayListOf(), position, maxTitleShowWidth, realLineCount, title.length)
    }

    /**
     * Turns one text row into tagged markup (<text>, <at>, <a>) plus a matching list of the row's
     * JSON objects. Both grow in the same order, so each tagged piece lines up with its object
     * when RichFuncHelper builds the spans.
     */
    private fun handleTextView(activity: Activity, tempArray: JSONArray, tempContainer: LinearLayout, container: LinearLayout, isLastIndex: Boolean, isFromChat: Boolean, onLongClickListener: TextAndImgOnLongClickLister?, sb: StringBuilder, textSpanJsonObjectList: ArrayList<JSONObject>) {
        val textLayout: View = LayoutInflater.from(activity).inflate(R.layout.view_rich_text_content_part, null)
        val tvContent = textLayout.findViewById<View>(R.id.tvContent) as EmojiconRichTextView
        val viewSpacce = textLayout.findViewById<View>(R.id.view_space)
        //聊天中肯定是限制 max宽度的
        tvContent.maxWidth = if (isFromChat) maxShowViewWidth else screenWidth
        for (j in 0 until tempArray.length()) {
            val currentObject = tempArray.optJSONObject(j)
            when (currentObject.optString("tag")) {
                "text" -> {
                    val text = currentObject.optString("text");
                    sb.append("<text>$text</text>")
                    textSpanJsonObjectList.add(currentObject)
                }
                "at" -> {
                    val atPrefix = "@${currentObject.optString("name")}\u00a0"
                    var showText = TextMsgHelper.getShowText(atPrefix)
                    sb.append("<at>$showText</at>")
                    textSpanJsonObjectList.add(currentObject)
                }
                "a" -> {
                    val text = currentObject.optString("text")
                    sb.append("<a>$text</a>")
                    textSpanJsonObjectList.add(currentObject)
                }
            }
        }


        tvContent.isFocusable = false
        tvContent.isLongClickable = true
        // LinkMovementMethod is what lets clickable spans in the text respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val generateRichTexts = RichFuncHelper.generateRichTexts(sb.toString())
        val spannableString = RichFuncHelper.generateSpans(activity, sb.toString(), generateRichTexts, textSpanJsonObjectList)
        // 给URL、邮箱地址和电话号码添加相应功能
        AutoLinkHelper.getInstance().filterWebUrlEmailPhone(activity, tvContent, spannableString, "", null)
        tvContent.text = spannableString
        tempContainer.addView(textLayout)
        if (isFromChat) {
            tvContent.setOnLongClickListener {
                onLongClickListener?.onLongClickText()
                true
            }
        }

        tvContent.setOnClickListener {
            onLongClickListener?.onClickText()
        }

        // When this row is the last one, the finished scratch layout replaces whatever container
        // showed before.
        if (isLastIndex) {
            container.removeAllViews()
            container.addView(tempContainer)
        }
    }


    /**
     * Inflates one image view per entity in the row and shows each one through the GIF path or the
     * image cache. It also records each image in imageList for the full-screen viewer.
     */
    private fun handleImageView(activity: Context, tempArray: JSONArray, tempContainer: LinearLayout, container: LinearLayout, isLastIndex: Boolean, isFromChat: Boolean, onLongClickListener: TextAndImgOnLongClickLister?, imageList: ArrayList<ImageEntity>) {
        for (h in 0 until tempArray.length()) {
            val currentObj = tempArray.optJSONObject(h)
            val thumbnailId = currentObj?.optString("thumbnail_id")
            val mediaId = currentObj?.optString("media_id")
            val originalMediaId = currentObj?.optString("original_media_id")
            val actualSize = currentObj?.optLong("size")
            val isGif = currentObj?.optBoolean("is_gif")!!
            val width = currentObj?.optInt("width")
            val height = currentObj?.optInt("height")
            var imageJumpUrl = ""
            // The jump link prefers "android_url" and falls back to "url". If there is no
            // multi_link, a tap opens the image viewer.
            val multiObject = currentObj?.optJSONObject("multi_link")
            if (multiObject != null) {
                val android_url = multiObject.optString("android_url")
                if (android_url.isEmpty()) {
                    imageJumpUrl = multiObject.optString("url")
                } else {
                    imageJumpUrl = android_url
                }
            }

            // imageSize gives the display size as first and, as second, whether the mark label
            // should be visible.
            val result = RichFuncHelper.imageSize(currentObj)
            val view: View = LayoutInflater.from(activity).inflate(R.layout.view_rich_text_img_part, null)
            val ivImg: ImageView = view.findViewById<View>(R.id.ivImg) as ImageView
            val ivGif: ImageView = view.findViewById<View>(R.id.ivGif) as ImageView
            lateinit var myImg: ImageView
            if (isGif) {
                ivGif.visibility = View.VISIBLE
                ivImg.visibility = View.GONE
                myImg = ivGif
            } else {
                ivImg.visibility = View.VISIBLE
                ivGif.visibility = View.GONE
                myImg = ivImg
            }
            val tvGifOrLongImageMark = view.findViewById<View>(R.id.tvGifOrLongImageMark) as TextView
            val iv_tag_gif = view.findViewById<View>(R.id.iv_tag_gif) as ImageView
            myImg.maxWidth = maxShowViewWidth

            myImg.scaleType = ImageView.ScaleType.CENTER_CROP
            tvGifOrLongImageMark.visibility = if (result.second) View.VISIBLE else View.GONE

            myImg.layoutParams = LinearLayout.LayoutParams(result.first.imageWith.toInt(), result.first.imageHeight.toInt())

            // Views are reset before loading and images are cached on disk and in memory, so
            // reused views don't flash old images.
            val builder = DisplayImageOptions.Builder()
            builder.resetViewBeforeLoading(true)
            builder.cacheOnDisk(true)
            builder.cacheInMemory(true)
            tempContainer.addView(view)
            // Shows the media id when it is present, and otherwise the thumbnail id.
            val realDisplayId = if (mediaId.isNullOrEmpty()) thumbnailId!! else mediaId
            val imageEntity = ImageEntity()
            imageEntity.mediaId = realDisplayId
            imageEntity.fullMediaId = originalMediaId!!
            imageEntity.size = actualSize!!
            imageEntity.isGif = isGif
            imageEntity.width = width!!
            imageEntity.height = height!!
            // imageList is shared by every image row in the message. The click listener reads it
            // when tapped, so by then it holds the message's images.
            imageList.add(imageEntity)
            myImg.setOnClickListener { v ->
                if (imageJumpUrl.isEmpty()) {
                    RichFuncHelper.openImg(activity, realDisplayId, imageList)
                } else {
                    activity.startActivity(WebViewActivity.getIntent(activity, WebViewControlAction.newAction().setUrl(imageJumpUrl)))
                }
            }

            if (isFromChat) {
                myImg.setOnLongClickListener {
                    onLongClickListener?.onLongClickImg()
                    true
                }
            }

            myImg.isFocusable = false
            myImg.isLongClickable = true


            // GIFs get their own loader. Static images hide the GIF tag and load through the image
            // cache by realDisplayId.
            if (isGif) {
                RichFuncHelper.showGif(activity, iv_tag_gif, tvGifOrLongImageMark, mediaId!!, realDisplayId, actualSize, width, height, myImg)

            } else {
                iv_tag_gif.visibility = View.GONE
                ImageCacheHelper.displayImageByMediaId(realDisplayId, myImg, builder.build())
            }
        }
        if (isLastIndex) {
            container.removeAllViews()
            container.addView(tempContainer)
        }
    }

    /**
     * Flattens rich text into one plain string, sets it on textView and returns it. Example: title
     * "T" with showTitle, a text "hi", a mention "Bob" and one image give "T hi@Bob " followed by
     * the image placeholder, and then replaceSingleOrMultiChangeLine runs on the whole string.
     */
    fun showSimpleRichTextView(content: String, textView: TextView, showTitle: Boolean): String {
        val structData = JSONObject(content)
        val sb = StringBuilder()
        val title = structData.optString("title")
        if (showTitle) {
            if (!title.isNullOrEmpty()) {
                sb.append("$title ")
            }
        }
        val contentArr = structData.optJSONArray("content")
        for (i in 0 until contentArr.length()) {
            val tempArray: JSONArray? = contentArr?.optJSONArray(i)
            if (tempArray != null && tempArray.length() > 0) {
                val isTextViewTag = tempArray.optJSONObject(0).optString("tag") != "img"
                if (isTextViewTag) {
                    handleText(tempArray, sb)
                } else {
                    handleImg(tempArray, sb)
                }
            }
        }
        val collectContent = RichFuncHelper.replaceSingleOrMultiChangeLine(sb.toString())
        textView.text = collectContent
        return collectContent
    }

    /**
     * Collects one AtUser per "at" entity in the text rows, with "\n" removed from the name. Only
     * mName is set, and image rows are skipped.
     */
    fun findAtFromRichText(content: String): ArrayList<AtUser> {
        val atList = arrayListOf<AtUser>()
        val structData = JSONObject(content)
        val contentArr = structData.optJSONArray("content")
        for (i in 0 until contentArr.length()) {
            val tempArray: JSONArray? = contentArr?.optJSONArray(i)
            if (tempArray != null && tempArray.length() > 0) {
                val isTextViewTag = tempArray.optJSONObject(0).optString("tag") != "img"
                if (!isTextViewTag) {
                    continue
                }
                for (h in 0 until tempArray.length()) {
                    val contentObj = tempArray.optJSONObject(h)
                    if (contentObj != null) {
                        if (contentObj.optString("tag") == "at") {
                            val atName = contentObj.optString("name")
                            val replaceStr = atName.replace("\n", "")
                            val atUser = AtUser()
                            atUser.mName = replaceStr
                            atList.add(atUser)
                        }
                    }
                }
            }
        }

        return atList
    }


    fun handleText(jsonArray: JSONArray, stringBuilder: StringBuilder) {
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.optJSONObject(i)
            val tag = jsonObject.optString("tag")
            when (tag) {
                "a", "text" -> {
                    stringBuilder.append(jsonObject.optString("text"))
                }
                "at" -> {
                    stringBuilder.append("@${jsonObject.optString("name")} ")
                }
            }
        }
    }

    /**
     * Appends the image placeholder string once for each entity in the row, so a row with two
     * images adds it twice.
     */
    fun handleImg(jsonArray: JSONArray, stringBuilder: StringBuilder) {
        for (i in 0 until jsonArray.length()) {
            stringBuilder.append(ctxApp.getString(R.string.bing_pop_label_img))
        }
    }


    /**
     * Like handleText, but mentions get no trailing space, image rows add nothing and the title is
     * left out. Example: "hi", then mention "Bob", then "!" give "hi@Bob!".
     */
    fun richTextOnlyTextContent(content: String): String {
        val structData = JSONObject(content)
        val sb = StringBuilder()
        val contentArr = structData.optJSONArray("content")
        for (i in 0 until contentArr.length()) {
            val tempArray: JSONArray? = contentArr.optJSONArray(i)
            if (tempArray != null && tempArray.length() > 0) {
                val isTextViewTag = tempArray.optJSONObject(0).optString("tag") != "img"
                if (!isTextViewTag) {
                    continue
                }
                for (i in 0 until tempArray.length()) {
                    val currentObject = tempArray.optJSONObject(i)
                    when (currentObject.optString("tag")) {
                        "text" -> {
                            sb.append(currentObject.optString("text"))
                        }
                        "at" -> {
                            sb.append("@${currentObject.optString("name")}")
                        }
                        "a" -> {
                            sb.append(currentObject.optString("text"))
                        }
                    }
                }

            }
        }
        return sb.toString()
    }

}
