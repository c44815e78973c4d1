/*
 * Shows a pinned location-share message as a static map image with the place name and address
 * below it, and opens a full location screen when the map is tapped. setData stores the message
 * and session, builds a static-map URL from the shared coordinates and loads it into the image
 * view with Glide. A tap first asks for fine location permission through PermissionsManager. On
 * grant it starts ShowLocationActivity with the session identifier, the message and the location
 * body, and on denial it shows the permission-settings alert from AtworkUtil. Only the Activity
 * constructor inflates the layout and registers the tap handler.
 */
package com.selnotro.atwork.modules.pin.component

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velbevan.workplus.amap.AmapManager
import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.utils.AtworkUtil

class PinShareLocationChatView : RelativeLayout {
    private var mapView: ImageView? = null
    var message: ShareChatMessage? = null
    private var viewContent: LinearLayout? = null
    private var tvAddress: TextView? = null
    private var tvPoi: TextView? = null
    var mActivity: Activity? = null
    var mSession: Session? = null
    /**
     * Shared Glide options: the memory cache stays on, only the decoded resource is cached on
     * disk, and a grey placeholder is shown for a null URL or a failed load.
     */
    val options = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fallback(R.mipmap.loading_gray_holding)
            .error(R.mipmap.loading_gray_holding)

    /**
     * An Activity is required because both the permission request and the launch of the location
     * screen are given mActivity.
     */
    constructor(activity: Activity) : super(activity) {
        mActivity = activity

        findView()
        registerListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    private fun findView() {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_pin_share_location_chat, this)
        viewContent = view.findViewById(R.id.view_content)
        tvAddress = view.findViewById(R.id.tv_address_name)
        tvPoi = view.findViewById(R.id.tv_address_poi)
        mapView = view.findViewById(R.id.mapview_chat_left)
    }

    private fun registerListener() {
        mapView?.setOnClickListener {
            requestLocationPermission(object : OnLocationPermissionResult {
                override fun onGrant() {
                    if (message == null) {
                        return
                    }
                    if (mActivity == null) {
                        return
                    }
                    // The as? cast makes a tap do nothing when the "share_message" entry is
                    // missing or is not a LocationBody.
                    val locationBody = message!!.chatBody["share_message"] as? ShareChatMessage.LocationBody
                            ?: return
                    ShowLocationActivity.startActivity(mActivity!!, mSession!!.identifier, message!!, locationBody)

                }

                override fun onReject(permission: String) {
                    val mAuthSettingAlert = AtworkUtil.getAuthSettingAlert(mActivity, permission)
                    mAuthSettingAlert.setOnDismissListener {
                    }
                    mAuthSettingAlert.show()
                }
            })
        }
    }

    /**
     * A null callback skips the permission request altogether.
     */
    private fun requestLocationPermission(callback: OnLocationPermissionResult?) {
        if (callback == null) {
            return
        }

        // Forward the permission result to the caller's callback
        val action = object : PermissionsResultAction() {
            override fun onGranted() {
                callback.onGrant()
            }

            override fun onDenied(permission: String) {
                callback.onReject(permission)
            }
        }
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), action)
    }

    fun setData(message: ShareChatMessage, session: Session) {
        this.message = message
        this.mSession = session
        // setData expects the "share_message" entry to be a LocationBody; this plain cast throws
        // for anything else.
        val lacation = message.chatBody["share_message"] as ShareChatMessage.LocationBody

        // Longitude comes first: longitude "113.3" and latitude "23.1" give "113.3,23.1", which
        // fills the URL template's first placeholder, and the map REST key fills the second.
        val locationStr = lacation.mLongitude.toString() + "," + lacation.mLatitude
        val url: String = String.format(UrlConstantManager.getInstance().staticMapUrl, locationStr, AmapManager.getInstance().amapAppRestKey)

        val thumbnail = Glide.with(context)
                .load(url)
                .apply(options)
        thumbnail.into(mapView!!)

        tvAddress?.text = lacation.mName
        tvPoi?.text = lacation.mAddress
    }

    /**
     * Decouples the click handler from PermissionsResultAction, so the tap logic only sees a grant
     * or a rejected permission name.
     */
    interface OnLocationPermissionResult {
        fun onGrant()
        fun onReject(permission: String)
    }
}
