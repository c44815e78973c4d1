/*
 * Hosts a NoteFragment in fragmentContainer and runs the bottom editing toolbar,
 * viewBottomFuncLine, beneath it. Toolbar taps pass a value and a NoteSendType to
 * NoteHelper.setFuncValue. They also switch between the soft keyboard and a function panel,
 * rlVpBottom, that is sized to the keyboard's height. The KeyboardRelativeLayout root reports
 * keyboard events and updates the shared isKeyboardShowing flag. The first reported keyboard
 * height sizes the panel, is stored in CommonShareInfo and builds the function pager and secondary
 * grid. Picked or captured photos return through onActivityResult, are compressed on ioDispatcher
 * and are handed back on mainDispatcher.
 */
package com.selnotro.atwork.modules.note.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.velbevan.workplus.module.plugin.TakePhotoParams
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.cordova.plugin.ImageCompressorUtil
import com.selnotro.atwork.cordova.plugin.WebViewPlugin
import com.selnotro.atwork.cordova.plugin.model.MediaSelectedResponseJson
import com.selnotro.atwork.databinding.FragmentNoteBinding
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.layout.KeyboardRelativeLayout
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.modules.app.activity.WebViewBaseActivity
import com.selnotro.atwork.modules.app.model.MiniProgramStyle
import com.selnotro.atwork.modules.note.adapter.NoteFuncPagerAdapter
import com.selnotro.atwork.modules.note.adapter.NoteFuncPagerItemGroupAdapter
import com.selnotro.atwork.modules.note.bean.NoteFuncEntity
import com.selnotro.atwork.modules.note.bean.NoteSendType
import com.selnotro.atwork.modules.note.component.NoteEditLinkDialog
import com.selnotro.atwork.modules.note.component.NoteResUploadPopupWindow
import com.velbevan.workplus.module.plugin.activity.TAKE_PHOTO_REQUEST_CODE
import com.velbevan.workplus.module.plugin.fragment.PreviewPhotoFragment
import com.selnotro.atwork.modules.note.fragment.NoteFragment
import com.selnotro.atwork.modules.note.helper.NoteHelper
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.fenbenex.schedule.extensions.getActivity
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Extends WebViewBaseActivity so that the web-side watermark and title-bar callbacks arrive here,
 * and only setWatermark acts on them.
 */
class NoteActivity: WebViewBaseActivity() {

    /**
     * The action strings are the LocalBroadcastManager actions handled by mKeyBoardEventReceiver.
     * ADDRESS is both the intent extra and the fragment argument key.
     */
    companion object{
        const val ACTION_REGISTER_KEYBOARD_EVENT = "ACTION_REGISTER_KEYBOARD_EVENT"
        const val ACTION_UNREGISTER_KEYBOARD_EVENT = "ACTION_UNREGISTER_KEYBOARD_EVENT"
        const val ACTION_FUNC_VALUE = "ACTION_FUNC_VALUE"
        const val ADDRESS = "ADDRESS"
        const val FUNC_TYPE = "FUNC_TYPE"
        const val FUNC_VALUE = "FUNC_VALUE"
        /**
         * These two request codes must stay distinct because onActivityResult branches on them to
         * choose the gallery or camera flow.
         */
        const val NOTE_SELECT_PHOTO_REQUEST_CODE = 0x100001
        const val NOTE_TAKE_PHOTO_REQUEST_CODE = 0x100002
        /**
         * With no ADDRESS extra, getStringExtra returns null, so the fragment receives a null
         * address.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, NoteActivity::class.java)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, address: String) {
            val intent = Intent(context, NoteActivity::class.java)
            intent.putExtra(ADDRESS, address)
            // the widget manager opens notes from the application context
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Backing field for binding. The getter throws a NullPointerException if it is read before
     * onCreate inflates the layout or after onDestroy clears it.
     */
    private var _binding: FragmentNoteBinding? = null
    private val binding: FragmentNoteBinding
        get() = _binding!!

    private var vpAdapter: NoteFuncPagerAdapter? = null
    /**
     * Set on the first call to setFuncViewVpHeight, so only the first reported keyboard height
     * sizes the panel and builds the adapters. Later heights are ignored.
     */
    private var hasSetVpHeight = false
    /**
     * Set to true only by the keyboard-change listener and to false only by the close listener.
     * handleChangeFuncOrKeyboard reads it to decide whether to hide or show the keyboard.
     */
    private var isKeyboardShowing = false

    private var mAddress: String? = null
    private var mKeyboardRelativeLayout: KeyboardRelativeLayout? = null

    private var subItemGroupAdapter: NoteFuncPagerItemGroupAdapter? = null

    private var noteFragment: NoteFragment? = null
    /**
     * Assigned in the "image" branch of the pager listener and by the add popup's album and photo
     * rows, and by onActivityResult when the activity was recreated meanwhile. The gallery and
     * photo-screen result branches read it.
     */
    lateinit var mPhotoParams: TakePhotoParams
    /**
     * Camera target created before the capture starts and read back in onActivityResult. It is
     * deleted there when the capture does not return RESULT_OK.
     */
    private var takePhotoFile: File? = null

    /**
     * Registered in registerListener and unregistered in onDestroy. The register action sends "0"
     * as the KEYBOARDHEIGHT value, and the unregister action hides the whole toolbar.
     */
    private val mKeyBoardEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_REGISTER_KEYBOARD_EVENT ->
                    NoteHelper.setFuncValue("0", NoteSendType.KEYBOARDHEIGHT)

                ACTION_UNREGISTER_KEYBOARD_EVENT ->
                    binding.viewBottomFuncLine.llRoot.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inflated root is the KeyboardRelativeLayout. It must be stored before
        // registerListener runs, because registerKeyBoardBehaviorListener attaches its listeners
        // through mKeyboardRelativeLayout.
        _binding = FragmentNoteBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            mKeyboardRelativeLayout = it.root
        }

        savedInstanceState?.getString("takePhotoFile")?.let { takePhotoFile = File(it) }

        registerListener()
        createFragment()

    }

    @SuppressLint("CommitTransaction")
    private fun createFragment() {
        // The address is taken from the launching intent and forwarded unchanged as the fragment's
        // ADDRESS argument.
        mAddress = intent.getStringExtra(ADDRESS)

        val args = Bundle()
        args.putString(ADDRESS, mAddress)
        val manager = supportFragmentManager
        val fragment = manager.findFragmentById(R.id.fragmentContainer)

        // A fragment is added only when the container is empty, so a fragment restored by the
        // FragmentManager is not duplicated. In that case noteFragment refers to the restored
        // fragment.
        if (fragment == null) {
            noteFragment = NoteFragment().apply { arguments = args }
            manager.beginTransaction()
                .add(R.id.fragmentContainer, noteFragment!!)
                .commit()
        } else {
            noteFragment = fragment as? NoteFragment
        }
    }

    /**
     * Written as an apply on viewBottomFuncLine, so bare view names such as ivMore and rlVpBottom
     * refer to that toolbar binding.
     */
    private fun registerListener() = binding.viewBottomFuncLine.apply {
        registerKeyBoardBehaviorListener()

        ivMore.setOnClickListener {
            handleChangeFuncOrKeyboard()

        }

        // The add button offers the resources NoteResUploadPopupWindow lists: an album image, a
        // photo from the photo screen (NoteHelper.takePhoto) or a link.
        ivAdd.setOnClickListener {
            val popup = NoteResUploadPopupWindow(this@NoteActivity)
            popup.setItemClickListener(object : NoteResUploadPopupWindow.NoteResItemListener {
                override fun album() {
                    popup.dismiss()
                    NoteHelper.setFuncValue("true", NoteSendType.RECORDCURSOR)
                    mPhotoParams = TakePhotoParams().apply { callbackType = "base64"; maskType = 0 }
                    NoteHelper.selectImage(this@NoteActivity, NOTE_SELECT_PHOTO_REQUEST_CODE)
                }

                override fun takePhoto() {
                    popup.dismiss()
                    NoteHelper.setFuncValue("true", NoteSendType.RECORDCURSOR)
                    mPhotoParams = TakePhotoParams().apply { callbackType = "base64"; maskType = 0 }
                    NoteHelper.takePhoto(this@NoteActivity, mPhotoParams, TAKE_PHOTO_REQUEST_CODE)
                }

                override fun link() {
                    popup.dismiss()
                    NoteHelper.setFuncValue("true", NoteSendType.RECORDCURSOR)
                    NoteEditLinkDialog.showNoteEditLinkDialog(this@NoteActivity, NoteEditLinkSaveListener())
                }
            })
            popup.showAtLocation(ivAdd, Gravity.BOTTOM, 0, 0)
        }

        // The task, ordered-list and unordered-list buttons each send their KEYVALUE. When the
        // keyboard is hidden, handleChangeFuncOrKeyboard takes its else branch and brings the
        // keyboard up.
        ivTask.setOnClickListener {
            NoteHelper.setFuncValue("checkbox", NoteSendType.KEYVALUE)
            if (!isKeyboardShowing) {
                handleChangeFuncOrKeyboard()
            }
        }

        ivOrder.setOnClickListener {
            NoteHelper.setFuncValue("ol", NoteSendType.KEYVALUE)
            if (!isKeyboardShowing) {
                handleChangeFuncOrKeyboard()
            }
        }

        ivDisorder.setOnClickListener {
            NoteHelper.setFuncValue("ul", NoteSendType.KEYVALUE)
            if (!isKeyboardShowing) {
                handleChangeFuncOrKeyboard()
            }
        }

        // Painting sends its value, resets the more icon, hides the keyboard, and hides both the
        // panel and the whole toolbar.
        ivPainting.setOnClickListener {
            NoteHelper.setFuncValue("painting", NoteSendType.KEYVALUE)
            binding.viewBottomFuncLine.ivMore.setImageResource(R.mipmap.icon_more_circle_large)
            NoteHelper.hideKeyboardByAndroid(this@NoteActivity.getActivity())
            rlVpBottom.visibility = View.GONE
            llRoot.visibility = View.GONE
        }

        ivClose.setOnClickListener {
            // Collapses the panel to zero height so it stops reserving the keyboard's space, then
            // sends DISMISS. The panel is marked GONE only when the keyboard is not showing.
            rlVpBottom.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            binding.viewBottomFuncLine.ivMore.setImageResource(R.mipmap.icon_more_circle_large)
            NoteHelper.setFuncValue("dismiss", NoteSendType.DISMISS)
            NoteHelper.hideKeyboardByAndroid(this@NoteActivity.getActivity())
            if (!isKeyboardShowing) {
                rlVpBottom.visibility = View.GONE
            }
            llRoot.visibility = View.GONE
        }

        // Returns from the secondary grid opened by multi_title or layout to the main function
        // pager.
        tvBackLastPage.setOnClickListener {
           binding.viewBottomFuncLine.rvItemSecondary.visibility = View.GONE
           binding.viewBottomFuncLine.tvBackLastPage.visibility = View.GONE
           binding.viewBottomFuncLine.vpFunc.visibility = View.VISIBLE
        }

        vpFunc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the dot indicator in llDot in step with the pager page. The dots themselves
            // are created by NoteHelper.addDotListView in initFuncViewData.
            override fun onPageSelected(position: Int) {
                val llDot = binding.viewBottomFuncLine.llDot
                NoteHelper.setSelectedDot(position, llDot)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


        val filter = IntentFilter().apply {
            addAction(ACTION_REGISTER_KEYBOARD_EVENT)
            addAction(ACTION_UNREGISTER_KEYBOARD_EVENT)
        }

        LocalBroadcastManager.getInstance(this@NoteActivity).registerReceiver(mKeyBoardEventReceiver, filter)
    }

    private fun registerKeyBoardBehaviorListener() {
        // Clears the flag when the keyboard closes, so the next toggle shows the keyboard instead
        // of hiding it.
        mKeyboardRelativeLayout?.setOnKeyboardCloseListener {
            if (isKeyboardShowing) {
                isKeyboardShowing = false
            }
        }

        // Every reported height goes to setFuncViewVpHeight, but only the first one takes effect
        // there.
        mKeyboardRelativeLayout?.setOnKeyBoardHeightListener { keyboardHeight ->
            setFuncViewVpHeight(keyboardHeight)
        }

        // Handles state -3 only while the flag is false. It sizes the panel from the stored
        // keyboard height, sets the flag, resets the icon and makes the toolbar and panel visible.
        mKeyboardRelativeLayout?.setOnKeyboardChangeListener { state ->
            if (state == -3 && !isKeyboardShowing) {
                binding.viewBottomFuncLine.rlVpBottom.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonShareInfo.getKeyBoardHeight(this))
                isKeyboardShowing = true

                binding.viewBottomFuncLine.ivMore.setImageResource(R.mipmap.icon_more_circle_large)
                binding.viewBottomFuncLine.llRoot.visibility = View.VISIBLE
                binding.viewBottomFuncLine.rlVpBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With the keyboard up, the panel is made visible and the icon becomes the cancel icon before
     * the keyboard is hidden, so the panel fills the space the keyboard leaves. Otherwise the
     * keyboard is shown. In both cases the keyboard listeners, not this method, change
     * isKeyboardShowing.
     */
    fun handleChangeFuncOrKeyboard() {
        if (isKeyboardShowing) {
            binding.viewBottomFuncLine.rlVpBottom.visibility = View.VISIBLE
            binding.viewBottomFuncLine.ivMore.setImageResource(R.mipmap.icon_note_func_cancel)
            NoteHelper.hideKeyboardByAndroid(this@NoteActivity.getActivity())
        } else {
            NoteHelper.showKeyboardByAndroid(this@NoteActivity.getActivity())
        }
    }

    /**
     * Sizes the panel, sends the height as KEYBOARDHEIGHT and stores it in CommonShareInfo, then
     * builds the function views. Storing the height first means later reads of
     * CommonShareInfo.getKeyBoardHeight return this same value.
     */
    private fun setFuncViewVpHeight(height: Int) {
        if (!hasSetVpHeight) {
            hasSetVpHeight = true
            binding.viewBottomFuncLine.rlVpBottom.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

            NoteHelper.setFuncValue(height.toString(), NoteSendType.KEYBOARDHEIGHT)
            CommonShareInfo.setKeyBoardHeight(this@NoteActivity, height)
            initFuncViewData(height)
        }
    }

    private fun initFuncViewData(keyboardHeight: Int) {
        vpAdapter = NoteFuncPagerAdapter(this, arrayListOf())
        binding.viewBottomFuncLine.vpFunc.adapter = vpAdapter
        // Item height is the keyboard height minus a 20dp margin, divided by three using integer
        // division. For example, at 900px with 20dp equal to 60px, each item is (900 - 60) / 3 =
        // 280px.
        vpAdapter?.showFuncDataView((keyboardHeight - DensityUtil.dip2px(20 * 1.0f)) / 3)

        vpAdapter?.setNoteFuncViewListener(object : NoteFuncPagerAdapter.NoteFuncViewListener {
            override fun itemClick(item: NoteFuncEntity) {
                // Branches on item.value. The media and link branches first send RECORDCURSOR
                // "true" before opening their picker or dialog.
                when (item.value) {
                    "takePhoto" -> {
                        NoteHelper.setFuncValue("true", NoteSendType.RECORDCURSOR)
                        // The file name is the current millisecond timestamp plus "_workplus.jpg",
                        // placed in the app image directory.
                        takePhotoFile = File(AtWorkDirUtils.getInstance().getImageDir(this@NoteActivity), System.currentTimeMillis().toString() + "_workplus.jpg")
                        NoteHelper.takePhotoV2(this@NoteActivity, takePhotoFile, NOTE_TAKE_PHOTO_REQUEST_CODE)
                    }

                    "image" -> {
                        NoteHelper.setFuncValue("true", NoteSendType.RECORDCURSOR)
                        // A fresh TakePhotoParams with a base64 callback and maskType 0 is created
                        // for each pick. noteSelectPhotoCompress reads it when the gallery result
                        // returns.
                        mPhotoParams = TakePhotoParams()
                        mPhotoParams.callbackType = "base64"
                        mPhotoParams.maskType = 0
                        NoteHelper.selectImage(this@NoteActivity, NOTE_SELECT_PHOTO_REQUEST_CODE)
                    }

                    "link" -> {
                        NoteHelper.setFuncValue("true", NoteSendType.RECORDCURSOR)
                        NoteEditLinkDialog.showNoteEditLinkDialog(this@NoteActivity, NoteEditLinkSaveListener())
                    }
                    else -> {
                        // multi_title and layout swap the pager for the secondary grid and fill it
                        // with their sub-items, using the same height formula as the pager. Any
                        // other value is sent directly as KEYVALUE, followed by a toggle.
                        if (item.value == "multi_title" || item.value == "layout") {
                            binding.viewBottomFuncLine.rvItemSecondary.visibility = View.VISIBLE
                            binding.viewBottomFuncLine.tvBackLastPage.visibility = View.VISIBLE
                            binding.viewBottomFuncLine.vpFunc.visibility = View.GONE
                            val subItemSpaceHeight = (CommonShareInfo.getKeyBoardHeight(AtworkApplicationLike.baseContext) - DensityUtil.dip2px(20 * 1.0f)) / 3
                            val subNoteFuncData = NoteHelper.getSubNoteFuncData(item.value, subItemSpaceHeight)
                            subItemGroupAdapter?.setNewData(subNoteFuncData)
                        } else {
                            NoteHelper.setFuncValue(item.value, NoteSendType.KEYVALUE)
                            handleChangeFuncOrKeyboard()
                        }

                    }
                }
            }


        })
        // The secondary grid uses four columns.
        binding.viewBottomFuncLine.rvItemSecondary.layoutManager = GridLayoutManager(AtworkApplicationLike.baseContext, 4)
        subItemGroupAdapter = NoteFuncPagerItemGroupAdapter(AtworkApplicationLike.baseContext, arrayListOf())
        // Secondary items behave like plain pager items: they send their value as KEYVALUE and
        // then toggle between panel and keyboard.
        subItemGroupAdapter?.setNoteFuncListener(object : NoteFuncPagerAdapter.NoteFuncViewListener {
            override fun itemClick(item: NoteFuncEntity) {
                NoteHelper.setFuncValue(item.value, NoteSendType.KEYVALUE)
                handleChangeFuncOrKeyboard()
            }

        })

        binding.viewBottomFuncLine.rvItemSecondary.adapter = subItemGroupAdapter
        binding.viewBottomFuncLine.rvItemSecondary.addItemDecoration(ItemSpacingDecoration())

        val llDot = binding.viewBottomFuncLine.llDot
        NoteHelper.addDotListView(llDot)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        takePhotoFile?.let { outState.putString("takePhotoFile", it.path) }
    }

    /**
     * Clears the binding and unregisters the keyboard-event receiver that registerListener added.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mKeyBoardEventReceiver)
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!::mPhotoParams.isInitialized) {
            mPhotoParams = TakePhotoParams().apply { callbackType = "base64"; maskType = 0 }
        }
        when (requestCode) {
            // Does nothing when no data intent comes back. Compression runs on ioDispatcher, and
            // the result is applied on mainDispatcher.
            NOTE_SELECT_PHOTO_REQUEST_CODE -> {
                if (data != null) {
                    val imagesSelected = data.getParcelableExtra<MediaSelectedResponseJson>("data_select_imgs")
                    // The safe call returns null when imagesSelected itself is null, so
                    // isNullOrEmpty also covers a missing parcelable.
                    if (imagesSelected?.imageURL.isNullOrEmpty()) return

                    lifecycleScope.launch(ioDispatcher) {
                        val imageURL = imagesSelected?.imageURL
                        val noteImage = ImageCompressorUtil.noteSelectPhotoCompress(this@NoteActivity, imageURL!!, mPhotoParams)
                        lifecycleScope.launch(mainDispatcher) {
                            noteImage.applySelectedImage(this@NoteActivity)
                        }
                    }
                }
            }

            // The photo screen closes with RESULT_OK once its preview is used; the photo's bytes
            // are the ones it handed to the preview.
            TAKE_PHOTO_REQUEST_CODE -> {
                val photo = PreviewPhotoFragment.getPictureResult()
                if (resultCode != Activity.RESULT_OK || null == photo) return
                lifecycleScope.launch(ioDispatcher) {
                    val noteImage = ImageCompressorUtil.noteTakePhotoCompress(this@NoteActivity, photo, mPhotoParams)
                    lifecycleScope.launch(mainDispatcher) {
                        noteImage.showTakenPhoto(this@NoteActivity)
                    }
                }
            }

            // Any result other than RESULT_OK deletes the camera file if it exists and stops
            // there.
            NOTE_TAKE_PHOTO_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    if (takePhotoFile != null && takePhotoFile?.exists() == true) {
                        takePhotoFile?.delete()
                    }
                    return
                }

                // Throws a NullPointerException if takePhotoFile is null, since the !! assertion
                // has nothing to unwrap.
                val cameraPhotoPath: String = takePhotoFile?.path!!
                lifecycleScope.launch(ioDispatcher) {

                    // Exceptions from either compression step are caught here and shown as a toast
                    // with the exception message, so a failed capture produces no image.
                    try {
                        val path = ImageShowHelper.imagePluginCompress(this@NoteActivity, cameraPhotoPath)
                        val noteImage =ImageCompressorUtil.noteTakePhotoCompressV2(path!!)
                        lifecycleScope.launch(mainDispatcher) {
                            noteImage.showTakenPhoto(this@NoteActivity)
                        }

                    }catch (e: Exception) {
                        AtworkToast.showToast(e.message)
                    }
                }
            }
        }
    }

    /**
     * All work runs inside runOnUiThread. When showWatermark is false, the fragment is told to
     * hide its watermark and nothing else happens.
     */
    override fun setWatermark(
        showWatermark: Boolean,
        orgId: String?,
        textColor: String?,
        textSize: Int,
        watermarkSpace: Int,
        watermarkAlpha: Double,
        addValue: String?
    ) {

        runOnUiThread {
            if (!showWatermark) {
                noteFragment?.showWatermark(false)
                return@runOnUiThread
            }

            //水印使用名字规则, 默认使用成员自身名字, 也能传入orgId获取该组织下的雇员名字
            val loginUserBasic = LoginUserInfo.getInstance().getLoginUserBasic(this)

            var name = loginUserBasic.mName
            val username = loginUserBasic.mUsername

            if (!TextUtils.isEmpty(orgId)) {
                // Looks up the current user's employee record in the given organization. If the
                // lookup returns null, the login name is kept.
                val employee = EmployeeManager.getInstance().queryEmpInSync(this, loginUserBasic.mUserId, orgId!!)
                if (employee != null) {
                    name = employee.name
                }
            }
            noteFragment?.setWatermark(true, name, username, textColor, textSize, watermarkSpace, watermarkAlpha, addValue)
        }
    }

    /**
     * These title-bar and navigation callbacks from WebViewBaseActivity are empty here, so
     * web-side requests to change buttons, title or mode have no effect on this screen.
     */
    override fun onChangeLeftButton(action: JSONArray?) {

    }

    override fun onLeftButtonChange(buttons: String?) {

    }

    override fun onLeftButtonReset(activity: Activity?, listener: WebViewPlugin.ActionCallbackListener?) {

    }

    override fun onLeftButtonVisible(backVisible: Boolean, crossVisible: Boolean) {

    }

    override fun onRightButtonChange(action: JSONArray?) {

    }

    override fun onRightButtonChange1(action: JSONArray?) {

    }

    override fun onRightButtonReset(activity: Activity?, listener: WebViewPlugin.ActionCallbackListener?) {

    }

    override fun onTitleBarLock(isLock: Boolean) {

    }

    override fun onTitleChange(title: String?) {

    }

    override fun onTitleSearchBar(action: JSONArray?, listener: WebViewPlugin.OnSearchBarActionListener?) {

    }

    override fun setForwardMode(mode: String?) {

    }

    override fun changeMiniProgramStyle(style: MiniProgramStyle?) {

    }
}
