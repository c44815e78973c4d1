/*
 * Shows a read-only attributes page for one Doc passed in the fragment arguments. onViewCreated
 * finds the views, fills them from the Doc, then wires the back button that closes the host
 * activity. The file name, type icon, owner, creation time and download count come from the Doc,
 * and the read count is set to empty text.
 */
package com.prirator.ui.protal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.prirator.R
import com.prirator.databinding.FragmentDocAttrBinding
import com.prirator.model.Doc
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.utli.getDocCreateDateViewTime
import utils.FileMediaTypeUtil

class DocAttrFragment : DocsCenterBaseFragment(R.layout.fragment_doc_attr) {

    val binding by binding(FragmentDocAttrBinding::bind)
    private var doc : Doc? = null

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivFileType: ImageView
    private lateinit var tvFileName: TextView
    private lateinit var tvCreator: TextView
    private lateinit var tvCreateTime: TextView
    private lateinit var tvReadTimes: TextView
    private lateinit var tvDownloadTimes: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first because initData and initListener use lateinit views that it
        // assigns, and using them earlier would throw.
        initViews(view)
        initData()
        initListener()
    }

    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle.text = getString(R.string.doc_more_item_attri)

        ivFileType = view.findViewById(R.id.iv_file_type)
        tvFileName = view.findViewById(R.id.tv_file_name)
        tvCreator = view.findViewById(R.id.tv_username)
        tvCreateTime = view.findViewById(R.id.tv_create_time)
        tvReadTimes = view.findViewById(R.id.tv_read_times)
        tvDownloadTimes = view.findViewById(R.id.tv_download_times)

    }

    private fun initData(){
        // Without arguments, no Doc is read and the views keep their layout defaults.
        if (arguments == null) return
        arguments?.run {
            if(get("INTENT_DOC_PARAMS") != null){
                // The argument must be a Doc, or this cast throws.
                doc = get("INTENT_DOC_PARAMS") as Doc
            }
        }
        tvFileName.text = doc?.docDisplayName()

        ivFileType.setImageResource(
            if(doc?.docType.equals("file", ignoreCase = true)){
                FileMediaTypeUtil.getFileTypeByExtension(doc?.fileExtension())

            }else{
                R.mipmap.icon_doc_folder
            }
        )
        // A missing owner or name shows an empty string instead of null.
        tvCreator.text = doc?.owner?.name ?: ""
        // The time is formatted with a pattern such as "yyyy-MM-dd HH:mm", for example 2021-03-05
        // 14:07.
        tvCreateTime.text = doc?.createTime?.let { getDocCreateDateViewTime(it, "yyyy-MM-dd HH:mm") }
        tvDownloadTimes.text = doc?.downloads.toString()
        tvReadTimes.text = ""
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            // If the fragment is not attached to an activity, the tap does nothing.
            lifecycleActivity?.finish()
        }
    }
}
