/*
 * A labelled input row built from layout_input_info_edittext: the hint above the field, the
 * EditText (hinted with the row's android:hint), a clear button shown while there is text, and for password input a button that shows
 * or hides the password.
 */
package com.selnotro.atwork.component.editText

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.selnotro.atwork.databinding.LayoutInputInfoEdittextBinding

class InputInfoEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutInputInfoEdittextBinding.inflate(LayoutInflater.from(context), this, true)

    val etInput: EditText = binding.etInput

    val ivCancel: ImageView = binding.ivCancelBtn

    private var passwordShowing = false

    init {
        // the hint the layout gives the row (android:hint) is the field's hint
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply { binding.etInput.hint = getText(0) }.recycle()
        binding.ivPwdInputShowOrHide.visibility = View.GONE
        binding.ivCancelBtn.visibility = View.GONE
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivCancelBtn.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.ivCancelBtn.setOnClickListener { binding.etInput.setText("") }
        binding.ivPwdInputShowOrHide.setOnClickListener {
            passwordShowing = !passwordShowing
            binding.etInput.transformationMethod = if (passwordShowing) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            binding.etInput.setSelection(binding.etInput.text.length)
        }
    }

    val text: String
        get() = binding.etInput.text.toString()

    fun setHint(resId: Int) {
        binding.tvHint.setText(resId)
        binding.etInput.setHint(resId)
    }

    fun setInputType(inputType: Int) {
        binding.etInput.inputType = inputType
    }

    fun setInputTextWatcher(textWatcher: TextWatcher) {
        binding.etInput.addTextChangedListener(textWatcher)
    }

    /**
     * Makes the field a hidden password field of at most maxLength characters with the show/hide
     * button.
     */
    fun setPasswordInputType(inputType: Int, maxLength: Int) {
        binding.etInput.inputType = inputType
        binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        passwordShowing = false
        binding.ivPwdInputShowOrHide.visibility = View.VISIBLE
    }
}
