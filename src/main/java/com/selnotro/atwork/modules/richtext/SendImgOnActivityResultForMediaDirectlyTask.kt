package com.selnotro.atwork.modules.richtext

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.richtext.model.ImageVm

/**
 * Uploads the images just picked in the media selector and inserts them into the rich text editor
 * as image blocks, straight from the picker's result. The upload, the digest fallback and the
 * insertion are [SendImageTask]'s; the results are gathered after whatever [imageVmList] already
 * holds.
 */
class SendImgOnActivityResultForMediaDirectlyTask(
    progress: ProgressDialogHelper,
    fragment: RichEditorPageDialogFragment,
    selectedList: List<MediaItem>,
    isOriginalMode: Boolean,
    imageVmList: List<ImageVm>
) : SendImageTask(progress, fragment, selectedList, isOriginalMode, ArrayList(imageVmList))
