/*
 * Drives a rich-text editor's toolbar and rebuilds editor content from a recalled message's JSON.
 * The toolbar helpers register bold, italic, strike-through and foreground-color buttons on a
 * RichEditText, then mirror each entry of its styleBtnVmList onto button backgrounds and icons.
 * The restore path reads a JSON object whose "title" fills the title field and whose "content" is
 * an array of sections, each an array of tagged elements. Images are downloaded on a background
 * executor first; then every section is written into the editor on the main thread, in array
 * order, through tag-specific span builders. setFontStyle, setFontStyleV2 and
 * setRichTextSpanByColor apply the same JSON style keys to any spannable range.
 */
package com.selnotro.atwork.modules.richtext.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.velbevan.threadGear.AsyncTaskThreadPool
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.richtext.model.ImageVm
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.ctxApp
import com.yuruiyin.richeditor.RichEditText
import com.yuruiyin.richeditor.model.BlockImageSpanVm
import com.yuruiyin.richeditor.model.RichTextConstant
import com.yuruiyin.richeditor.model.StyleBtnVm
import com.yuruiyin.richeditor.span.BoldStyleSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorBlackSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorBlueSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorGraySpan
import com.yuruiyin.richeditor.span.CustomForegroundColorGreenSpan
import com.yuruiyin.richeditor.span.CustomForegroundColorRedSpan
import com.yuruiyin.richeditor.span.ItalicStyleSpan

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stateless singleton: all state lives in the views and RichEditText passed to each call.
 */
object RichUIHelper {

    /**
     * Shows the expression glyph at 24dp, tinted with the primary text color and with the face
     * mipmap as its image resource.
     */
    fun showIvEmojiOn(view: ImageView) {
        val displayInfo = DisplayInfo()
        displayInfo.iconfontRes = R.string.w6s_skin_icf_chat_toolbar_expression
        displayInfo.iconRes = R.mipmap.icon_burn_face
        displayInfo.sizePx = DensityUtil.dip2px(24f)
        displayInfo.tintColorInt = ContextCompat.getColor(ctxApp, R.color.skin_primary_text)
        ImageDisplayHelper.displayImage(view, displayInfo)
    }

    /**
     * Same glyph and size as showIvEmojiOn, but with the keyboard mipmap and the secondary tint.
     */
    fun showIvEmojiClose(view: ImageView) {
        val displayInfo = DisplayInfo()
        displayInfo.iconfontRes = R.string.w6s_skin_icf_chat_toolbar_expression
        displayInfo.iconRes = R.mipmap.icon_burn_keyboard
        displayInfo.sizePx = DensityUtil.dip2px(24f)
        displayInfo.tintColorInt = ContextCompat.getColor(ctxApp, R.color.skin_secondary)
        ImageDisplayHelper.displayImage(view, displayInfo)
    }

    /**
     * Changes only the background of the button whose type matches styleBtnVm (blue-stroke shape
     * when lit, grey when not), then recomputes the shared font-style icon from every style entry.
     */
    fun richFontColorChange(
        styleBtnVm: StyleBtnVm,
        ivBold: ImageView,
        ivItalic: ImageView,
        ivStrikeThrough: ImageView,
        ivFontStyle: ImageView,
        richEditText: RichEditText
    ) {
        // The `!!` throws a NullPointerException when the vm has no type; any type other than the
        // three listed leaves all three backgrounds unchanged.
        when (styleBtnVm.type!!) {
            "bold" -> {
                if (styleBtnVm.isLight) {
                    ivBold.setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                } else {
                    ivBold.setBackgroundResource(R.drawable.shape_f0f3f5_radius_8_stroke_1)
                }
            }
            "italic" -> {
                if (styleBtnVm.isLight) {
                    ivItalic.setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                } else {
                    ivItalic.setBackgroundResource(R.drawable.shape_f0f3f5_radius_8_stroke_1)
                }
            }
            "strike_through" -> {
                if (styleBtnVm.isLight) {
                    ivStrikeThrough.setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                } else {
                    ivStrikeThrough.setBackgroundResource(R.drawable.shape_f0f3f5_radius_8_stroke_1)
                }
            }
        }

        // forEach is inline, so `return` leaves the whole function at the first lit style entry
        // with the blue icon set. Example: entries bold (off) then italic (on): the first pass
        // sets the plain icon and the second sets blue and returns. With an empty map the icon is
        // left untouched.
        richEditText.styleBtnVmList.entries.forEach {
            if ((it.key == "bold" || it.key == "italic" || it.key == "strike_through") && it.value.isLight) {
                ivFontStyle.setImageResource(R.mipmap.icon_rich_font_style_blue)
                return
            }
            ivFontStyle.setImageResource(R.mipmap.icon_rich_font_style)
        }
    }

    /**
     * Collects the keys of lit bold, italic and strike-through entries in map iteration order;
     * color entries are never included, and nothing lit gives an empty list.
     */
    fun modifyStyleVm(richEditText: RichEditText): ArrayList<String> {
        val result = ArrayList<String>()
        richEditText.styleBtnVmList.entries.forEach {
            if ((it.key == "bold" || it.key == "italic" || it.key == "strike_through") && it.value.isLight) {
                result.add(it.key)
            }
        }
        return result
    }

    fun closeFontStyleAndColorView(llRichFontStyle: LinearLayout, llRichFontColorStyle: LinearLayout) {
        llRichFontStyle.visibility = View.GONE
        llRichFontColorStyle.visibility = View.GONE
    }

    /**
     * Title focus shows the disabled bar and resets the expression icon to its "on" form. Without
     * title focus it only swaps the bars, so the icon keeps whatever state it had.
     */
    fun handleBottomBtnAvailable(
        etTitle: EditText,
        hasContent: Boolean,
        llBottomDisable: LinearLayout,
        llBottomEnable: LinearLayout,
        ivEmoticons: ImageView
    ) {
        if (etTitle.isFocused) {
            llBottomDisable.visibility = View.VISIBLE
            llBottomEnable.visibility = View.GONE

            showIvEmojiOn(ivEmoticons)
        } else {
            llBottomEnable.visibility = View.VISIBLE
            llBottomDisable.visibility = View.GONE
        }
    }

    /**
     * Appends in order, so list index 0..4 is the same position that updateTextColorButtonUi
     * receives. A non-empty list would shift every index, so callers should start from an empty
     * one.
     */
    fun initForegroundButtons(
        ivFontColors: ArrayList<ImageView>,
        ivFontColor1: ImageView,
        ivFontColor2: ImageView,
        ivFontColor3: ImageView,
        ivFontColor4: ImageView,
        ivFontColor5: ImageView
    ) {
        ivFontColors.add(ivFontColor1)
        ivFontColors.add(ivFontColor2)
        ivFontColors.add(ivFontColor3)
        ivFontColors.add(ivFontColor4)
        ivFontColors.add(ivFontColor5)
    }

    /**
     * The type string "bold" becomes the key later read back from styleBtnVmList by the helpers
     * above. The same view serves as both icon and click target.
     */
    fun initBold(richEditText: RichEditText, ivBold: ImageView) {
        richEditText.initStyleButton(
            StyleBtnVm.Builder()
                .setType("bold")
                .setIvIcon(ivBold)
                .setIconNormalResId(R.mipmap.icon_bold_normal)
                .setIconLightResId(R.mipmap.icon_bold_light)
                .setClickedView(ivBold)
                .build()
        )
    }

    /**
     * Registers italic under the key "italic", which richFontColorChange, modifyStyleVm and
     * resetStyleVm match on.
     */
    fun initItalic(richEditText: RichEditText, ivItalic: ImageView) {
        richEditText.initStyleButton(
            StyleBtnVm.Builder()
                .setType("italic")
                .setIvIcon(ivItalic)
                .setIconNormalResId(R.mipmap.icon_italic_normal)
                .setIconLightResId(R.mipmap.icon_italic_light)
                .setClickedView(ivItalic)
                .build()
        )
    }

    /**
     * Registers strike-through under the key "strike_through", the spelling every key check in
     * this object uses.
     */
    fun initStrikeThrough(richEditText: RichEditText, ivStrikeThrough: ImageView) {
        richEditText.initStyleButton(
            StyleBtnVm.Builder()
                .setType("strike_through")
                .setIvIcon(ivStrikeThrough)
                .setIconNormalResId(R.mipmap.icon_strikethrough_normal)
                .setIconLightResId(R.mipmap.icon_strikethrough_light)
                .setClickedView(ivStrikeThrough)
                .build()
        )
    }

    /**
     * Builds one vm per entry of RichTextConstant.foregroundColorRichTypes and numbers them by
     * list order. `index++` is post-increment, so the first type gets position 0.
     */
    fun initForegroundColors(richEditText: RichEditText) {
        val foregroundColorVmList = ArrayList<StyleBtnVm>()
        var index = 0
        RichTextConstant.foregroundColorRichTypes.forEach {
            foregroundColorVmList.add(
                StyleBtnVm.Builder()
                    .setType(it)
                    .setForegroundColorPos(index++)
                    .build()
            )
        }
        richEditText.initStyleForegroundColors(foregroundColorVmList)
    }

    /**
     * Clears every color button to the grey stroke first, so at most one stays highlighted.
     * Positions 0..4 map to black, blue, red, grey and green. Any other position leaves all
     * buttons grey and the summary icon unchanged.
     */
    fun updateTextColorButtonUi(position: Int, ivFontColors: ArrayList<ImageView>, ivFontColor: ImageView) {
        ivFontColors.forEach {
            it.setBackgroundResource(R.drawable.shape_f0f3f5_radius_8_stroke_1)
        }
        when (position) {
            0 -> {
                ivFontColors[position].setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                ivFontColor.setImageResource(R.mipmap.icon_font_color_black)
            }
            1 -> {
                ivFontColors[position].setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                ivFontColor.setImageResource(R.mipmap.icon_font_color_blue)
            }
            2 -> {
                ivFontColors[position].setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                ivFontColor.setImageResource(R.mipmap.icon_font_color_red)
            }
            3 -> {
                ivFontColors[position].setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                ivFontColor.setImageResource(R.mipmap.icon_font_color_grey)
            }
            4 -> {
                ivFontColors[position].setBackgroundResource(R.drawable.shape_3366ff_radius_8_stroke_1)
                ivFontColor.setImageResource(R.mipmap.icon_font_color_green)
            }
        }
    }

    /**
     * Applies strike-through, bold and italic over [0, text.length). A missing key reads as false
     * via optBoolean. When text is shorter than the spannable, the extra tail (such as an appended
     * newline) stays unstyled. Example: text "ab" in "ab\n" styles positions 0..2 only.
     */
    fun setFontStyle(
        spannableString: SpannableString,
        text: String,
        styleObject: JSONObject
    ) {
        val lineThrough = styleObject.optBoolean("lineThrough")
        val bold = styleObject.optBoolean("bold")
        val italic = styleObject.optBoolean("italic")
        // INCLUSIVE_EXCLUSIVE extends a span to characters typed at its start but not at its end.
        if (lineThrough) {
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (bold) {
            spannableString.setSpan(
                BoldStyleSpan(),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (italic) {
            spannableString.setSpan(
                ItalicStyleSpan(),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Same three styles over [startPos, endPos). SpannableString.setSpan throws
     * IndexOutOfBoundsException if the range falls outside the string, so callers must keep it
     * within bounds.
     */
    fun setFontStyleV2(
        spannableString: SpannableString,
        styleObject: JSONObject,
        startPos: Int,
        endPos: Int
    ) {
        val lineThrough = styleObject.optBoolean("lineThrough")
        val bold = styleObject.optBoolean("bold")
        val italic = styleObject.optBoolean("italic")
        if (lineThrough) {
            spannableString.setSpan(
                StrikethroughSpan(),
                startPos,
                endPos,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (bold) {
            spannableString.setSpan(
                BoldStyleSpan(),
                startPos,
                endPos,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (italic) {
            spannableString.setSpan(
                ItalicStyleSpan(),
                startPos,
                endPos,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Unknown or empty descriptions fall back to the primary text color. The color is resolved
     * through SkinThemeResource at call time into a plain ForegroundColorSpan, unlike the restore
     * path, which uses the editor's custom color spans.
     */
    fun setRichTextSpanByColor(colorDesc: String, spannableString: SpannableString, startPos: Int, endPos: Int) {
        val colorRes = when (colorDesc) {
            "red" -> R.color.skin_color_ff3535
            "blue" -> R.color.skin_secondary
            "grey" -> R.color.skin_secondary_text
            "green" -> R.color.skin_particular_succeed
            else -> R.color.skin_primary_text
        }
        spannableString.setSpan(
            ForegroundColorSpan(SkinThemeResource.getColor(ctxApp, colorRes)),
            startPos,
            endPos,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }


    /**
     * 通过撤回消息恢复text
     */
    private fun restoreRichTextTagView(
        jsonObject: JSONObject,
        richEditText: RichEditText,
        isLastText: Boolean
    ): SpannableString {
        val text = jsonObject.optString("text")
        val styleObject = jsonObject.optJSONObject("style")
        // Only a section's last element gets a newline, so each restored section ends its own
        // line.
        val newLine = if (isLastText) "\n" else ""
        val spannableString = SpannableString(text + newLine)
        // Without a style object, the text is returned unstyled and the editor's color is not
        // changed.
        if (styleObject != null) {
            val color = styleObject.optString("color")
            setRestoreRichTextSpanByColor(color, spannableString, text, richEditText)
            setFontStyle(spannableString, text, styleObject)
        }
        return spannableString
    }

    /**
     * 通过撤回消息恢复链接
     */
    private fun restoreRichTextTagHrefView(
        jsonObject: JSONObject,
        richEditText: RichEditText,
        isLastText: Boolean
    ): SpannableString {
        // Index 0 is black in the color order that updateTextColorButtonUi uses.
        richEditText.modifyForegroundTextColor(0)
        jsonObject.optString("text")
        val href = jsonObject.optString("href")
        val newLine = if (isLastText) "\n" else ""
        // The href, not the link text, becomes the visible content, colored with the primary text
        // color across its full length, newline included.
        val spannableString = SpannableString(href + newLine)
        spannableString.setSpan(
            CustomForegroundColorBlackSpan(SkinThemeResource.getColor(ctxApp, R.color.skin_primary_text)),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 通过撤回消息恢复艾特
     */
    private fun restoreRichTextTagAtView(
        jsonObject: JSONObject,
        richEditText: RichEditText,
        isLastText: Boolean
    ): SpannableString {
        // Index 1 is blue, matching the span applied below.
        richEditText.modifyForegroundTextColor(1)
        val name = jsonObject.optString("name")
        jsonObject.optString("user_id")
        val newLine = if (isLastText) "\n" else ""
        // Example: name "Ann" gives "@Ann" followed by a non-breaking space; the blue span covers
        // the whole string, including any newline.
        val spannableString = SpannableString("@$name\u00A0" + newLine)
        spannableString.setSpan(
            CustomForegroundColorBlueSpan(SkinThemeResource.getColor(ctxApp, R.color.skin_secondary)),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 当前仅有的5种颜色
     */
    private fun setRestoreRichTextSpanByColor(
        colorDesc: String,
        spannableString: SpannableString,
        text: String,
        richEditText: RichEditText
    ) {
        // Each branch calls modifyForegroundTextColor with the same index order as the toolbar (0
        // black, 1 blue, 2 red, 3 grey, 4 green). It spans only the text, not the trailing
        // newline. Example: "grey" passes 3. Because every text, mention and link element makes
        // such a call, the most recent call after a restore is the one for the last restored
        // element.
        when (colorDesc) {
            "red" -> {
                richEditText.modifyForegroundTextColor(2)
                spannableString.setSpan(
                    CustomForegroundColorRedSpan(SkinThemeResource.getColor(ctxApp, R.color.skin_color_ff3535)), 0,
                    text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            "blue" -> {
                richEditText.modifyForegroundTextColor(1)
                spannableString.setSpan(
                    CustomForegroundColorBlueSpan(SkinThemeResource.getColor(ctxApp, R.color.skin_secondary)), 0,
                    text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            "grey" -> {
                richEditText.modifyForegroundTextColor(3)
                spannableString.setSpan(
                    CustomForegroundColorGraySpan(SkinThemeResource.getColor(ctxApp, R.color.skin_secondary_text)), 0,
                    text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            "green" -> {
                richEditText.modifyForegroundTextColor(4)
                spannableString.setSpan(
                    CustomForegroundColorGreenSpan(Color.parseColor("#69D62F")), 0,
                    text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                richEditText.modifyForegroundTextColor(0)
                spannableString.setSpan(
                    CustomForegroundColorBlackSpan(SkinThemeResource.getColor(ctxApp, R.color.skin_primary_text)), 0,
                    text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * 通过撤回消息恢复到文档
     */
    fun restoreRichTextByUndoMessage(content: String, etTitle: EditText, richEditText: RichEditText) {
        // Malformed content makes JSONObject throw JSONException to the caller before anything is
        // restored.
        val obj = JSONObject(content)
        val title = obj.optString("title")
        restoreTitleByUndoMessage(title, etTitle)
        // A missing "content" array restores only the title; a missing title sets the field to an
        // empty string.
        val jsonArray = obj.optJSONArray("content")
        if (jsonArray != null) {
            restoreContentByUndoMessage(jsonArray, richEditText)
        }
    }

    /**
     * 通过撤回消恢复标题
     */
    private fun restoreTitleByUndoMessage(title: String, etTitle: EditText) {
        etTitle.setText(title)
    }

    /**
     * 通过撤回消恢复内容
     */
    private fun restoreContentByUndoMessage(jsonArray: JSONArray, richEditText: RichEditText) {
        // Keyed by section index, filled on the background thread and handed to onPostExecute.
        // Sections with no successfully decoded image have no key.
        val bitmapHashMap = HashMap<Int, Bitmap>()
        // doInBackground runs on the AsyncTaskThreadPool executor and onPostExecute on the main
        // thread, so all editor changes happen only after every download has finished.
        object : AsyncTask<Void, Void, HashMap<Int, Bitmap>>() {

            override fun doInBackground(vararg voids: Void): HashMap<Int, Bitmap> {
                val len = jsonArray.length()
                for (i in 0 until len) {
                    synchronized(this) {
                        // A section counts as an image section only when its first element has tag
                        // "img"; restoreSectionByUndoMessage uses the same test.
                        val obj = jsonArray.optJSONArray(i).optJSONObject(0)
                        if ("img" == obj.optString("tag")) {
                            val mediaId = obj.optString("media_id")
                            // The download URL comes from the media id, the same way
                            // handleRestoreImgByUndoMessage builds the URL it passes to the
                            // editor.
                            val url = ImageCacheHelper.getMediaUrl(mediaId)
                            var conn: HttpURLConnection? = null
                            try {
                                conn = URL(url).openConnection() as HttpURLConnection
                                conn.doInput = true
                                conn.connect()
                                conn.inputStream.use { inputStream ->
                                    val bitmap = BitmapFactory.decodeStream(inputStream)
                                    // undecodable data leaves no bitmap; the section then restores without one
                                    if (bitmap != null) {
                                        bitmapHashMap[i] = bitmap
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                conn?.disconnect()
                            }

                        }
                    }
                }
                return bitmapHashMap
            }

            // Sections are restored in array order, each inserted at the current cursor, which
            // advances past every insert, so document order is kept.
            override fun onPostExecute(bitmapHashMap: HashMap<Int, Bitmap>) {
                super.onPostExecute(bitmapHashMap)
                val len = jsonArray.length()
                for (i in 0 until len) {
                    synchronized(this) {
                        val jsonArraySection = jsonArray.optJSONArray(i)
                        restoreSectionByUndoMessage(jsonArraySection, richEditText, bitmapHashMap, i)
                    }
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }

    /**
     * The section's first element decides how the whole section is handled. In an image section
     * every element goes to image restore, and all of them share the bitmap stored under the
     * section index.
     */
    private fun restoreSectionByUndoMessage(
        jsonArray: JSONArray,
        richEditText: RichEditText,
        bitmapHashMap: HashMap<Int, Bitmap>, index: Int
    ) {
        val len = jsonArray.length()
        for (i in 0 until len) {
            val jsonObject = jsonArray.optJSONObject(i)
            if ("img" == jsonArray.optJSONObject(0).optString("tag")) {
                // A missing bitmap passes null, so insertBlockImage still receives the size and
                // URL.
                if (bitmapHashMap[index] != null) {
                    val bitmap = bitmapHashMap[index]
                    handleRestoreImgByUndoMessage(jsonObject, richEditText, bitmap)
                } else {
                    handleRestoreImgByUndoMessage(jsonObject, richEditText, null)
                }
            } else {
                // Example: a section [text, at, text] marks only the third element as last, so the
                // section gets exactly one newline.
                val isLastText = i == jsonArray.length() - 1
                handleRestoreTextByUndoMessage(jsonObject, richEditText, isLastText)
            }
        }
    }

    /**
     * Tags other than "text", "at" and "a" are skipped.
     */
    private fun handleRestoreTextByUndoMessage(jsonObject: JSONObject, richEditText: RichEditText, isLastText: Boolean) {
        val tag = jsonObject.optString("tag")
        val spannableString: SpannableString? = when (tag) {
            "text" -> restoreRichTextTagView(jsonObject, richEditText, isLastText)
            "at" -> restoreRichTextTagAtView(jsonObject, richEditText, isLastText)
            "a" -> restoreRichTextTagHrefView(jsonObject, richEditText, isLastText)
            else -> return
        }
        // Inserts at the cursor when it lies inside the text and otherwise appends. A
        // selectionStart of -1 (no cursor) or one equal to the length (cursor at end) both take
        // the append branch. Example: 10 characters, cursor at 4, spannable of length 3 inserts at
        // 4 and moves the cursor to 7.
        val start = richEditText.selectionStart
        val editableText = richEditText.editableText
        // start是-1
        if (start >= 0 && start < editableText.length) {
            editableText.insert(start, spannableString)
            // A null spannable advances the cursor by 0.
            richEditText.setSelection(start + (spannableString?.length ?: 0))
        } else {
            editableText.append(spannableString)
            richEditText.setSelection(editableText.length)
        }
    }

    /**
     * Copies the image fields from JSON with opt defaults (false, 0 or empty string) when keys are
     * missing.
     */
    private fun handleRestoreImgByUndoMessage(jsonObject: JSONObject, richEditText: RichEditText, bitmap: Bitmap?) {
        val imageVm = ImageVm()
        imageVm.isGif = jsonObject.optBoolean("is_gif")
        imageVm.size = jsonObject.optLong("size")
        imageVm.width = jsonObject.optInt("width")
        imageVm.height = jsonObject.optInt("height")
        imageVm.thumbnailId = jsonObject.optString("thumbnail_id")
        imageVm.mediaId = jsonObject.optString("media_id")
        imageVm.originalMediaId = jsonObject.optString("original_media_id")
        // The display width and height come from RichFuncHelper.richEditorImgSize, computed from
        // the original width and height, and are passed as the block's required size.
        val pair = RichFuncHelper.richEditorImgSize(imageVm.width, imageVm.height)
        val requiredSize = BlockImageSpanVm(imageVm, pair.first, pair.second)
        // Marks the block as coming from a draft.
        requiredSize.isFromDraft = true
        val url = ImageCacheHelper.getMediaUrl(imageVm.mediaId)
        richEditText.insertBlockImage(imageVm.path, url, requiredSize, bitmap) { }

        // Focus is requested after each image insert.
        richEditText.requestFocus()
    }

    /**
     * Every entry is cleared to unlit first, so color entries end up unlit. Each of the three
     * style keys is then set lit just before toggleStyleFromClickBtn, so the toggle always starts
     * from the lit state. Finally the editor color index is set to 0, black.
     */
    fun resetStyleVm(richEditText: RichEditText) {
        richEditText.styleBtnVmList.entries.forEach {
            it.value.isLight = false
            if (it.key == "bold" || it.key == "italic" || it.key == "strike_through") {
                it.value.isLight = true
                richEditText.richUtils.toggleStyleFromClickBtn(it.key)
            }
        }
        richEditText.modifyForegroundTextColor(0)
    }
}
