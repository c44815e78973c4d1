/*
 * Shows a read-only preview of one document held in the docs centre, plus long-press tools for
 * image documents. The fragment reads the document and volume from its arguments and asks a view
 * model to convert the file to JPEG pages through a repository running on its own executors. When
 * the converted ids arrive, it either loads the first one as a zoomable bitmap or hands all of
 * them to a pager. The loaded bitmap is shared state: the long-press flow decodes QR codes from
 * it, saves it to the gallery, or sends it for text recognition. Every action on the bitmap reads
 * that field at the time it runs.
 */
package com.prirator.ui.protal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.qrcode.hms.scan.api.HmsCodeUtilImpl
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.ViewPagerFixed
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.api.sdk.ocr.OcrSyncNetService
import com.selnotro.atwork.api.sdk.ocr.model.OcrV2Params
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.RichJsonUtil
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.watermark.core.DrawWaterMark
import com.selnotro.watermark.core.WaterMarkUtil
import com.kaopiz.kprogresshud.KProgressHUD
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.api.request.DocCommonReq
import com.prirator.databinding.FragmentDocPreviewBinding
import com.prirator.model.Doc
import com.prirator.model.VolumeInfo
import com.prirator.repository.DocPreviewRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.DocPreviewPagerAdapter
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.DocPreviewVM

import java.io.ByteArrayOutputStream
import java.io.File

import org.json.JSONException
import org.json.JSONObject

import uk.co.senab.photoview.PhotoView

class DocPreviewFragment: DocsCenterBaseFragment(R.layout.fragment_doc_preview) {

    /**
     * The binding is built lazily from the fragment's root view, so it is only usable once the
     * view exists.
     */
    val binding: FragmentDocPreviewBinding by binding {
        FragmentDocPreviewBinding.bind(it)
    }

    private lateinit var docPreviewVM: DocPreviewVM

    private lateinit var repository: DocPreviewRepository

    private lateinit var ivBack: ImageView

    private lateinit var tvTitle: TextView

    private lateinit var ivImagePreview: PhotoView

    private lateinit var watermarkView: View

    /**
     * Set from the required arguments in initData; every request builder and the fallback save
     * path read it, so nothing may touch it before initData runs.
     */
    private lateinit var doc: Doc
    /**
     * Starts as an empty VolumeInfo so that showWatermark still works when no volume info is
     * passed.
     */
    private var volumeInfo= VolumeInfo()

    private lateinit var translateViewPager: ViewPagerFixed
    private lateinit var llTextRecognition: LinearLayout
    private lateinit var ivTextRecognitionLine: ImageView
    private lateinit var tvTextRecognitionCancel: ImageView
    /**
     * Created once on the first recognition and reused on later ones; the cancel button pauses and
     * ends it rather than dropping it.
     */
    var objectAnimator: ObjectAnimator? = null

    private lateinit var adapter: DocPreviewPagerAdapter

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()

    /**
     * Holds the first converted id of an image document. It stays empty for paged documents and is
     * reused as the image URL and media id passed to text recognition.
     */
    var mediaId = ""
    /**
     * Kept so the cancel button can stop a running recognition. A cancelled AsyncTask skips
     * onPostExecute, so no result screen opens afterwards.
     */
    var requestTask: AsyncTask<Void, Void, HttpResult>? = null
    /**
     * Filled only when Glide delivers the image. For paged documents, or before loading finishes,
     * it stays null, and the save action then returns early.
     */
    private var bitmap: Bitmap? = null
    /**
     * Rebuilt on every long press so that the dialog labels match the current QR result.
     */
    private val longClickList: MutableList<String> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be looked up first, because the observer and listeners set up next touch
        // lateinit view fields, and using them unset would throw.
        initView(view)
        initData()
        initListener()
    }


    private fun initData(){
        // The doc argument is mandatory, and a missing arguments bundle fails on the non-null
        // assertion. Volume info and history id are optional.
        doc = arguments!!["INTENT_DOC_PARAMS"] as Doc
        if(arguments!!["INTENT_VOLUME_INFO"] != null){
           volumeInfo = arguments!!["INTENT_VOLUME_INFO"] as VolumeInfo
        }
        // With no history id the current file is converted; a non-empty id converts that stored
        // version instead.
        val docHistoryId = if(arguments!!["INTENT_DOC_HISTORY_ID"] != null) {
            arguments!!["INTENT_DOC_HISTORY_ID"] as String
        } else {
            ""
        }
        docPreviewVM = ViewModelProvider(this).get(DocPreviewVM::class.java)
        repository = DocPreviewRepository(executors)
        docPreviewVM.setRepository(repository)

        val commonReq = makeCommonRequest()
        // Conversion is requested as an ops string that names the source type taken from the
        // display name and asks for jpg output.
        val req = commonReq.ops("translate&source_type=${FileData.getFileType(doc.docDisplayName).string}&dest_type=jpg").build()
        // The cancellable spinner stays up until the first conversion result reaches the observer
        // below.
        val hud = KProgressHUD.create(req.activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
        if (!TextUtils.isEmpty(docHistoryId)) {
            docPreviewVM.translateDocHistory(req, docHistoryId)
        }else{
            docPreviewVM.translateDoc(req)
        }
        // The observer is bound to the view lifecycle, so results that arrive after the view is
        // destroyed are dropped rather than touching dead views.
        docPreviewVM.getDestIds().observe(this.viewLifecycleOwner) { destIds ->
            hud.dismiss()
            showWatermark()
            run {
                if (doc.fileType == "image") {
                    ivImagePreview.visibility = View.VISIBLE
                    val optionsSmall = RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE
                        )
                        .fallback(R.mipmap.icon_doc_no_photo)
                        .error(R.mipmap.icon_doc_no_photo)
                    // An image document is expected to convert to at least one id, and only the
                    // first is shown.
                    mediaId = destIds[0]
                    // Returning false leaves the long press unconsumed. The QR decode runs in the
                    // background and opens the action dialog when it finishes.
                    ivImagePreview.setOnLongClickListener {
                        handleQrCodeResult()
                        false
                    }
                    // The image is loaded as a Bitmap rather than set straight into the view, so
                    // that the same pixels can later be saved, scanned for QR codes or sent for
                    // recognition.
                    Glide.with(this).asBitmap().load(
                        DocsCenterUrlConstantManager.getInstance()
                            .getImageByMediaId(mediaId)
                    ).apply(optionsSmall).into(object : CustomTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            bitmap = resource
                            ivImagePreview.setImageBitmap(bitmap)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ivImagePreview.setImageDrawable(errorDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                    })
                } else {
                    translateViewPager.visibility = View.VISIBLE
                    // Paged documents get one page per converted id, in the order they are
                    // received.
                    adapter = DocPreviewPagerAdapter(
                        lifecycleActivity, destIds
                    )
                    translateViewPager.adapter = adapter
                }
            }
        }
    }

    private fun initView(view: View){
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)

        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.doc_more_item_preview)

        ivImagePreview = view.findViewById(R.id.image_photo_view)
        translateViewPager = view.findViewById(R.id.preview_image_pager)

        watermarkView = view.findViewById(R.id.watermark_view)
        llTextRecognition = view.findViewById<LinearLayout>(R.id.ll_text_recognition)
        ivTextRecognitionLine = view.findViewById<ImageView>(R.id.iv_text_recognition_line)
        tvTextRecognitionCancel = view.findViewById<ImageView>(R.id.iv_text_recognition_cancel)
    }

    private fun initListener(){
        // Tapping back, the image, or a point on the photo all close the host activity.
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
        ivImagePreview.setOnClickListener {
            lifecycleActivity?.finish()
        }
        ivImagePreview.setOnPhotoTapListener { view, x, y ->
            lifecycleActivity?.finish()
        }
        // Stops the scan-line animation, hides the overlay and cancels the request with
        // interruption, so a late response cannot open the result screen.
        tvTextRecognitionCancel.setOnClickListener {
            objectAnimator?.pause()
            objectAnimator?.end()
            llTextRecognition.visibility = View.GONE
            requestTask?.let {
                if (!it.isCancelled) {
                    it.cancel(true)
                }
            }
        }
    }

    /**
     * Builds the long-press menu. The QR option appears first, and only when decoding found text;
     * recognition and save are always listed. Choices are matched by their display strings, so
     * these labels must stay distinct.
     */
    private fun popupLongClick(result: String?) {
        longClickList.clear()
        if (!TextUtils.isEmpty(result)) {
            longClickList.add(resources.getString(R.string.qrcode_recognition))
        }
        longClickList.add(resources.getString(R.string.text_recognition))

        longClickList.add(resources.getString(R.string.doc_save_to_mobile))
        if (!longClickList.isEmpty()) {
            val dialog = WorkplusBottomPopDialog()
            dialog.refreshData(longClickList.toTypedArray())
            dialog.setItemOnListener { s ->
                dialog.dismiss()
                if (s == getString(R.string.doc_save_to_mobile)) {
                    bitmap?: return@setItemOnListener
                    val outputStream = ByteArrayOutputStream()
                    // JPEG at quality 100 keeps the saved copy as close to the loaded bitmap as
                    // JPEG allows.
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    val outputByteArray = outputStream.toByteArray()
                    var saveDirectory =
                        AtWorkDirUtils.getInstance().getGalleryDir(LoginUserInfo.getInstance().getLoginUserUserName(context))
                    val file = File(saveDirectory)
                    // If the per-user gallery folder is missing and cannot be created or accessed,
                    // the default gallery folder is used instead.
                    if (!file.exists()) {
                        if (!file.mkdir() || !file.canRead() || !file.canWrite()) {
                            saveDirectory =
                                AtWorkDirUtils.getInstance().getDefaultGalleryDir(LoginUserInfo.getInstance().getLoginUserUserName(context))
                            File(saveDirectory).mkdir()
                        }
                    }
                    // Naming the file by the current millisecond gives, for example, a reading of
                    // 1234 the name 1234.jpg, so repeated saves do not overwrite each other.
                    val saveFileName = System.currentTimeMillis().toString() + ".jpg"
                    val savePath = "$saveDirectory/$saveFileName"
                    val savedFile = File(savePath)
                    FileStreamHelper.saveFile(false, savePath, outputByteArray)
                    val msg = getString(
                        R.string.doc_save_image_to_mobile_success,
                        saveDirectory)
                    toastMessage(msg)
                } else if (s == getString(R.string.text_recognition)){
                    startRecon()
                }else if (s == getString(R.string.qrcode_recognition)){
                    handleQrCode(result)
                }
            }

            dialog.show(parentFragmentManager, DocPreviewFragment::class.java.simpleName)
        }
    }

    private fun getPathSaved(imgMediaId: String): String {
        var fileImageBitmap = ImageShowHelper.getOriginalPath(lifecycleActivity, imgMediaId)
        if (FileUtil.isExist(fileImageBitmap)) {
            fileImageBitmap = ImageShowHelper.getOriginalPath(lifecycleActivity, doc.id)
            File(fileImageBitmap).mkdirs()
        }
        return fileImageBitmap
    }

    /**
     * Returns the builder rather than the request, so callers can add their own ops before
     * building. It depends on doc already being set.
     */
    private fun makeCommonRequest(): DocCommonReq.Builder {
        val commonReq = DocCommonReq
            .Builder(lifecycleActivity)
            .volumeId(doc.volumeId)
            .volumeType(doc.volumeType)
            .ownerCode(doc.ownerCode)
            .itemId(doc.id)
        return commonReq
    }


    fun showWatermark() {
        // The watermark is drawn only when the volume's watermark setting is exactly "show", and
        // it uses the logged-in user's name and username.
        if (volumeInfo.watermark == "show") {
            watermarkView.visibility = View.VISIBLE
            val basic = LoginUserInfo.getInstance().getLoginUserBasic(context)
            val drawWaterMark = DrawWaterMark(basic.mName, basic.mUsername, -1, -1, -1, -1, 0.0, "")
            WaterMarkUtil.setWaterMark(requireContext(), watermarkView, drawWaterMark)
        }
    }

    private fun startRecon() {
        llTextRecognition.visibility = View.VISIBLE
        if (objectAnimator == null) {
            // The scan line slides down 2000 px every 4000 ms, about 500 px per second. It
            // restarts from the top forever until cancel ends it.
            objectAnimator = ObjectAnimator.ofFloat(ivTextRecognitionLine, "translationY", 2000f)
            objectAnimator!!.setDuration(4000)
            objectAnimator!!.setRepeatCount(ValueAnimator.INFINITE)
        }
        objectAnimator!!.start()
        requestTask = object : AsyncTask<Void, Void, HttpResult>() {
            override fun doInBackground(vararg voids: Void): HttpResult? {
                // The bitmap is Base64-encoded on the worker thread, and a null encoding is
                // replaced by an empty string before the call.
                var base64img = Base64Util.encode(BitmapUtil.Bitmap2Bytes(bitmap, false))
                if (base64img == null) {
                    base64img = ""
                }
                val params = OcrV2Params()
                params.serviceType = "AI_Ocr_Bank"
                params.functionName = "common_character_recognize"
                params.method = "direct"
                var response: HttpResult? = null
                try {
                    // The OCR call runs synchronously on the worker. On an exception the response
                    // stays null, and onPostExecute then hides the overlay.
                    response = OcrSyncNetService().postOrcSyncV2(
                        BaseApplicationLike.baseContext,
                        params,
                        base64img
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // views may only be touched on the main thread
                    llTextRecognition.post { llTextRecognition.visibility = View.GONE }
                }
                return response
            }

            override fun onPostExecute(httpResult: HttpResult?) {
                super.onPostExecute(httpResult)
                if (!isAdded) {
                    llTextRecognition.visibility = View.GONE
                    return
                }
                // The overlay is hidden in every branch, so the scan animation view never outlives
                // a finished request.
                if (httpResult == null || !httpResult.isNetSuccess) {
                    llTextRecognition.visibility = View.GONE
                } else {
                    llTextRecognition.visibility = View.GONE
                    try {
                        val jObj = JSONObject(httpResult.result)
                        // A status of "100000" is treated as a server message and shown as is. Any
                        // other status goes on to read the result object.
                        if (jObj.optString("status") == "100000") {
                            AtworkToast.showToast(jObj.optString("message"))
                        } else {
                            val resultObj = jObj.optJSONObject("result")
                            if (resultObj == null) {
                                AtworkToast.showToast(resources.getString(R.string.text_recognition_timeout))
                                return
                            }
                            val dataObj = resultObj.optJSONObject("data")
                            // With no data object, an error mentioning a read timeout or "timeout"
                            // shows the localized timeout text; any other error text is shown raw.
                            if (dataObj == null) {
                                val error = resultObj.optString("error")
                                if (error.contains("Read timed out") || error.contains("timeout")) {
                                    AtworkToast.showToast(resources.getString(R.string.text_recognition_timeout))
                                } else {
                                    AtworkToast.showToast(error)
                                }
                            } else {
                                val jsonArray = dataObj.optJSONArray("results")
                                // Only a non-empty results array opens the recognition screen. An
                                // empty or missing array shows the no-result message.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    val intent = Intent()
                                    // The target activity is addressed by explicit class name
                                    // inside the host app's package, so the class must exist
                                    // there.
                                    intent.component = ComponentName(
                                        AppUtil.getPackageName(context),
                                        "com.selnotro.atwork.modules.textrecognition.activity.TextRecognitionActivity"
                                    )
                                    intent.putExtra(
                                        "DATA_IMG_PATH",
                                        DocsCenterUrlConstantManager.getInstance()
                                            .getImageByMediaId(mediaId)
                                    )
                                    intent.putExtra("DATA_MEDIA_ID", mediaId)
                                    intent.putParcelableArrayListExtra(
                                        "DATA_RESPONSE",
                                        RichJsonUtil.generateTextRecognitionData(jObj.toString())
                                    )
                                    startActivity(intent)
                                } else {
                                    AtworkToast.showToast(resources.getString(R.string.text_recognition_no_result))
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        llTextRecognition.visibility = View.GONE
                    }
                }
            }
        }
        (requestTask as AsyncTask<Void, Void, HttpResult>).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * 处理二维码
     */
    private fun handleQrCodeResult() {
        // Decoding happens on the pool. The result is delivered on the main thread, and the popup
        // opens only if the fragment is still attached.
        object : AsyncTask<Void?, Void?, String>() {
            override fun doInBackground(vararg params: Void?): String {
                return getQrCodeResult()
            }

            override fun onPostExecute(result: String?) {
                if (isAdded)
                    popupLongClick(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Works on a compressed copy of the shared bitmap. The local value shadows the field, and if
     * decoding the compressed bytes fails, the empty string is returned and no QR option is
     * offered.
     */
    private fun getQrCodeResult(): String {
        val bytes = BitmapUtil.Bitmap2Bytes(bitmap, false)
        val compressData = ImageShowHelper.compressImageForQrcodeRecognize(bytes)
        val bitmap = BitmapUtil.Bytes2Bitmap(compressData)
        var result = ""
        if (bitmap != null) {
            result = HmsCodeUtilImpl().parseCode(requireContext(), bitmap).toString()
        }
        return result
    }

    private fun handleQrCode(result: String?) {
        if (!TextUtils.isEmpty(result)) {
            val qrDialog = ProgressDialogHelper(lifecycleActivity)
            qrDialog.show(resources.getString(R.string.loading))
            // The loading dialog stays up for 1000 ms before the QR text is sent as a local
            // broadcast, so only receivers registered in this process get it.
            Handler().postDelayed({
                qrDialog.dismiss()
                val qrCodeResult = Intent("ACTION_QRCODE_RESULT")
                qrCodeResult.putExtra("data", result)
                val localBroadcastManager =
                    LocalBroadcastManager.getInstance(
                        requireContext()
                    )
                localBroadcastManager.sendBroadcast(qrCodeResult)
            }, 1000)
        }
    }
}
