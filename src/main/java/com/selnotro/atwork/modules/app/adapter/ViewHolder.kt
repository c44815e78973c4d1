/*
 * Holds one ImageView reference, null until a caller assigns it.
 */
package com.selnotro.atwork.modules.app.adapter

import android.widget.ImageView

class ViewHolder {

    var imageView: ImageView? = null
}
