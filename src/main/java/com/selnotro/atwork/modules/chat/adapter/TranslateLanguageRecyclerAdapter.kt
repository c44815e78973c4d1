/*
 * The languages a chat's text can be translated into: each row shows the language's name in
 * Chinese and in itself, with a tick on the one selected; a tap reports the language's short code.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.databinding.ListItemLanguageBinding
import com.selnotro.translate.youdao.TranslateLanguageType

class TranslateLanguageRecyclerAdapter(private val context: Context, private val languages: List<TranslateLanguageType>) :
    RecyclerView.Adapter<TranslateLanguageRecyclerAdapter.LanguageHolder>() {

    class LanguageHolder(val binding: ListItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    private var onClickEventListener: ((String) -> Unit)? = null

    fun setOnClickEventListener(listener: (String) -> Unit) {
        onClickEventListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(ListItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = languages[position]
        holder.binding.tvTranslateLanguageChName.text = language.chName
        holder.binding.tvTranslateLanguageName.text = language.name
        holder.binding.ivIntelligentTranslation.visibility = if (language.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.vCommonDivider.visibility = if (position == languages.size - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onClickEventListener?.invoke(language.shortName) }
    }
}
