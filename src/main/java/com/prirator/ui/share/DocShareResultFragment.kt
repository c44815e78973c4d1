/*
 * Shows the outcome of sharing a document: the file name, link and password passed in the fragment
 * arguments, plus the actions for passing them on. onViewCreated runs initViews, initData and
 * initListener in that order. initViews looks up and tints the views, and initData fills the text
 * views. The actions then read those text views back through makeShareText. The session, WeChat
 * and QQ actions hand the text to an IShareDocListener supplied through setShareListener, while the link action
 * copies the same text to the clipboard.
 */
package com.prirator.ui.share

import android.annotation.TargetApi
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.prirator.R
import com.prirator.databinding.FragmentDocShareResultBinding
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.inter.IShareDocListener
import com.prirator.utli.toastMessage

class DocShareResultFragment : DocsCenterBaseFragment(R.layout.fragment_doc_share_result) {

    val binding by binding(FragmentDocShareResultBinding::bind)
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvFileName: TextView
    private lateinit var tvSharLink: TextView
    private lateinit var tvPassword: TextView

    private lateinit var ivShare: ImageView
    private lateinit var ivShareSession: ImageView
    private lateinit var ivShareLink: ImageView
    private lateinit var llShareLink: LinearLayout
    private lateinit var viewShare: ImageView
    private lateinit var llShareSession: LinearLayout

    /**
     * Nullable so that the screen still works without a listener; if none was set, tapping the
     * session row does nothing because of the safe call.
     */
    private var listener: IShareDocListener? = null

    fun setShareListener(listener: IShareDocListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initData and initListener touch lateinit views assigned in initViews, and
        // reading one before assignment throws UninitializedPropertyAccessException.
        initViews(view)
        initData()
        initListener()
    }

    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.doc_share_file)
        tvFileName = view.findViewById(R.id.tv_share_file_name)
        tvSharLink = view.findViewById(R.id.tv_share_file_url)
        tvPassword = view.findViewById(R.id.tv_share_file_password)

        ivShare = view.findViewById(R.id.iv_share)
        ivShareSession = view.findViewById(R.id.iv_share_session)
        ivShareLink = view.findViewById(R.id.iv_share_link)
        llShareLink = view.findViewById(R.id.ll_share_link)
        viewShare = view.findViewById(R.id.view_share)
        llShareSession = view.findViewById(R.id.ll_share_session)

        // Rounds the session icon with a 4 dp corner radius; the other icons are only tinted from
        // skin theme colours.
        setRect(ivShareSession, 4F)
        ivShareLink.setColorFilter(
            SkinThemeResource.getColor(
                requireContext(),
                R.color.skin_common_background0
            )
        )
        ivShare.setColorFilter(
            SkinThemeResource.getColor(
                requireContext(),
                R.color.white
            )
        )
        viewShare.setColorFilter(
            SkinThemeResource.getColor(
                requireContext(),
                R.color.skin_secondary
            )
        )
    }

    private fun initData() {
        // Each value is copied only when its key is present, so a missing key leaves that text
        // view with its layout text, which then also appears in the shared text.
        if (null != arguments!!.get("INTENT_DOC_SHARE_NAME")) {
            tvFileName.text = arguments!!.get("INTENT_DOC_SHARE_NAME") as String
        }
        if (null != arguments!!.get("INTENT_DOC_SHARE_LINK")) {
            tvSharLink.text = arguments!!.get("INTENT_DOC_SHARE_LINK") as String
        }
        if (null != arguments!!.get("INTENT_DOC_SHARE_PASSWORD")) {
            tvPassword.text = arguments!!.get("INTENT_DOC_SHARE_PASSWORD") as String
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            // Back finishes the hosting activity instead of popping this fragment.
            lifecycleActivity?.finish()
        }
        llShareSession.setOnClickListener {
            // The listener gets the finished text, not the separate name, link and password
            // values.
            listener?.onShareInternal(makeShareText())
        }

        // WeChat and QQ, each by its icon and its label
        listOf(ivShare, requireView().findViewById<View>(R.id.tv_share_wx)).forEach {
            it.setOnClickListener { listener?.onShareWX(makeShareText()) }
        }
        listOf(viewShare, requireView().findViewById<View>(R.id.tv_share_qq)).forEach {
            it.setOnClickListener { listener?.onShareQQ(makeShareText()) }
        }

        llShareLink.setOnClickListener {
            val clipboard =
                BaseApplicationLike.baseContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is a fixed string; paste targets receive only the text from
            // makeShareText.
            val clip = ClipData.newPlainText(
                "newPlainTextLabel", makeShareText()
            )
            clipboard.setPrimaryClip(clip)
            toastMessage(getString(R.string.doc_copy_success))
        }
    }

    private fun makeShareText(): String {
        // Builds three label-value lines, each ending in a newline, in the order name, link,
        // password; the labels come from string resources and the values come from the text views.
        val shareMsg =
            getString(R.string.doc_share_file_name) +
                    tvFileName.text.toString() + "\n" +
                    getString(R.string.doc_share_file_url) +
                    tvSharLink.text.toString() + "\n" +
                    getString(R.string.doc_share_flie_password) +
                    tvPassword.text.toString() + "\n"
        return shareMsg
    }

    // Clips the view to a rounded rectangle with the given corner radius in dp
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setRect(imageView: View, num: Float) {
        // The custom outline is installed only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline) {
                    // A null view leaves the outline untouched.
                    if (view == null) return
                    // The rectangle spans the whole view and is recomputed from its current width
                    // and height whenever the outline is queried.
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        DensityUtil.dip2px(num).toFloat()
                    )
                }
            }
        }
        // Clipping to the outline makes the drawn content follow the rounded corners rather than
        // just casting a rounded shadow.
        imageView.clipToOutline = true
    }
}
