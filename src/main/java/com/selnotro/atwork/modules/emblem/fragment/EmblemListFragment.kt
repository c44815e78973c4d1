/*
 * Turns the child emblems of an Emblem passed in the arguments into title and item rows and shows
 * them in a RecyclerView, or shows the empty view when there are none. The constructor's listener
 * goes to the adapter, which gets emblemItemList itself. The listener defaults to null so that the
 * no-argument constructor the framework needs to recreate the fragment exists.
 */
package com.selnotro.atwork.modules.emblem.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentEmblemListBinding
import com.selnotro.atwork.modules.emblem.adapter.EmblemListRvAdapter
import com.selnotro.atwork.modules.emblem.inter.OnEmblemSelectedListener
import com.selnotro.atwork.modules.emblem.model.EmblemItemInfo
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.module.emblem.Emblem

class EmblemListFragment(val listener: OnEmblemSelectedListener? = null): BackHandledFragment() {

    private var _binding: FragmentEmblemListBinding? = null

    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    val emblemItemList: MutableList<EmblemItemInfo> = mutableListOf()
    private lateinit var emblemRvAdapter: EmblemListRvAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEmblemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        registerListener()
    }

    private fun initData() {
        // A missing or null argument falls back to a new Emblem(), which goes through the same
        // loop.
        val emblem = arguments?.get("ARGUMENT_EMBLEM") as Emblem? ?: Emblem()

        // The list is a field, so clearing it keeps rows from piling up when the view is created
        // again.
        emblemItemList.clear()

        // each child emblem with attributes contributes a title row (type 0) and an item row (type 1)
        emblem.childEmblem.forEach {
            if (it.emblemAttrs.isNotEmpty()) {
                emblemItemList.add(
                    EmblemItemInfo(0, it.titleName)
                )

                emblemItemList.add(
                    EmblemItemInfo(1).also { info ->
                        info.showItems.addAll(it.emblemAttrs)
                    }
                )
            }
        }

        // Two children, one with attributes and one without, give two rows: title, then item. If
        // no child has attributes, this returns before emblemRvAdapter is assigned.
        if (emblemItemList.isEmpty()) {
            binding.rlEmblemEmpty.visibility = View.VISIBLE
            return
        }

        binding.rlEmblemEmpty.visibility = View.GONE

        emblemRvAdapter = EmblemListRvAdapter(requireActivity(), emblemItemList, false, listener)
        binding.rvEmblemList.adapter = emblemRvAdapter
    }

    private fun registerListener() {

    }
}
