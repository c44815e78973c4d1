/*
 * Restores a saved rich-text draft into the editor in two phases. On a background thread it
 * downloads and decodes a preview bitmap for each image block that has a media id, keyed by that
 * block's position in the list. Then, on the main thread, it walks the same list in order,
 * inserting text blocks and image spans (with the bitmap when one was decoded). It places the
 * selection after the last block and dims the send button once. The bitmap map passed in is filled
 * in place and also returned as the result.
 */
package com.selnotro.atwork.modules.richtext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import com.selnotro.atwork.modules.richtext.helper.RichFuncHelper
import com.selnotro.atwork.modules.richtext.model.DraftEditorBlock
import com.selnotro.atwork.utils.ImageCacheHelper
import com.yuruiyin.richeditor.model.RichEditorBlock
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class RestoreDraftTask(
    val draftEditorBlockList: List<DraftEditorBlock>,
    val bitmapHashMap: HashMap<Int, Bitmap>,
    val fragment: RichEditorPageDialogFragment
) : AsyncTask<Void, Void, HashMap<Int, Bitmap>>() {

    /**
     * Keys are list indices so onPostExecute can pair each bitmap with its block; e.g. blocks
     * [text, image, image] where only the second image decodes gives {2: bitmap}. An IOException
     * for one image is printed and the loop moves on to the next block.
     */
    override fun doInBackground(vararg params: Void?): HashMap<Int, Bitmap> {
        for (i in draftEditorBlockList.indices) {
            synchronized(this) {
                if (draftEditorBlockList[i].blockType == "image") {
                    val mediaId = draftEditorBlockList[i].image?.mediaId
                    if (!mediaId.isNullOrEmpty()) {
                        val mUrl = ImageCacheHelper.getMediaUrl(mediaId)
                        try {
                            val url = URL(mUrl)
                            val conn = url.openConnection() as HttpURLConnection
                            try {
                                conn.doInput = true
                                conn.connect()
                                val `is` = conn.inputStream
                                try {
                                    val bitmap = BitmapFactory.decodeStream(`is`)
                                    // undecodable images are left out; the block is restored without a preview
                                    if (bitmap != null) {
                                        bitmapHashMap.put(i, bitmap)
                                    }
                                } finally {
                                    `is`.close()
                                }
                            } finally {
                                conn.disconnect()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return bitmapHashMap
    }

    /**
     * Blocks are inserted in list order, so the editor content follows the draft's order; block
     * types other than the two handled here are skipped. An image whose index has no entry in
     * result gets a null bitmap.
     */
    override fun onPostExecute(result: HashMap<Int, Bitmap>) {
        super.onPostExecute(result)
        for ((index, it) in draftEditorBlockList.withIndex()) {
            synchronized(this) {
                if (it.blockType == "block_normal_text") {
                    val richEditorBlock = RichEditorBlock()
                    richEditorBlock.blockType = it.blockType
                    richEditorBlock.text = it.text
                    richEditorBlock.inlineStyleEntityList = it.inlineStyleEntities
                    fragment.richEditText.insertBlockText(richEditorBlock)
                } else if (it.blockType == "image") {
                    it.image?.let { it1 ->
                        fragment.doAddBlockImageSpan(
                            it1.path,
                            it1,
                            result[index],
                            true
                        )
                    }
                }
            }
        }

        // The guard is needed because last() throws on an empty list.
        if (draftEditorBlockList.isNotEmpty()) {
            RichFuncHelper.richSelection(fragment.richEditText, draftEditorBlockList.last().blockType.toString())
        }

        // hasInit makes the 0.37 alpha apply only the first time a restore runs with non-empty
        // input.
        if (fragment.mInputStr.isNotEmpty() && !fragment.hasInit) {
            fragment.richInputSend.alpha = 0.37f
            fragment.hasInit = true
        }
    }
}
