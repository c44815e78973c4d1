/*
 * Shows the media items found in a chat search as a grid and handles taps in two modes. In browse
 * mode, a tap refills the image viewer's shared static message list from the whole grid. It then
 * opens the viewer at the tapped message's index. In select mode, a tap toggles the item in the
 * caller's selection map, mirrors the change into MediaSelectHelper and redraws the cell.
 * setMediaItems must run before any tap, since it sets the map.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemSearchChatMediasBinding
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.image.adapter.MediaSelectAdapter
import com.selnotro.atwork.modules.image.component.MediaSelectItemView
import com.selnotro.atwork.modules.image.util.addMedia
import com.selnotro.atwork.modules.image.util.removeMedia

class SearchMediasItemView : LinearLayout {

    /**
     * Same map instance as the params' selectMap, so additions and removals here are seen by the
     * caller.
     */
    private lateinit var selectedMap: MutableMap<String, MediaItem>
    val binding: ItemSearchChatMediasBinding = inflate(ItemSearchChatMediasBinding::inflate)

    constructor(context: Context) : super(context)

    fun setMediaItems(params: MediaItemParams) {
        selectedMap = params.selectMap

        with(binding.gvMedias) {
            setBackgroundColor(SkinThemeResource.getColor(this@SearchMediasItemView.context, R.color.color_f7f9fc))
            // The adapter receives a list copied from the selected values at this call, not the
            // live map.
            adapter = MediaSelectAdapter(context, params.itemList, selectedMap.values.toList()).apply {
                setSelectMode(params.selectMode)
            }

            setOnItemClickListener { _, view, index, _ ->
                val item = params.itemList[index]

                if (!params.selectMode) {
                    refreshImageChatMessageList(params.itemList)

                    val message = item.message
                    // The list was just rebuilt in grid order, so tapping the third cell gives 2
                    // when the messages are distinct.
                    val position = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)
                    val intent = Intent().apply {
                        putExtra("image_count", position)
                        setClass(AtworkApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
                    }
                    context.startActivity(intent)
                    return@setOnItemClickListener
                }


                val mediaSelectItemView = view as MediaSelectItemView
                // The flag is flipped first so that setData draws the new state.
                item.isSelected = !item.isSelected

                // Membership is decided by identifier in the map, not by the isSelected flag.
                if (selectedMap.containsKey(item.identifier)) {
                    selectedMap.remove(item.identifier)
                    removeMedia(item)
                    mediaSelectItemView.setData(item)
                } else {
                    // at most 9 media can be selected
                    if (selectedMap.size >= 9) {
                        AtworkToast.showToast(context.getString(R.string.max_select_media, "9"))
                        item.isSelected = !item.isSelected
                        // With 9 already selected, a tenth add shows the toast and leaves the map
                        // and helper unchanged.
                        return@setOnItemClickListener
                    }
                    mediaSelectItemView.setData(item)
                    selectedMap[item.identifier] = item
                    addMedia(item)
                }
            }
        }

    }

    /**
     * Clears the viewer's static list, then adds one message per item in order, so list indexes
     * match grid positions.
     */
    protected fun refreshImageChatMessageList(mediaItem: List<MediaItem>) {
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        for (item in mediaItem) {
            ImageSwitchInChatActivity.sImageChatMessageList.add(item.message)
        }
    }


    /**
     * selectMap is kept by reference, and itemList indexes line up with grid positions.
     */
    data class MediaItemParams(
        var itemList: List<MediaItem> = arrayListOf(),
        var selectMap: MutableMap<String, MediaItem> = mutableMapOf(),
        var selectMode: Boolean = false
    )
}
