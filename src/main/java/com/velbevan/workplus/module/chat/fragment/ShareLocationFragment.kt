/*
 * Picks a place to share: the map starts at the user's location and lists the places around it
 * (nearest first, the first one picked); the search list finds places by name in the same city.
 * Send closes the screen with the picked place as a GetLocationInfo under "CURRENT_LOCATION".
 */
package com.velbevan.workplus.module.chat.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.selnotro.atwork.databinding.FragmentShareLocationBinding
import com.selnotro.atwork.infrastructure.model.location.GetLocationInfo
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.workplus.module.chat.PoiViewHolder
import com.velbevan.workplus.module.chat.component.PoiItemView

/**
 * The map view needs each lifecycle call forwarded by hand; the two adapters each keep their own
 * pick, and send prefers the search pick over the nearby one.
 */
class ShareLocationFragment : BackHandledFragment() {

    private var _binding: FragmentShareLocationBinding? = null
    private var locationClient: AMapLocationClient? = null
    /**
     * The last good fix. It is null until one arrives, which leaves the my-location button inert
     * and makes searches run without a city code. Every row is given it in refreshView.
     */
    private var myLocation: AMapLocation? = null
    private val nearby = PoiAdapter()
    private val searched = PoiAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShareLocationBinding.inflate(inflater, container, false)
        // The map view must get onCreate with the saved state before it is used.
        _binding!!.mapview.onCreate(savedInstanceState)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.viewClose.setOnClickListener { onBackPressed() }
        binding.viewPoiInfoList.rvPoiList.layoutManager = LinearLayoutManager(mActivity)
        binding.viewPoiInfoList.rvPoiList.adapter = nearby
        binding.viewPoiSearchList.rvSearchedPoiList.layoutManager = LinearLayoutManager(mActivity)
        binding.viewPoiSearchList.rvSearchedPoiList.adapter = searched
        // The search panel stays hidden until the search field of the nearby list is tapped.
        binding.viewPoiSearchList.root.visibility = View.GONE
        binding.viewPoiInfoList.etShowSearchLocation.setOnClickListener {
            binding.viewPoiSearchList.root.visibility = View.VISIBLE
        }
        binding.viewPoiSearchList.tvCancelSearch.setOnClickListener {
            binding.viewPoiSearchList.root.visibility = View.GONE
            // Clearing the search list also clears its pick, so send falls back to the nearby
            // pick.
            searched.show(emptyList(), "")
        }
        // Searches on the keyboard's search action or on IME_NULL (an enter key); returning false
        // leaves the event unconsumed.
        binding.viewPoiSearchList.etSearchLocation.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                search(textView.text.toString().trim())
            }
            false
        }
        binding.ivMyLocation.setOnClickListener { myLocation?.let { moveTo(it.latitude, it.longitude) } }
        binding.send.setOnClickListener { send() }
        locate()
    }

    private fun locate() {
        // If the client cannot be built, nothing is located: the map keeps its default view and
        // the nearby list stays empty.
        val client = try {
            AMapLocationClient(mActivity.applicationContext)
        } catch (e: Exception) {
            return
        }
        locationClient = client
        // One fix is asked for, not continuous updates.
        client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
        client.setLocationListener { location ->
            if (null == _binding || null == location || location.errorCode != 0) {
                return@setLocationListener
            }
            myLocation = location
            moveTo(location.latitude, location.longitude)
            searchAround(location)
        }
        client.startLocation()
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        // Zoom level 16, the same level used for every camera move on this screen.
        _binding?.mapview?.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f))
    }

    private fun searchAround(location: AMapLocation) {
        // An empty keyword and type ask for any kind of place in the city of the fix.
        val query = PoiSearch.Query("", "", location.cityCode)
        query.pageSize = 30
        val poiSearch = PoiSearch(mActivity, query)
        // The search is bounded to 1000 metres around the fix and sorted by distance, so the first
        // item, which show picks, is the nearest.
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(location.latitude, location.longitude), 1000, true)
        _binding?.viewPoiInfoList?.pbLoading?.visibility = View.VISIBLE
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                // The result code is not checked; a null result shows an empty list, with no
                // keyword passed to the rows.
                _binding?.viewPoiInfoList?.pbLoading?.visibility = View.GONE
                nearby.show(result?.pois ?: emptyList(), "")
            }

            override fun onPoiItemSearched(item: PoiItem?, code: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    private fun search(keyword: String) {
        // An empty keyword clears the search list without sending a query.
        if (keyword.isEmpty()) {
            searched.show(emptyList(), keyword)
            return
        }
        // Before any fix the city code is empty.
        val poiSearch = PoiSearch(mActivity, PoiSearch.Query(keyword, "", myLocation?.cityCode ?: ""))
        _binding?.viewPoiSearchList?.searchLoading?.visibility = View.VISIBLE
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                _binding?.viewPoiSearchList?.searchLoading?.visibility = View.GONE
                searched.show(result?.pois ?: emptyList(), keyword)
            }

            override fun onPoiItemSearched(item: PoiItem?, code: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    private fun send() {
        // With neither list holding a pick, send does nothing.
        val picked = searched.picked() ?: nearby.picked() ?: return
        // Place fields map to the result as follows: adName to district, snippet to address and
        // title to aoiName; result is always OK.
        val info = GetLocationInfo(
            result = "OK",
            longitude = picked.latLonPoint.longitude,
            latitude = picked.latLonPoint.latitude,
            province = picked.provinceName,
            city = picked.cityName,
            district = picked.adName,
            address = picked.snippet,
            aoiName = picked.title
        )
        // The place goes back to the caller with RESULT_OK before the screen closes.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("CURRENT_LOCATION", info))
        finish()
    }

    private inner class PoiAdapter : RecyclerView.Adapter<PoiViewHolder>() {
        private val items = ArrayList<PoiItem>()
        private var keyword = ""
        /**
         * -1 means no pick; show resets it to 0 whenever there are items.
         */
        private var selected = -1

        fun show(pois: List<PoiItem>, keyword: String) {
            items.clear()
            items.addAll(pois)
            this.keyword = keyword
            selected = if (items.isEmpty()) -1 else 0
            notifyDataSetChanged()
        }

        /**
         * getOrNull turns -1, or an index past the end, into null.
         */
        fun picked(): PoiItem? = items.getOrNull(selected)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PoiViewHolder(PoiItemView(parent.context))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
            holder.messageItemView.refreshView(items[position], myLocation, keyword)
            holder.messageItemView.setLocationSelected(position == selected)
            holder.messageItemView.setOnClickListener {
                val previous = selected
                // The position is read at click time, not at bind time, so it stays right after
                // the list changes.
                selected = holder.bindingAdapterPosition
                // Both the old and the new row are redrawn, so only one row shows as selected.
                notifyItemChanged(previous)
                notifyItemChanged(selected)
                items.getOrNull(selected)?.let { moveTo(it.latLonPoint.latitude, it.latLonPoint.longitude) }
            }
        }
    }

    /**
     * Resume, pause and saved state are forwarded to the map view, which does not follow the
     * fragment on its own.
     */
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

    override fun onDestroyView() {
        // The location client and the map view are destroyed before the binding is dropped, while
        // the map is still reachable.
        locationClient?.onDestroy()
        _binding?.mapview?.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back closes the activity without setting a result.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
