/*
 * Rows of the login device list: the device name, marked when the device is not authenticated.
 * A tap hands the device to onItemClick.
 */
package com.selnotro.atwork.modules.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.databinding.ItemLoginDeviceBinding
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo

/**
 * The list is read as given, with no copy made, so a change to it shows only after a notify call.
 */
class LoginDeviceAdapter(
    private val devices: List<LoginDeviceInfo>,
    private val onItemClick: (LoginDeviceInfo) -> Unit
) : RecyclerView.Adapter<LoginDeviceAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLoginDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLoginDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        /**
         * Falls back to the platform when the device has no name.
         */
        holder.binding.tvDeviceName.text = device.name ?: device.platform
        /**
         * The label is shown only for devices that are not authenticated.
         */
        holder.binding.tvWithoutAuthLabel.visibility = if (device.authenticated) View.GONE else View.VISIBLE
        /**
         * The listener is set on every bind, so a recycled row reports the device it currently
         * shows.
         */
        holder.binding.root.setOnClickListener { onItemClick(device) }
    }

    override fun getItemCount(): Int = devices.size
}
