/*
 * Shows one storage volume as a row with its name, a usage bar and a "used / max" size label. The
 * constructor inflates the layout into this RelativeLayout and binds the three views, after which
 * setData can be called any number of times to refresh them from a Volume.
 */
package com.prirator.ui.share.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.prirator.R
import com.prirator.model.Volume

class VolumeSpaceItem : RelativeLayout {

    private lateinit var tvVolumeName: TextView
    private lateinit var pbVolumeSize: ProgressBar
    private lateinit var tvVolumeSize: TextView

    constructor(context: Context): super(context) {
        val inflateService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing this as the root attaches the inflated layout's children directly to this view.
        val view = inflateService.inflate(R.layout.view_volume_space_item, this)
        initView(view)
    }

    fun setData(volume: Volume) {
        tvVolumeName.text = volume.name
        if (volume.totalSize == 0L || volume.maxSize == 0L) {
            pbVolumeSize.progress = 0
        } else {
            // Percentage of maxSize in use, truncated by integer division; for example 250 of 1000
            // gives 25.
            var progress = (volume.totalSize * 100 / volume.maxSize).toInt()
            // A small nonzero usage such as 5 of 1000 truncates to 0, so it is raised to 1 to keep
            // the bar from looking empty.
            if (progress == 0) { // 防止出现totalSize > 0，但是进度条为0的情况
                progress = 1
            }
            pbVolumeSize.progress = progress
        }
        tvVolumeSize.text = FileUtil.formatFromSize(volume.totalSize) + " / " + FileUtil.formatFromSize(volume.maxSize)
    }

    private fun initView(view: View) {
        tvVolumeName = view.findViewById(R.id.tv_volume_name)
        pbVolumeSize = view.findViewById(R.id.pb_size)
        tvVolumeSize = view.findViewById(R.id.tv_volume_size)
    }
}
