/*
 * The orgs the logged-in user belongs to: a row per org code with the org as JSON.
 */
package com.velbevan.db.service.repository

import android.content.Context
import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

/**
 * Reads and writes go through db(), which creates the table on demand. replaceLoginOrganizations
 * swaps the whole set at once, while the query methods decode the stored JSON back into
 * Organization objects.
 */
class OrganizationRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( org_code_ text primary key, data_ text )")
    }

    /**
     * Decodes every row in the order SQLite returns them; the context argument plays no part in
     * the query. An empty table gives an empty list.
     */
    fun queryLoginOrganizationsSync(context: Context): List<Organization> {
        val organizations = ArrayList<Organization>()
        db().rawQuery("select data_ from $TABLE_NAME", null).use { cursor ->
            while (cursor.moveToNext()) {
                organizations.add(Gson().fromJson(cursor.getString(0), Organization::class.java))
            }
        }
        return organizations
    }

    /**
     * The codes come from fully decoded organisations, so this costs a JSON decode per row.
     */
    fun queryLoginOrgCodeListSync(context: Context): List<String> = queryLoginOrganizationsSync(context).map { it.mOrgCode }

    fun queryOrganization(orgCode: String?): Organization? {
        // A null orgCode is searched as the empty string. The method returns null when no row
        // matches.
        db().rawQuery("select data_ from $TABLE_NAME where org_code_ = ?", arrayOf(orgCode.orEmpty())).use { cursor ->
            return if (cursor.moveToNext()) Gson().fromJson(cursor.getString(0), Organization::class.java) else null
        }
    }

    /** Keeps these organisations as the login user's, in place of those kept before. */
    fun replaceLoginOrganizations(organizations: List<Organization>) {
        val db = db()
        // The delete and the inserts share one transaction. If an insert throws, endTransaction
        // runs without the success mark, the work is rolled back and the previous organisations
        // stay. An empty list simply clears the table.
        db.beginTransaction()
        try {
            db.execSQL("delete from $TABLE_NAME")
            // Because org_code_ is the primary key, a later organisation in the list with the same
            // code replaces an earlier one.
            organizations.forEach { db.execSQL("insert or replace into $TABLE_NAME (org_code_, data_) values (?, ?)", arrayOf<Any>(it.mOrgCode, Gson().toJson(it))) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private const val TABLE_NAME = "organization_"

        @JvmField
        val sInstance = OrganizationRepository()

        @JvmStatic
        fun getInstance(): OrganizationRepository = sInstance
    }
}
