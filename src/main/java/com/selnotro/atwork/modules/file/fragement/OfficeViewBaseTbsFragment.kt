/*
 * Shows one local file full screen. Image and GIF files go to a zoomable preview, and any other
 * type is rendered by TbsFileManager inside a reader container. An OpenFileAction read from the
 * fragment arguments fills the fields in initData, and displayFile then chooses the view. An
 * optional watermark overlay and a title bar presenter are wired up after that. When the
 * configuration changes, the reader is resized to the screen minus the title bar.
 */
package com.selnotro.atwork.modules.file.fragement

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.velbevan.workplus.file.office.tbs.TbsFileManager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.file.component.IFileOpenViewTitleBarView
import com.selnotro.atwork.modules.file.component.presenter.FileOpenViewTitleBarPresenter
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.watermark.core.WaterMarkUtil

class OfficeViewBaseTbsFragment : BackHandledFragment() {

    /**
     * Only ever holds its initial false in the code shown.
     */
    private var isDestroyed = false

    // UI
    private lateinit var rlRoot: RelativeLayout
    private lateinit var vTitleLayout: View
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivMore: ImageView
    private lateinit var flLoadingCoverArea: FrameLayout
    private lateinit var flReaderView: FrameLayout
    private lateinit var watermarkView: View
    private lateinit var ivPreview: ItemEnlargeImageView

    private lateinit var filePath: String // The path you want to open.
    private lateinit var openFileAction: OpenFileAction

    /**
     * Defaults to 2 when the action carries no intent type. With 2, initData stores neither a chat
     * message nor file data.
     */
    private var intentType: Int = 2
    private var fileTransferChatMessage: FileTransferChatMessage? = null
    private var sessionId: String? = null
    private var fileData: FileData? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_office_view, container, false)


    /**
     * Every lateinit view used here must already be assigned by findViews, and initData must run
     * before displayFile because displayFile reads filePath.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivPreview.setScaleGesture()
        // Tapping the preview behaves like back and closes the screen. The listener returns true.
        ivPreview.setOnTagListener {
            onBackPressed()
            true
        }
        initData()
        displayFile()

        if (openFileAction.shouldShowWatermark()) {
            watermarkView.visibility = View.VISIBLE
            // The overlay colour is black with alpha 30 out of 255, which gives roughly 12%
            // opacity.
            WaterMarkUtil.setLoginUserWatermark(
                mActivity as Context,
                watermarkView, -1, ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.black), 30), ""
            )
        }

        registerListener()

        // The anonymous view hands the presenter this fragment's title bar views. The lambda lets
        // the presenter close the screen through finish.
        FileOpenViewTitleBarPresenter(object: IFileOpenViewTitleBarView {
            override fun getFragment(): Fragment {
                return this@OfficeViewBaseTbsFragment
            }

            override fun tvTitle(): TextView {
                return tvTitle
            }

            override fun ivBack(): ImageView {
                return ivBack
            }

            override fun ivMore(): ImageView {
                return ivMore
            }

        }, openFileAction, { finish() }).init()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun findViews(view: View) {
        rlRoot = view.findViewById(R.id.rl_root)
        vTitleLayout = view.findViewById(R.id.title_layout)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.setText(R.string.file_detail)
        ivMore = view.findViewById(R.id.title_bar_common_right_img)
        ImageDisplayHelper.displayImage(ivMore, DisplayInfo().apply {
            iconRes = R.mipmap.icon_more_dark_horizontal
            iconfontRes = R.string.w6s_skin_icf_nav_dot_more
            sizePx = resources.getDimension(R.dimen.w6s_skin_icf_nav_dot_more).toInt()
        })
        flLoadingCoverArea = view.findViewById(R.id.fl_loading_cover_area)
        flReaderView = view.findViewById(R.id.fl_tbs_reader_view)
        watermarkView = view.findViewById(R.id.watermark_bg)
        ivPreview = view.findViewById(R.id.iv_preview)
    }

    private fun displayOffice() {
        flReaderView.visibility = View.VISIBLE
        // Opens filePath into flReaderView and also passes the external storage root path. The
        // container is made visible first.
        TbsFileManager.getInstance().openFileReader(requireActivity(), filePath, Environment.getExternalStorageDirectory().path, flReaderView)
    }

    /**
     * Requires the arguments to hold an OpenFileAction keyed by the string form of its class.
     * Without it, openFileAction and filePath stay unassigned and later reads throw. For example,
     * an intentType of 3 copies only fileData, leaving fileTransferChatMessage and sessionId null.
     */
    private fun initData() {
        val bundle = arguments
        bundle?.getParcelable<OpenFileAction>(OpenFileAction::class.java.toString())?.apply {
            this@OfficeViewBaseTbsFragment.openFileAction = this
            this@OfficeViewBaseTbsFragment.filePath = this@apply.filePath
            this@apply.intentType?.let {
                this@OfficeViewBaseTbsFragment.intentType = it
            }
            // 0 and 1 are chat entries, 3 is a file entry
            when (this@OfficeViewBaseTbsFragment.intentType) {
                0, 1 -> {
                    this@OfficeViewBaseTbsFragment.fileTransferChatMessage = this@apply.fileTransferChatMessage
                    this@OfficeViewBaseTbsFragment.sessionId = this@apply.sessionId
                }
                3 -> this@OfficeViewBaseTbsFragment.fileData = this@apply.fileData
            }
        }
    }


    /**
     * The choice rests only on the type that FileData derives from the path. For example, a GIF
     * goes to ivPreview, while every other type, including unrecognised ones, goes to the reader.
     */
    private fun displayFile() {
        if (isImgType(filePath)) {
            ivPreview.visibility = View.VISIBLE
            ImageCacheHelper.displayImage(filePath, ivPreview, ImageCacheHelper.getDefaultImageOptions(false, false, true))

        } else {
            displayOffice()
        }
    }


    /**
     * Always finishes the screen and reports false to the caller.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    private fun isImgType(filePath: String): Boolean {
        val fileType = FileData.getFileType(filePath)
        return fileType == FileData.FileType.File_Image || fileType == FileData.FileType.File_Gif
    }

    private fun registerListener() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = DisplayMetrics()
        // Returns early when there is no activity, window manager or display, so the reader is not
        // resized then. The variable named activity holds the display metrics.
        getLifecycleActivity()?.windowManager?.defaultDisplay?.getMetrics(activity) ?: return
        val width = activity.widthPixels;
        // The last laid-out title bar height is subtracted. For example, a height of 1920 with a
        // 144 px title bar gives 1776 for the reader.
        val height = activity.heightPixels - vTitleLayout.height
        TbsFileManager.getInstance().onSizeChanged(width, height);
    }
}
