/*
 * Shows a list of emblems as a three-column grid and passes taps to an optional listener. Each
 * setEmblemAttrs call builds a fresh adapter from the new list, mode and selected id, and installs
 * it in place of the old one.
 */
package com.selnotro.atwork.modules.emblem.component

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemEmblemSubGridViewBinding
import com.selnotro.atwork.modules.emblem.adapter.EmblemSubGridAdapter
import com.selnotro.atwork.modules.emblem.inter.OnEmblemSelectedListener
import com.w6s.module.emblem.EmblemShowItem

class EmblemSubGridView(context: Context, val listener: OnEmblemSelectedListener?): LinearLayout(context) {

    private val binding: ItemEmblemSubGridViewBinding = this.inflate(ItemEmblemSubGridViewBinding::inflate)

    private lateinit var gridAdapter: EmblemSubGridAdapter

    fun setEmblemAttrs(emblemAttrs: List<EmblemShowItem>, isPortrait: Boolean, selectedId: String) {
        gridAdapter = EmblemSubGridAdapter(context, emblemAttrs.toMutableList(), isPortrait, selectedId).apply {

            // The tapped position indexes the list given to this call, so the adapter must keep
            // that order; the listener hears the choice and then the grid redraws.
            setOnItemClickListener { adapterView, view, i ->
                val emblemSelected = emblemAttrs[i]
                listener?.onEmblemSelected(emblemSelected)
                notifyDataSetChanged()
            }

        }
        with(binding.rvEmblemAttr) {
            layoutManager = GridLayoutManager(context, 3)
            adapter = gridAdapter
        }
        gridAdapter.notifyDataSetChanged()
    }

}
