/*
 * ImageView extensions that show work status icons by name, plus a color-to-grayscale toggle.
 * Before any load starts, the icon name is stored as a view tag under key_work_status_loading, and
 * an icon is drawn only if its name still matches that tag, so a late result for an older name is
 * skipped.
 */
package com.selnotro.atwork.modules.workStatus.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.workStatus.model.WorkStatusIcon
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.displayImage
import com.w6s.getCoroutineScope
import kotlinx.coroutines.launch

fun ImageView.displayWorkStatusIconName(iconName: String) {
    setTag(R.id.key_work_status_loading, iconName)

    // A cached icon from getWorkStatusIconFast is shown at once; on null, getWorkStatusIcon runs
    // in the context's coroutine scope, and its result is checked against the tag again.
    WorkStatusManager.getWorkStatusIconFast(iconName)?.run {
        checkAndDisplayWorkStatusIcon(this)
    } ?: let {
        this.context.getCoroutineScope().launch {
            WorkStatusManager.getWorkStatusIcon(iconName)?.run {
                checkAndDisplayWorkStatusIcon(this)
            }
        }
    }

}

fun ImageView.displayWorkStatusIcon(workStatusIcon: WorkStatusIcon) {
    setTag(R.id.key_work_status_loading, workStatusIcon.iconName)

    checkAndDisplayWorkStatusIcon(workStatusIcon)
}

fun ImageView.getDisplayingWorkStatusIcon(): String {
    // Falls back to NOTHING when no string tag is set.
    return getDisplayingWorkStatusIconOrNull() ?: WorkStatusIcon.NOTHING
}

fun ImageView.getDisplayingWorkStatusIconOrNull(): String? {
    return getTag(R.id.key_work_status_loading) as? String
}

private fun ImageView.checkAndDisplayWorkStatusIcon(workStatusIcon: WorkStatusIcon) {
    //check, if displaying currently iconName is equals to check one
    if (workStatusIcon.iconName != getDisplayingWorkStatusIconOrNull()) {
        return
    }

    displayImage(DisplayInfo(workStatusIcon.iconRes))
}


/**
 * Redraws the view's bitmap through a saturation matrix: isEnable true keeps the colors
 * (saturation 1), false turns it gray (0). It needs a BitmapDrawable, and a view with no drawable
 * is left as it is.
 */
fun setQRCodeGrayscale(imageView: ImageView, isEnable: Boolean) {
    if (imageView.drawable == null) {
        return
    }
    val drawable = imageView.drawable
    //获取图片对应的bitmap
    val bitmap = (drawable as BitmapDrawable).bitmap
    val canvas: Canvas
    val paint: Paint
    //创建和原始bitmap一样大小的新图片
    val grayMap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    //创建画布
    canvas = Canvas(grayMap)
    paint = Paint()
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(if (isEnable) 1f else 0f)
    val colorMatrixFilter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = colorMatrixFilter
    //在canvas上绘制图片
    canvas.drawBitmap(grayMap, 0f, 0f, paint)

    imageView.setImageBitmap(grayMap)

}
