/*
 * Turns an Android runtime permission string into the text of a permission explanation. The title
 * is built from a short permission-group name, and the body from a phrase saying what the
 * permission is used for. Each builder first looks the permission up in its matching when-table
 * and returns null for any permission not listed, so a null result lets callers skip the
 * explanation. Related permissions share one entry's text; for example, all three location
 * permissions give the same name and phrase.
 */
package com.selnotro.atwork.modules.androidPermission

import android.Manifest
import android.content.Context

import com.selnotro.atwork.R
import com.selnotro.atwork.utils.StringConfigW6sContextHelper

/**
 * Returns null when the permission has no group name. Otherwise the name is formatted into
 * require_auth_intro_title, and the return inside run exits getIntroTitle with that string.
 */
fun getIntroTitle(context: Context, permission: String): String? {
    return getIntroTitlePermissionName(context, permission)?.run {
        return context.getString(R.string.require_auth_intro_title, this)
    }
}

/**
 * Any string not listed here, including an empty one, falls to else and yields null. Read and
 * write variants of contacts, storage and calendar share one name, as do READ_CALL_LOG and
 * CALL_PHONE.
 */
fun getIntroTitlePermissionName(context: Context, permission: String): String? {
    return when (permission) {
        (Manifest.permission.ACCESS_FINE_LOCATION) -> {
            context.getString(R.string.auth_location_name)
        }

        (Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
            context.getString(R.string.auth_location_name)
        }

        (Manifest.permission.ACCESS_COARSE_LOCATION) -> {
            context.getString(R.string.auth_location_name)
        }

        (Manifest.permission.RECORD_AUDIO) -> {
            context.getString(R.string.auth_record_name)
        }

        (Manifest.permission.CAMERA) -> {
            context.getString(R.string.auth_camera_name)
        }

        (Manifest.permission.READ_CONTACTS) -> {
            context.getString(R.string.auth_contact_name)
        }

        (Manifest.permission.WRITE_CONTACTS) -> {
            context.getString(R.string.auth_contact_name)
        }

        (Manifest.permission.READ_CALL_LOG) -> {
            context.getString(R.string.auth_phone_name)
        }

        (Manifest.permission.CALL_PHONE) -> {
            context.getString(R.string.auth_phone_name)
        }

        (Manifest.permission.READ_EXTERNAL_STORAGE) -> {
            context.getString(R.string.auth_storage_name)
        }

        (Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
            context.getString(R.string.auth_storage_name)
        }

        (Manifest.permission.WRITE_CALENDAR) -> {
            context.getString(R.string.calendar)
        }

        (Manifest.permission.READ_CALENDAR) -> {
            context.getString(R.string.calendar)
        }

        (Manifest.permission.READ_PHONE_STATE) -> {
            context.getString(R.string.auth_phone_state_name)
        }

        else -> {
            null
        }
    }
}


/**
 * The phrase lookup acts as a gate, so an unlisted permission gives null before any formatting.
 * Both storage permissions ignore the phrase and return the fixed read_phone_statment string; any
 * other listed permission, e.g. CAMERA, has its phrase formatted into require_auth_intro.
 */
fun getIntroContent(context: Context, permission: String): String? {
    return getIntroContentPermissionFunc(context, permission)?.run {
        if (permission == Manifest.permission.READ_EXTERNAL_STORAGE || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            return context.getString(R.string.read_phone_statment)
        } else {
            context.getString(R.string.require_auth_intro, this)
        }
    }
}

/**
 * Must cover the same permissions as getIntroTitlePermissionName, because the view builder shows
 * nothing unless both title and content are non-null.
 */
fun getIntroContentPermissionFunc(context: Context, permission: String): String? {
    return when (permission) {
        (Manifest.permission.ACCESS_FINE_LOCATION) -> {
            context.getString(R.string.auth_share_location)
        }

        (Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
            context.getString(R.string.auth_share_location)
        }

        (Manifest.permission.ACCESS_COARSE_LOCATION) -> {
            context.getString(R.string.auth_share_location)
        }

        (Manifest.permission.RECORD_AUDIO) -> {
            StringConfigW6sContextHelper.getAuthRecordFunction(context)
        }

        (Manifest.permission.CAMERA) -> {
            StringConfigW6sContextHelper.getAuthCameraFunction(context)
        }

        (Manifest.permission.READ_CONTACTS) -> {
            context.getString(R.string.auth_contact_function)
        }

        (Manifest.permission.WRITE_CONTACTS) -> {
            context.getString(R.string.auth_contact_function)
        }

        (Manifest.permission.READ_CALL_LOG) -> {
            context.getString(R.string.auth_phone_function)
        }

        (Manifest.permission.CALL_PHONE) -> {
            context.getString(R.string.auth_phone_function)
        }

        (Manifest.permission.READ_EXTERNAL_STORAGE) -> {
            // This phrase only makes the gate in getIntroContent non-null; the storage branch
            // there returns its own fixed text instead.
            context.getString(R.string.auth_storage_function)
        }

        (Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
            context.getString(R.string.auth_storage_function)
        }

        (Manifest.permission.WRITE_CALENDAR) -> {
            context.getString(R.string.my_calendar)
        }

        (Manifest.permission.READ_CALENDAR) -> {
            context.getString(R.string.my_calendar)
        }

        (Manifest.permission.READ_PHONE_STATE) -> {
            StringConfigW6sContextHelper.getAuthPhotoStateFunction(context)
        }

        else -> {
            null
        }
    }
}
