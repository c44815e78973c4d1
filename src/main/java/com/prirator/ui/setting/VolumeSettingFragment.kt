/*
 * Shows the settings of one file volume: a bar and text for its used space, switches for
 * read-only, watermark and external sharing, and a delete action. The volume and its ACL value
 * come from the fragment arguments, fill the views, and supply the ids for every request built
 * here. Each switch click sends a full chmod request through whichever volume repository is
 * registered. Deleting takes a confirm dialog and then a password dialog. Leaving the screen
 * returns the volume to the activity as its result.
 */
package com.prirator.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.VolumeSettingsReq
import com.prirator.databinding.FragmentVolumeSettingBinding
import com.prirator.model.Volume
import com.prirator.DocExecutors
import com.prirator.data.DocDaoManager
import com.prirator.repository.CommonRepository
import com.prirator.repository.RepositoryManager
import com.prirator.repository.VolumeCompatRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.utli.canDeleteVolume
import com.prirator.viewmodel.VolumeSettingVM

/**
 * 文件卷的设置界面
 */
 class VolumeSettingFragment: DocsCenterBaseFragment(R.layout.fragment_volume_setting) {

    val binding by binding(FragmentVolumeSettingBinding::bind)

    /**
     * Read from the arguments in initData; later code reads it unconditionally, so the argument
     * must be present before the view is created.
     */
    private lateinit var volume: Volume
    /**
     * Stays 0 when no ACL argument is given and is used only to decide whether delete is offered.
     */
    private var volumeAcl = 0

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView

    //占用文件卷空间名
    private lateinit var tvVolumeName: TextView
    //文件卷空间占用 进度条
    private lateinit var pbVolumeSize: ProgressBar
    //文件卷占用空间的数值描述
    private lateinit var tvVolumeSize: TextView

    //只读设置
    private lateinit var switcherDocReadOnly: WorkplusSwitchCompat
    //是否添加水印
    private lateinit var switcherDocWatermark: WorkplusSwitchCompat
    //是否允许外部分享
    private lateinit var switcherDocShare: WorkplusSwitchCompat

    //删除文件卷
    private lateinit var tvDeleteVolume: TextView


    private lateinit var volumeSettingVM: VolumeSettingVM

    /**
     * Views are looked up first because initData writes into them, and listeners come last because
     * they read the switch states initData sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initData()
        initListener()
    }



    private fun initViews(contentView: View?) {
        ivBack = contentView!!.findViewById(R.id.title_bar_common_back)
        ivBack!!.setImageResource(R.mipmap.icon_back)
        tvTitle = contentView.findViewById(R.id.title_bar_common_title)
        tvTitle!!.text = getString(R.string.doc_volume_space_setting)

        tvVolumeName = contentView.findViewById(R.id.tv_volume_name)
        pbVolumeSize = contentView.findViewById(R.id.pb_size)
        tvVolumeSize = contentView.findViewById(R.id.tv_volume_size)

        tvVolumeName.text = getString(R.string.doc_volume_space_size)

        switcherDocReadOnly = contentView.findViewById(R.id.switch_doc_read_only)
        switcherDocWatermark = contentView.findViewById((R.id.switch_doc_watermark))
        switcherDocShare = contentView.findViewById((R.id.switch_doc_allow_share))

        tvDeleteVolume = contentView.findViewById((R.id.tv_delete_volume))

    }


    private fun initData() {
        // arguments must not be null here, or the !! throws.
        if (arguments!!["INTENT_VOLUME_PARAMS"] != null) {
            volume = arguments!!["INTENT_VOLUME_PARAMS"] as Volume
        }
        if (arguments!!["INTENT_VOLUME_ACL"] != null) {
            volumeAcl = arguments!!["INTENT_VOLUME_ACL"] as Int
        }

        // With nothing stored the bar is empty, and the division below is skipped.
        if (volume.totalSize == 0L) {
            pbVolumeSize.progress = 0

        } else {
            // Integer percentage, e.g. totalSize 5, maxSize 1000 gives 500 / 1000 = 0.
            val progress = (volume.totalSize * 100 / volume.maxSize).toInt()
            // A non-empty volume always shows at least 1%, so 0.5% of usage still draws a sliver
            // instead of an empty bar.
            pbVolumeSize.progress = if (progress == 0) 1 else progress
        }

        // Both sizes go through the same formatter, giving "used / max".
        tvVolumeSize.text = FileUtil.formatFromSize(volume.totalSize) + " / " + FileUtil.formatFromSize(volume.maxSize)

        volumeSettingVM = ViewModelProvider(this).get(VolumeSettingVM::class.java)

        // The delete entry is shown only when the ACL value passes canDeleteVolume.
        tvDeleteVolume.visibility = if(!canDeleteVolume(volumeAcl)) View.GONE else View.VISIBLE
        // The watermark is on only for the exact string "show"; any other value, including null,
        // leaves the switch off.
        switcherDocWatermark.isChecked = volume.watermark == "show"
        switcherDocReadOnly.isChecked = volume.readonly
        switcherDocShare.isChecked = volume.shareable
    }

    private fun initListener() {
        //返回button 返回参数传递
        ivBack.setOnClickListener {
            // The current volume is put into the result before finishing, so the caller receives
            // it when the activity closes.
            lifecycleActivity?.let {
                val intent = Intent()
                intent.putExtra("INTENT_VOLUME_INFO", volume)
                it.setResult(Activity.RESULT_OK, intent)
            }
            lifecycleActivity?.finish()
        }

        //切换文件是否只读的
        switcherDocReadOnly.setOnClickNotPerformToggle {
            // Only the clicked setting is inverted from the switch's current state; the other two
            // keep their shown states, so every request carries all three values.
            toggleVolumeSetting(!switcherDocReadOnly.isChecked, switcherDocWatermark.isChecked, switcherDocShare.isChecked, switcherDocReadOnly)
        }

        //切换文件卷是否需要水印
        switcherDocWatermark.setOnClickNotPerformToggle {
            toggleVolumeSetting(switcherDocReadOnly.isChecked, !switcherDocWatermark.isChecked, switcherDocShare.isChecked, switcherDocWatermark)
        }

        //改变文件卷是否允许外部分享了
        switcherDocShare.setOnClickNotPerformToggle {
            toggleVolumeSetting(switcherDocReadOnly.isChecked, switcherDocWatermark.isChecked, !switcherDocShare.isChecked, switcherDocShare)
        }

        //删除文件卷按钮点击实现监听
        tvDeleteVolume.setOnClickListener {
            showAlertDialog()
        }
    }

    /**
     * The settings request starts from the volume's stored values, but all three are overwritten,
     * so the arguments alone decide what is sent. The switch and the volume go to the repository
     * together with the request.
     */
    private fun toggleVolumeSetting(readonly: Boolean, watermark: Boolean, shareable: Boolean, switchCompat: WorkplusSwitchCompat){
        // The compat repository takes priority; the common one is looked up only when no compat
        // repository is registered.
        val repository = RepositoryManager.getInstance().getRepository("VolumeCompatRepositoryTag")
        //没有兼容仓库时使用通用仓库
        if (repository == null) {
            (RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository).setVolumeSetting(makeCommonRequest().ops("chmod").build(), makeSettingRequest().also {
                it.setReadOnly(readonly)
                it.setShowWatermark((watermark))
                it.setShareable(shareable)
            }, switchCompat, volume)
        }
        // A repository registered under the compat tag but of another type matches neither branch,
        // and nothing is sent.
        if (repository is VolumeCompatRepository) {
            repository.setVolumeSetting(makeCommonRequest().ops("chmod").build(), makeSettingRequest().also {
                it.setReadOnly(readonly)
                it.setShowWatermark((watermark))
                it.setShareable(shareable)
            }, switchCompat, volume)
        }
    }


    /**
     * 展示dialog通知是否删除文件卷
     */
    private fun showAlertDialog() {

        // The red confirm button does not delete anything; it only opens the password dialog,
        // which sends the request.
        val dialog = AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.CLASSIC)
        dialog.setTitle(R.string.doc_delete_volume)
        dialog.setContent(R.string.doc_delete_volume_tip)
        dialog.setCancelable(true)
        dialog.setOnCancelListener { }
        dialog.setBrightBtnTextColor(ContextCompat.getColor(dialog.context, R.color.doc_red_F12525))


        dialog.setClickBrightColorListener {
            showPasswordDialog()
        }
        dialog.show()
    }

    /**
     * 切换到dialog输入需要删除文件卷的密码
     */
    private fun showPasswordDialog() {
        val pwdDialog = AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.INPUT)
        pwdDialog.setTitleText(R.string.doc_please_input_password)
        pwdDialog.setInputHint(R.string.doc_please_input_password)
        // Combining the text class with the password variation masks the typed characters.
        pwdDialog.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        pwdDialog.setCancelable(true)
        // Empty or null input returns without sending a request; otherwise the volume is deleted
        // through the compat repository with the typed password and the current activity.
        pwdDialog.setOnEditInputListener { input ->
            if(TextUtils.isEmpty(input)) {
                return@setOnEditInputListener
            }
            // the shared spaces' repository when they are open, else one for this volume alone
            (RepositoryManager.getInstance().getRepository("VolumeCompatRepositoryTag") as? VolumeCompatRepository
                    ?: VolumeCompatRepository(makeCommonRequest().build(), DocExecutors.getInstance(), DocDaoManager.getInstance()))
                    .deleteVolume(makeCommonRequest().dismissActivity(true).build(), input!!, lifecycleActivity!!)
        }
        // The confirm button only hides the soft keyboard; the delete request itself is sent from
        // the input listener above.
        pwdDialog.setClickBrightColorListener {
            ScreenUtils.hideInput(lifecycleActivity)
        }
        pwdDialog.show()
    }

    /**
     * Returns an unbuilt builder so each caller can add its own options, such as ops or
     * dismissActivity, before build.
     */
    private fun makeCommonRequest(): DocCommonReq.Builder{
        return DocCommonReq.Builder(lifecycleActivity)
                .volumeId(volume.volumeId)
                .ownerCode(volume.ownerCode)
                .volumeType(volume.volumeType)
    }

    /**
     * Starts from the volume's stored flags, with the same "show" rule for the watermark as
     * initData.
     */
    private fun makeSettingRequest(): VolumeSettingsReq {
        return VolumeSettingsReq().apply {
            setShowWatermark(volume.watermark == "show")
            setReadOnly(volume.readonly)
            setShareable(volume.shareable)
        }
    }


    //点击页面返回键返回参数
    fun onBackPress() {
        // Sets the same result as the back icon but does not finish the activity.
        lifecycleActivity?.let {
            val intent = Intent()
            intent.putExtra("INTENT_VOLUME_INFO", volume)
            it.setResult(Activity.RESULT_OK, intent)
        }
    }

}
