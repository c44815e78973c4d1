/*
 * The apps of each org the user has: a row per app and org with the app as JSON, stored when the
 * app list is fetched and taken out when the user removes an app. Access apps are those the user
 * may open (access type above 0).
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class AppRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( app_id_ text, org_id_ text, data_ text, primary key (app_id_, org_id_) )")
    }

    fun queryAppsByOrgId(orgId: String?): List<App> {
        val apps = ArrayList<App>()
        db().rawQuery("select data_ from $TABLE_NAME where org_id_ = ?", arrayOf(orgId.orEmpty())).use { cursor ->
            while (cursor.moveToNext()) {
                apps.add(Gson().fromJson(cursor.getString(0), App::class.java))
            }
        }
        return apps
    }

    fun queryAccessApps(orgId: String?): List<App> = queryAppsByOrgId(orgId).filter { it.mAppAccessType > 0 }

    fun queryAppBundle(appId: String?, bundleId: String?, orgId: String?): AppBundles? =
        queryAppsByOrgId(orgId).firstOrNull { it.mAppId == appId }?.mBundles?.firstOrNull { it.mBundleId == bundleId }

    /** Stores the apps of orgId, each in place of its earlier row. */
    fun saveApps(orgId: String?, apps: List<App>) {
        val db = db()
        apps.forEach {
            db.execSQL("insert or replace into $TABLE_NAME (app_id_, org_id_, data_) values (?, ?, ?)", arrayOf(it.mAppId, orgId.orEmpty(), Gson().toJson(it)))
        }
    }

    fun removeApp(appId: String?, orgId: String?) {
        db().execSQL("delete from $TABLE_NAME where app_id_ = ? and org_id_ = ?", arrayOf(appId.orEmpty(), orgId.orEmpty()))
    }

    companion object {
        private const val TABLE_NAME = "app_"

        private val instance = AppRepository()

        @JvmStatic
        fun getInstance(): AppRepository = instance
    }
}
