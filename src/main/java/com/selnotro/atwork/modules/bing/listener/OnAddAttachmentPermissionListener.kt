/*
 * What the add-attachment sheet opens once its permission is granted: the camera, the image
 * picker, the file picker, or the docs picker.
 */
package com.selnotro.atwork.modules.bing.listener

interface OnAddAttachmentPermissionListener {
    fun clickCamera()

    fun clickImage()

    fun clickFile()

    fun clickDoc()
}
