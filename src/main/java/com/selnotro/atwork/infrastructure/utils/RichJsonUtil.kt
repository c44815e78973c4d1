/*
 * Flattens rich-text JSON into a one-line plain preview, and parses a text-recognition JSON reply
 * into entities. showSimpleRichText walks each row of the content array and passes it to
 * handleText or handleImg. Both helpers append into the one StringBuilder the caller passes in, so
 * rows appear in array order. generateTextRecognitionData is independent of the other methods and
 * reads only result.data.results.
 */
package com.selnotro.atwork.infrastructure.utils

import com.selnotro.atwork.infrastructure.R
import com.selnotro.atwork.infrastructure.model.richtext.TextRecognitionEntity
import com.w6s.ctxApp
import org.json.JSONArray
import org.json.JSONObject

object RichJsonUtil {

    /**
     * The whole body runs in runCatching, so any parse failure yields an empty string rather than
     * a partial preview; this includes content that is not JSON or has no content array.
     */
    fun showSimpleRichText(content: String): String {

        return runCatching {

            val valObject = JSONObject(content)
            val stringBuilder = StringBuilder()

            val title = valObject.optString("title")

            if (title.isNotEmpty()) {
                // A non-empty title is followed by two spaces; for example, title "Plan" with one
                // text row "go" gives "Plan  go".
                stringBuilder.append("$title ").append(" ")
            }

            val array = valObject.optJSONArray("content")
            val length = array.length()
            for (i in 0 until length) {
                val jsonArray = array.optJSONArray(i)

                if (jsonArray != null && jsonArray.length() > 0) {
                    // A row's kind is decided by its first element alone: tag "img" makes the
                    // whole row images, anything else makes it text. If the first element is not
                    // an object, the preview becomes empty through runCatching.
                    if ("img" != jsonArray.optJSONObject(0).optString("tag")) {
                        handleText(jsonArray, stringBuilder)

                    } else {
                        //图片类型
                        handleImg(jsonArray, stringBuilder)
                    }
                }
            }

            stringBuilder.toString()
        }.getOrDefault("")
    }

    /**
     * Appends "a" and "text" elements verbatim and "at" elements as "@" plus the name; elements
     * with any other tag add nothing.
     */
    fun handleText(jsonArray: JSONArray, stringBuilder: StringBuilder) {
        val length = jsonArray.length()
        for (j in 0 until length) {
            //每个元素
            val itemObject = jsonArray.optJSONObject(j)
            val tag: String = itemObject.optString("tag")
            when (tag) {
                "a",
                "text" ->
                    stringBuilder.append(itemObject.optString("text"))
                "at" -> {
                    stringBuilder.append("@" + itemObject.optString("name"))
                }
            }
        }
    }

    /**
     * Every element of an image row appends the same localized placeholder without reading its
     * contents, so a row of three images adds it three times.
     */
    fun handleImg(jsonArray: JSONArray, stringBuilder: StringBuilder) {
        //一行几张图片
        val size = jsonArray.length()

        for (j in 0 until size) {
            stringBuilder.append(ctxApp.getString(R.string.message_rich_simple_img))
        }
    }


    /**
     * Keeps only those entries under result.data.results that carry a text_rectangles object.
     * Missing outer levels give an empty list, and a parse error is printed and returns whatever
     * was collected so far.
     */
    fun generateTextRecognitionData(data: String): ArrayList<TextRecognitionEntity> {
        val textList: ArrayList<TextRecognitionEntity> = ArrayList()

        try {
            val check: JSONObject = JSONObject(data)

            val result: JSONObject? = check.optJSONObject("result")
            val tData: JSONObject? = result?.optJSONObject("data")
            val results: JSONArray? = tData?.optJSONArray("results")
            if (results != null) {
                for (i in 0 until results.length()) {
                    val text: JSONObject = results.optJSONObject(i)

                    val textContent: String = text.optString("text")
                    // A missing probability becomes NaN, while missing rectangle fields below
                    // default to 0.
                    val probability: Double = text.optDouble("probability")
                    val rectangles: JSONObject? = text.optJSONObject("text_rectangles")

                    if (rectangles != null) {
                        val tr = TextRecognitionEntity.TextRectangles()
                        tr.angle = rectangles.optInt("angle")
                        tr.height = rectangles.optInt("height")
                        tr.left = rectangles.optInt("left")
                        tr.top = rectangles.optInt("top")
                        tr.width = rectangles.optInt("width")

                        val trd = TextRecognitionEntity(probability, textContent, tr)
                        textList.add(trd)
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return textList
    }


}
