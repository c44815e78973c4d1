/*
 * Holds UI helpers for the note editor. The keyboard can be shown or hidden either by running
 * script in the web editor or through the input method service. The image picker and camera are
 * opened only after a permission check, and their results come back to the caller's
 * onActivityResult under the given request code. Chosen values are handed out by local broadcast
 * to listeners of ACTION_FUNC_VALUE. getDotList, addDotListView and setSelectedDot build and then
 * highlight the paging dots.
 */
package com.selnotro.atwork.modules.note.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.workplus.module.plugin.TakePhotoParams
import com.velbevan.workplus.module.plugin.activity.TakePhotoActivity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.utils.UriCompat
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.note.bean.NoteFuncEntity
import com.selnotro.atwork.modules.note.bean.NoteImageData
import com.selnotro.atwork.modules.note.bean.NoteLinkEntity
import com.selnotro.atwork.modules.note.bean.NoteSendType
import com.selnotro.atwork.modules.note.constant.NoteFuncCollect
import com.selnotro.atwork.utils.AtworkUtil
import com.tencent.smtt.sdk.WebView
import com.yanzhenjie.permission.AndPermission
import java.io.File

object NoteHelper {


    /**
     * 打开键盘(Javascript)
     * */
    fun showKeyboardByJs(webView: WebView){
        // Posting runs the script on the UI thread. The script focuses the first textarea in the
        // loaded page, and that focus is what raises the keyboard, so it has no effect on a page
        // without a textarea.
        webView.post {
            webView.loadUrl("javascript:(function(){document.querySelector('textarea').focus();})();")
        }
    }

    /**
     *关闭键盘(Javascript)
     * */
    fun hideKeyboardByJs(webView: WebView){
        // Works the same way as showKeyboardByJs, but blurs the first textarea so the page drops
        // focus.
        webView.post {
            webView.loadUrl("javascript:(function(){document.querySelector('textarea').blur();})();")
        }
    }

    /**
     * 打开键盘(Android)
     * */
    fun showKeyboardByAndroid(activity: Activity?){
        // A null activity is ignored. toggleSoftInputFromWindow flips the keyboard state, so
        // calling this while the keyboard is already up can close it.
        activity?.apply {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * 关闭键盘(Android)
     * */
    fun hideKeyboardByAndroid(activity: Activity?){
        activity?.apply {
            AtworkUtil.hideInput(this)
        }
    }

    /**
     * 照片选择
     * */
    fun selectImage(activity: Activity?, requestCode: Int){
        // Asks for both storage permissions at runtime before opening the picker. The picker's
        // result returns to the activity under requestCode.
        AndPermission.with(activity)
            .runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .onGranted{
                // The intent is built on the application context but started from the activity, so
                // the result reaches that activity. The extras turn editing on and turn full-mode
                // selection and cropping off.
                val intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext)
                intent.putExtra("selectImageWithEdit", true)
                intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", false)
                intent.putExtra("data_image_crop", false)
                activity?.startActivityForResult(intent, requestCode)
            }
            .onDenied{
                // The alert always names the write permission, whichever of the two was refused.
                AtworkUtil.popAuthSettingAlert(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            .start()

    }

    /**
     * 拍照(方式一)
     * */
    fun takePhoto(activity: Activity?, takePhotoParams: TakePhotoParams, requestCode: Int){
        // CAMERA is requested only if it is not already held. On denial, the alert names the
        // refused permission.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, arrayOf(Manifest.permission.CAMERA), object: PermissionsResultAction() {
            override fun onGranted() {
                activity?.startActivityForResult(TakePhotoActivity.getIntent(activity, takePhotoParams), requestCode)
            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(activity, permission)
            }
        })
    }

    /**
     * 拍照(方式二)
     * */
    fun takePhotoV2(context: Activity, photoFile: File?, requestCode: Int){
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, arrayOf(Manifest.permission.CAMERA), object: PermissionsResultAction() {
            override fun onGranted() {
                // The system camera writes the full image into photoFile rather than returning it
                // in the result intent, so the caller reads photoFile once requestCode comes back.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val authority = UriCompat.getFileUriCompat(getAppContext(), photoFile)
                // These flags let the camera app write to the content URI that UriCompat builds
                // for photoFile.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, authority)
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 100)
                context.startActivityForResult(intent, requestCode)

            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(context, permission)
            }
        })
    }

    fun setFuncValue(value: String, type: NoteSendType){
        // Receivers read FUNC_VALUE and use FUNC_TYPE, the enum constant's name, to tell which
        // kind of value arrived. The two functions below differ only in the payload type.
        val intent = Intent("ACTION_FUNC_VALUE")
        intent.putExtra("FUNC_VALUE", value)
        intent.putExtra("FUNC_TYPE", type.name)
        val localBroadcastManager = LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext)
        localBroadcastManager.sendBroadcast(intent)
    }

    fun setFuncLinkValue(value: NoteLinkEntity, type: NoteSendType){
        val intent = Intent("ACTION_FUNC_VALUE")
        intent.putExtra("FUNC_VALUE", value)
        intent.putExtra("FUNC_TYPE", type.name)
        val localBroadcastManager = LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext)
        localBroadcastManager.sendBroadcast(intent)
    }

    fun setFuncImageValue(value: NoteImageData, type: NoteSendType){
        val intent = Intent("ACTION_FUNC_VALUE")
        intent.putExtra("FUNC_VALUE", value)
        intent.putExtra("FUNC_TYPE", type.name)
        val localBroadcastManager = LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext)
        localBroadcastManager.sendBroadcast(intent)
    }

    fun getSubNoteFuncData(type: String, itemHeight: Int): ArrayList<NoteFuncEntity>{
        // Any type other than multi_title or layout yields an empty list.
        return when(type){
            "multi_title" -> NoteFuncCollect.getInstance().getMultiTitleData(itemHeight)
            "layout" -> NoteFuncCollect.getInstance().getLayoutData(itemHeight)
            else -> ArrayList()
        }
    }

    /**
     * 获取子文档的功能分页dot view
     * */
    fun getDotList(): List<ImageView>{
        // There are always exactly two dots: the dark one first, marking the selected page, and
        // the light one second.
        val dot_drak = ImageView(AtworkApplicationLike.baseContext).apply {
            setImageResource(R.mipmap.dot_drak_gray)
        }

        val dot_light = ImageView(AtworkApplicationLike.baseContext).apply {
            setImageResource(R.mipmap.dot_light_gray)
        }

        return listOf(dot_drak, dot_light)
    }

    /**
     * Every child must be an ImageView. For example, with two dots and position 1, child 0 turns
     * light and child 1 dark. A position outside the child range leaves all dots light.
     */
    fun setSelectedDot(position: Int, dotLayout: LinearLayout){
        for (i in 0 until dotLayout.childCount){
            val imageView = dotLayout[i] as ImageView
            if (i == position){
                imageView.setImageResource(R.mipmap.dot_drak_gray)
            }else{
                imageView.setImageResource(R.mipmap.dot_light_gray)
            }
        }
    }
    fun addDotListView(container: LinearLayout){
        // The size and margins are raw pixels, not dp, and all dots share one params object. Each
        // call appends two more dots instead of replacing the existing ones.
        val layoutParams = LinearLayout.LayoutParams(15, 15).apply {
            rightMargin = 5
            leftMargin = 5
        }
        for (dot in getDotList()){
            container.addView(dot, layoutParams)
        }
    }
}
