/*
 * Edits the user's profile through PersonalDateModel: saving calls saveInfo, tapping the head row
 * picks a new avatar, and a bottom dialog chooses a gender. The picker's result is written to
 * viewModel.selectedAvatar, and observeAvatar watches that value to draw the chosen image as a
 * circle. The gender choice is written straight into tv_gender's text, not into the view model.
 */
package com.evvomex.me.activity

import android.view.Gravity
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.PersonalDateModel
import com.evvomex.res.R.style
import app.me.databinding.PersonalDateBinding
import app.dialog.MiddleDialog
import app.ui.style.loadUrlImage
import com.app.base.image.GlideEngine as PictureImageEngine
import kotlinx.android.synthetic.main.activity_personal_data.*

@Route(extras = 1, path = "/me/personaldata")
class PersonalDataActivity : BaseDVMActivity<PersonalDateModel, PersonalDateBinding>() {
    // Created once on first use and reused for every later showGenderDialog call.
    private val genderDialog: MiddleDialog by lazy { MiddleDialog(this, R.layout.dialog_gender) }
    override fun initView() {
        binding?.setDateModel(viewModel)
        btn_save.setOnClickListener {
            viewModel.saveInfo()
        }
        ll_head.setOnClickListener {
            openImagePicker()
        }
        observeAvatar()
        btn_gendeer_select.setOnClickListener { showGenderDialog() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data
    }

    override fun getViewModelInstance(): PersonalDateModel {
        return PersonalDateModel()
    }

    override fun provideToken(): String {
        return "profile"
    }

    /**
     * 弹出性别选择框
     */
    private fun showGenderDialog() {
        // Each call sets the same dialog up again; setOnClickListener replaces the earlier
        // listener, so repeated opens don't pile up handlers.
        genderDialog.window?.setGravity(Gravity.BOTTOM)
        genderDialog.window?.setWindowAnimations(style.DialogInBottomOutBottom)
        genderDialog.findViewById<TextView>(R.id.btn_male).setOnClickListener {
            tv_gender.text = "男"
            genderDialog.dismiss()
        }
        genderDialog.findViewById<TextView>(R.id.btn_female).setOnClickListener {
            tv_gender.text = "女"
            genderDialog.dismiss()
        }
        genderDialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { genderDialog.dismiss() }
        genderDialog.show()
    }

    /**
     * 头像修改
     */
    private fun observeAvatar() {
        viewModel.selectedAvatar.observe(this, {
            // A null value, set when the picker returns no list, skips drawing and leaves the
            // current image.
            it?.let {
                // Uses the compressed file, which exists because openImagePicker asks for
                // compression.
                iv_head.loadUrlImage(it.compressPath, isCircle = true)
            }
        })
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        // Single selection with direct return sends back the one picked image at once; cropping
        // allows free resizing but starts from a 1:1 frame.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.create())
                .isSingleDirectReturn(true)
                .isCompress(true)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: MutableList<LocalMedia?>?) {
                        // Only the first item is taken, matching single-selection mode; a null
                        // list sets the avatar to null.
                        viewModel.selectedAvatar.value = if (result != null) result[0] else null
                    }

                    // Cancelling leaves selectedAvatar unchanged.
                    override fun onCancel() {}
                })
    }
}
