/*
 * The search field row of contact and member lists, built from component_search: the text field
 * and its clear button, shown while there is text and emptying the field when tapped.
 */
package com.selnotro.atwork.modules.search.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.selnotro.atwork.databinding.ComponentSearchBinding

class SearchHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ComponentSearchBinding.inflate(LayoutInflater.from(context), this, true)

    val editTextSearch: EditText
        get() = binding.searchEditText

    val imageViewClearSearch: ImageView
        get() = binding.ivClearSearch

    init {
        binding.ivClearSearch.visibility = View.GONE
        binding.rlClearSearch.setOnClickListener { binding.searchEditText.setText("") }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivClearSearch.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    fun setHint(resId: Int) {
        binding.searchEditText.setHint(resId)
    }

    /**
     * Lets the field take focus only when tapped, so the keyboard does not open with the screen.
     */
    fun clearFocusableInTouchMode() {
        binding.searchEditText.isFocusableInTouchMode = false
        binding.searchEditText.setOnClickListener {
            binding.searchEditText.isFocusableInTouchMode = true
            binding.searchEditText.requestFocus()
        }
    }
}
