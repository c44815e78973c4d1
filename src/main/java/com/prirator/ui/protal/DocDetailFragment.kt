/*
 * Shows one document passed in through fragment arguments: its type icon, a shortened name,
 * whether it can be previewed online, and whether a local copy exists. onViewCreated runs
 * initView, then initData, then initListener, because initData writes into the views that initView
 * looks up, and the click handlers read doc, volumeInfo and filePath, which initData fills. Online
 * preview passes the doc and volume to another activity named by class. Opening locally resolves
 * the stored path through the encrypted cache, then sends an ACTION_VIEW intent only if some
 * installed activity can take it.
 */
package com.prirator.ui.protal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.FileProviderUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.UriCompat
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.prirator.R
import com.prirator.databinding.FragmentDocDetailBinding
import com.prirator.model.Doc
import com.prirator.model.DocShower
import com.prirator.model.VolumeInfo
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.utli.getDocAbsPath
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.toastMessage

import java.io.File

import utils.FileMediaTypeUtil

class DocDetailFragment : DocsCenterBaseFragment(R.layout.fragment_doc_detail) {

    val binding: FragmentDocDetailBinding by binding(FragmentDocDetailBinding::bind)

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private var ivFileIcon: ImageView? = null
    private var tvFileName: TextView? = null
    private var tvSupportPreviewOnline: TextView? = null
    private var tvPreviewOnline: TextView? = null
    private var tvFileOpenLocal: TextView? = null
    private lateinit var doc: Doc
    private lateinit var volumeInfo: VolumeInfo
    /**
     * Stays empty until initData builds the local path; the open-locally handler reads it.
     */
    private var filePath: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        initListener()
    }

    private fun initData() {
        doc = arguments!!["INTENT_DOC_PARAMS"] as Doc

        // The volume argument is optional, so volumeInfo is assigned only when it is present;
        // showPreviewOnlineTip and the online preview click both read it later.
        if (arguments!!["INTENT_VOLUME_INFO"] != null) {
            volumeInfo = arguments!!["INTENT_VOLUME_INFO"] as VolumeInfo
        }

        ivFileIcon?.setBackgroundResource(FileMediaTypeUtil.getFileTypeByExtension(doc.extension))

        tvFileName?.text = StringUtils.middleEllipse(doc.docDisplayName, 40, 10, 12, 12)



        // A previewable name gets the generic tip; any other name gets one of two messages, chosen
        // by the volume's readonly flag.
        tvSupportPreviewOnline?.text = if (isSupportPreviewOnline(doc.docDisplayName())) getString(R.string.doc_preview_tip) else showPreviewOnlineTip()

        tvPreviewOnline?.visibility = if (isSupportPreviewOnline(doc.docDisplayName())) View.VISIBLE else View.GONE

        val userName = LoginUserInfo.getInstance().getLoginUserUserName(BaseApplicationLike.baseContext)
        // The local path is the user's doc directory for this doc's absolute path with the display
        // name appended, so the same doc maps to a separate file for each logged-in user name.
        val localDocDir =
            AtWorkDirUtils.getInstance().getDocDir(userName, getDocAbsPath(doc as DocShower)) + doc.docDisplayName
        filePath = localDocDir

        // The open-locally action is made visible only when that file is already on disk;
        // otherwise it keeps the visibility set by the layout.
        if (File(localDocDir).exists()) {

            tvFileOpenLocal?.visibility = View.VISIBLE
        }
    }

    private fun initView(view: View) {
        ivBack = view.findViewById<View>(R.id.title_bar_common_back) as ImageView
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById<View>(R.id.title_bar_common_title) as TextView
        tvTitle.text = getString(R.string.doc_detial)
        ivFileIcon = view.findViewById(R.id.file_type_icon)
        tvFileName = view.findViewById(R.id.file_name)
        tvSupportPreviewOnline = view.findViewById(R.id.is_support_preview_online)
        tvPreviewOnline = view.findViewById(R.id.preview_online)
        tvFileOpenLocal = view.findViewById(R.id.tv_open_doc_by_apps)
    }

    private fun showPreviewOnlineTip(): String {
        return if (!::volumeInfo.isInitialized || volumeInfo.readonly) {
            getString(R.string.doc_not_support_preview_online)
        } else getString(R.string.doc_not_support_preview_online_no_right)
    }

    private fun initListener() {

        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
        // The target activity is named by a string, so a missing class only shows up at runtime
        // when startActivity is called.
        tvPreviewOnline?.setOnClickListener {

            val intent = Intent()
            intent.component = ComponentName(
                AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocPreviewActivity"
            )
            intent.putExtra("INTENT_DOC_PARAMS", doc)
            if (::volumeInfo.isInitialized) {
                intent.putExtra("INTENT_VOLUME_INFO", volumeInfo)
            }
            startActivity(intent)
        }

        tvFileOpenLocal?.setOnClickListener {

            // filePath goes through the encrypted cache first, and the path handed to the
            // callback, not filePath itself, is what gets opened. The MIME type comes from the
            // display name.
            EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(filePath, false) {

                previewIntent(context!!, it, FileData.getFileType(doc.docDisplayName()).string)
            }

        }

    }

    /**
     * Shows a toast and returns when the file is absent; otherwise it wraps the file in a content
     * Uri and asks another app to view it.
     */
    fun previewIntent(context: Context, filePath: String, docType: String) {
        val file = File(filePath)
        if (!FileUtil.isExist(filePath)) {
            val emptyFileTips = context.getString(R.string.doc_ops_no_file)
            toastMessage(emptyFileTips)
            return
        }

        val uri = UriCompat.getUriForFile(context, file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, docType)
        // NEW_TASK lets startActivity work even when the context is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Grants the receiving app read and write access to the Uri; without it, the other app
        // could not open the content Uri.
        FileProviderUtil.grantRWPermission(intent)
        if (isIntentSafe(context, intent)) {
            context.startActivity(intent)
        } else {
            toastMessage("无法找到第三方应用打开")
        }

    }

    /**
     * Returns true when at least one activity matches with MATCH_DEFAULT_ONLY, so startActivity is
     * called only when something can handle the intent and no ActivityNotFoundException is thrown.
     */
    private fun isIntentSafe(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }

}
