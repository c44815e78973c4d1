/*
 * Shows a shared location: the map centred on it with a marker, its place name and address. The
 * map-apps button hands the place to any installed map app (a geo: link); close leaves the screen.
 * The location, the message it came in and the session come as arguments (ShowLocationActivity).
 */
package com.velbevan.workplus.module.chat.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.selnotro.atwork.databinding.FragmentShowLocationBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.support.BackHandledFragment

class ShowLocationFragment : BackHandledFragment() {

    private var _binding: FragmentShowLocationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShowLocationBinding.inflate(inflater, container, false)
        // The map view gets onCreate with the saved state before anything else uses it; the other
        // lifecycle calls are forwarded below.
        _binding!!.mapview.onCreate(savedInstanceState)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.viewClose.setOnClickListener { onBackPressed() }
        // Without a LocationBody argument the texts stay empty and the map stays at its default
        // view, though close still works because its listener is set first.
        val location = arguments?.getSerializable("BUNDLE_LOCATION_INFO") as? ShareChatMessage.LocationBody ?: return
        binding.tvAoi.text = location.mName ?: ""
        binding.tvAddress.text = location.mAddress ?: ""
        val point = LatLng(location.mLatitude, location.mLongitude)
        // The map may be null, in which case no marker is added and the camera does not move.
        binding.mapview.map?.let {
            it.addMarker(MarkerOptions().position(point))
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f))
        }
        val openMapApps = View.OnClickListener {
            // The geo link centres on the point and labels it with the encoded name: lat 31.2, lon
            // 121.5 and name "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B).
            val uri = Uri.parse("geo:${location.mLatitude},${location.mLongitude}?q=${location.mLatitude},${location.mLongitude}(${Uri.encode(location.mName ?: "")})")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // If no installed app handles the link, the tap does nothing.
            if (null != intent.resolveActivity(mActivity.packageManager)) {
                startActivity(Intent.createChooser(intent, location.mName ?: ""))
            }
        }
        // The icon and the more area share one listener.
        binding.ivShowMapApps.setOnClickListener(openMapApps)
        binding.viewMore.setOnClickListener(openMapApps)
    }

    override fun onResume() {
        super.onResume()
        _binding?.mapview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        _binding?.mapview?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.mapview?.onSaveInstanceState(outState)
    }

    /**
     * The map view is destroyed before the binding is dropped.
     */
    override fun onDestroyView() {
        _binding?.mapview?.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back closes the activity and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
