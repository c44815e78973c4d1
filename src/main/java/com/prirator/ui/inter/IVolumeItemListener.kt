/*
 * Taps on a volume row: open the volume, or open its more menu.
 */
package com.prirator.ui.inter

import com.prirator.model.Volume

interface IVolumeItemListener {

    fun onVolumeItemClick(volume: Volume?)

    fun onVolumeMoreClick(volume: Volume?)
}
